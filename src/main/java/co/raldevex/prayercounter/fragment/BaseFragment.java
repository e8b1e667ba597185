/*
 * Shared base for the app's screen fragments: it keeps the host activity, the SettingsInfo
 * singleton and a Herculanum typeface loaded from assets, and gives subclasses empty hooks to
 * override. It also turns an int into a string of Arabic-Indic or Persian digits. It maps a
 * language index to one of the six-name prayer-time arrays. The activity must be known before init
 * runs, either through the Activity constructor or through onAttach, because settings and font
 * loading both read it.
 */
package co.raldevex.prayercounter.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;

import androidx.fragment.app.Fragment;

import co.raldevex.prayercounter.R;
import co.raldevex.prayercounter.interfaces.MainActivityReceiver;
import co.raldevex.prayercounter.tool.Constants;
import co.raldevex.prayercounter.tool.MenuFragements;
import co.raldevex.prayercounter.tool.SettingsInfo;

public class BaseFragment extends Fragment {

    /**
     * Set by the Activity constructor or by onAttach; stays null for a fragment built with the
     * no-arg constructor until it is attached.
     */
    protected Activity activity;
    protected MainActivityReceiver mainActListener;
    protected MenuFragements fragmentType;
    protected SettingsInfo settingsInfo;
    protected Typeface copperplateFont, herculanumFont;

    public static final int[] backgroundImageArray =
            {R.drawable._onlygrad_blue, R.drawable._onlygrad_white};

    /**
     * Indexed by digit value 0 to 9, so number % 10 picks the glyph for the lowest digit directly.
     */
    private String[] arabianNumbers = {"٠", "١", "٢", "٣", "٤",  "٥", "٦", "٧", "٨", "٩"};
    private String[] persianNumbers = {"۰", "۱", "۲", "۳", "۴", "۵", "۶", "۷", "۸", "۹"};

    /**
     * The position of each tag is the language index used elsewhere: convertNumber treats 6 ("ar")
     * and 13 ("fa") specially, and findTimeZoneTexts sends index 1 ("en") to the default branch.
     */
    protected String[] languageTagList = {"tr","en","fr","az","bs","ru","ar","de","id","it","ms","pt","es","fa","bg","ro","kk","uz"};
    /**
     * Each array holds six names in the same slot order, the sixth being Witr, so adapters can
     * index any language's array the same way.
     */
    protected String[] timeNames_TR = {"Sabah","Ögle","Ikındı","Aksam","Yatsı","Vitir"};
    protected String[] timeNames_ENG = {"Fajr","Dhuhr","Asr","Maghrib","Isha","Witr"};
    protected String[] timeNames_FR = {"Fajr","Dohr","Asr","Maghrib","Isha","Witr"};
    protected String[] timeNames_AZER = {"Fəcr","Zöhr","Ikindi","Axşam","Işa","Vitr"};
    protected String[] timeNames_BOSN = {"Imsak(Zora)","Podne","Ikindija","Akšam","Jacija","Vitr"};
    protected String[] timeNames_RUS = {"Имсак","Зухр","Аср","Магриб","Иша","Витр"};
    protected String[] timeNames_ARAB = {"الفجر","الظهر","العصر","المغرب","العشاء","صلاة الوتر"};
    protected String[] timeNames_PERS = {"امساک","ظهر","دیگر (عصر)","شام (مغرب)","خفتن (عشاء)","نماز وتر"};
    protected String[] timeNames_GER = {"Fajr","Dhuhr","Asr","Maghrib","Isha","Vitr"};
    protected String[] timeNames_IND = {"Subuh(Fajar)","Zuhur","Ashar","Maghrib","Isya","Witir"};
    protected String[] timeNames_MALAY = {"Subuh(Fajar)","Zohor","Asar","Maghrib","Isyak","Witir"};
    protected String[] timeNames_ITA = {"Fajr","Dhuhr","Asr","Maghrib","Isha'a","Witr"};
    protected String[] timeNames_PORT = {"Manhã","Meio-Dia","Tarde","Noite","Isha","Vitr"};
    protected String[] timeNames_ESP = {"Mañana","Mediodía(Dhuhr)","Tarde(Asr)","Noche(Mahgrib)","Isha","Vitr"};
    protected String[] timeNames_BULG = {"Имсак","Обяд","Икиндия","Акшам","Ятсия","Витр"};
    protected String[] timeNames_ROMAN = {"Imsak","Amiază","După-amiază","Apus","Noapte","Витр"};
    protected String[] timeNames_KAZAK = {"Имсак","Бесін","Екінді","Ақшам","Құптан","Үтір"};
    protected String[] timeNames_OZBEK = {"Imsaku","Yleja","Ikindija","Akshami","Jacia","Vitri"};

    /**
     * Leaves settingsInfo and herculanumFont null; they are filled only when onAttach runs init.
     */
    public BaseFragment() {
        super();
    }

    /**
     * Runs init at once so settings and font are usable before attachment; onAttach will run init
     * again with the attaching context.
     */
    public BaseFragment(Activity activity) {
        super();
        this.activity = activity;
        init();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host context is an Activity; any other Context throws
        // ClassCastException here.
        activity = (Activity) context;
        init();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Both calls dereference activity, so it must be set before this runs.
     */
    private void init() {
        settingsInfo = SettingsInfo.getInstance(activity);
        herculanumFont = getHerculanumFontType(activity);
    }

    /**
     * Empty hooks; subclasses override the ones they handle, and callers can invoke them on any
     * fragment.
     */
    public void onDoneButtonClicked() {

    }

    public void onTextChanged(String newText) {

    }

    public MenuFragements getFragmentType() {
        return fragmentType;
    }

    public void setMainActListener(MainActivityReceiver instance) {
        this.mainActListener = instance;
    }

    /**
     * Creates a new Typeface from the asset on every call rather than reusing one.
     */
    public Typeface getHerculanumFontType(Activity activityParam) {
        return Typeface.createFromAsset(activityParam.getAssets(),Constants.FONT_TYPE_HERCULANUM);
    }

    /**
     * Index 6 gives Arabic-Indic digits and 13 gives Persian digits; for example language 6 with
     * 42 gives "٤٢", and any other language gives "42".
     */
    public String convertNumber(int language, int numberParam) {
        if(language == 6)
            return getArabianNumberText(numberParam);
        else if(language == 13)
            return getPersianNumberText(numberParam);
        else
            return numberParam + "";
    }

    public String getArabianNumberText(int numberParam) {
        return convertNumberToArabianOrPersianText(numberParam, 0);
    }

    public String getPersianNumberText(int numberParam) {
        return convertNumberToArabianOrPersianText(numberParam, 1);
    }

    private String convertNumberToArabianOrPersianText(int numberParam, int language) {
        return getDifferentNumberChar(numberParam, language);
    }

    /**
     * Recursive: each call renders the last digit and prepends the rendering of the remaining
     * higher digits. For 305: 305 % 10 = 5, recurse on 30 → 0, recurse on 3 → "3", so the result
     * is the glyphs for 3, 0, 5 in that order.
     */
    private String getDifferentNumberChar(int number, int langCode) {
        String text;
        int currentDigitIndex;

        // Zero still yields one glyph because 0 % 10 = 0 and the recursion stops when 0 / 10 is
        // not above zero; negative input returns an empty string.
        if(number >= 0) {
            currentDigitIndex = number %10;
            if(langCode == 1)
                text = persianNumbers[currentDigitIndex];
            else
                text = arabianNumbers[currentDigitIndex];

            number = number/10;
            if(number > 0)
                text = getDifferentNumberChar(number, langCode) + text;
        }
        else {
            text = "";
        }

        return text;
    }

    /**
     * Index 1 and any index outside 0 to 17 fall to the default English names; the returned array
     * is the field itself, not a copy.
     */
    protected String[] findTimeZoneTexts(int languageIndex) {
        String[] arr;

        switch (languageIndex) {
            case 0:
                arr = timeNames_TR;
                break;
            case 2:
                arr = timeNames_FR;
                break;
            case 3:
                arr = timeNames_AZER;
                break;
            case 4:
                arr = timeNames_BOSN;
                break;
            case 5:
                arr = timeNames_RUS;
                break;
            case 6:
                arr = timeNames_ARAB;
                break;
            case 7:
                arr = timeNames_GER;
                break;
            case 8:
                arr = timeNames_IND;
                break;
            case 9:
                arr = timeNames_ITA;
                break;
            case 10:
                arr = timeNames_MALAY;
                break;
            case 11:
                arr = timeNames_PORT;
                break;
            case 12:
                arr = timeNames_ESP;
                break;
            case 13:
                arr = timeNames_PERS;
                break;
            case 14:
                arr = timeNames_BULG;
                break;
            case 15:
                arr = timeNames_ROMAN;
                break;
            case 16:
                arr = timeNames_KAZAK;
                break;
            case 17:
                arr = timeNames_OZBEK;
                break;
            default:
                arr = timeNames_ENG;
                break;
        }

        return arr;
    }

}
