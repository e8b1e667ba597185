/*
 * Checks MainActivity's shell. It covers the six tab fragments and the bottom bar, the state after
 * a recreate, and Back with the keyboard open. It also checks that the banner for the chosen
 * service stack is placed in the ad area and reports a load.
 */
package co.raldevex.prayercounter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import co.raldevex.prayercounter.tool.CommonFunctions;

import com.google.android.gms.ads.AdView;
import com.huawei.hms.ads.banner.BannerView;

import org.junit.Test;

import java.util.List;

/** The bottom bar, a recreated activity, Back with the keyboard open, and the banner ad. */
public class MainActivityTest extends AppTestBase {

    @Test
    public void bottomBarShowsOneFragmentAndDimsItsButton() {
        MainActivity main = startApp();
        List<Fragment> fragments = main.getSupportFragmentManager().getFragments();
        assertEquals(6, fragments.size());

        // Walking the tabs from last to first means every tap moves the selection. The selected
        // button has alpha 0.3 and the others 1.
        for (int tab = TABS.length - 1; tab >= 0; tab--) {
            tap(main, TABS[tab]);
            for (int i = 0; i < TABS.length; i++) {
                // The fragment list is in tab order, so fragments.get(i) belongs to TABS[i].
                assertEquals(i != tab, fragments.get(i).isHidden());
                assertEquals(i == tab ? 0.3f : 1f, main.findViewById(TABS[i]).getAlpha(), 0.001);
            }
        }
    }

    @Test
    public void aRecreatedActivityShowsOneFragmentOfItsOwn() {
        startApp();
        tap(mainController.get(), TABS[1]);
        // After recreate() there must still be exactly six fragments with one visible. A second
        // set added on top of the restored ones would break both counts.
        MainActivity main = mainController.recreate().get();
        List<Fragment> fragments = main.getSupportFragmentManager().getFragments();
        assertEquals(6, fragments.size());
        assertEquals(1, fragments.stream().filter(Fragment::isVisible).count());
    }

    @Test
    public void backClosesAnOpenKeyboardBeforeLeaving() {
        MainActivity main = startApp();
        View keyboard = main.findViewById(R.id.main_lyt_keyboard);
        tap(main, R.id.sala_txt_count_1);
        assertEquals(View.VISIBLE, keyboard.getVisibility());

        // The first Back only hides the keyboard, and it is made INVISIBLE, not GONE. The second
        // Back finishes the activity.
        main.onBackPressed();
        assertEquals(View.INVISIBLE, keyboard.getVisibility());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void googleBannerIsAddedToTheAdAreaAndLoaded() {
        MainActivity main = startApp();
        LinearLayout adArea = main.findViewById(R.id.main_lyt_advertisement);
        assertTrue(adArea.getChildAt(0) instanceof AdView);

        boolean[] loaded = {false};
        // The callback runs from the main looper after the load, not inside the call, so it is
        // still false until idle.
        new CommonFunctions().createBannerAdView(main, adArea, () -> loaded[0] = true);
        assertFalse(loaded[0]);
        idle(100);
        assertTrue(loaded[0]);
    }

    @Test
    public void huaweiBannerIsAddedToTheAdAreaAndLoaded() {
        // This must run before startApp so that MainActivity builds its ad on the Huawei stack.
        startOnHuaweiStack();
        MainActivity main = startApp();
        LinearLayout adArea = main.findViewById(R.id.main_lyt_advertisement);
        assertTrue(adArea.getChildAt(0) instanceof BannerView);

        boolean[] loaded = {false};
        new CommonFunctions().createHuaweiBannerAdView(main, adArea, () -> loaded[0] = true);
        idle(100);
        assertTrue(loaded[0]);
    }
}
