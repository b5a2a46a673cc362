/*
 * Looks up the no-data layout, refresh layout and recycler view of SnapFragment by id, assigns
 * them to its @BindView fields, and clears them on unbind. A missing or wrongly typed view makes
 * findRequiredViewAsType fail, and unbinding twice throws IllegalStateException.
 */
package com.welravia.surfingscene.mvp.ui.fragment.insight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welravia.surfingscene.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SnapFragment_ViewBinding implements Unbinder {
    private SnapFragment target;

    @UiThread
    public SnapFragment_ViewBinding(SnapFragment target, View source) {
        this.target = target;

        target.mNoDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'mNoDataLayout'", LinearLayout.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Once these fields are null, the fragment's null checks skip late work. Those checks are
        // in updateCaptureList, showNoData and the delayed refresh finish.
        SnapFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNoDataLayout = null;
        target.mSmartRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
