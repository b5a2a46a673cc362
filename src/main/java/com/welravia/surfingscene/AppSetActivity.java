/*
 * Lets the user pick a video format and a data flow tip option from string-array resources, each
 * saved as an int in app preferences. findViews both binds the views and fills the two labels from
 * the saved values. Tapping a row opens a single-choice dialog preset to the current value, and a
 * choice saves it, updates the label and closes the dialog.
 */
package com.welravia.surfingscene;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 应用程序设置界面
 */
public class AppSetActivity extends CommonActivity implements View.OnClickListener{
	
	private LinearLayout video_format_bt;
	private LinearLayout date_flow_tips_bt;
	private TextView video_format_tv;
	private TextView date_flow_tips_tv;
	
	private String[] videoFormatStrings;
	private String[] dateFlowTipsStrings;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_set_activity);
		
		
		findViews();
		setViews();
		setListeners();
		setTopTitle(getString(R.string.app_set_title));
	}

	@Override
	protected void findViews() {
		video_format_bt = (LinearLayout) findViewById(R.id.video_format_bt);
		// The click listeners are attached here, because setListeners is left empty.
		video_format_bt.setOnClickListener(this);
		date_flow_tips_bt = (LinearLayout) findViewById(R.id.date_flow_tips_bt);
		date_flow_tips_bt.setOnClickListener(this);
		
		video_format_tv = (TextView) findViewById(R.id.video_format_tv);
		date_flow_tips_tv = (TextView) findViewById(R.id.date_flow_tips_tv);
		
		videoFormatStrings = getResources().getStringArray(R.array.video_format_array);
		dateFlowTipsStrings = getResources().getStringArray(R.array.data_flow_tip_array);
		
		// Video_Format is stored offset by 2, so the stored value minus 2 is the array index; the
		// default 2 selects entry 0, and a saved 3 selects entry 1.
		video_format_tv.setText(videoFormatStrings[SurfingSceneApp.surfingSceneApp.preferences.getIntConfig("Video_Format", 2) - 2]);
		// DATE_FLOW_TIPS stores the array index directly; the default 0 selects the first entry.
		date_flow_tips_tv.setText(dateFlowTipsStrings[SurfingSceneApp.surfingSceneApp.preferences.getIntConfig("DATE_FLOW_TIPS", 0)]);
	}

	@Override
	protected void setViews() {
	}

	@Override
	protected void setListeners() {
	}

	@Override
	public void onClick(View v) {
		if(v.equals(video_format_bt)){
			new AlertDialog.Builder(this)
		    .setSingleChoiceItems(R.array.video_format_array,SurfingSceneApp.surfingSceneApp.preferences.getIntConfig("Video_Format", 2) - 2,
		    		new DialogInterface.OnClickListener() {

			
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Adding 2 keeps the same offset that the reads subtract, so choice 0
							// is saved as 2.
							SurfingSceneApp.surfingSceneApp.preferences.saveIntConfig("Video_Format", which + 2);
							video_format_tv.setText(videoFormatStrings[which]);
							dialog.dismiss();
						}
		    }).show();
			
		}else if(v.equals(date_flow_tips_bt)){
				new AlertDialog.Builder(this)
			    .setSingleChoiceItems(R.array.data_flow_tip_array,SurfingSceneApp.surfingSceneApp.preferences.getIntConfig("DATE_FLOW_TIPS", 0),
			    		new DialogInterface.OnClickListener() {

				
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// The chosen index is saved unchanged, matching the direct read in
								// findViews.
								SurfingSceneApp.surfingSceneApp.preferences.saveIntConfig("DATE_FLOW_TIPS", which);
								date_flow_tips_tv.setText(dateFlowTipsStrings[which]);
								dialog.dismiss();
							}
			    }).show();
		}
	}

}
