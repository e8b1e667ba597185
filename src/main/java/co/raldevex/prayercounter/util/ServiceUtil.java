/*
 * Detects which mobile services framework reports itself usable on the device, Google Play
 * services or Huawei Mobile Services, and maps the result to a DistributeType.
 */
package co.raldevex.prayercounter.util;

import android.content.Context;
import android.util.Log;

import co.raldevex.prayercounter.model.DistributeType;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.huawei.hms.api.HuaweiApiAvailability;

public class ServiceUtil {
    private static final String TAG = "ServiceUtil";

    /**
     * Google is checked first, so a device reporting both returns GOOGLE_SERVICES. When neither
     * reports success it still returns GOOGLE_SERVICES, so HUAWEI_SERVICES comes back only when
     * Huawei alone is available.
     */
    public static DistributeType getDistributeType(Context context) {

        if (isGmsAvailable(context)) {
            return DistributeType.GOOGLE_SERVICES;
        }

        if (isHmsAvailable(context)) {
            return DistributeType.HUAWEI_SERVICES;
        }


        return DistributeType.GOOGLE_SERVICES;//default type
    }

    /**
     * A null context gives false without any query, and any status other than SUCCESS also counts
     * as unavailable. The result is logged at error level on every call.
     */
    public static boolean isHmsAvailable(Context context) {
        boolean isHmsAvailable = false;
        if (context != null) {
            int huaweiApiAvailability = HuaweiApiAvailability.getInstance()
                    .isHuaweiMobileServicesAvailable(context);
            if (huaweiApiAvailability == com.huawei.hms.api.ConnectionResult.SUCCESS) {
                isHmsAvailable = true;
            }
        }
        Log.e(TAG, "isHmsAvailable: " + isHmsAvailable);
        return isHmsAvailable;
    }


    /**
     * Follows the same rules as the Huawei check, using the Google Play services status.
     */
    public static boolean isGmsAvailable(Context context) {
        boolean isGmsAvailable = false;
        if (context != null) {
            int googleApiAvailability = GoogleApiAvailability.getInstance()
                    .isGooglePlayServicesAvailable(context);
            if (googleApiAvailability == ConnectionResult.SUCCESS) {
                isGmsAvailable = true;
            }
        }
        Log.e(TAG, "isGmsAvailable: " + isGmsAvailable);
        return isGmsAvailable;
    }


}
