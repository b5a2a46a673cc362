/*
 * Binds the rows of a fixed five-entry menu; each row's title and icon are chosen by its adapter
 * position, not by the string item passed in.
 */
package com.welravia.surfingscene.mvp.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welravia.surfingscene.R;

public class MineAdapter extends BaseQuickAdapter{

    protected MineAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Each item must be a String, though only the row position decides what is shown.
        String str = (String)item;
        bindMenuItem(helper,str);
    }

    protected void bindMenuItem(BaseViewHolder helper, String item){
        int position = helper.getAdapterPosition();
        TextView tv_name = helper.getView(R.id.tv_name);
        ImageView img_item = helper.getView(R.id.img_item);
        helper.getView(R.id.view_line);
        // Positions 0 to 4 map to question, profile info, collection, messages and settings, in
        // that order.
        if(position == 0){
            tv_name.setText(mContext.getString(R.string.my_question));
            img_item.setImageResource(R.mipmap.my_question_icon);
        }else if(position == 1){
            tv_name.setText(mContext.getString(R.string.person_info));
            img_item.setImageResource(R.mipmap.person_info_icon);
        }else if(position == 2){
            tv_name.setText(mContext.getString(R.string.my_collect));
            img_item.setImageResource(R.mipmap.my_collect_icon);
        }else if(position == 3){
            tv_name.setText(mContext.getString(R.string.my_message));
            img_item.setImageResource(R.mipmap.my_message_icon);

        }else if(position == 4){
            tv_name.setText(mContext.getString(R.string.setting));
            img_item.setImageResource(R.mipmap.setting_icon);

        }else{
            // Any other position returns without touching the views, so a recycled row keeps
            // whatever title and icon it last showed.
            return;
        }
    }

}
