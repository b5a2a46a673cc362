/*
 * Binds ServiceItem items to grid or list cells that show an icon and a service name. convert
 * casts each item and passes it to convertService, so data must hold only ServiceItem objects or
 * the cast throws ClassCastException.
 */
package com.welravia.surfingscene.mvp.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welravia.surfingscene.R;
import com.welravia.surfingscene.mvp.model.entity.ServiceItem;

import java.util.List;

public class HomeServiceAdapter extends BaseQuickAdapter {

    public HomeServiceAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    protected void convertService(BaseViewHolder helper, ServiceItem item) {
        ImageView icon = helper.getView(R.id.icon);
        TextView name = helper.getView(R.id.name);

        // getIcon is used as a drawable resource id, so each ServiceItem must carry the id of a
        // drawable from this app's resources, not an image URL.
        icon.setImageResource(item.getIcon());
        name.setText(item.getServiceName());
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        convertService(baseViewHolder, (ServiceItem) o);
    }
}
