/*
 * Covers the prayer-counter tab. Tapping a counter opens the keyboard with a preview of that
 * prayer's name, colour and image. Keys edit the counter live, Done stores it in SettingsInfo, and
 * the value survives a simulated restart. It also checks that the zero button clears all six
 * counters and that the mail button starts a chooser around a send intent.
 */
package co.raldevex.prayercounter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import co.raldevex.prayercounter.tool.SettingsInfo;

import org.junit.Test;

/** The six prayer counters, edited with the keyboard, and the mail button. */
public class SalaatFragmentTest extends AppTestBase {

    @Test
    public void keysChangeTheTappedCounterWhichSurvivesARestart() throws Exception {
        MainActivity main = startApp();
        assertEquals("Fajr", text(main, R.id.sala_txt_title_1));
        assertEquals("Witr", text(main, R.id.sala_txt_title_6));

        // Tapping the third counter makes the preview show the third prayer's title, colour and
        // drawable.
        tap(main, R.id.sala_txt_count_3);
        TextView previewTitle = main.findViewById(R.id.main_txt_title_preview);
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_lyt_keyboard).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_lyt_preview_prayer_time).getVisibility());
        assertEquals("Asr", previewTitle.getText().toString());
        assertEquals(main.getColor(R.color.prayer_time_3_color), previewTitle.getCurrentTextColor());
        assertTrue(shows(main, R.drawable.ikindi, ((ImageView) main.findViewById(R.id.main_img_times_preview)).getDrawable()));

        tap(main, R.id.main_txt_key_4);
        tap(main, R.id.main_txt_key_2);
        // Each key updates the counter before Done. Trace: 4, 2 → "42", erase → "4", then +1, +1,
        // −1 → "5", with the same value mirrored in the preview.
        assertEquals("42", text(main, R.id.sala_txt_count_3));
        tap(main, R.id.main_txt_key_erase);
        assertEquals("4", text(main, R.id.sala_txt_count_3));
        tap(main, R.id.main_txt_key_inc);
        tap(main, R.id.main_txt_key_inc);
        tap(main, R.id.main_txt_key_dec);
        assertEquals("5", text(main, R.id.sala_txt_count_3));
        assertEquals("5", text(main, R.id.main_txt_count_preview));
        tap(main, R.id.main_txt_key_done);
        assertEquals(View.INVISIBLE, main.findViewById(R.id.main_lyt_keyboard).getVisibility());
        assertEquals(5, SettingsInfo.getInstance(main).getPrayerTime3Counter());

        // Clearing the singletons stands for a new process. The saved 5 must be reloaded from
        // preferences, while an untouched counter reads "0".
        clearSingletons();
        MainActivity restarted = startApp();
        assertEquals("5", text(restarted, R.id.sala_txt_count_3));
        assertEquals("0", text(restarted, R.id.sala_txt_count_2));
    }

    @Test
    public void zeroButtonResetsAllSixCounters() {
        MainActivity main = startApp();
        // Each counter is set to 7 so the reset has something to clear in all six.
        for (int id : COUNTS) {
            tap(main, id);
            tap(main, R.id.main_txt_key_7);
            tap(main, R.id.main_txt_key_done);
        }
        SettingsInfo settings = SettingsInfo.getInstance(main);
        assertEquals(7, settings.getPrayerTime6Counter());

        tap(main, R.id.sala_btn_zeroize);
        for (int id : COUNTS)
            assertEquals("0", text(main, id));
        // The counters cannot go below 0, so a sum of 0 means every stored counter is 0.
        assertEquals(0, settings.getPrayerTime1Counter() + settings.getPrayerTime2Counter()
                + settings.getPrayerTime3Counter() + settings.getPrayerTime4Counter()
                + settings.getPrayerTime5Counter() + settings.getPrayerTime6Counter());
    }

    @Test
    public void mailButtonOpensAChooserForAMailToSupport() {
        MainActivity main = startApp();
        tap(main, R.id.sala_btn_send_email);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The send intent is carried as the chooser's EXTRA_INTENT, and the recipient list is read
        // from it.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"support@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }
}
