/*
 * Writes counters straight into SettingsInfo, opens the calculator tab and checks its totals. It
 * then types a per-day value on the shared keyboard and checks the days needed, which are rounded
 * up, and that Done stores the value.
 */
package co.raldevex.prayercounter;

import static org.junit.Assert.assertEquals;


import co.raldevex.prayercounter.tool.SettingsInfo;

import org.junit.Test;

/** Totals of the counters and the days needed at the per-day value. */
public class CalculatorFragmentTest extends AppTestBase {

    @Test
    public void totalsAndDaysNeededRoundedUp() {
        MainActivity main = startApp();
        SettingsInfo settings = SettingsInfo.getInstance(main);
        settings.setPrayerTime1Counter(40);
        settings.setPrayerTime6Counter(60);
        settings.setRamadanQadhaCounter(12);
        // The counters are set before the tab is opened, so these checks rely on the calculator
        // reading SettingsInfo when its tab is shown.
        tap(main, TABS[3]);

        assertEquals("100", text(main, R.id.calc_txt_total_entered_times));
        assertEquals("12", text(main, R.id.calc_txt_total_ramadan_qadha));
        assertEquals("12", text(main, R.id.calc_txt_result_ramadan));
        // No per-day value has been entered yet, so the result shows "-".
        assertEquals("-", text(main, R.id.calc_txt_result_times));

        tap(main, R.id.calc_txt_per_day_times);
        tap(main, R.id.main_txt_key_3);
        assertEquals("3", text(main, R.id.calc_txt_per_day_times));
        // 100 prayers at 3 a day is 33.33 days, shown as 34.
        assertEquals("34", text(main, R.id.calc_txt_result_times));
        tap(main, R.id.main_txt_key_erase);
        // Erasing the single digit leaves 0 per day, which gives "-" again instead of a division.
        assertEquals("-", text(main, R.id.calc_txt_result_times));
        tap(main, R.id.main_txt_key_4);
        tap(main, R.id.main_txt_key_done);
        // 100 / 4 = 25 exactly.
        assertEquals("25", text(main, R.id.calc_txt_result_times));
        assertEquals(4, settings.getPrayerTimePerDayValue());
    }
}
