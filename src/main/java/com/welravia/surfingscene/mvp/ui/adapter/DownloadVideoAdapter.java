/*
 * Binds each File to a row: its name, then one line holding the human-readable size, two spaces
 * and the last-modified time.
 */
package com.welravia.surfingscene.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.text.format.Formatter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welravia.surfingscene.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Rows of the downloaded videos: the file name, then its size and the time it was saved.
 */
public class DownloadVideoAdapter extends BaseQuickAdapter<File, BaseViewHolder> {

    public DownloadVideoAdapter(@Nullable List<File> data) {
        super(R.layout.item_download_video, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, File item) {
        // lastModified() returns 0 for a file that no longer exists, so such a row shows the epoch
        // in local time and a size of 0 bytes.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                .format(new Date(item.lastModified()));
        helper.setText(R.id.download_video_name_tv, item.getName());
        helper.setText(R.id.download_video_info_tv,
                Formatter.formatFileSize(mContext, item.length()) + "  " + time);
    }
}
