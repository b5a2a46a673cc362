/*
 * Centers one white, single-line TextView in this layout, showing the placeholder "spinner" until
 * setText replaces it; both constructors run the same setup.
 */
package com.valvabex.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CitySpinner extends LinearLayout {
	private TextView title_tv;
	public CitySpinner(Context context) {
		super(context);
		initThem(context);
	}

	public CitySpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
		initThem(context);
	}
	
	private void initThem(Context context){
		setGravity(Gravity.CENTER);
		// The TextView is built in code, so no layout resource is needed.
		title_tv = new TextView(context);
		title_tv.setTextColor(Color.WHITE);
		title_tv.setSingleLine(true);
		title_tv.setText("spinner");
		addView(title_tv);
		
	}
	
	public void setText(String text){
		title_tv.setText(text);
	}
	
	

}
