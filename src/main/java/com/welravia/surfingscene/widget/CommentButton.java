/*
 * A pill-shaped view with three parts, inflated from a layout, that flips between two looks on
 * each changeImage call. Each call swaps the backgrounds of the left, center and right parts and
 * the text color. getText reports the text only while the second look is showing.
 */
package com.welravia.surfingscene.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welravia.surfingscene.R;

/**
 * 两态切换的自定义评论按钮
 * @ClassName: CommentButton
 */
public class CommentButton extends LinearLayout {
	
	private TextView mTextView;
	private LinearLayout mLayoutLeft;
	private LinearLayout mLayoutRight;
	
	/**
	 * Counts changeImage calls. Its parity, kept in id, picks the look: id 0 is the starting look
	 * and id 1 the alternate.
	 */
	private int index = 0; // 从0开始计数
	private int id = 0;
	
	private int[] statusLeft = {R.drawable.comment_left_btn, R.drawable.comment_left_btn_hover};
	private int[] statusCenter = {R.drawable.comment_center_btn, R.drawable.comment_center_btn_hover};
	private int[] statusRight = {R.drawable.comment_right_btn, R.drawable.comment_right_btn_hover};
	/**
	 * Index 0 of each status array belongs to the starting look and index 1 to the alternate. For
	 * the text, that means white, then the blue resource color.
	 */
	private int[] statusColor = {Color.WHITE, this.getResources().getColor(R.color.blue)};

	public CommentButton(Context context) {
		this(context, null);
	}

	public CommentButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Attaches the inflated children to this view, so findViewById on this finds the three
		// parts.
		LayoutInflater.from(context).inflate(R.layout.radio_button, this, true);
		mLayoutLeft = (LinearLayout) findViewById(R.id.llay_left);
		mTextView = (TextView) findViewById(R.id.text);
		mLayoutRight = (LinearLayout) findViewById(R.id.llay_right);
		this.setClickable(true);
	}
	
	/**
	 * 改变背景图片
	 */
	public void changeImage() {
		index ++;
		// For example, after three calls index is 3 and id is 1, so the alternate resources are
		// applied.
		id = index % 2;
		mLayoutLeft.setBackgroundResource(statusLeft[id]);
		mTextView.setBackgroundResource(statusCenter[id]);
		mTextView.setTextColor(statusColor[id]);
		mLayoutRight.setBackgroundResource(statusRight[id]);
	}
	
	/**
	 * 设置文本
	 * @param s
	 */
	public void setText(String s) {
		mTextView.setText(s);
		// Every setText call also resets the size to 16, in TextView's default scaled unit.
		mTextView.setTextSize(16);
	}
	
	/**
	 * 获取文本，未选中时返回空串
	 */
	public String getText() {
		String str = "";
		// Only after an odd number of changeImage calls is id 1; otherwise the empty string is
		// returned whatever the text is.
		if(id != 0) {
			str = mTextView.getText().toString().trim();
		}
		return str;
	}
}
