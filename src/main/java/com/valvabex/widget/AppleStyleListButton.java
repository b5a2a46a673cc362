/*
 * Builds a compound list row by inflating a layout into this LinearLayout and styling it from XML
 * attributes: a background, a left icon, left text and right text. All setup happens in init,
 * which only the attribute-taking constructor calls. The text getters and setters then read and
 * write the two TextViews that init finds.
 */
package com.valvabex.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welravia.surfingscene.R;

public class AppleStyleListButton extends LinearLayout {

    private ImageView leftIconImageview;

    private TextView leftTextView;
    private TextView rightTextView;
    private LinearLayout mainLinearLayout;

    public AppleStyleListButton(Context context) {
        super(context);
    }

    public AppleStyleListButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.apple_style_list_button, this, true);

        // The integer arguments in the get calls below are positions in the
        // R.styleable.AppleStyleListButton array, not resource IDs; positions 3 and 7 are never
        // read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AppleStyleListButton);

        // 设置背景
        mainLinearLayout = (LinearLayout) findViewById(R.id.apple_style_list_button);
        mainLinearLayout.setBackgroundResource(typedArray.getResourceId(0, R.drawable.apple_style_list_button_bg));

        // 设置图标
        leftIconImageview = (ImageView) findViewById(R.id.apple_style_list_button_left_icon_imageview);
        leftIconImageview.setImageResource(typedArray.getResourceId(1, R.drawable.ic_launcher));
        // Visibility is read as a raw int and passed straight to setVisibility, so the attribute
        // must hold View visibility constants; the default 0 is View.VISIBLE.
        leftIconImageview.setVisibility(typedArray.getInt(2, 0));

        // 设置文字
        leftTextView = (TextView) findViewById(R.id.apple_style_list_button_left_textview);
        leftTextView.setVisibility(typedArray.getInt(6, 0));

        // Only a non-null string replaces the text, so a missing attribute keeps whatever the
        // inflated layout set.
        if (typedArray.getString(4) != null) {
            leftTextView.setText(typedArray.getString(4));
        }

        // 布局编辑器预览时跳过
        if (!isInEditMode()) {

            leftTextView.setTextAppearance(context, typedArray.getResourceId(5, 0));
        }

        // 设置文字
        rightTextView = (TextView) findViewById(R.id.apple_style_list_button_right_textview);
        rightTextView.setVisibility(typedArray.getInt(9, 0));

        LinearLayout rightTextViewLayout = (LinearLayout) findViewById(R.id.apple_style_list_button_right_textview_block_ll);
        // Position 9 drives both the right TextView and the block that wraps it, so hiding it
        // hides the whole right block.
        rightTextViewLayout.setVisibility(typedArray.getInt(9, 0));

        if (!isInEditMode()) {
            rightTextView.setTextAppearance(context, typedArray.getResourceId(8, 0));
        }

        // Recycling must come after the last read, because the array may not be used afterwards.
        typedArray.recycle();
    }

    public void setLeftText(String str) {
        this.leftTextView.setText(str);
    }

    public String getLeftText() {
        return this.leftTextView.getText().toString();
    }

    public String getRightText() {
        return this.rightTextView.getText().toString();
    }

    public void setRightText(String str) {
        this.rightTextView.setText(str);
    }

}
