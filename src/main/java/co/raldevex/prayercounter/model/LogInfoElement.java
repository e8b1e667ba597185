/*
 * Holds one history entry that LogManager serialises with Gson. Field names become the JSON keys,
 * so renaming a field stops old saved logs from filling it. The four-argument constructor leaves
 * prayerTimeIndex at 0.
 */
package co.raldevex.prayercounter.model;

public class LogInfoElement {

    private String date, count;
    private int type, direction;
    private int prayerTimeIndex;

    public LogInfoElement(String date, String count, int type, int direction) {
        this.date = date;
        this.count = count;
        this.type = type;
        this.direction = direction;
    }

    public LogInfoElement(String date, String count, int type, int direction, int prayerTimeIndex) {
        this.date = date;
        this.count = count;
        this.type = type;
        this.direction = direction;
        this.prayerTimeIndex = prayerTimeIndex;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPrayerTimeIndex() {
        return prayerTimeIndex;
    }

    public void setPrayerTimeIndex(int prayerTimeIndex) {
        this.prayerTimeIndex = prayerTimeIndex;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }
}
