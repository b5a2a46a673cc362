package com.welravia.surfingscene.app;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.mvp.IPresenter;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.welravia.baselibrary.base.BaseSupportFragment;

/**
 * Base of the fragments whose content sits in a LoadSir LoadService: the view from initView is
 * registered with LoadSir, which can show a loading page (or another Callback) in its place, and
 * the LoadService's layout is what the fragment shows. A tap on a Callback page calls onNetReload.
 */
public abstract class BaseBootFragment<P extends IPresenter> extends BaseSupportFragment<P> {

    protected LoadService loadService;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = initView(inflater, container, savedInstanceState);
        loadService = LoadSir.getDefault().register(rootView, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                onNetReload(v);
            }
        });
        return loadService.getLoadLayout();
    }

    /**
     * A Callback page was tapped; subclasses load again here.
     */
    protected void onNetReload(View v) {
    }
}
