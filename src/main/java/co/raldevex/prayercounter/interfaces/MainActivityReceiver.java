/*
 * Callbacks the main activity implements for fragments: background repaint, the number keyboard,
 * and the keyboard tied to a prayer time.
 */
package co.raldevex.prayercounter.interfaces;

public interface MainActivityReceiver {

    public void changeBackground();

    public void showKeyboard(String activeText);

    public void showKeyboardForSalaat(String activeText, int prayerTimeIndex, String prayerTimeTitle);

}
