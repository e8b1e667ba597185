/*
 * Builds the settings screen, which has a language picker, a button that changes the background,
 * and a flag image. Moving the picker stores the new language index and, when it is in range, the
 * matching tag in the shared settingsInfo, then refreshes the button text and the flag. Pressing
 * the button advances the stored background index, wrapping to 0, and tells mainActListener to
 * repaint. The font fields, the settings fields and the listener fields all come from
 * BaseFragment.
 */
package co.raldevex.prayercounter.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import co.raldevex.prayercounter.R;
import co.raldevex.prayercounter.tool.MenuFragements;

public class SettingsFragment extends BaseFragment {

    private Button btn_change_background;
    private String[] changeBackgroundTextList;

    private ImageView img_world;

    /**
     * Flag drawables indexed by language index in changeLabels; the order here must follow the
     * entries of R.array.language_list.
     */
    private int[] flagList = new int[]{
            R.drawable.circleflag_1, R.drawable.circleflag_0,
            R.drawable.circleflag_2, R.drawable.circleflag_3,
            R.drawable.circleflag_4, R.drawable.circleflag_5,
            R.drawable.circleflag_6, R.drawable.circleflag_11,
            R.drawable.circleflag_13, R.drawable.circleflag_14,
            R.drawable.circleflag_17, R.drawable.circleflag_19,
            R.drawable.circleflag_20, R.drawable.circleflag_24,
            R.drawable.circleflag_26, R.drawable.circleflag_27,
            R.drawable.circleflag_28, R.drawable.circleflag_29
    };

    /**
     * No-argument constructor, the form the framework uses when it re-creates a fragment; it still
     * sets fragmentType through init.
     */
    public SettingsFragment() {
        init();
    }

    public SettingsFragment(Activity activity) {
        super(activity);
        init();
    }

    private void init() {
        fragmentType = MenuFragements.Fragment_Settings;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {

        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        btn_change_background = view.findViewById(R.id.set_btn_change_background);
        NumberPicker numberPicker = view.findViewById(R.id.set_picker_language);
        img_world = view.findViewById(R.id.set_img_world);

        // Reads string arrays through the activity's resources, so activity must already be set
        // when the view is created.
        Resources res = activity.getResources();
        changeBackgroundTextList = res.getStringArray(R.array.change_background_text);
        String[] valueSet = res.getStringArray(R.array.language_list);

        // The picker range is 0 to length-1 of language_list, so each value is a valid index into
        // that array.
        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(valueSet.length - 1);
        numberPicker.setDisplayedValues(valueSet);
        numberPicker.setWrapSelectorWheel(false);
        // Shows the stored language before the change listener is attached.
        numberPicker.setValue(settingsInfo.getSelectedLanguageIndex());
        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                int val = picker.getValue();
                settingsInfo.setSelectedLanguageIndex(val);
                // The index is stored even when it falls outside languageTagList; the tag is only
                // updated when the index is in range, so a shorter tag list leaves the previous
                // tag in place.
                if (val > -1 && val < languageTagList.length) {
                    settingsInfo.setSelectedLanguageTag(languageTagList[val]);
                }
                changeLabels();
            }
        });
        numberPicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Returning true marks the long press as handled, so the picker does no further long-click
        // handling.
        numberPicker.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        btn_change_background.setTypeface(copperplateFont);
        btn_change_background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int backgroundIndex = settingsInfo.getSelectedBackgroundImage();
                backgroundIndex++;
                // Wraps the index to the start, e.g. with three background images the index goes
                // 2, then 3, and is reset to 0.
                if (backgroundIndex >= backgroundImageArray.length) {
                    backgroundIndex = 0;
                }
                settingsInfo.setSelectedBackgroundImage(backgroundIndex);
                if(mainActListener!= null){
                    mainActListener.changeBackground();
                }
            }
        });

        // Applies the font to the picker's inner text views as well, because the picker is walked
        // as a ViewGroup.
        overrideFonts(activity, numberPicker);
        // Runs only after btn_change_background and img_world have been found, because
        // changeLabels writes to both.
        changeLabels();
        return view;
    }

    /**
     * Uses the stored language index directly as an index into both arrays, so each array needs an
     * entry for every picker value.
     */
    private void changeLabels() {
        int selectedLanguage = settingsInfo.getSelectedLanguageIndex();
        btn_change_background.setText(changeBackgroundTextList[selectedLanguage]);
        img_world.setImageResource(flagList[selectedLanguage]);
    }

    /**
     * Walks the view tree depth-first, recursing into each ViewGroup and setting copperplateFont
     * on each TextView leaf.
     */
    private void overrideFonts(final Context context, final View v) {
        // Any exception during the walk is swallowed, so a failure leaves the fonts partly applied
        // without any error.
        try {
            if (v instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) v;
                for (int i = 0; i < vg.getChildCount(); i++) {
                    View child = vg.getChildAt(i);
                    overrideFonts(context, child);
                }
            } else if (v instanceof TextView) {
                ((TextView) v).setTypeface(copperplateFont);
            }
        } catch (Exception e) {
        }
    }
}
