/*
 * Opens the other-apps tab, checks its two rows and follows each tap to the intent it starts.
 * Without checks it starts a market link. Once only a browser resolves, it falls back to the web
 * store page.
 */
package co.raldevex.prayercounter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

/** The other apps, each opening its store page, or the browser without a store. */
public class OtherAppsFragmentTest extends AppTestBase {

    /**
     * The row must be laid out, because findViewHolderForAdapterPosition returns null otherwise.
     */
    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.otherapps_list_item_lyt_main);
    }

    private static String name(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.otherapps_list_item_txt_name)).getText().toString();
    }

    @Test
    public void rowsOpenTheStorePageWithTheBrowserAsFallback() {
        MainActivity main = startApp();
        tap(main, TABS[5]);
        RecyclerView list = main.findViewById(R.id.otherapps_recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("iQibla - Qibla Finder", name(list, 0));
        assertEquals("القبلة", name(list, 1));

        // By default Robolectric records any started intent without needing a handler, so the
        // market link is accepted.
        row(list, 0).performClick();
        assertEquals(Uri.parse("market://details?id=co.raldevex.qiblacompass"),
                shadowOf(main).getNextStartedActivity().getData());

        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=co.raldevex.qiblacompassarabic");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Browser";
        // The fake browser resolves only the second app's web URI.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        // From here on, starting an intent that no activity resolves fails, so the market link
        // cannot open and the row must use the web URI.
        shadowOf(main.getApplication()).checkActivities(true);
        row(list, 1).performClick();
        assertEquals(web, shadowOf(main).getNextStartedActivity().getData());
    }
}
