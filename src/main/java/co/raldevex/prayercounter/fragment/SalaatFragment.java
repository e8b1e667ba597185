/*
 * Shows six counters, one per prayer time, stored in settingsInfo as counters 1 to 6, each under a
 * title from findTimeZoneTexts for the current language. Tapping a count records it as
 * activeTextView and asks mainActListener for a keyboard. The typed text returns through
 * onTextChanged, which updates that view and, for a non-negative number, the matching stored
 * counter. One button resets all six counters to zero and redraws them, and another opens a mail
 * chooser. onResume rebuilds the titles and counts when the language index has changed since the
 * view was created.
 */
package co.raldevex.prayercounter.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import co.raldevex.prayercounter.R;
import co.raldevex.prayercounter.tool.FontSizer;
import co.raldevex.prayercounter.tool.MenuFragements;

public class SalaatFragment extends BaseFragment
{
//==========================FIELDS==============================//
	private TextView txt_title_1,txt_title_2,txt_title_3,txt_title_4,txt_title_5,txt_title_6;
	
	/**
	 * Row n's count view pairs with txt_title_n and with the PrayerTimeN counter in settings; both
	 * the click handler and the text handler map rows by view id.
	 */
	private TextView txt_count_1,txt_count_2,txt_count_3,txt_count_4,txt_count_5,txt_count_6;
	private ImageButton btn_send_email,btn_zeroize;
	
	private String[] timesTextList;
	private int currentLanguageIndex;	
	
	/**
	 * Set at the end of onCreateView; until then onResume leaves the views alone.
	 */
	private boolean pageIsCreated;
	
	/**
	 * The count view that was tapped last; onTextChanged writes to it and ignores all input while
	 * it is null.
	 */
	private TextView activeTextView;
//===========================CONSTRUCTORS==============================//	
	public SalaatFragment() 		
	{
		super(); init();
	}
	
	public SalaatFragment(Activity aActivity)
	{
		super(aActivity); init();
	}
	
//=========================PRIVATE METHODS=============================//	
	private void init()	
	{	
		fragmentType=MenuFragements.Fragment_Salaat;
		
	}	
//=====================================================================//

//==========TO IMPLEMENT BASEFRAGMENT METHODS==========//
	@Override
	public View onCreateView(LayoutInflater aInflater, ViewGroup aContainer, Bundle aSavedInstanceState) 
	{
		View view=aInflater.inflate(R.layout.fragment_salaat,aContainer,false);
		
		txt_count_1=view.findViewById(R.id.sala_txt_count_1);
		txt_count_2=view.findViewById(R.id.sala_txt_count_2);
		txt_count_3=view.findViewById(R.id.sala_txt_count_3);
		txt_count_4=view.findViewById(R.id.sala_txt_count_4);
		txt_count_5=view.findViewById(R.id.sala_txt_count_5);
		txt_count_6=view.findViewById(R.id.sala_txt_count_6);
		txt_title_1=view.findViewById(R.id.sala_txt_title_1);
		txt_title_2=view.findViewById(R.id.sala_txt_title_2);
		txt_title_3=view.findViewById(R.id.sala_txt_title_3);
		txt_title_4=view.findViewById(R.id.sala_txt_title_4);
		txt_title_5=view.findViewById(R.id.sala_txt_title_5);
		txt_title_6=view.findViewById(R.id.sala_txt_title_6);
		
		txt_count_1.setTypeface(herculanumFont);				
		txt_count_2.setTypeface(herculanumFont);	
		txt_count_3.setTypeface(herculanumFont);	
		txt_count_4.setTypeface(herculanumFont);	
		txt_count_5.setTypeface(herculanumFont);	
		txt_count_6.setTypeface(herculanumFont);		
		
		txt_title_1.setTypeface(herculanumFont);			
		txt_title_2.setTypeface(herculanumFont);			
		txt_title_3.setTypeface(herculanumFont);			
		txt_title_4.setTypeface(herculanumFont);			
		txt_title_5.setTypeface(herculanumFont);			
		txt_title_6.setTypeface(herculanumFont);		
		
		btn_send_email=view.findViewById(R.id.sala_btn_send_email);
		btn_zeroize=view.findViewById(R.id.sala_btn_zeroize);
		
		// txtClickListener is assigned by a field initializer, so it already exists when these
		// calls run.
		txt_count_1.setOnClickListener(txtClickListener);
		txt_count_2.setOnClickListener(txtClickListener);
		txt_count_3.setOnClickListener(txtClickListener);
		txt_count_4.setOnClickListener(txtClickListener);
		txt_count_5.setOnClickListener(txtClickListener);
		txt_count_6.setOnClickListener(txtClickListener);
		
		FontSizer fontSizer=FontSizer.getInstance();
		txt_title_1.setTextSize(TypedValue.COMPLEX_UNIT_PX,fontSizer.getMediumTextSize());
		txt_title_2.setTextSize(TypedValue.COMPLEX_UNIT_PX,fontSizer.getMediumTextSize());
		txt_title_3.setTextSize(TypedValue.COMPLEX_UNIT_PX,fontSizer.getMediumTextSize());
		txt_title_4.setTextSize(TypedValue.COMPLEX_UNIT_PX,fontSizer.getMediumTextSize());
		txt_title_5.setTextSize(TypedValue.COMPLEX_UNIT_PX,fontSizer.getMediumTextSize());
		txt_title_6.setTextSize(TypedValue.COMPLEX_UNIT_PX,fontSizer.getMediumTextSize());
		
		txt_count_1.setTextSize(TypedValue.COMPLEX_UNIT_PX,fontSizer.getCounterSize());
		txt_count_2.setTextSize(TypedValue.COMPLEX_UNIT_PX,fontSizer.getCounterSize());
		txt_count_3.setTextSize(TypedValue.COMPLEX_UNIT_PX,fontSizer.getCounterSize());
		txt_count_4.setTextSize(TypedValue.COMPLEX_UNIT_PX,fontSizer.getCounterSize());
		txt_count_5.setTextSize(TypedValue.COMPLEX_UNIT_PX,fontSizer.getCounterSize());
		txt_count_6.setTextSize(TypedValue.COMPLEX_UNIT_PX,fontSizer.getCounterSize());
		
        currentLanguageIndex=settingsInfo.getSelectedLanguageIndex();			

        // printTimeZoneTexts reads indices 0 to 5, so the returned array needs at least six
        // entries.
        timesTextList=findTimeZoneTexts(currentLanguageIndex);
		printTimeZoneTexts(); 

		printCounterText();
		
		btn_send_email.setOnClickListener(new View.OnClickListener() 
		{			
			@Override
			public void onClick(View aView) 
			{
				sendMail();
			}
		});
	
		btn_zeroize.setOnClickListener(new View.OnClickListener() 
		{			
			@Override
			public void onClick(View aView) 
			{
				// All six stored counters go to zero before the redraw, so the screen shows the
				// saved values.
				settingsInfo.setPrayerTime1Counter(0);
				settingsInfo.setPrayerTime2Counter(0);
				settingsInfo.setPrayerTime3Counter(0);
				settingsInfo.setPrayerTime4Counter(0);
				settingsInfo.setPrayerTime5Counter(0);
				settingsInfo.setPrayerTime6Counter(0);
				
				printCounterText();
			}		
		});
		
		pageIsCreated=true; 
		
		return view;
	}
//=============================================================

	@Override
	public void onResume() 
	{
		super.onResume();

		if(pageIsCreated)
		{
			if(currentLanguageIndex!=settingsInfo.getSelectedLanguageIndex())
			{
				currentLanguageIndex=settingsInfo.getSelectedLanguageIndex();
				
				timesTextList=findTimeZoneTexts(currentLanguageIndex);
				printTimeZoneTexts();
	
				// Counts are redrawn as well, because their formatting depends on the language.
				printCounterText();
			}				
		}
	}

	@Override
	public void onDoneButtonClicked() {}
//==================PRIVATE METHODS===================//
	private void printCounterText()
	{
		// Reads the language from settings on each call rather than using the cached index, so it
		// is current even when the reset button calls it.
		int langIndex=settingsInfo.getSelectedLanguageIndex();
		txt_count_1.setText(convertNumber(langIndex,settingsInfo.getPrayerTime1Counter()));
		txt_count_2.setText(convertNumber(langIndex,settingsInfo.getPrayerTime2Counter()));
		txt_count_3.setText(convertNumber(langIndex,settingsInfo.getPrayerTime3Counter()));
		txt_count_4.setText(convertNumber(langIndex,settingsInfo.getPrayerTime4Counter()));
		txt_count_5.setText(convertNumber(langIndex,settingsInfo.getPrayerTime5Counter()));
		txt_count_6.setText(convertNumber(langIndex,settingsInfo.getPrayerTime6Counter()));		
	}
	
	private View.OnClickListener txtClickListener=new View.OnClickListener() 
	{
		@Override
		public void onClick(View aView) 
		{
			if(mainActListener!=null)
			{
				activeTextView=(TextView)aView;
				// Falls back to row 1 with an empty title if the id matches none of the six
				// counts.
				int timeIndex=1;
				String timeText="";
				
				switch(activeTextView.getId())
				{
					case R.id.sala_txt_count_1: timeIndex=1; timeText=txt_title_1.getText()+""; break;
					case R.id.sala_txt_count_2: timeIndex=2; timeText=txt_title_2.getText()+""; break;
					case R.id.sala_txt_count_3: timeIndex=3; timeText=txt_title_3.getText()+""; break;
					case R.id.sala_txt_count_4: timeIndex=4; timeText=txt_title_4.getText()+""; break;
					case R.id.sala_txt_count_5: timeIndex=5; timeText=txt_title_5.getText()+""; break;
					case R.id.sala_txt_count_6: timeIndex=6; timeText=txt_title_6.getText()+""; break;
				}
				// Sends the current count, its 1-based row number and that row's title; the edited
				// text comes back through onTextChanged.
				mainActListener.showKeyboardForSalaat(activeTextView.getText()+"",timeIndex,timeText);
			}	
		}
	};
	
	@Override
	public void onTextChanged(String aText)
	{
		if(activeTextView!=null)
		{
			// Unparsable text keeps -1: "7" stores 7 for the tapped row, while "x" still goes
			// through convertNumber and is displayed, but the guard below skips saving it.
			int counterValue=-1;
			try
			{
				counterValue=Integer.parseInt(aText);
			}
			catch (NumberFormatException ex) {}
			
			String counterString=convertNumber(settingsInfo.getSelectedLanguageIndex(),counterValue);			
			activeTextView.setText(counterString);
			
			// The view id picks which of the six stored counters receives the value.
			if(counterValue>=0) switch(activeTextView.getId())
			{
				case R.id.sala_txt_count_1:	settingsInfo.setPrayerTime1Counter(counterValue);break;
				case R.id.sala_txt_count_2: settingsInfo.setPrayerTime2Counter(counterValue);break;
				case R.id.sala_txt_count_3: settingsInfo.setPrayerTime3Counter(counterValue);break;
				case R.id.sala_txt_count_4: settingsInfo.setPrayerTime4Counter(counterValue);break;
				case R.id.sala_txt_count_5: settingsInfo.setPrayerTime5Counter(counterValue);break;
				case R.id.sala_txt_count_6: settingsInfo.setPrayerTime6Counter(counterValue);break;
			}
		}
	}		
	
//=============================================
	private void sendMail()
	{
		// ACTION_SEND with an email MIME type, wrapped in a chooser, lets the user pick the mail
		// app in a new task; the message body starts empty.
		Intent emailIntent=new Intent(Intent.ACTION_SEND);
		emailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		emailIntent.setType("vnd.android.cursor.item/email");
		String[] to={"support@mail.example"};
		emailIntent.putExtra(Intent.EXTRA_EMAIL,to);
		emailIntent.putExtra(Intent.EXTRA_SUBJECT,"iMuslim - Android");
		emailIntent.putExtra(Intent.EXTRA_TEXT,"");
		
		startActivity(Intent.createChooser(emailIntent,"Send mail using..."));
	}
	private void printTimeZoneTexts()
	{
		// Array index i fills title row i+1, matching the order of the counters.
		txt_title_1.setText(timesTextList[0]);
		txt_title_2.setText(timesTextList[1]);
		txt_title_3.setText(timesTextList[2]);
		txt_title_4.setText(timesTextList[3]);
		txt_title_5.setText(timesTextList[4]);
		txt_title_6.setText(timesTextList[5]);
	}
	
}
