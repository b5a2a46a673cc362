/*
 * Shows the expert detail layout after setupActivityComponent builds a Dagger component from the
 * module and the app component and injects the presenter. initData only wires the toolbar: it
 * makes the left control visible, closes the screen when it is tapped, and sets the title string.
 * The screen reads no extras and calls nothing on its presenter.
 */
package com.welravia.surfingscene.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.welravia.surfingscene.R;
import com.welravia.surfingscene.di.ExpertDetailComponentImpl;
import com.welravia.surfingscene.di2.ExpertDetailModule;
import com.welravia.surfingscene.mvp.contract.ExpertDetailContract;
import com.welravia.surfingscene.mvp.presenter.ExpertDetailPresenter;

/**
 * Expert detail, opened from the rows of the expert and company lists (which pass nothing): the
 * toolbar with its title and a back control.
 */
public class ExpertDetailActivity extends BaseActivity<ExpertDetailPresenter> implements ExpertDetailContract.View {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The module is given this activity so that it can serve as the contract's view, and
        // inject fills the presenter that the base class declares.
        ExpertDetailComponentImpl
                .builder()
                .module(new ExpertDetailModule(this))
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The base class uses the returned layout id as the content view, which is why
        // findViewById in initData can find the toolbar views.
        return R.layout.activity_expert_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The result is assigned to a TextView, so the layout must define img_left as a TextView
        // or a subclass; any other view type throws ClassCastException here.
        TextView imgLeft = findViewById(R.id.img_left);
        imgLeft.setVisibility(View.VISIBLE);
        imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.common_toolbar_title_tv)).setText(getString(R.string.expert_detail));
    }

    @Override
    public void showMessage(@NonNull String message) {
        // checkNotNull throws on a null message before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
