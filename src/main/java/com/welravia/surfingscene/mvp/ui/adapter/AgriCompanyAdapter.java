/*
 * Binds CompanyInfo items to list rows that show a name and an icon image. For each row the
 * library calls convert, which casts the item and passes it to convertCompany, so every entry in
 * data must be a CompanyInfo or the cast throws ClassCastException.
 */
package com.welravia.surfingscene.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welravia.surfingscene.R;
import com.welravia.surfingscene.app.loader.GlideImageLoader;
import com.welravia.surfingscene.mvp.model.entity.CompanyInfo;

import java.util.List;

/*
 * 涉农企业
 */
public class AgriCompanyAdapter extends BaseQuickAdapter {

    public AgriCompanyAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    protected void convertCompany(BaseViewHolder helper, CompanyInfo item) {
        ImageView icon = helper.getView(R.id.icon);
        TextView name = helper.getView(R.id.name);
        name.setText(item.getTitle());
        // A URL that contains http anywhere is used as it is. Any other URL counts as relative and
        // gets agri_static_url put in front, so /a.png becomes that base followed by /a.png. A
        // null URL throws here.
        new GlideImageLoader().displayImage(mContext, item.getUrl().contains("http") ? item.getUrl(): mContext.getString(R.string.agri_static_url) + item.getUrl(), icon);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        convertCompany(baseViewHolder, (CompanyInfo) o);
    }
}
