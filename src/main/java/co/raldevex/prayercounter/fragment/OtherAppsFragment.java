/*
 * Shows a scrollable list of two companion apps, each with a localized name and an icon, and opens
 * the store page of the row that is tapped. onCreateView builds the list, then reads the language
 * and theme from settingsInfo and caches both. onResume compares that cache with settings and, on
 * a change, refills the name list in place or recolors the row text. Names, icons and package ids
 * sit in three lists kept in the same order, so a row's position picks its entry in each. The
 * adapter must exist before setThemeChanges can apply a color.
 */
package co.raldevex.prayercounter.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import co.raldevex.prayercounter.R;
import co.raldevex.prayercounter.adapter.OtherAppsListAdapter;
import co.raldevex.prayercounter.tool.FontSizer;
import co.raldevex.prayercounter.tool.MenuFragements;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OtherAppsFragment extends BaseFragment
{
	private OtherAppsListAdapter otherAppsListAdapter;
	
	private RecyclerView recyclerView_otherAppsList;
	private TextView txt_header;
	
	/**
	 * The adapter receives this same instance when it is created; setAppNames clears and refills
	 * it rather than replacing it.
	 */
	private List<String> appNames=new ArrayList<String>();
	private List<Integer> appImageIds=Arrays.asList(R.drawable.iqibla_app_icon,R.drawable.iqiblaarabic_app_icon);
	/**
	 * Position i here, in appImageIds and in the names from setAppNames all describe the same app;
	 * the click handler indexes this list by a row's tag.
	 */
	private List<String> appPackages=Arrays.asList("co.raldevex.qiblacompass","co.raldevex.qiblacompassarabic");
	
	/**
	 * Read at view creation; onResume compares these with settingsInfo so that it redoes only what
	 * changed.
	 */
	private int selectedTheme;
	private int currentLanguageIndex;
	
	private String[] titleList;
	
//===========================CONSTRUCTORS==============================//	
	public OtherAppsFragment() 		
	{
		super(); init();
	}
	
	public OtherAppsFragment(Activity aActivity)
	{
		super(aActivity); init();
	}
	
//=========================PRIVATE METHODS=============================//	
	private void init()	
	{	
		fragmentType=MenuFragements.Fragment_OtherApps;
	}	

//==========TO IMPLEMENT BASEFRAGMENT METHODS==========//
	@Override
	public View onCreateView(LayoutInflater aInflater, ViewGroup aContainer, Bundle aSavedInstanceState) 
	{
		View view=aInflater.inflate(R.layout.fragment_other_apps,aContainer,false);
		
		txt_header=view.findViewById(R.id.otherapps_txt_header);			
		recyclerView_otherAppsList=view.findViewById(R.id.otherapps_recyclerView);
		// Declares that content changes don't alter the RecyclerView's own size, so it can skip
		// relaying itself out on data updates.
		recyclerView_otherAppsList.setHasFixedSize(true);
		// Layout manager with a slower smooth scroll
		LinearLayoutManager layoutManager=new LinearLayoutManager(activity.getApplicationContext()) {
		    @Override
		    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) 
		    {
		        LinearSmoothScroller smoothScroller=new LinearSmoothScroller(activity.getApplicationContext()) {
		            private static final float SPEED=40f;

		            @Override
		            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) { return SPEED/displayMetrics.densityDpi; }
		        };
		        smoothScroller.setTargetPosition(position);
		        startSmoothScroll(smoothScroller);
		    }
		};
		recyclerView_otherAppsList.setLayoutManager(layoutManager);

		selectedTheme=settingsInfo.getSelectedBackgroundImage();
		currentLanguageIndex=settingsInfo.getSelectedLanguageIndex();
		
		setAppNames(); 
		// Indexed by the language index, so the array needs an entry for every index that settings
		// can return.
		titleList=getResources().getStringArray(R.array.other_apps_header);
		
		txt_header.setText(titleList[currentLanguageIndex]);
		txt_header.setTypeface(herculanumFont);
		
		FontSizer fontSizer=FontSizer.getInstance();
		txt_header.setTextSize(TypedValue.COMPLEX_UNIT_PX,fontSizer.getXLargeTextSize());
		
		// Must come before setThemeChanges, which skips the recolor while the adapter is null.
		createOtherAppsListAdapter();
        
        //Apply theme colors once the adapter exists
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
			setAppNames();
			// Passes the list that setAppNames just refilled, so the adapter picks up the new
			// names.
			otherAppsListAdapter.setDataList(appNames);			
			txt_header.setText(titleList[currentLanguageIndex]);			
		}			
		
		if(selectedTheme!=settingsInfo.getSelectedBackgroundImage())
		{
			selectedTheme=settingsInfo.getSelectedBackgroundImage();	
			setThemeChanges();			
		}
	}

//==================PRIVATE METHODS===================//
	private void createOtherAppsListAdapter()
	{
        View.OnClickListener clickListener=new View.OnClickListener() 
        {							
			@Override
			public void onClick(View aView) 
			{
				// The tag is expected to hold the row's Integer position; untagged views are
				// ignored, and the range check stops a stale tag from indexing past appPackages.
				if(aView.getTag()!=null)
				{
					Log.e("OtherAppsList","row clicked..");
					int position=(Integer)aView.getTag();		        	
		        	if(position>=0 && position<appPackages.size())openStorePage(appPackages.get(position));	
				}				
			}
		};
		
		// Starting color only; setThemeChanges swaps in pink for theme 1 right after the adapter
		// is created.
		int textColor=getResources().getColor(android.R.color.white);
		otherAppsListAdapter=new OtherAppsListAdapter(appNames,appImageIds,copperplateFont,clickListener,textColor);
        recyclerView_otherAppsList.setAdapter(otherAppsListAdapter);
	}	
	
	private void setAppNames()
	{
		// Defaults; the switch overrides the first name for some language indices, and index 6
		// reuses the second app's name for both rows. Every other index keeps the defaults.
		String iQiblaFinderName="iQibla - Qibla Finder";
		String iQiblaArName="القبلة";
		
		switch(currentLanguageIndex) 
		{
			case 0:
				iQiblaFinderName="iQibla - Kıble Bulucu";
				break;
				
			case 2:
				iQiblaFinderName="iQibla - Boussole Qibla";
				break;
				
			case 3:
				iQiblaFinderName="iQibla - Kıble Bulucu";
				break;
				
			case 6:
				iQiblaFinderName=iQiblaArName;
				break;
				
			case 8:
				iQiblaFinderName="iQibla - Kompas Kiblat";
				break;				
				
			case 10:
				iQiblaFinderName="iQibla - Kiblat Kompas";
				break;				
		}
		
		// Always rebuilt as exactly two entries, in the same order as appImageIds and appPackages.
		appNames.clear();
		appNames.add(iQiblaFinderName);
		appNames.add(iQiblaArName);	
	}

	private void openStorePage(String aStorePackageName)
	{ 
		// Tries the store app's market: scheme first; the catch falls back to the web page for the
		// same package id.
		Uri uri=Uri.parse("market://details?id="+aStorePackageName); 
		Intent intent=new Intent(Intent.ACTION_VIEW,uri); 
		// NO_HISTORY drops the store screen from the back stack once it is left; MULTIPLE_TASK
		// with NEW_DOCUMENT opens it as its own task rather than inside this one.
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | 
				 		Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
				 		Intent.FLAG_ACTIVITY_NEW_DOCUMENT); 
		
		try 
		{
			startActivity(intent); 
		}
		catch (ActivityNotFoundException e) 
		{ 
			//No 'Market' app available, browse site.
			startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://play.google.com/store/apps/details?id="+aStorePackageName))); 
		} 
	}	
	
	private void setThemeChanges()
	{
		// Theme 1 gets pink row text, and every other theme value keeps white.
		int colorId=android.R.color.white;
		if(selectedTheme==1) colorId=R.color.pink_text_color;
		
		if(otherAppsListAdapter!=null)
		{
			otherAppsListAdapter.setTextColor(getResources().getColor(colorId));
		}		
	}


//=============================================
}
