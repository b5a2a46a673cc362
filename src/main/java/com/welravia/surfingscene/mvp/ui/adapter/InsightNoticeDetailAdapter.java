/*
 * Lists FileInfoEntity rows labeled with digits taken from each play start time. When a
 * CaptureEntity exists at the same adapter position in the captures list, the row also loads that
 * capture's face picture.
 */
package com.welravia.surfingscene.mvp.ui.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welravia.surfingscene.R;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.CaptureEntity;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.FileInfoEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class InsightNoticeDetailAdapter extends BaseQuickAdapter{

    private List<CaptureEntity> captures = new ArrayList<>();

    private RequestOptions requestOptions = new RequestOptions();

    protected InsightNoticeDetailAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
         FileInfoEntity f = (FileInfoEntity) item;
         bindFileInfo(helper,f);
    }


    protected void bindFileInfo(BaseViewHolder helper, FileInfoEntity item){
        // 文件名
        TextView tv_name = helper.getView(R.id.file_name_tv);
        String timeStr;
        // Strips every non-digit and then drops the last two digits, e.g. "AB12:34:56" → "123456"
        // → "1234"; the start time must be non-null and yield at least two digits, or substring
        // throws.
        String str = Pattern.compile("[^0-9]").matcher(item.getPlayStartTime()).replaceAll("").trim();
        timeStr = str.substring(0,str.length()-2);
        tv_name.setText(timeStr);

        // Captures are matched to files by position only; rows past the end of captures leave the
        // image view untouched.
        if(captures.size() > helper.getAdapterPosition()){
            CaptureEntity c = captures.get(helper.getAdapterPosition());
            ImageView iv_pic = helper.getView(R.id.file_img_iv);
            RequestBuilder<Drawable> builder;
            if(!com.blankj.utilcode.util.ObjectUtils.isEmpty(c.getFace_image_url())){
                builder =  Glide.with(mContext).load(c.getFace_image_url());
            }else{
                // An empty capture URL falls back to the default history image.
                builder =  Glide.with(mContext).load(R.mipmap.history_video_img_default);
            }
            builder.apply(requestOptions).into(iv_pic);
        }

    }
}
