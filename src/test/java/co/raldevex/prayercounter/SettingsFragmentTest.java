/*
 * Checks the settings tab. Picking a language stores its index and tag, swaps the flag image and
 * relabels every tab, and counters are then written in that language's digits. The background
 * button switches the main background. BaseFragment.convertNumber is also tested on its own.
 */
package co.raldevex.prayercounter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.widget.ImageView;
import android.widget.NumberPicker;

import co.raldevex.prayercounter.fragment.BaseFragment;
import co.raldevex.prayercounter.tool.SettingsInfo;

import org.junit.Test;

/** The language picker and the background button; BaseFragment.convertNumber. */
public class SettingsFragmentTest extends AppTestBase {

    /**
     * NumberPicker.setValue does not notify the change listener, so the test calls the listener
     * with the old and new value, as a user scroll would.
     */
    private static void pick(NumberPicker picker, int value) {
        int old = picker.getValue();
        picker.setValue(value);
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, old, value);
    }

    @Test
    public void languagePickerRelabelsEveryTab() {
        MainActivity main = startApp();
        SettingsInfo settings = SettingsInfo.getInstance(main);
        Resources res = main.getResources();
        // These counters are set before the language change so they can later be checked in
        // Arabic-Indic digits on several tabs.
        settings.setPrayerTime1Counter(305);
        settings.setRamadanQadhaCounter(12);
        tap(main, TABS[2]);
        NumberPicker picker = main.findViewById(R.id.set_picker_language);
        // Eighteen languages. Index 6 is Arabic with tag "ar" and index 13 is Persian.
        assertEquals(18, picker.getDisplayedValues().length);
        assertEquals("العربية", picker.getDisplayedValues()[6]);
        assertEquals("فارسی", picker.getDisplayedValues()[13]);

        pick(picker, 6);
        assertEquals(6, settings.getSelectedLanguageIndex());
        assertEquals("ar", settings.getSelectedLanguageTag());
        assertTrue(shows(main, R.drawable.circleflag_6, ((ImageView) main.findViewById(R.id.set_img_world)).getDrawable()));
        // The label arrays are indexed by the language index, so entry 6 of each array is expected
        // after picking 6.
        assertEquals(res.getStringArray(R.array.change_background_text)[6], text(main, R.id.set_btn_change_background));

        tap(main, TABS[0]);
        assertEquals("الفجر", text(main, R.id.sala_txt_title_1));
        assertEquals("٣٠٥", text(main, R.id.sala_txt_count_1));
        tap(main, TABS[1]);
        assertEquals(res.getStringArray(R.array.ramadan_qadha_text)[6], text(main, R.id.ram_txt_title));
        assertEquals("١٢", text(main, R.id.ram_txt_count));
        tap(main, TABS[3]);
        assertEquals(res.getStringArray(R.array.total_qadha_text)[6], text(main, R.id.calc_txt_total_qadha_title));
        assertEquals("٣٠٥", text(main, R.id.calc_txt_total_entered_times));
        tap(main, TABS[5]);
        assertEquals(res.getStringArray(R.array.other_apps_header)[6], text(main, R.id.otherapps_txt_header));
    }

    @Test
    public void backgroundButtonCyclesTheMainBackground() {
        MainActivity main = startApp();
        tap(main, TABS[2]);
        tap(main, R.id.set_btn_change_background);
        // The background index goes 0 → 1 on the first tap and back to 0 on the second, and each
        // value shows its own drawable.
        assertEquals(1, SettingsInfo.getInstance(main).getSelectedBackgroundImage());
        assertTrue(shows(main, R.drawable._onlygrad_white, main.findViewById(R.id.main_lyt_main_container).getBackground()));

        tap(main, R.id.set_btn_change_background);
        assertEquals(0, SettingsInfo.getInstance(main).getSelectedBackgroundImage());
        assertTrue(shows(main, R.drawable._onlygrad_blue, main.findViewById(R.id.main_lyt_main_container).getBackground()));
    }

    @Test
    public void numbersAreWrittenInArabicPersianOrPlainDigits() {
        // convertNumber uses the language index it is given. Here 6 gives Arabic-Indic digits, 13
        // Persian digits and 1 plain digits. A negative number gives an empty string.
        BaseFragment fragment = new BaseFragment();
        assertEquals("٣٠٥", fragment.convertNumber(6, 305));
        assertEquals("۳۰۵", fragment.convertNumber(13, 305));
        assertEquals("305", fragment.convertNumber(1, 305));
        assertEquals("", fragment.convertNumber(6, -1));
    }
}
