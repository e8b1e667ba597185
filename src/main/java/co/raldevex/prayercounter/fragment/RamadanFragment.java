/*
 * Shows one editable counter, the Ramadan qadha count stored in settingsInfo, under a localized
 * title. Tapping the count asks mainActListener to show a keyboard seeded with the current text.
 * Edits come back through onTextChanged, which displays them and saves any non-negative whole
 * number. Language and theme are cached at view creation. When settings have changed, onResume
 * redraws the title and count or recolors the title.
 */
package co.raldevex.prayercounter.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.raldevex.prayercounter.R;
import co.raldevex.prayercounter.tool.FontSizer;
import co.raldevex.prayercounter.tool.MenuFragements;

public class RamadanFragment extends BaseFragment 
{
//==========================FIELDS==============================//
	private TextView txt_title;
	private TextView txt_count;
	
	private int selectedTheme;
	private int currentLanguageIndex;	
	
	private String[] titleList;
//===========================CONSTRUCTORS==============================//	
	public RamadanFragment() 		
	{
		super(); init();
	}
	
	public RamadanFragment(Activity aActivity)
	{
		super(aActivity); init();
	}
	
//=========================PRIVATE METHODS=============================//	
	private void init()	
	{	
		fragmentType=MenuFragements.Fragment_Ramadan;
	}	
//=====================================================================//

//==========TO IMPLEMENT BASEFRAGMENT METHODS==========//
	@Override
	public View onCreateView(LayoutInflater aInflater, ViewGroup aContainer, Bundle aSavedInstanceState) 
	{
		View view=aInflater.inflate(R.layout.fragment_ramadan,aContainer,false);
			
		txt_title=view.findViewById(R.id.ram_txt_title);
		txt_count=view.findViewById(R.id.ram_txt_count);
		
		txt_title.setTypeface(herculanumFont);			
		txt_count.setTypeface(herculanumFont);			

		selectedTheme=settingsInfo.getSelectedBackgroundImage();
		currentLanguageIndex=settingsInfo.getSelectedLanguageIndex();
		
		// The stored count is formatted by convertNumber for the current language index.
		String counterText=convertNumber(currentLanguageIndex,settingsInfo.getRamadanQadhaCounter());
		txt_count.setText(counterText);

		titleList=getResources().getStringArray(R.array.ramadan_qadha_text);
		
		// Needs an entry in ramadan_qadha_text for every language index that settings can return.
		txt_title.setText(titleList[currentLanguageIndex]);
		txt_count.setOnClickListener(new View.OnClickListener() 
		{			
			@Override
			public void onClick(View aView) 
			{
				// Concatenating with an empty string turns the CharSequence into a String for the
				// keyboard.
				if(mainActListener!=null) mainActListener.showKeyboard(txt_count.getText()+"");
			}
		});
		
		FontSizer fontSizer=FontSizer.getInstance();
		txt_title.setTextSize(TypedValue.COMPLEX_UNIT_PX,fontSizer.getXLargeTextSize());
		txt_count.setTextSize(TypedValue.COMPLEX_UNIT_PX,fontSizer.getCounterSize());
		
        //Apply theme colors
        setThemeChanges();
        
		return view;
	}
//=============================================================

	@Override
	public void onResume() 
	{
		super.onResume(); 

		if(currentLanguageIndex!=settingsInfo.getSelectedLanguageIndex())
		{
			currentLanguageIndex=settingsInfo.getSelectedLanguageIndex();
			txt_title.setText(titleList[currentLanguageIndex]);
			// The count is redrawn too, because its formatting depends on the language index.
			txt_count.setText(convertNumber(currentLanguageIndex,settingsInfo.getRamadanQadhaCounter()));	
		}			
		
		if(selectedTheme!=settingsInfo.getSelectedBackgroundImage())
		{
			selectedTheme=settingsInfo.getSelectedBackgroundImage();	
			setThemeChanges();			
		}
	}

	@Override
	public void onDoneButtonClicked() {}
//==================PRIVATE METHODS===================//
	private void setThemeChanges()
	{
		// Only the title is recolored here, pink for theme 1 and yellow otherwise; the count's
		// color is left as it is.
		if(selectedTheme==1)
		{
			txt_title.setTextColor(getResources().getColor(R.color.pink_text_color));
		}
		else
		{
			txt_title.setTextColor(getResources().getColor(R.color.yellow_text_color));
		}	
	}
//=============================================
	@Override
	public void onTextChanged(String aText)
	{
		// The raw text is displayed as typed, before any check.
		txt_count.setText(aText);
		// -1 marks text that doesn't parse: "12" stores 12, while "" or "abc" is displayed but
		// leaves the stored count unchanged.
		int counterValue=-1;
		try
		{
			counterValue=Integer.parseInt(aText);
		}
		catch (NumberFormatException ex) {}
		
		if(counterValue>=0) settingsInfo.setRamadanQadhaCounter(counterValue);
	}
	
}
