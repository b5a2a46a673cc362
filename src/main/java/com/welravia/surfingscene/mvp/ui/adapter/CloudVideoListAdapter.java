/*
 * Binds FileInfoEntity items to rows that show one recording's time range. convert casts each item
 * and passes it to convertFileInfo, which parses the start and end timestamps and shows only their
 * time-of-day parts.
 */
package com.welravia.surfingscene.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welravia.surfingscene.R;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.FileInfoEntity;
import com.welravia.surfingscene.util.DateUtils;

import java.text.ParseException;
import java.util.List;

/**
 * 云端录像
 */
public class CloudVideoListAdapter extends BaseQuickAdapter {

    public CloudVideoListAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    protected void convertFileInfo(BaseViewHolder helper, FileInfoEntity item) {
        TextView fileNameTv = helper.getView(R.id.file_name_tv);
        try {
            // Both timestamps must match yyyy-MM-dd HH:mm:ss. Only the time part is kept, so a
            // start at 08:00:00 and an end at 08:30:15 show as 08:00:00~08:30:15 and the dates are
            // dropped.
            fileNameTv.setText(DateUtils.formatDate(DateUtils.parseDate(item.getPlayStartTime(), "yyyy-MM-dd HH:mm:ss"), "HH:mm:ss") + "~" +
                    DateUtils.formatDate(DateUtils.parseDate(item.getPlayEndTime(), "yyyy-MM-dd HH:mm:ss"), "HH:mm:ss"));
        } catch (ParseException e) {
            // On a parse failure the stack trace is printed and setText is skipped, so the row
            // keeps whatever text it already held.
            e.printStackTrace();
        }
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        convertFileInfo(baseViewHolder, (FileInfoEntity) o);
    }
}
