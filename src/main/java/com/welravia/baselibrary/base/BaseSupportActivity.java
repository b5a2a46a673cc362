package com.welravia.baselibrary.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.mvp.IPresenter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the app's screens: MVPArms' BaseActivity plus the context and activity the screens use,
 * the presenter under its second name, and disposables that end with the screen.
 */
public abstract class BaseSupportActivity<P extends IPresenter> extends BaseActivity<P> {
    protected Context context;
    protected Activity activity;
    protected P presenter;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        context = this;
        activity = this;
        super.onCreate(savedInstanceState);
    }

    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
        presenter = null;
    }
}
