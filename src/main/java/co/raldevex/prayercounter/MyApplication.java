/*
 * Sets up the push and backend services at startup according to which mobile services the device
 * has. attachBaseContext runs first and, on a device with HMS but no GMS, points AGConnect at a
 * config file in assets. onCreate then records the detected service in the PermissionsInfo
 * singleton and initializes either Firebase or AGConnect. GMS takes precedence when both are
 * present.
 */
package co.raldevex.prayercounter;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import co.raldevex.prayercounter.tool.Constants;
import co.raldevex.prayercounter.tool.PermissionsInfo;
import co.raldevex.prayercounter.util.ServiceUtil;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.huawei.agconnect.AGConnectInstance;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.agconnect.config.LazyInputStream;

import java.io.IOException;
import java.io.InputStream;

public class MyApplication extends MultiDexApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("MyApp", "Application onCreate");

        PermissionsInfo permissionsInfo = PermissionsInfo.getInstance();
        // Stored here so later readers, such as MainActivity's ad setup, can choose Google or
        // Huawei banners without detecting the service again.
        permissionsInfo.setAvailableService(ServiceUtil.getDistributeType(this));

        if (ServiceUtil.isGmsAvailable(this)) {
            Log.e("MyApp", "Firebase will be initialized");

            Resources resources = this.getResources();
            // Firebase is built from string resources and passed explicit options.
            FirebaseOptions firebaseOptions = new FirebaseOptions.Builder()
                    .setApplicationId(resources.getString(R.string.google_app_id))
                    .setApiKey(resources.getString(R.string.google_api_key))
                    .setDatabaseUrl(resources.getString(R.string.firebase_database_url))
                    .setStorageBucket(resources.getString(R.string.google_storage_bucket))
                    .build();

            FirebaseApp.initializeApp(this, firebaseOptions);
        }
        else if (ServiceUtil.isHmsAvailable(this)) {
            // Written into a static field before AGConnect starts, so code that reads it later
            // sees the key.
            Constants.HUAWEI_API_KEY = getResources().getString(R.string.huawei_app_api);
            AGConnectInstance.initialize(this);
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // Runs after super.attachBaseContext so that this has a base context for the availability
        // checks; the condition follows the same GMS-first order as onCreate.
        if (!ServiceUtil.isGmsAvailable(this) && ServiceUtil.isHmsAvailable(this)) {
            Log.e("MyApp", "HMS will be initialized");

            AGConnectServicesConfig config = AGConnectServicesConfig.fromContext(this);
            config.overlayWith(new LazyInputStream(this) {
                public InputStream get(Context context) {
                    try {
                        return context.getAssets().open("agconnect-services.json");
                    } catch (IOException e) {
                        Log.e("MyApp", "HCError:" + e.getMessage());
                    }
                    // An asset that cannot be opened is logged and yields null instead of
                    // throwing.
                    return null;
                }
            });
        }
    }
}
