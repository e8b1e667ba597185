package co.raldevex.prayercounter;

import android.widget.TextView;

import org.junit.Test;

/**
 * The README's start, not a test (surefire doesn't pick it by default): Robolectric as the host
 * starts the app from its launcher and prints what the main screen shows.
 * Run with: mvn -q test -Dtest=StartApp
 */
public class StartApp extends AppTestBase {

    private static final int[] TITLES = {R.id.sala_txt_title_1, R.id.sala_txt_title_2,
            R.id.sala_txt_title_3, R.id.sala_txt_title_4, R.id.sala_txt_title_5, R.id.sala_txt_title_6};

    @Test
    public void start() {
        MainActivity main = startApp();
        System.out.println("Main screen:");
        for (int i = 0; i < TITLES.length; i++) {
            TextView title = main.findViewById(TITLES[i]);
            TextView count = main.findViewById(COUNTS[i]);
            System.out.println("  " + title.getText() + ": " + count.getText());
        }
    }
}
