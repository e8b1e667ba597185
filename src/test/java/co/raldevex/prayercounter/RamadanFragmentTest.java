/*
 * Opens the Ramadan tab, edits its counter with the shared keyboard and checks that the value is
 * shown and stored in SettingsInfo after Done.
 */
package co.raldevex.prayercounter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import co.raldevex.prayercounter.tool.SettingsInfo;

import org.junit.Test;

/** The Ramadan counter, edited with the keyboard. */
public class RamadanFragmentTest extends AppTestBase {

    @Test
    public void keysChangeAndSaveTheRamadanCounter() {
        MainActivity main = startApp();
        tap(main, TABS[1]);
        TextView count = main.findViewById(R.id.ram_txt_count);
        assertEquals(main.getResources().getStringArray(R.array.ramadan_qadha_text)[1],
                text(main, R.id.ram_txt_title));

        tap(main, R.id.ram_txt_count);
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_lyt_keyboard).getVisibility());
        // The keyboard opens, but unlike a prayer counter the Ramadan counter shows no prayer-time
        // preview.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.main_lyt_preview_prayer_time).getVisibility());
        tap(main, R.id.main_txt_key_1);
        tap(main, R.id.main_txt_key_2);
        // Keys 1 then 2 give 12, because the first digit replaces the starting 0.
        tap(main, R.id.main_txt_key_done);

        assertEquals("12", count.getText().toString());
        assertEquals(12, SettingsInfo.getInstance(main).getRamadanQadhaCounter());
    }
}
