/*
 * Builds a horizontal row that looks like a spinner: a centered, single-line black TextView that
 * takes the leftover width, then an image, over a fixed background. The row asks to fill its
 * parent's width. setText and getTextValue work on the TextView alone, which shows "spinner" until
 * set.
 */
package com.valvabex.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welravia.surfingscene.R;

public class OpinionSpinner extends LinearLayout {
	private TextView title_tv;
	private ImageView img;

	public OpinionSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public OpinionSpinner(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		setBackgroundResource(R.drawable.fk_bg);
		setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		setGravity(Gravity.CENTER_VERTICAL);
		title_tv = new TextView(context);
		title_tv.setTextColor(Color.BLACK);
		title_tv.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1f));
		title_tv.setSingleLine(true);
		title_tv.setText("spinner");
		title_tv.setGravity(Gravity.CENTER);
		addView(title_tv);

		img = new ImageView(context);
		img.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		// The same drawable is used as both the background and the image of the trailing view.
		img.setBackgroundResource(R.drawable.fk_nav);
		img.setImageResource(R.drawable.fk_nav);
		addView(img);

	}

	public void setText(String text) {
		title_tv.setText(text);
	}

	public String getTextValue() {
		return title_tv.getText().toString();
	}

}
