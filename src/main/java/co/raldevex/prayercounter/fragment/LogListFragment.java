/*
 * List screen for the entries held by LogManager, shown through a LogListAdapter in a RecyclerView
 * whose smooth scroll runs slower than the default. The LogManager is obtained in onAttach, the
 * adapter is built in onCreateView, and onResume reloads the list each time. onResume also pushes
 * new prayer-time and Ramadan labels when the language index changed, and a new text colour when
 * the theme changed.
 */
package co.raldevex.prayercounter.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import co.raldevex.prayercounter.R;
import co.raldevex.prayercounter.adapter.LogListAdapter;
import co.raldevex.prayercounter.tool.LogManager;
import co.raldevex.prayercounter.tool.MenuFragements;

import java.util.ArrayList;
import java.util.List;

public class LogListFragment extends BaseFragment {

    private RecyclerView recyclerView_logList;
    private LogListAdapter logListAdapter;
    private LogManager logManager;

    private int selectedTheme;
    private int currentLanguageIndex;

    private String[] ramadanTextList;
    private String[] timesTextList;

    public LogListFragment() {
        super();
        init();
    }

    public LogListFragment(Activity activityParam) {
        super(activityParam);
        init();
    }

    private void init() {
        fragmentType = MenuFragements.Fragment_LogList;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If no manager is set here, the later null checks fall back to an empty list and skip
        // reloads.
        if(context != null)
            logManager = LogManager.getInstance((Activity)context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_log_list, parent, false); //attachToRoot > false

        recyclerView_logList = view.findViewById(R.id.log_recyclerView);
        // Lets the RecyclerView skip re-measuring itself when only the adapter contents change.
        recyclerView_logList.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity.getApplicationContext()){
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                // slower scrolling than the default smooth scroll
                LinearSmoothScroller smoothScroller
                        = new LinearSmoothScroller(activity.getApplicationContext()){

                    // calculateSpeedPerPixel returns milliseconds per pixel, so at densityDpi 160
                    // this gives 40 / 160 = 0.25 ms per pixel, about 250 ms for 1000 px.
                    private static final float SPEED = 40f;

                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        return SPEED / displayMetrics.densityDpi;
                    }
                };

                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);
            }
        };
        recyclerView_logList.setLayoutManager(layoutManager);

        selectedTheme = settingsInfo.getSelectedBackgroundImage();
        currentLanguageIndex = settingsInfo.getSelectedLanguageIndex();

        Resources res = activity.getResources();
        ramadanTextList = res.getStringArray(R.array.ramadan_log_text);
        // Uses the same language index as the Ramadan text so the adapter's labels stay in one
        // language.
        timesTextList = findTimeZoneTexts(currentLanguageIndex);

        createLogListAdapter();
        setThemeChanges();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (currentLanguageIndex != settingsInfo.getSelectedLanguageIndex()) {

            currentLanguageIndex = settingsInfo.getSelectedLanguageIndex();
            timesTextList = findTimeZoneTexts(currentLanguageIndex);
            // The adapter only receives new labels here, when the language setting differs from
            // the cached index.
            logListAdapter.setRamadanText(ramadanTextList[currentLanguageIndex]);
            logListAdapter.setPrayerTimeTextList(timesTextList);
        }

        // The list is fetched again on every resume, so entries added while the fragment was
        // paused appear.
        if(logManager != null) {
            List dataList = logManager.getList();
            logListAdapter.setDataList(dataList);
        }

        if (selectedTheme != settingsInfo.getSelectedBackgroundImage()) {
            selectedTheme = settingsInfo.getSelectedBackgroundImage();

            setThemeChanges();
        }
    }

    private void createLogListAdapter() {
        // Starts empty so the adapter always gets a non-null list even without a LogManager.
        List dataList = new ArrayList<>();
        if(logManager != null)
            dataList = logManager.getList();

        logListAdapter = new LogListAdapter(activity, dataList,
                 timesTextList, ramadanTextList[currentLanguageIndex]);
        recyclerView_logList.setAdapter(logListAdapter);
    }

    /**
     * A colour resource id is passed, not a resolved colour value; theme 1 maps to pink and all
     * others to white.
     */
    private void setThemeChanges() {
        int colorId;
        if(selectedTheme == 1)
            colorId = R.color.pink_text_color;
        else
            colorId = android.R.color.white;

        // Guards against a call before createLogListAdapter has built the adapter.
        if(logListAdapter != null)
            logListAdapter.setTextColor(colorId);

    }

}
