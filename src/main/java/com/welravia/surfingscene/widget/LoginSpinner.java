/*
 * Builds a horizontal row with a grey, single-line, centred text, which shows "1" until setText is
 * called, followed by the login_spinner image. The text has weight 1, so it takes any width the
 * row has beyond the image. getTextValue and setText read and replace that text.
 */
package com.welravia.surfingscene.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welravia.surfingscene.R;

public class LoginSpinner extends LinearLayout {
	private TextView textView;
	private ImageView imageView;
	public LoginSpinner(Context context) {
		super(context);
		initViews(context);
	}
	public LoginSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}
	private void initViews(Context context){
		this.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		this.setGravity(Gravity.CENTER_VERTICAL);
		textView = new TextView(context);
		// Weight 1 lets the text absorb the spare width, which keeps the image at its own size
		// against the row's end.
		textView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,1));
		textView.setSingleLine(true);
		textView.setText("1");
		textView.setTextColor(Color.parseColor("#bcbcbc"));
		textView.setGravity(Gravity.CENTER);
		// setTextSize without a unit takes scaled pixels, so this follows the user's font-size
		// setting.
		textView.setTextSize(18);
		this.addView(textView);
		
		imageView = new ImageView(context);
		imageView.setBackgroundResource(R.drawable.transparent);
		imageView.setImageResource(R.mipmap.login_spinner);
		this.addView(imageView);
		
		
	}
	
	
	public String getTextValue(){
		return textView.getText().toString();
	}
	public void setText(String text){
		textView.setText(text);
	}

}
