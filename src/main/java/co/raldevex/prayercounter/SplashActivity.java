/*
 * Shows a launch screen that fades in the logo, shows a tagline in the chosen language, measures
 * the screen for font sizing and then opens MainActivity. onCreate first picks a language index
 * from the device locale when none is stored, then uses that index to choose the label. On Huawei
 * service builds it starts the HMS ad and crash services, and on Android O and up it sets up a
 * notification channel. onStart posts two delayed tasks on one Handler: at 300 ms it records the
 * container size into static fields that other classes read and sizes the text, and at 3000 ms it
 * opens MainActivity. onStop removes both tasks.
 */
package co.raldevex.prayercounter;

import android.content.Intent;
import android.graphics.Typeface;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import co.raldevex.prayercounter.model.DistributeType;
import co.raldevex.prayercounter.tool.Constants;
import co.raldevex.prayercounter.tool.FontSizer;
import co.raldevex.prayercounter.tool.NotificationChannelManager;
import co.raldevex.prayercounter.tool.PermissionsInfo;
import co.raldevex.prayercounter.tool.SettingsInfo;

import com.huawei.agconnect.crash.AGConnectCrash;
import com.huawei.hms.ads.HwAds;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class SplashActivity extends AppCompatActivity {

    private FrameLayout lyt_main_container;
    private ImageView img_logo;
    private TextView txt_definition;
    private SettingsInfo settingsInfo;
    private PermissionsInfo permissionsInfo;
    /**
     * Created on the UI thread, so both runnables posted in onStart run there and may touch views;
     * onStop clears all pending work at once by passing null.
     */
    private final Handler handler = new Handler();
    /**
     * The order here must match the languageIndex values in findLocale (0 = Turkish ... 17 = Uzbek),
     * because the stored language index is used directly with labelList.get().
     */
    private List<String> labelList = Arrays.asList
            ("Kaza Namazı / Oruç\n\n Takip Sayacı",
                    "Qadha/Salah Counter\n\nFor Muslims",
                    "Salah Compteur \n\npour les Musulmans",
                    "Qəza Namazı/Oruc\n\nTakip Sayacı",
                    "Salah tragač\n\nza muslimane",
                    "Намаз Трекер\n\n" + "для мусульман",
                    "الصلاة \n\n " + "الصيام تعقب للمسلمين",
                    "Salah Zähler für Muslime",
                    "Salah pelacak untuk muslimah",
                    "Salah contatore per i musulmani",
                    "Salah Tracker bagi umat Islam",
                    "Contador Salah para Muçulmanos",
                    "Seguidor de Salah \n\npara los Musulmanes",
                    "صلاح ردیاب برای مسلمانان", "Намаз брояч за мюсюлманите",
                    "Salah Tejghea pentru musulmani",
                    "Мұсылмандар үшін Намаз метр",
                    "Musulmonlar uchun Namozi metr");

    /**
     * Filled by the 300 ms task in onStart and read elsewhere; for example, OtherAppsListAdapter
     * sizes each row to a sixth of the height. Both stay 0 until that task has run.
     */
    public static int MAIN_CONTAINER_HEIGHT;
    public static int MAIN_CONTAINER_WIDTH;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        settingsInfo = SettingsInfo.getInstance(this);
        permissionsInfo = PermissionsInfo.getInstance();
        lyt_main_container = findViewById(R.id.splash_lyt_main_container);
        txt_definition = findViewById(R.id.splash_txt_definition);
        img_logo = findViewById(R.id.splash_img_logo);

        final Typeface tf = Typeface.createFromAsset(getAssets(),Constants.FONT_TYPE_HERCULANUM);
        txt_definition.setTypeface(tf);

        // Must come before the read below, because on first launch the stored index is -1 and
        // labelList.get(-1) would throw.
        findLocale();  // Set proper default label

        int index = settingsInfo.getSelectedLanguageIndex();

        txt_definition.setText(labelList.get(index));

        // HMS ads and crash collection start only when the app runs on Huawei services; other
        // builds skip both.
        if(permissionsInfo.getAvailableService() == DistributeType.HUAWEI_SERVICES)
        {
            // HMS Ads
            HwAds.init(this);

            // HMS Crash Service
            AGConnectCrash instance = AGConnectCrash.getInstance();
            if (instance != null) {
                instance.enableCrashCollection(true);
                Log.e("AGCOnnect", "AGConnectCrash exists..");
            } else {
                Log.e("AGCOnnect","AGConnectCrash is null!!");
            }
        }

        // Notification Channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Uri dfltAlarmSound = RingtoneManager.getDefaultUri( RingtoneManager.TYPE_NOTIFICATION );
            NotificationChannelManager.getInstance().setNotificationChannel(this, dfltAlarmSound,0);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Logo animations start
        AlphaAnimation animAlpha = new AlphaAnimation(0.15f, 1.0f); // Fade in from mostly transparent to fully visible
        animAlpha.setDuration(2500); // duration - two and a half seconds
        animAlpha.setStartOffset(250); // start time - a quarter second
        // Keeps the logo fully opaque once the fade ends instead of snapping back to 0.15.
        animAlpha.setFillAfter(true);

        // With the 250 ms offset the fade ends at 2750 ms, so it finishes before the 3000 ms
        // hand-off below.
        img_logo.startAnimation(animAlpha);

        // Set font size depends on screen size

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                FontSizer fs = FontSizer.getInstance();

                if(lyt_main_container != null) {
                    MAIN_CONTAINER_HEIGHT = lyt_main_container.getHeight();
                    MAIN_CONTAINER_WIDTH = lyt_main_container.getWidth();
                    fs.calculateFontSizes(SplashActivity.this, MAIN_CONTAINER_HEIGHT, MAIN_CONTAINER_WIDTH);
                }

                else
                    fs.setDefaultSizes(SplashActivity.this);

                // The size from FontSizer is passed with COMPLEX_UNIT_PX, so it is applied as raw
                // pixels rather than scaled units.
                txt_definition.setTextSize(TypedValue.COMPLEX_UNIT_PX, fs.getXLargeTextSize());
            }
        }, 300);

        /* New Handler to start the main activity
         * and close this Splash-Screen after some seconds.*/
        handler.postDelayed(new Runnable(){
            @Override
            public void run() {
                /* Start the main activity. */
                openMainActivity();
            }
        }, 3000);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Back or leaving within the three seconds cancels the hand-off; onStart posts it again.
        handler.removeCallbacksAndMessages(null);
    }

    private void openMainActivity()
    {
        Intent mainIntent = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(mainIntent);
        // finish() removes the splash from the back stack, so Back from MainActivity does not
        // return here.
        finish();
    }

    private void findLocale()
    {
        // if not set in preferences file yet
        if(settingsInfo.getSelectedLanguageIndex() == -1) {
            Locale locale = Locale.getDefault();
            String displayLanguage = locale.getDisplayLanguage();
            String language = locale.getLanguage();
            // English is the fallback when no branch below matches. Branches are tried in order
            // and the first hit wins. Each branch also matches on the language code, so a German
            // locale gives "de" and reaches index 7 after the earlier codes fail.
            int languageIndex = 1;

            if(displayLanguage.contains("Türkçe") || displayLanguage.contains("türkçe") || language.contains("tr")) {
                languageIndex = 0;
            }

            else if(displayLanguage.contains("English") || displayLanguage.contains("english") || language.contains("en")){
                languageIndex = 1;
            }

            else if(displayLanguage.contains("Français") || displayLanguage.contains("français") || language.contains("fr")){
                languageIndex = 2;
            }

            else if(displayLanguage.contains("Azərbaycan") || displayLanguage.contains("azərbaycan") || language.contains("az")){
                languageIndex = 3;
            }

            else if(displayLanguage.contains("Bosanski") || displayLanguage.contains("bosanski") || language.contains("bs")){
                languageIndex = 4;
            }

            else if(displayLanguage.contains("P\u0443\u0441\u0441\u043a\u0438\u0439") || displayLanguage.contains("русский") || language.contains("ru")){
                languageIndex = 5;
            }

            else if(displayLanguage.contains("العربية") || displayLanguage.contains("العربية") || language.contains("ar")){
                languageIndex = 6;
            }

            else if(displayLanguage.contains("Deutsch") || displayLanguage.contains("deutsch") || language.contains("de")){
                languageIndex = 7;
            }

            else if(displayLanguage.contains("Indonesia") || displayLanguage.contains("indonesia") || language.contains("id")){
                languageIndex = 8;
            }

            else if(displayLanguage.contains("Italiano") || displayLanguage.contains("italiano") || language.contains("it")){
                languageIndex = 9;
            }

            else if(language.contains("ms")){
                languageIndex = 10;
            }

            else if(displayLanguage.contains("Português") || displayLanguage.contains("português") || language.contains("pt")){
                languageIndex = 11;
            }

            else if(displayLanguage.contains("Español") || displayLanguage.contains("español") || language.contains("es")){
                languageIndex = 12;
            }

            else if(language.contains("fa")){
                languageIndex = 13;
            }
            else if(language.contains("bg")){
                languageIndex = 14;
            }
            else if(displayLanguage.contains("Română") || displayLanguage.contains("română") || language.contains("ro")){
                languageIndex = 15;
            }

            else if(language.contains("kk")){
                languageIndex = 16;
            }

            else if(language.contains("uz")){
                languageIndex = 17;
            }

            // Storing the index makes later launches skip the detection above; the language code
            // is saved alongside it.
            settingsInfo.setSelectedLanguageIndex(languageIndex);
            settingsInfo.setSelectedLanguageTag(language);
        }
    }


}
