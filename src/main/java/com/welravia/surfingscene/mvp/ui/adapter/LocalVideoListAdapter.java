/*
 * Shows each RecordInfoEntity row with its start time reduced to digits only.
 */
package com.welravia.surfingscene.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welravia.surfingscene.R;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.RecordInfoEntity;

import java.util.List;
import java.util.regex.Pattern;

public  class LocalVideoListAdapter extends BaseQuickAdapter{

    public LocalVideoListAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
         // Items that are not RecordInfoEntity throw ClassCastException here.
         RecordInfoEntity r = (RecordInfoEntity) item;
         bindRecordInfo(helper,r);
    }

    protected void bindRecordInfo(BaseViewHolder helper, RecordInfoEntity item){

        // 文件名
        TextView tv_name = helper.getView(R.id.file_name_tv);
        String timeStr;
        // Every non-digit is removed, e.g. "12:34:56" becomes "123456", so trim has no whitespace
        // left to cut; a null start time makes matcher throw.
        String str = Pattern.compile("[^0-9]").matcher(item.getStartTime()).replaceAll("").trim();
        timeStr = str;
        tv_name.setText(timeStr);


    }

}
