/*
 * Keeps an in-memory copy of app settings and counters that are stored in preferences through
 * SavedDatas. The constructor reads every value once, each with its own default, and after that
 * the getters return only the cached fields. Each setter writes the new value to storage first and
 * then updates its field, so the cache and storage agree after a successful call.
 */
package co.raldevex.prayercounter.tool;

import android.app.Activity;

public class SettingsInfo {

    /**
     * Each KEY_ constant is the storage name of the field declared after it. Changing a key string
     * leaves earlier saved values unreachable, because the constructor would then fall back to the
     * default.
     */
    private static final String KEY_SELECTED_LANG_INDEX = "selectedLanguageIndex";

    /**
     * Defaults to -1 when nothing has been stored, so -1 shows that no index has been saved yet.
     */
    private int selectedLanguageIndex;

    private static final String KEY_SELECTED_LANG_TAG = "selectedLanguageTag";
    private String selectedLanguageTag;

    /**
     * The stored key string differs from the constant's name, and data is read and written under
     * the string.
     */
    private static final String KEY_SELECTED_BACKGRND_INDEX = "selectedBackgroundImage";
    private int selectedBackgroundImage;

    //prayer times
    private static final String KEY_PRAYER_TIME_1_COUNTER = "prayerTime1Counter";
    private int prayerTime1Counter;

    private static final String KEY_PRAYER_TIME_2_COUNTER = "prayerTime2Counter";
    private int prayerTime2Counter;

    private static final String KEY_PRAYER_TIME_3_COUNTER = "prayerTime3Counter";
    private int prayerTime3Counter;

    private static final String KEY_PRAYER_TIME_4_COUNTER = "prayerTime4Counter";
    private int prayerTime4Counter;

    private static final String KEY_PRAYER_TIME_5_COUNTER = "prayerTime5Counter";
    private int prayerTime5Counter;

    private static final String KEY_PRAYER_TIME_6_COUNTER = "prayerTime6Counter";
    private int prayerTime6Counter;

    private static final String KEY_RAMADAN_QADHA_COUNTER = "ramadanQadhaCounter";
    private int ramadanQadhaCounter;

    private static final String KEY_PRAYER_TIME_PER_DAY_VALUE = "prayerTimePerDayValue";
    private int prayerTimePerDayValue;

    private static final String KEY_HISTORY_LOG_LIST = "historyLogList";
    private String historyLogList;

    /**
     * This is the context for every SavedDatas call. It is the activity given to the constructor
     * and is kept for the object's lifetime.
     */
    private Activity activity;

    /**
     * Holds the shared instance, created on the first getInstance call.
     */
    private static SettingsInfo settingsInfo;

    /**
     * Creates the shared instance lazily from the first activity passed. Later calls return that
     * same object and ignore their argument, so its values come from storage as read at first
     * creation, and the first activity is used for all later saves.
     */
    public static SettingsInfo getInstance(Activity activity) {
        if (settingsInfo == null) {
            settingsInfo = new SettingsInfo(activity);
        }
        return settingsInfo;
    }

    /**
     * The constructor is public, so callers can still build separate instances. Each one reads
     * storage afresh and keeps its own cached fields, so a write through one instance is not seen
     * by another's getters.
     */
    public SettingsInfo(Activity activity) {

        this.activity = activity;
        // Defaults apply when a key has never been saved: -1 for the language index, "en" for the
        // tag, and 0 for the background and all counters.
        selectedLanguageIndex = SavedDatas.loadFromPreferences(activity, KEY_SELECTED_LANG_INDEX, -1);
        selectedLanguageTag = SavedDatas.loadFromPreferences(activity, KEY_SELECTED_LANG_TAG, "en");
        selectedBackgroundImage = SavedDatas.loadFromPreferences(activity, KEY_SELECTED_BACKGRND_INDEX, 0);
        prayerTime1Counter = SavedDatas.loadFromPreferences(activity, KEY_PRAYER_TIME_1_COUNTER, 0);
        prayerTime2Counter = SavedDatas.loadFromPreferences(activity, KEY_PRAYER_TIME_2_COUNTER, 0);
        prayerTime3Counter = SavedDatas.loadFromPreferences(activity, KEY_PRAYER_TIME_3_COUNTER, 0);
        prayerTime4Counter = SavedDatas.loadFromPreferences(activity, KEY_PRAYER_TIME_4_COUNTER, 0);
        prayerTime5Counter = SavedDatas.loadFromPreferences(activity, KEY_PRAYER_TIME_5_COUNTER, 0);
        prayerTime6Counter = SavedDatas.loadFromPreferences(activity, KEY_PRAYER_TIME_6_COUNTER, 0);
        ramadanQadhaCounter = SavedDatas.loadFromPreferences(activity, KEY_RAMADAN_QADHA_COUNTER, 0);
        prayerTimePerDayValue = SavedDatas.loadFromPreferences(activity, KEY_PRAYER_TIME_PER_DAY_VALUE, 0);
        historyLogList = SavedDatas.loadFromPreferences(activity, KEY_HISTORY_LOG_LIST, "");
    }


    public int getSelectedLanguageIndex() {
        return selectedLanguageIndex;
    }

    /**
     * Like every setter here, this saves before assigning the field, so if the save call throws,
     * the cached value stays unchanged.
     */
    public void setSelectedLanguageIndex(int selectedLanguageIndex) {
        SavedDatas.saveToPreferences(activity, KEY_SELECTED_LANG_INDEX, selectedLanguageIndex);
        this.selectedLanguageIndex = selectedLanguageIndex;
    }

    public String getSelectedLanguageTag() {
        return selectedLanguageTag;
    }

    public void setSelectedLanguageTag(String selectedLanguageTag) {
        SavedDatas.saveToPreferences(activity, KEY_SELECTED_LANG_TAG, selectedLanguageTag);
        this.selectedLanguageTag = selectedLanguageTag;
    }

    public int getSelectedBackgroundImage() {
        return selectedBackgroundImage;
    }

    public void setSelectedBackgroundImage(int selectedBackgroundImage) {
        SavedDatas.saveToPreferences(activity, KEY_SELECTED_BACKGRND_INDEX, selectedBackgroundImage);
        this.selectedBackgroundImage = selectedBackgroundImage;
    }

    /**
     * Counters come from the cache without reading storage, so a value written to the same key by
     * other code is not reflected until a new instance is built.
     */
    public int getPrayerTime1Counter() {
        return prayerTime1Counter;
    }

    public void setPrayerTime1Counter(int prayerTime1Counter) {
        SavedDatas.saveToPreferences(activity, KEY_PRAYER_TIME_1_COUNTER, prayerTime1Counter);
        this.prayerTime1Counter = prayerTime1Counter;
    }

    public int getPrayerTime2Counter() {
        return prayerTime2Counter;
    }

    public void setPrayerTime2Counter(int prayerTime2Counter) {
        SavedDatas.saveToPreferences(activity, KEY_PRAYER_TIME_2_COUNTER, prayerTime2Counter);
        this.prayerTime2Counter = prayerTime2Counter;
    }

    public int getPrayerTime3Counter() {
        return prayerTime3Counter;
    }

    public void setPrayerTime3Counter(int prayerTime3Counter) {
        SavedDatas.saveToPreferences(activity, KEY_PRAYER_TIME_3_COUNTER, prayerTime3Counter);
        this.prayerTime3Counter = prayerTime3Counter;
    }

    public int getPrayerTime4Counter() {
        return prayerTime4Counter;
    }

    public void setPrayerTime4Counter(int prayerTime4Counter) {
        SavedDatas.saveToPreferences(activity, KEY_PRAYER_TIME_4_COUNTER, prayerTime4Counter);
        this.prayerTime4Counter = prayerTime4Counter;
    }

    public int getPrayerTime5Counter() {
        return prayerTime5Counter;
    }

    public void setPrayerTime5Counter(int prayerTime5Counter) {
        SavedDatas.saveToPreferences(activity, KEY_PRAYER_TIME_5_COUNTER, prayerTime5Counter);
        this.prayerTime5Counter = prayerTime5Counter;
    }

    public int getPrayerTime6Counter() {
        return prayerTime6Counter;
    }

    public void setPrayerTime6Counter(int prayerTime6Counter) {
        SavedDatas.saveToPreferences(activity, KEY_PRAYER_TIME_6_COUNTER, prayerTime6Counter);
        this.prayerTime6Counter = prayerTime6Counter;
    }

    public int getRamadanQadhaCounter() {
        return ramadanQadhaCounter;
    }

    public void setRamadanQadhaCounter(int ramadanQadhaCounter) {
        SavedDatas.saveToPreferences(activity, KEY_RAMADAN_QADHA_COUNTER, ramadanQadhaCounter);
        this.ramadanQadhaCounter = ramadanQadhaCounter;
    }

    public int getPrayerTimePerDayValue() {
        return prayerTimePerDayValue;
    }

    /**
     * There is no range check, so any int, including a negative one, is saved and cached as given.
     */
    public void setPrayerTimePerDayValue(int prayerTimePerDayValue) {
        SavedDatas.saveToPreferences(activity, KEY_PRAYER_TIME_PER_DAY_VALUE, prayerTimePerDayValue);
        this.prayerTimePerDayValue = prayerTimePerDayValue;
    }

    public String getHistoryLogList() {
        return historyLogList;
    }

    /**
     * Stores the whole history as one string value. Each call replaces the stored value rather
     * than appending, so the caller must pass the complete list.
     */
    public void setHistoryLogList(String historyLogList) {
        SavedDatas.saveToPreferences(activity, KEY_HISTORY_LOG_LIST, historyLogList);
        this.historyLogList = historyLogList;
    }
}
