/*
 * Robolectric shadow that makes GoogleApiAvailability report Google Play services as present, so
 * tests that use it take the app's Google branch.
 */
package co.raldevex.prayercounter;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Google Play services reported as available; Robolectric has none. */
@Implements(GoogleApiAvailability.class)
public class GmsAvailableShadow {

    @Implementation
    protected int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
