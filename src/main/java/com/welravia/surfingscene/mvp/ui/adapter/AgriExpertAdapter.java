/*
 * Binds ExpertInfo items to expert rows and fills in the name, position and content text. convert
 * casts each item and passes it to convertExpert, so data must hold only ExpertInfo objects,
 * otherwise the cast throws ClassCastException.
 */
package com.welravia.surfingscene.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welravia.baselibrary.widget.CircleImageView;
import com.welravia.surfingscene.R;
import com.welravia.surfingscene.mvp.model.entity.ExpertInfo;

import java.util.List;

/*
 * 涉农专家
 */
public class AgriExpertAdapter extends BaseQuickAdapter {

    public AgriExpertAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    protected void convertExpert(BaseViewHolder helper, ExpertInfo item) {
        CircleImageView headIcon = helper.getView(R.id.headIcon);
        TextView name = helper.getView(R.id.name);
        TextView position = helper.getView(R.id.position);
        ImageView anwserTa = helper.getView(R.id.anwserTa);
        LinearLayout collectLayout = helper.getView(R.id.collectLayout);
        ImageView collectIcon = helper.getView(R.id.collectIcon);
        TextView content = helper.getView(R.id.content);
        // The three texts are set on every bind, so a recycled row shows the current expert's
        // name, position and content, not the previous one's.
        name.setText(item.getName());
        position.setText(item.getPosition());
        content.setText(item.getContent());
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        convertExpert(baseViewHolder, (ExpertInfo) o);
    }
}
