package co.raldevex.prayercounter.interfaces;

/**
 * Callbacks into the main activity. changeBackground runs after the stored background index
 * changes.
 */
public interface MainActivityReceiver {

    public void changeBackground();

    public void showKeyboard(String val);

    public void showKeyboardForSalaat(String val, int salaatType, String timeVal);

}
