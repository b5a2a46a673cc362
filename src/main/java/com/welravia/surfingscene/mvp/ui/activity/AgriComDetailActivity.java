/*
 * Shows a detail screen for one agricultural company inside the MVP base activity.
 * setupActivityComponent builds its Dagger component from the app component and this activity,
 * initView supplies the layout, and initData shows the back button and clears the toolbar title.
 * The loading callbacks do nothing, messages go to a snackbar, and tapping the back button
 * finishes the activity. Views are bound with ButterKnife in onCreate after the superclass has
 * run.
 */
package com.welravia.surfingscene.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welravia.baselibrary.widget.textview.TextViewExpandableAnimation;
import com.welravia.surfingscene.R;
import com.welravia.surfingscene.di.component.DaggerAgriComDetailComponent;
import com.welravia.surfingscene.di2.AgriComDetailModule;
import com.welravia.surfingscene.mvp.contract.AgriComDetailContract;
import com.welravia.surfingscene.mvp.presenter.AgriComDetailPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

public class AgriComDetailActivity extends BaseActivity<AgriComDetailPresenter> implements AgriComDetailContract.View {
    @BindView(R.id.img_left)
    TextView imgLeft;
    @BindView(R.id.common_toolbar_title_tv)
    TextView commonToolbarTitleTv;
    @BindView(R.id.common_toolbar)
    Toolbar commonToolbar;
    @BindView(R.id.comName)
    TextView comName;
    @BindView(R.id.tv_expand)
    TextViewExpandableAnimation tvExpand;
    /**
     * The module is given this activity so the graph can supply it wherever
     * AgriComDetailContract.View is needed; inject then fills this activity's injected members.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAgriComDetailComponent
                .builder()
                .initialize(appComponent)
                .agriComDetailModule(new AgriComDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_agri_com_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The back button is made visible here because onClick relies on it to close the screen.
        imgLeft.setVisibility(View.VISIBLE);
        commonToolbarTitleTv.setText("");

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails at this check rather than inside the snackbar helper.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding runs after super.onCreate; every id bound above must be in the view hierarchy by
        // then, or ButterKnife throws for the missing required view.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    @OnClick({R.id.img_left})
    public void onClick(View view) {
        // Only img_left is routed here by the @OnClick annotation, so the default branch never
        // does anything.
        switch (view.getId()) {
            case R.id.img_left:
                AgriComDetailActivity.this.finish();
                break;
            default:
        }
    }

}
