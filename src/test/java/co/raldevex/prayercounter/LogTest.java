/*
 * Exercises the change log. Closing the keyboard after an edit made with the keys adds a
 * LogManager entry. Entries are listed newest first, survive a simulated restart and are capped at
 * 200. Edits go through the real UI with tap, and the results are read from LogManager's list and
 * the log tab's rows.
 */
package co.raldevex.prayercounter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.raldevex.prayercounter.model.LogInfoElement;
import co.raldevex.prayercounter.tool.LogManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/** MainActivity.createLog, LogManager and the log tab. */
public class LogTest extends AppTestBase {

    /**
     * Opens the keyboard by tapping a counter, then taps each key. The keyboard is left open for
     * the caller to close with Done, Back or a tab change.
     */
    private static void edit(MainActivity main, int counterId, int... keys) {
        tap(main, counterId);
        for (int key : keys)
            tap(main, key);
    }

    private static List<LogInfoElement> log(MainActivity main) {
        return LogManager.getInstance(main).getList();
    }

    @Test
    public void closingTheKeyboardRecordsTheChangeListedNewestFirstAndKeptAcrossStarts() throws Exception {
        MainActivity main = startApp();
        edit(main, R.id.sala_txt_count_2, R.id.main_txt_key_5);
        tap(main, R.id.main_txt_key_done);
        tap(main, TABS[1]);
        edit(main, R.id.ram_txt_count, R.id.main_txt_key_3);
        // Back closes the keyboard, and this also records the edit 0 → 3.
        main.onBackPressed();
        edit(main, R.id.ram_txt_count, R.id.main_txt_key_dec);
        // Switching tabs with the keyboard open records the decrement 3 → 2 as the newest entry.
        tap(main, TABS[4]);

        List<LogInfoElement> entries = log(main);
        // In these edits an increase (0 → 5) is recorded with direction 0 and a decrease (3 → 2)
        // with direction 1. Prayer indices start at 1, so counter 2 is index 2.
        assertEquals(3, entries.size());
        LogInfoElement prayer = entries.get(2);
        assertEquals("5", prayer.getCount());
        assertEquals(LogManager.LOG_TYPE_SALAAT, prayer.getType());
        assertEquals(2, prayer.getPrayerTimeIndex());
        assertEquals(0, prayer.getDirection());
        assertTrue(prayer.getDate().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals(LogManager.LOG_TYPE_RAMADAN, entries.get(0).getType());
        assertEquals(1, entries.get(0).getDirection());

        RecyclerView list = main.findViewById(R.id.log_recyclerView);
        String ramadan = main.getResources().getStringArray(R.array.ramadan_log_text)[1];
        // Each row is a label, ": " and the count. Ramadan rows take entry 1 of ramadan_log_text,
        // and prayer rows take the prayer's name.
        assertEquals(ramadan + ": 2", rowText(list, 0));
        assertEquals(ramadan + ": 3", rowText(list, 1));
        assertEquals("Dhuhr: 5", rowText(list, 2));

        // Pausing and clearing the singletons stands for a new process, so the three entries must
        // come back from storage.
        mainController.pause();
        clearSingletons();
        MainActivity restarted = startApp();
        assertEquals(3, log(restarted).size());
        assertEquals("2", log(restarted).get(0).getCount());
    }

    private static String rowText(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so only
        // visible rows can be read this way.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.log_list_item_txt_count)).getText().toString();
    }

    @Test
    public void nothingIsRecordedWithoutAChangeMadeWithTheKeys() {
        MainActivity main = startApp();
        edit(main, R.id.sala_txt_count_1, R.id.main_txt_key_4);
        tap(main, R.id.main_txt_key_done);
        // Opening and closing the keyboard without a key press records nothing.
        edit(main, R.id.sala_txt_count_2);
        tap(main, R.id.main_txt_key_done);
        // Inc then dec returns to the starting value, and nothing is recorded. The change is
        // judged by value, not by key presses.
        edit(main, R.id.sala_txt_count_1, R.id.main_txt_key_inc, R.id.main_txt_key_dec);
        tap(main, R.id.main_txt_key_done);

        assertEquals(1, log(main).size());
        assertEquals(1, log(main).get(0).getPrayerTimeIndex());
    }

    @Test
    public void aNonNumericStartIsRecordedWithoutDirection() {
        MainActivity main = startApp();
        tap(main, TABS[1]);
        // Opens the keyboard on a non-numeric start value. Without a number to compare against,
        // the entry gets direction -1.
        main.showKeyboard("-");
        tap(main, R.id.main_txt_key_8);
        tap(main, R.id.main_txt_key_done);

        assertEquals(1, log(main).size());
        assertEquals("8", log(main).get(0).getCount());
        assertEquals(-1, log(main).get(0).getDirection());
    }

    @Test
    public void theLogKeepsTheNewest200() {
        // An activity that is built but never created is enough as a context for LogManager.
        LogManager manager = LogManager.getInstance(Robolectric.buildActivity(MainActivity.class).get());
        // After 201 adds the oldest entry "1" is dropped. Newest-first order puts "201" at index 0
        // and "2" at index 199.
        for (int i = 1; i <= 201; i++)
            manager.addLog(new LogInfoElement("2026-12-17 10:00:00", String.valueOf(i), 1, 0));

        assertEquals(200, manager.getList().size());
        assertEquals("201", manager.getList().get(0).getCount());
        assertEquals("2", manager.getList().get(199).getCount());
    }
}
