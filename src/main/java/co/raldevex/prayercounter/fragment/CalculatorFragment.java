/*
 * Screen that totals the missed-prayer counters and divides the total by an editable per-day
 * amount to show how many days remain. onCreateView binds and styles the views, loads the
 * per-language title arrays and applies labels and theme once. onResume reloads every count from
 * SettingsInfo and refreshes labels or theme only if those settings changed. onTextChanged takes a
 * new per-day value, saves it and recomputes the result from the total cached by the last
 * onResume.
 */
package co.raldevex.prayercounter.fragment;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.raldevex.prayercounter.R;
import co.raldevex.prayercounter.tool.FontSizer;
import co.raldevex.prayercounter.tool.MenuFragements;

public class CalculatorFragment extends BaseFragment {

    private int currentLanguageIndex;
    private int selectedTheme;

    private TextView txt_total_qadha_title, txt_total_entered_times, txt_total_ramadan_qadha;
    private TextView txt_title_info, txt_per_day_times, txt_per_day_ramadan_qadha;
    private TextView txt_title_result, txt_result_times, txt_result_ramadan;

    private String[] totalQadhaInfoTextList;
    private String[] qadhaInfoTextList;
    private String[] resultTitleTextList;

    /**
     * Cached sum of the six prayer counters; onTextChanged divides this value, so it reflects the
     * counts at the most recent onResume.
     */
    private int totalPrayerTimeCount;

    /**
     * Both constructors only tag the fragment type; settings and font come from BaseFragment's
     * init.
     */
    public CalculatorFragment() {
        super();
        init();
    }

    public CalculatorFragment(Activity activityParam) {
        super(activityParam);
        init();
    }

    private void init() {
        fragmentType = MenuFragements.Fragment_Calculator;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle bundle){
        View view = inflater.inflate(R.layout.fragment_calculator, parent, false); //attachToRoot > false

        txt_total_qadha_title = view.findViewById(R.id.calc_txt_total_qadha_title);
        txt_total_entered_times = view.findViewById(R.id.calc_txt_total_entered_times);
        txt_total_ramadan_qadha = view.findViewById(R.id.calc_txt_total_ramadan_qadha);

        txt_title_info = view.findViewById(R.id.calc_txt_title_info);
        txt_per_day_times = view.findViewById(R.id.calc_txt_per_day_times);
        txt_per_day_ramadan_qadha = view.findViewById(R.id.calc_txt_per_day_ramadan_qadha);

        txt_title_result = view.findViewById(R.id.calc_txt_title_result);
        txt_result_times = view.findViewById(R.id.calc_txt_result_times);
        txt_result_ramadan = view.findViewById(R.id.calc_txt_result_ramadan);

        txt_total_qadha_title.setTypeface(herculanumFont);
        txt_total_entered_times.setTypeface(herculanumFont);
        txt_total_ramadan_qadha.setTypeface(herculanumFont);
        txt_title_info.setTypeface(herculanumFont);
        txt_per_day_times.setTypeface(herculanumFont);
        txt_per_day_ramadan_qadha.setTypeface(herculanumFont);
        txt_title_result.setTypeface(herculanumFont);
        txt_result_times.setTypeface(herculanumFont);
        txt_result_ramadan.setTypeface(herculanumFont);

        // FontSizer sizes are used as raw pixels, hence COMPLEX_UNIT_PX rather than sp.
        FontSizer fontSizer = FontSizer.getInstance();
        txt_total_qadha_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSizer.getXLargeTextSize());
        txt_title_info.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSizer.getXLargeTextSize());
        txt_title_result.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSizer.getXLargeTextSize());

        txt_total_entered_times.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSizer.getCounterSize());
        txt_total_ramadan_qadha.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSizer.getCounterSize());
        txt_per_day_times.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSizer.getCounterSize());
        txt_per_day_ramadan_qadha.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSizer.getCounterSize());
        txt_result_times.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSizer.getCounterSize());
        txt_result_ramadan.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSizer.getCounterSize());

        // Kept so onResume can detect a language or theme change and redo only the work that
        // change needs.
        selectedTheme = settingsInfo.getSelectedBackgroundImage();
        currentLanguageIndex = settingsInfo.getSelectedLanguageIndex();

        // Each array is indexed by the language index, so every array needs an entry for each
        // index updateLabels may use.
        Resources res = activity.getResources();
        totalQadhaInfoTextList = res.getStringArray(R.array.total_qadha_text);
        qadhaInfoTextList = res.getStringArray(R.array.qadha_info_text);
        resultTitleTextList = res.getStringArray(R.array.calc_result_title);

        updateLabels();
        setThemeChanges();

        // Sends the current per-day text to the listener's keyboard; the null check covers a
        // fragment whose listener was never set through setMainActListener.
        txt_per_day_times.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mainActListener != null)
                    mainActListener.showKeyboard(txt_per_day_times.getText()+"");
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if(currentLanguageIndex != settingsInfo.getSelectedLanguageIndex()) {

            currentLanguageIndex = settingsInfo.getSelectedLanguageIndex();

            updateLabels();
        }

        // The total covers all six prayer slots, Witr included.
        totalPrayerTimeCount = settingsInfo.getPrayerTime1Counter() + settingsInfo.getPrayerTime2Counter() +
                settingsInfo.getPrayerTime3Counter() + settingsInfo.getPrayerTime4Counter() +
                settingsInfo.getPrayerTime5Counter() + settingsInfo.getPrayerTime6Counter();

        txt_total_entered_times.setText(convertNumber(currentLanguageIndex, totalPrayerTimeCount));
        txt_total_ramadan_qadha.setText(convertNumber(currentLanguageIndex, settingsInfo.getRamadanQadhaCounter()));
        txt_result_ramadan.setText(convertNumber(currentLanguageIndex, settingsInfo.getRamadanQadhaCounter()));

        // Zero would divide by zero, so it shows "-". Otherwise days are rounded up: 25 prayers at
        // 4 per day gives 25 / 4 = 6.25, shown as 7.
        int perDayTime = settingsInfo.getPrayerTimePerDayValue();
        txt_per_day_times.setText(perDayTime +"");
        if(perDayTime == 0)
            txt_result_times.setText("-");
        else
            txt_result_times.setText(convertNumber(currentLanguageIndex, (int)Math.ceil((double)totalPrayerTimeCount/perDayTime)));

        if(selectedTheme != settingsInfo.getSelectedBackgroundImage()) {
            selectedTheme = settingsInfo.getSelectedBackgroundImage();

            setThemeChanges();
        }
    }

    private void setThemeChanges() {
        // Theme 1 colours the three titles pink; every other theme value uses yellow.
        if(selectedTheme == 1) {
            txt_title_info.setTextColor(getResources().getColor(R.color.pink_text_color));
            txt_total_qadha_title.setTextColor(getResources().getColor(R.color.pink_text_color));
            txt_title_result.setTextColor(getResources().getColor(R.color.pink_text_color));
        }
        else {
            txt_title_info.setTextColor(getResources().getColor(R.color.yellow_text_color));
            txt_total_qadha_title.setTextColor(getResources().getColor(R.color.yellow_text_color));
            txt_title_result.setTextColor(getResources().getColor(R.color.yellow_text_color));
        }
    }

    @Override
    public void onTextChanged(String newText) {
        super.onTextChanged(newText);

        // -1 marks unparsable input; together with the check below, both text that is not a number
        // and negative numbers leave the display and settings unchanged.
        int newValue = -1;
        try {
            newValue = Integer.parseInt(newText);
        } catch (NumberFormatException e) {
            // not a number: keep -1 and ignore the input
        }
        // Zero is accepted and saved but shows "-" as the result, matching onResume.
        if(newValue >= 0) {
            txt_per_day_times.setText(convertNumber(settingsInfo.getSelectedLanguageIndex(), newValue));
            settingsInfo.setPrayerTimePerDayValue(newValue);

            if(newValue == 0)
                txt_result_times.setText("-");
            else
                txt_result_times.setText(convertNumber(currentLanguageIndex, (int)Math.ceil((double)totalPrayerTimeCount/newValue)));
        }
    }

    private void updateLabels() {
        // Throws ArrayIndexOutOfBoundsException if the language index is beyond a resource array's
        // length.
        txt_total_qadha_title.setText(totalQadhaInfoTextList[currentLanguageIndex]);
        txt_title_info.setText(qadhaInfoTextList[currentLanguageIndex]);
        txt_title_result.setText(resultTitleTextList[currentLanguageIndex]);
    }
}
