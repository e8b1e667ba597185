/*
 * Menu screens, each carrying an explicit index that getIndex returns no matter what order the
 * constants are declared in.
 */
package co.raldevex.prayercounter.tool;

public enum MenuFragements {
    Fragment_Salaat(0),
    Fragment_Ramadan(1),
    Fragment_Settings(2),
    Fragment_Calculator(3),
    Fragment_LogList(4),
    Fragment_OtherApps(5);

    private final int index;

    MenuFragements(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
