package co.raldevex.prayercounter.tool;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;

/**
 * Background watcher that counts the seconds the app is in use and loads and shows one
 * interstitial ad when the configured time is reached. Listeners are called on this thread, not
 * the UI thread.
 */
public class IntersThread extends Thread implements Runnable {


    private Activity currentActivity;
    private boolean isEnable, isAppRunning;
    private int firstIntersTime;
    private boolean isSleeping;
    private int elapsedTime, lastIntersShownTime;
    private InterstitialAd mInterstitialAd;
    private volatile int intersAdsOpenedCount;
    private CommonFunctions commonFunctions;
    private SettingsInfo settingsInfo;
    private PermissionsInfo permissionsInfo;

    /**
     * Caps postponements, so the added delay is at most 20 × 5 = 100 seconds.
     */
    private final int MAX_POSTPONE_COUNT = 20;
    private int postponedCount;

    // Listener config
    private ArrayList<IListener> listeners = new ArrayList<>();

    // Extra delay added per postponement
    private final int postponeTime = 5; // Sec

    private static IntersThread instance;
    /**
     * Returns the same instance on every call. The activity passed on later calls is ignored, so
     * use setCurrentActivity to point the watcher at a new screen.
     */
    public static IntersThread getInstance(Activity activity) {
        if (instance == null) {
            instance = new IntersThread(activity);
        }
        return instance;
    }

    public IntersThread(Activity activity) {
        setCurrentActivity(activity);
        commonFunctions = new CommonFunctions();
        permissionsInfo = PermissionsInfo.getInstance();
        settingsInfo = SettingsInfo.getInstance(activity);

    }


    public void setCurrentActivity(Activity currentActivity) {
        this.currentActivity = currentActivity;
    }

    /**
     * Sets the number of counted seconds before the first ad, before any postponement delay.
     */
    public void setIntersTime(int second) {
        firstIntersTime = second;
    }

    public void resetTimeCounters() {
        elapsedTime = 0;
        lastIntersShownTime = 0;
        intersAdsOpenedCount = 0;
        postponedCount = 0;
    }

    public void setIsAppRunning(boolean isAppRunning) {
        this.isAppRunning = isAppRunning;
    }

    public void addListener(IListener listener) {
        listeners.add(listener);
    }

    public boolean removeListener(IListener listener) {
        boolean success = listeners.remove(listener);
        if (!success) {
            msg("This listener does not exist.");
            return false;
        } else {
            msg("Listener is removed.");
            return true;
        }
    }

    private final int EVENT_START = 0;
    private final int EVENT_SLEEP = 1;
    private final int EVENT_RESET = 2;
    private final int EVENT_PAUSE = 3;
    private final int EVENT_RESUME = 4;
    private final int EVENT_TERMINATE = 5;
    private final int EVENT_TIMEOUT = 6;

    /**
     * Calls the one callback that matches the event on each registered listener, in the order they
     * were added.
     */
    private void fireEvent(int event) {
        for (IListener l : listeners) {
            switch (event) {
                case EVENT_START:
                    l.onTimeStart(this);
                break;
                case EVENT_SLEEP:
                    l.onTimeSleep(this);
                    break;
                case EVENT_RESET:
                    l.onTimeReset(this);
                    break;
                case EVENT_PAUSE:
                    l.onTimePause(this);
                    break;
                case EVENT_RESUME:
                    l.onTimeResume(this);
                    break;
                case EVENT_TERMINATE:
                    l.onTimeTerminate(this);
                    break;
                case EVENT_TIMEOUT:
                    l.onTimeOut(this);
                    break;
            }
        }
    }

    /**
     * A Thread can be started only once, so enabling again after disabling needs a fresh object.
     * Disabling from inside run() interrupts this thread's own pending sleep, if any, and the loop
     * exits.
     */
    public void setEnable(boolean enable) {
        if (enable != isEnable) {
            isEnable = enable;

            if (isEnable) {
                msg("Watcher is starting..");
                start();
            } else {
                interrupt();
                msg("Watcher is dead..");
            }
        }

    }

    public boolean isEnable() {
        return isEnable;
    }

    @Override
    public void run() {

        // Starting
        fireEvent(EVENT_START);

        // Each pass waits one second. Seconds pass uncounted while the app is not running.
        while (isEnable) {

            try {
                // Sleeping one sec
                Thread.sleep(1000);

                // Skip counting while the app is not running
                if (!isAppRunning)
                    continue;

                // Increments elapsed time
                elapsedTime += 1;

                // A loaded ad raises this count from the UI thread. The next tick then disables
                // the watcher, so at most one ad is loaded per start.
                if (intersAdsOpenedCount == 0) {
                    int postponeSec = 0;
                    int nextIntersTime = firstIntersTime;

                    if (postponedCount > 0) {
                        // Each postponement pushes the target back 5 seconds. For example, with a
                        // first time of 60 and 2 postponements, the target is 70.
                        postponeSec = postponeTime * postponedCount;
                        nextIntersTime += postponeSec;
                        msg("Postponed Count: " + postponedCount);
                    }

                    msg("E:" + elapsedTime + " /L:" + lastIntersShownTime + " /N:" + nextIntersTime);

                    // Matches on the exact second only. A postponement moves the target ahead, so
                    // the check runs again 5 seconds later.
                    if ((elapsedTime - lastIntersShownTime) == nextIntersTime) {
                        if (checkRestrictions()) {
                            postponedCount = 0;
                            msg("No Restricted");
                            lastIntersShownTime = elapsedTime;
                            createInterstitialAdView();
                        } else {
                            msg("Postponed!");
                            if (postponedCount < MAX_POSTPONE_COUNT) {
                                postponedCount++;
                            }
                        }
                    }
                } else {
                    // An ad has already been loaded, so the watcher stops itself.
                    setEnable(false);
                }

            } catch (InterruptedException e) {
                // An interrupt while still enabled only cuts the current sleep short and reports a
                // reset. After disabling, the loop ends and terminate is reported.
                if (isEnable)
                    fireEvent(EVENT_RESET);
            }
        }

        // Terminating
        fireEvent(EVENT_TERMINATE);

    }




    /**
     * When ads have been purchased, the watcher turns itself off instead of loading.
     */
    private void createInterstitialAdView() {
        // Skip ads if they were purchased
        if (!commonFunctions.checkAdsStatus()) {
            // Creating and Showing interstitial ad banner
            if (currentActivity != null) {
                createIntersAd();
            } else {
                msg("Activity is null");
            }
        } else {
            msg("Ads was purchased");
            setEnable(false);
        }
    }

    private void createIntersAd() {

        // Loading and showing the ad are done on the activity's UI thread.
        currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (mInterstitialAd == null) {


                    MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().build());

                    AdRequest adRequest = new AdRequest.Builder().build();

                    InterstitialAd.load(currentActivity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest, new InterstitialAdLoadCallback() {

                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            super.onAdLoaded(interstitialAd);

                            mInterstitialAd = interstitialAd;
                            msg("Ad is loaded");

                            // Show interstitial ad directly when it is loaded and app is running
                            if (isAppRunning) {
                                // Shows the ad only when the app is in the foreground. Either way
                                // the opened count below is raised, which stops the watcher.
                                mInterstitialAd.show(currentActivity);
                            }

                            // Increment counter
                            intersAdsOpenedCount++;

                            // Ad Events
                            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    super.onAdFailedToShowFullScreenContent(adError);

                                    msg("Ad failed to show..");
                                    // Clearing the field means the next call loads a new ad
                                    // instead of reusing this one.
                                    mInterstitialAd = null;
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    super.onAdShowedFullScreenContent();
                                    msg("Ad is showed");
                                }

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent();
                                    msg("Ad is dismissed.");
                                    // A dismissed ad cannot be shown again, so it is dropped.
                                    mInterstitialAd = null;
                                }

                                @Override
                                public void onAdImpression() {
                                    super.onAdImpression();
                                    msg("Ad on impression");
                                }
                            });

                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);

                            msg("Ad is failed to load: " + loadAdError.getMessage());
                            mInterstitialAd = null;
                        }

                    });

                } else {
                    // Ad Was Loaded
                    msg("Ad is loaded before.");

                    // Showing interstitial ad
                    if (checkRestrictions()) {
                        if (mInterstitialAd != null) {
                            mInterstitialAd.show(currentActivity);
                        } else {
                            msg("The interstitial ad wasn't ready yet.");
                        }
                    }
                }
            }
        });
    }

    private boolean checkRestrictions() {
        return true;
    }

    private void msg(String msg) {
    }

    // Listener Part
    public interface IListener {
        void onTimeStart(IntersThread sender);
        void onTimeSleep(IntersThread sender);
        void onTimeReset(IntersThread sender);
        void onTimePause(IntersThread sender);
        void onTimeResume(IntersThread sender);
        void onTimeTerminate(IntersThread sender);
        void onTimeOut(IntersThread sender);
    }
}
