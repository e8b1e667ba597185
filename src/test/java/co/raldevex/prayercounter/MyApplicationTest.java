/*
 * Checks which service stack the app start picks and what it sets up. With Play services reported
 * present, Firebase is built from the string resources and no Huawei key is set. With HMS Core
 * installed, the Huawei key and AGConnect are set up and Firebase is not. ServiceUtil answers
 * Google when neither or both are present.
 */
package co.raldevex.prayercounter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import co.raldevex.prayercounter.model.DistributeType;
import co.raldevex.prayercounter.tool.CommonFunctions;
import co.raldevex.prayercounter.tool.PermissionsInfo;
import co.raldevex.prayercounter.util.ServiceUtil;

import com.google.firebase.FirebaseApp;
import com.huawei.agconnect.AGConnectInstance;
import com.huawei.agconnect.config.AGConnectServicesConfig;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.URLEncoder;

/** The start picks the service stack and initialises only that one; ServiceUtil's choice. */
public class MyApplicationTest extends AppTestBase {

    @Test
    @Config(shadows = GmsAvailableShadow.class)
    public void googleStackInitialisesFirebaseFromTheStrings() {
        // Robolectric created and started the application under the shadow before the test ran, so
        // the start-up choice can be read directly.
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(DistributeType.GOOGLE_SERVICES, PermissionsInfo.getInstance().getAvailableService());
        FirebaseApp firebase = FirebaseApp.getInstance();
        assertEquals(app.getString(R.string.google_app_id), firebase.getOptions().getApplicationId());
        assertEquals(app.getString(R.string.google_api_key), firebase.getOptions().getApiKey());
        assertEquals("", CommonFunctions.getHuaweiApiKey());
    }

    @Test
    public void huaweiStackSetsTheKeyAndOverlaysAgConnectConfig() throws Exception {
        MyApplication app = startOnHuaweiStack();
        String key = app.getString(R.string.huawei_app_api);

        assertEquals(DistributeType.HUAWEI_SERVICES, PermissionsInfo.getInstance().getAvailableService());
        assertEquals(key, CommonFunctions.getHuaweiApiKey());
        // The encoded key is the URL encoding of the same key in UTF-8.
        assertEquals(URLEncoder.encode(key, "utf-8"), CommonFunctions.getHuaweiApiKeyAsEncoded());
        assertEquals("YOUR_HUAWEI_APP_ID", AGConnectServicesConfig.fromContext(app).getString("client/app_id"));
        assertNotNull(AGConnectInstance.getInstance());
        assertTrue(FirebaseApp.getApps(app).isEmpty());
    }

    @Test
    public void withoutEitherServiceGoogleIsTheDefault() {
        assertEquals(DistributeType.GOOGLE_SERVICES, ServiceUtil.getDistributeType(RuntimeEnvironment.getApplication()));
        // ServiceUtil answers Google here, yet the start initialised no Firebase app, because Play
        // services was not reported present.
        assertTrue(FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty());
    }

    @Test
    @Config(shadows = GmsAvailableShadow.class)
    public void googleWinsWhenBothServicesAreAvailable() {
        // HMS Core is installed as well, and Google still wins.
        installHmsCore();
        assertEquals(DistributeType.GOOGLE_SERVICES, ServiceUtil.getDistributeType(RuntimeEnvironment.getApplication()));
    }
}
