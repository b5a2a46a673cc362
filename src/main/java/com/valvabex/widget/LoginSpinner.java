/*
 * Lays out a spinner-like horizontal row: a centered, single-line black TextView followed by an
 * image, over a fixed background. setText and getTextValue touch only the TextView, which shows
 * "spinner" until set.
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

public class LoginSpinner extends LinearLayout {
	private TextView title_tv;
	private ImageView img;

	public LoginSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public LoginSpinner(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		setBackgroundResource(R.drawable.login_short_edt);
		setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		setGravity(Gravity.CENTER_VERTICAL);
		title_tv = new TextView(context);
		// Weight 1 lets the text take the row's leftover width, which pushes the image to the end
		// of the row.
		title_tv.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1f));
		title_tv.setSingleLine(true);
		title_tv.setText("spinner");
		title_tv.setTextColor(Color.BLACK);
		title_tv.setGravity(Gravity.CENTER);
		addView(title_tv);

		img = new ImageView(context);
		img.setBackgroundResource(R.drawable.transparent);
		img.setImageResource(R.drawable.login_spiner);
		addView(img);

	}

	public void setText(String text) {
		title_tv.setText(text);
	}

	public String getTextValue() {
		return title_tv.getText().toString();
	}

}
