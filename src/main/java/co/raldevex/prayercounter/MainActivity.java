/*
 * Hosts six pages switched by a bottom bar, a shared numeric keypad that pages open to edit a
 * count, and a banner ad. onCreate wires the views, adds all pages hidden and shows the Salaat
 * page. Each page gets this activity as its MainActivityReceiver and calls showKeyboard or
 * showKeyboardForSalaat with its current text. Keypad presses go through KeyboardManager and are
 * pushed back to the current page and to the preview. Closing the keypad by done, back or a
 * bottom-bar tap compares the starting and final text and may add a log entry, which LogManager
 * saves on pause.
 */
package co.raldevex.prayercounter;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import co.raldevex.prayercounter.fragment.BaseFragment;
import co.raldevex.prayercounter.fragment.CalculatorFragment;
import co.raldevex.prayercounter.fragment.LogListFragment;
import co.raldevex.prayercounter.fragment.OtherAppsFragment;
import co.raldevex.prayercounter.fragment.RamadanFragment;
import co.raldevex.prayercounter.fragment.SalaatFragment;
import co.raldevex.prayercounter.fragment.SettingsFragment;
import co.raldevex.prayercounter.interfaces.MainActivityReceiver;
import co.raldevex.prayercounter.model.DistributeType;
import co.raldevex.prayercounter.model.LogInfoElement;
import co.raldevex.prayercounter.tool.CommonFunctions;
import co.raldevex.prayercounter.tool.Constants;
import co.raldevex.prayercounter.tool.FontSizer;
import co.raldevex.prayercounter.tool.IBannerAdListener;
import co.raldevex.prayercounter.tool.KeyboardManager;
import co.raldevex.prayercounter.tool.LogManager;
import co.raldevex.prayercounter.tool.PermissionsInfo;
import co.raldevex.prayercounter.tool.SettingsInfo;

import com.google.android.gms.ads.AdView;
import com.huawei.hms.ads.banner.BannerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class MainActivity extends AppCompatActivity implements MainActivityReceiver {

    //region Private Variables

    private FragmentManager fragmentManager = getSupportFragmentManager();
    /**
     * One button per page. The array index is also the view tag and must match each fragment's
     * getFragmentType().getIndex(), which picks the dimmed button.
     */
    private ImageButton[] bottomBarButtons = new ImageButton[6];

    private BaseFragment salaatFragment;
    private BaseFragment ramadanFragment;
    private BaseFragment settingsFragment;
    private BaseFragment calculatorFragment;
    private BaseFragment logListFragment;
    /**
     * The visible page. Keypad results and log entries go to whatever this points to when they
     * fire.
     */
    private BaseFragment currentFragment;
    private BaseFragment otherAppsFragment;

    private LinearLayout lyt_preview_prayer_time;
    private LinearLayout lyt_keyboard;
    private LinearLayout lyt_keyboard_top_container;
    private FrameLayout lyt_main_container;
    private ImageView img_times_preview;
    private TextView txt_title_preview;
    private TextView txt_count_preview;

    private AdView bannerAdView;
    private BannerView huaweiBannerView;

    private SettingsInfo settingsInfo;
    private PermissionsInfo permissionsInfo;

    private CommonFunctions commonFunctions;
    private KeyboardManager keyboardManager;
    private LogManager logManager;

    /**
     * Text held when the keypad opened; createLog compares it with lastActiveText.
     */
    private String preActiveText;
    /**
     * Latest keypad result. It stays null until a key produces a result, and a null value stops
     * logging for that session.
     */
    private String lastActiveText;

    /**
     * Prayer time of the latest salaat keypad session; it is stored on Salaat log entries.
     */
    private int selectedPrayerTimeIndex;

    /**
     * Gates back handling and bottom-bar taps so an open keypad is closed and logged first.
     */
    private boolean keyboardIsOpen;
    /**
     * HTML character references; initializeKeyboard renders them through Html.fromHtml as the
     * labels of the erase and done keys.
     */
    private final String ERASE_SYMBOL_CODE = "&#60";
    private final String DONE_SYMBOL_CODE = "&#x2714;";
    //endregion

    //region Life Cycle Events

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // createFragments adds all fragments anew, so the saved ones are not restored on top of them.
        super.onCreate(null);
        setContentView(R.layout.activity_main);

        settingsInfo = SettingsInfo.getInstance(this);
        permissionsInfo = PermissionsInfo.getInstance();
        commonFunctions = new CommonFunctions();
        keyboardManager = new KeyboardManager();
        logManager = LogManager.getInstance(this);

        lyt_main_container = findViewById(R.id.main_lyt_main_container);
        lyt_keyboard = findViewById(R.id.main_lyt_keyboard);
        lyt_preview_prayer_time = findViewById(R.id.main_lyt_preview_prayer_time);
        lyt_keyboard_top_container = findViewById(R.id.main_lyt_keyboard_top_container);
        img_times_preview = findViewById(R.id.main_img_times_preview);
        txt_title_preview = findViewById(R.id.main_txt_title_preview);
        txt_count_preview = findViewById(R.id.main_txt_count_preview);
        bottomBarButtons[0] = findViewById(R.id.main_btn_bottom_bar_1);
        bottomBarButtons[1] = findViewById(R.id.main_btn_bottom_bar_2);
        bottomBarButtons[2] = findViewById(R.id.main_btn_bottom_bar_3);
        bottomBarButtons[3] = findViewById(R.id.main_btn_bottom_bar_4);
        bottomBarButtons[4] = findViewById(R.id.main_btn_bottom_bar_5);
        bottomBarButtons[5] = findViewById(R.id.main_btn_bottom_bar_6);

        Typeface typeface = Typeface.createFromAsset(getAssets(), Constants.FONT_TYPE_HERCULANUM);
        txt_title_preview.setTypeface(typeface);
        txt_count_preview.setTypeface(typeface);

        FontSizer fontSizer = FontSizer.getInstance();
        txt_title_preview.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSizer.getMediumTextSize());
        txt_count_preview.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSizer.getCounterSize());

        // Must run before showFragment, which needs the fragments added and currentFragment set.
        createFragments();

        currentFragment = salaatFragment;
        // currentFragment equals the target here, so the transaction hides and then shows the same
        // fragment, leaving it visible, and the first button is dimmed.
        showFragment(salaatFragment);

        changeBackground();

        // The key listeners are attached here, but the keypad stays hidden until a page calls
        // showKeyboard or showKeyboardForSalaat.
        initializeKeyboard();
        createAdView();
    }

    @Override
    public void onBackPressed() {
        // Back first dismisses the keypad, which also records any change, and only leaves the
        // activity when the keypad is already closed.
        if (keyboardIsOpen)
            closeKeyboard();
        else
            super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Persists entries added during keypad sessions each time the activity leaves the
        // foreground.
        logManager.saveLog();
    }

    //endregion

    //region Private Methods
    private void createFragments() {

        salaatFragment = new SalaatFragment();
        ramadanFragment = new RamadanFragment();
        settingsFragment = new SettingsFragment();
        calculatorFragment = new CalculatorFragment();
        logListFragment = new LogListFragment();
        otherAppsFragment= new OtherAppsFragment();

        // Tags 0 to 5 are read back in bottomBarListener to choose the page.
        for (int i = 0; i < bottomBarButtons.length; i++) {
            bottomBarButtons[i].setTag(i);
            bottomBarButtons[i].setOnClickListener(bottomBarListener);

        }

        // All six pages are added once and kept hidden, so switching pages is a hide and show and
        // each page keeps its state.
        loadFragment(salaatFragment);
        loadFragment(ramadanFragment);
        loadFragment(settingsFragment);
        loadFragment(calculatorFragment);
        loadFragment(logListFragment);
        loadFragment(otherAppsFragment);
    }

    private void loadFragment(Fragment fragment) {
        // Commits are asynchronous, but the fragment manager runs pending transactions in the
        // order they were submitted, so these adds are applied before the show issued later in
        // onCreate.
        fragmentManager.beginTransaction().add(R.id.main_lyt_page_area, fragment).hide(fragment).commit();
        ((BaseFragment)fragment).setMainActListener(this);
    }

    private void showFragment(BaseFragment newFragment) {
        // Hiding and showing does not move a fragment through its lifecycle, so onResume is called
        // directly below to let the newly shown page refresh.
        fragmentManager.beginTransaction().hide(currentFragment).show(newFragment).commit();

        currentFragment = newFragment;
        currentFragment.onResume();

        for (int i = 0; i < bottomBarButtons.length; i++)
            bottomBarButtons[i].setAlpha(1.0f);

        // Example: showing the page whose type index is 3 leaves buttons 0, 1, 2, 4 and 5 at full
        // opacity and button 3 at 0.3.
        bottomBarButtons[currentFragment.getFragmentType().getIndex()].setAlpha(0.3f);
    }

    private void initializeKeyboard() {
        // Tag layout: 0 to 9 are digits, 10 is erase, 11 done, 12 decrease and 13 increase;
        // keyboardListener dispatches on these values.
        TextView[] keys = new TextView[14];

        keys[0] = findViewById(R.id.main_txt_key_0);
        keys[1] = findViewById(R.id.main_txt_key_1);
        keys[2] = findViewById(R.id.main_txt_key_2);
        keys[3] = findViewById(R.id.main_txt_key_3);
        keys[4] = findViewById(R.id.main_txt_key_4);
        keys[5] = findViewById(R.id.main_txt_key_5);
        keys[6] = findViewById(R.id.main_txt_key_6);
        keys[7] = findViewById(R.id.main_txt_key_7);
        keys[8] = findViewById(R.id.main_txt_key_8);
        keys[9] = findViewById(R.id.main_txt_key_9);
        keys[10] = findViewById(R.id.main_txt_key_erase);
        keys[11] = findViewById(R.id.main_txt_key_done);
        keys[12] = findViewById(R.id.main_txt_key_dec);
        keys[13] = findViewById(R.id.main_txt_key_inc);

        for (int i = 0; i < keys.length; i++) {
            keys[i].setTag(i);
            keys[i].setOnClickListener(keyboardListener);
        }

        // The Html.fromHtml overload that takes flags exists from API 24; older devices use the
        // single-argument form.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            keys[10].setText(Html.fromHtml(ERASE_SYMBOL_CODE, Html.FROM_HTML_MODE_LEGACY));
            keys[11].setText(Html.fromHtml(DONE_SYMBOL_CODE, Html.FROM_HTML_MODE_LEGACY));

        } else {
            keys[10].setText(Html.fromHtml(ERASE_SYMBOL_CODE));
            keys[11].setText(Html.fromHtml(DONE_SYMBOL_CODE));
        }
    }

    private void openKeyboard(String activeText) {
        lyt_keyboard.setVisibility(LinearLayout.VISIBLE);
        lyt_keyboard_top_container.setVisibility(LinearLayout.VISIBLE);
        keyboardIsOpen = true;
        // Seeds KeyboardManager so the digit, erase and step keys work from the page's current
        // text.
        keyboardManager.setNumber(activeText);
        preActiveText = activeText;
        // Cleared so that a session in which no key is pressed leaves lastActiveText null and
        // createLog writes nothing.
        lastActiveText = null;
    }

    private void closeKeyboard() {
        lyt_keyboard.setVisibility(LinearLayout.INVISIBLE);
        lyt_keyboard_top_container.setVisibility(LinearLayout.INVISIBLE);
        keyboardIsOpen = false;
        // Reset happens before createLog, which reads only the saved start and last texts, not the
        // manager.
        keyboardManager.resetNumber();
        // The salaat preview is hidden on every close, even though only showKeyboardForSalaat
        // shows it.
        lyt_preview_prayer_time.setVisibility(LinearLayout.INVISIBLE);

        createLog();
    }

    private void createLog() {
        // Both texts must be present, so a close without any key press is skipped.
        if (preActiveText != null && lastActiveText != null) {
            String formattedDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                    .format(Calendar.getInstance().getTime());

            // -1: unknown, 1: decreased, 0: increased
            int distributeType = -1;
            // a non-numeric text is still recorded
            boolean shouldRecord = true;

            // Example: "5" then "7" parse to 5 and 7, so shouldRecord becomes true and
            // distributeType becomes 0. "5" then "5" clears shouldRecord and nothing is logged.
            // "5" then "abc" throws before shouldRecord is cleared, so the entry is logged with
            // -1.
            try {
                int lastCount = Integer.parseInt(preActiveText);
                int currentCount = Integer.parseInt(lastActiveText);
                // Reached only when both texts parse; from here on a changed value is required for
                // recording.
                shouldRecord = false;

                if (lastCount != currentCount) {
                    shouldRecord = true;

                    if (lastCount > currentCount)
                        distributeType = 1;
                    if (currentCount > lastCount)
                        distributeType = 0;
                }
            } catch (NumberFormatException nex) {
            }

            if (shouldRecord) {

                // Only the Ramadan and Salaat pages produce entries; a keypad session on any other
                // page logs nothing. Salaat entries also carry the selected prayer time.
                if (currentFragment instanceof RamadanFragment) {
                    LogInfoElement logInfo = new LogInfoElement(formattedDate, lastActiveText, LogManager.LOG_TYPE_RAMADAN, distributeType);
                    logManager.addLog(logInfo);
                } else if (currentFragment instanceof SalaatFragment) {
                    LogInfoElement logInfo = new LogInfoElement(formattedDate, lastActiveText, LogManager.LOG_TYPE_SALAAT, distributeType, selectedPrayerTimeIndex);
                    logManager.addLog(logInfo);
                }
            }
        }
    }

    private void prepareTimePreview(int timeIndex, String prayerTimeTitle, String number) {

        txt_title_preview.setText(prayerTimeTitle);
        // These defaults cover index 1 and any value outside 2 to 6, which all get the first color
        // and image.
        int txtColor = R.color.prayer_time_1_color;
        int imageSource = R.drawable.sabah;

        switch (timeIndex) {
            case 2:
                txtColor = R.color.prayer_time_2_color;
                imageSource = R.drawable.ogle;
                break;

            case 3:
                txtColor = R.color.prayer_time_3_color;
                imageSource = R.drawable.ikindi;
                break;

            case 4:
                txtColor = R.color.prayer_time_4_color;
                imageSource = R.drawable.aksam;
                break;

            case 5:
                txtColor = R.color.prayer_time_5_color;
                imageSource = R.drawable.yatsi;
                break;

            case 6:
                txtColor = R.color.prayer_time_6_color;
                imageSource = R.drawable.vitir;
                break;
        }

        txt_count_preview.setText(number);
        txt_title_preview.setTextColor(getResources().getColor(txtColor));
        img_times_preview.setImageResource(imageSource);
    }
    private void createAdView() {
        // The listener ignores load events; it only fills the helper's parameter.
        IBannerAdListener bannerAdListener = new IBannerAdListener() {
            @Override
            public void onAdLoaded() {
            }
        };

        // Any service value other than HUAWEI_SERVICES, including one where no service was
        // detected, gets the Google AdView.
        if (permissionsInfo.getAvailableService() == DistributeType.HUAWEI_SERVICES) {
            huaweiBannerView = createHuaweiBannerAdView(this, findViewById(R.id.main_lyt_advertisement), bannerAdListener);
        } else {
            bannerAdView = createBannerAdView(this, findViewById(R.id.main_lyt_advertisement), bannerAdListener);
        }
    }

    //endregion

    //region Protected Methods

    protected AdView createBannerAdView(Activity activity, LinearLayout bannerContainer, IBannerAdListener bannerAdListener) {
        // Delegates to CommonFunctions; because the method is protected, a subclass can override
        // it, and the same holds for the Huawei variant below.
        return commonFunctions.createBannerAdView(activity, bannerContainer, bannerAdListener);
    }

    protected BannerView createHuaweiBannerAdView(Activity activity, LinearLayout bannerContainer, IBannerAdListener bannerAdListener) {
        return commonFunctions.createHuaweiBannerAdView(activity, bannerContainer, bannerAdListener);
    }

    //endregion

    //region Listeners
    View.OnClickListener bottomBarListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Closing first logs the edit against the page it was made on, because createLog reads
            // currentFragment and that changes below.
            if (keyboardIsOpen)
                closeKeyboard();

            // Tags were set in createFragments; a tag outside 0 to 5 falls through the switch and
            // leaves the page unchanged.
            int fragmentNo = (int) v.getTag();

            switch (fragmentNo) {
                case 0:
                    showFragment(salaatFragment);
                    break;
                case 1:
                    showFragment(ramadanFragment);
                    break;
                case 2:
                    showFragment(settingsFragment);
                    break;
                case 3:
                    showFragment(calculatorFragment);
                    break;
                case 4:
                    showFragment(logListFragment);
                    break;
                case 5:
                    showFragment(otherAppsFragment);
                    break;
            }
        }
    };

    View.OnClickListener keyboardListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int selectedKeyNo = (int) v.getTag();

            boolean shouldComplete = false;
            // This default is never pushed, because every branch that sets shouldComplete also
            // assigns result.
            String result = "0";

            if (selectedKeyNo < 10) {
                result = keyboardManager.appendNumber(selectedKeyNo);
                shouldComplete = true;
            } else if (selectedKeyNo == 10) {
                result = keyboardManager.eraseLastCharacter();
                shouldComplete = true;
            } else if (selectedKeyNo == 11) {
                // closeKeyboard runs createLog before the page is told about done, so the log uses
                // the text as of the last key press.
                closeKeyboard();
                currentFragment.onDoneButtonClicked();
            } else if (selectedKeyNo == 12) {
                result = keyboardManager.decreaseNumber();
                shouldComplete = true;
            } else if (selectedKeyNo == 13) {
                result = keyboardManager.incraeseNumber();
                shouldComplete = true;
            }

            // Each edit is mirrored to the page, to the preview counter and to lastActiveText,
            // which createLog later compares with preActiveText.
            if (shouldComplete && currentFragment != null) {
                currentFragment.onTextChanged(result);
                txt_count_preview.setText(result);
                lastActiveText = result;
            }
        }
    };

    //endregion

    //region Interface Methods

    @Override
    public void showKeyboard(String activeText) {
        openKeyboard(activeText);
        // Pages other than Salaat get a transparent strip above the keypad and no prayer-time
        // preview.
        lyt_keyboard_top_container.setBackgroundResource(android.R.color.transparent);
    }

    @Override
    public void showKeyboardForSalaat(String activeText, int prayerTimeIndex, String prayerTimeTitle) {
        openKeyboard(activeText);
        lyt_preview_prayer_time.setVisibility(LinearLayout.VISIBLE);
        lyt_keyboard_top_container.setBackgroundResource(R.drawable.keyboard_background);
        // The preview shows the page's current text until the first key press overwrites it.
        prepareTimePreview(prayerTimeIndex, prayerTimeTitle, activeText);
        // Kept for createLog, which adds it to Salaat entries only.
        selectedPrayerTimeIndex = prayerTimeIndex;
    }

    @Override
    public void changeBackground() {
        int backgroundIndex = settingsInfo.getSelectedBackgroundImage();
        // An out-of-range stored index leaves the current background unchanged. Pages can also
        // call this through MainActivityReceiver.
        if (backgroundIndex >= 0 && backgroundIndex < BaseFragment.backgroundImageArray.length)
            lyt_main_container.setBackgroundResource(BaseFragment.backgroundImageArray[backgroundIndex]);
    }

    //endregion
}
