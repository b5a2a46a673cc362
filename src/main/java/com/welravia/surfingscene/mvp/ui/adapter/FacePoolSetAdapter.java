/*
 * Binds FaceEntity items to rows that show a member's real name and a round face image. Tapping a
 * row opens DeletMemberActivity with that entity. convert casts each item and passes it to
 * convertFace, and one shared set of Glide options is used for every row's image.
 */
package com.welravia.surfingscene.mvp.ui.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welravia.baselibrary.widget.CircleImageView;
import com.welravia.surfingscene.R;
import com.welravia.surfingscene.mvp.model.entity.FaceEntity;
import com.welravia.surfingscene.mvp.ui.activity.insight.DeletMemberActivity;

import java.util.List;

public class FacePoolSetAdapter extends BaseQuickAdapter {

    /**
     * Shared by every row. The constructor fills it once, so every image load uses the same
     * placeholder and error image.
     */
    private RequestOptions requestOptions = new RequestOptions();

    public FacePoolSetAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
        // header_cfx is both the image shown while loading and the image shown when a load fails.
        requestOptions.error(R.mipmap.header_cfx);
        requestOptions.placeholder(R.mipmap.header_cfx);
    }

    protected void convertFace(BaseViewHolder holder, final FaceEntity item) {
        holder.setText(R.id.nameTv, item.getRealname());
        CircleImageView headerIv = holder.getView(R.id.headerIv);
        // A non-empty face_uri is always treated as relative and added after api_base_url. A null
        // or empty one loads the local header_cfx image.
        if (!com.blankj.utilcode.util.ObjectUtils.isEmpty(item.getFace_uri())) {
            Glide.with(mContext).load(mContext.getString(R.string.api_base_url) + item.getFace_uri()).apply(requestOptions).into(headerIv);
        } else {
            Glide.with(mContext).load(R.mipmap.header_cfx).apply(requestOptions).into(headerIv);
        }

        // A new listener replaces the old one on every bind, so a recycled row opens the entity it
        // shows now. item is final so the listener can capture it.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DeletMemberActivity.class);
                // The whole FaceEntity is sent under the key data_entity, which putExtra accepts
                // only for a Serializable or Parcelable type.
                intent.putExtra("data_entity", item);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        convertFace(baseViewHolder, (FaceEntity) o);
    }
}
