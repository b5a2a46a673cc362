/*
 * Lets the user pick standard or high definition and stores the choice under the "k_high_flag"
 * preference, "2" for standard and "3" for high. initData reads the stored value, writes "2" when
 * it is missing or empty, and marks the matching option as selected. A tap on either option goes
 * through onViewClick to a toggle method. Each toggle pairs selectDefinition with
 * resetDefinitionSwitch, so one option gets the pressed icon and the other is cleared. Two boolean
 * fields track which icon each option shows, and selectDefinition persists every selection.
 */
package com.welravia.surfingscene.mvp.ui.activity.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welravia.baselibrary.util.SpUtils;
import com.welravia.surfingscene.R;
import com.welravia.surfingscene.di.DaggerVideoFormatComponent;
import com.welravia.surfingscene.mvp.contract.VideoFormatContract;
import com.welravia.surfingscene.mvp.presenter.VideoFormatPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

/**
 * @description 视频格式
 */
public class VideoFormatActivity extends BaseActivity<VideoFormatPresenter> implements VideoFormatContract.View {
    @BindView(R.id.img_left)
    TextView imgLeft;
    @BindView(R.id.common_toolbar_title_tv)
    TextView commonToolbarTitleTv;
    @BindView(R.id.high_definition)
    TextView highDefinition;
    @BindView(R.id.standard_definition)
    TextView standardDefinition;
    /**
     * Mirror which option shows the pressed icon, and the toggles read them to choose the next
     * state. Both start false, and initData sets at most one of them.
     */
    private boolean standardSelected = false;
    private boolean highSelected = false;

    private Context appContext;
    private Activity activity;


    @Override
    public void showMessage(@NonNull String message) {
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
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerVideoFormatComponent
                .newBuilder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_video_format;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        appContext = getApplicationContext();
        activity = VideoFormatActivity.this;
        commonToolbarTitleTv.setText(getString(R.string.setting_video_format));
        imgLeft.setVisibility(View.VISIBLE);


        // A missing or empty value defaults to standard and stores "2"; any stored value other
        // than "2" or "3" leaves both options unselected until a tap.
        String videoType = SpUtils.getString(appContext,"k_high_flag");
        if(com.blankj.utilcode.util.ObjectUtils.isEmpty(videoType)||"".equals(videoType)){
            SpUtils.putString(appContext,"k_high_flag","2");
            selectDefinition(0);
        }else if("2".equals(videoType)){
            selectDefinition(0);
        }else if("3".equals(videoType)){
            selectDefinition(1);
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {

    }

    @OnClick({R.id.img_left,R.id.standard_definition,R.id.high_definition})
    void onViewClick(View view){
        switch (view.getId()){
            case R.id.img_left:
                killMyself();
                break;
            case R.id.standard_definition:
                toggleStandardDefinition();
                break;
            case R.id.high_definition:
                toggleHighDefinition();
                break;
            default:
                break;
        }
    }

    /**
     * 切换高清选择
     */
    public void toggleHighDefinition() {
        // Tapping high while it is unselected marks high and clears standard; tapping it while
        // selected switches to standard. Example: high selected, tap high: reset high, select
        // standard, stored value becomes "2". Either way one option remains chosen.
        if (!highSelected){
            selectDefinition(1);//高清选择
            resetDefinitionSwitch(0);
            //标清取消选择
        }else{
            resetDefinitionSwitch(1);
            selectDefinition(0);
        }
    }

    /**
     * 重置选项的状态
     * @param option 0-标清重置；1-高清重置
     */
    public void resetDefinitionSwitch(int option) {
        // Only swaps the option's icon back to the normal switch image and clears its flag; the
        // preference is left alone because the paired selectDefinition call writes it.
        switch (option){
            case 0:
                Drawable normalDrawableS = getResources().getDrawable(R.mipmap.setting_switch_normal);
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // the intrinsic minimum size first or the icon would have zero size.
                normalDrawableS.setBounds(0, 0, normalDrawableS.getMinimumWidth(), normalDrawableS.getMinimumHeight());
                standardDefinition.setCompoundDrawables(null, null,normalDrawableS,null);
                standardSelected = false;
                break;
            case 1:
                Drawable normalDrawable = getResources().getDrawable(R.mipmap.setting_switch_normal);
                normalDrawable.setBounds(0, 0, normalDrawable.getMinimumWidth(), normalDrawable.getMinimumHeight());
                highDefinition.setCompoundDrawables(null,null,normalDrawable,null);
                highSelected = false;
                break;
            default:
                break;
        }
    }

    /**
     * 切换标清选择
     */
    public void toggleStandardDefinition() {
        // Mirror of toggleHighDefinition: after any tap exactly one option is selected, and
        // tapping the selected option moves the selection to the other one, storing "3".
        if (!standardSelected){
            selectDefinition(0);
            resetDefinitionSwitch(1);
            //高清取消选择
        }else{
            resetDefinitionSwitch(0);
            selectDefinition(1);
        }
    }

    /**
     * 选择标清或高清
     * @param type 0-标清 1-高清
     */
    public void selectDefinition(int type) {
        // Sets the pressed icon and the flag for the chosen option and persists "2" or "3" at
        // once; any other type does nothing. It never clears the other option, so callers pair it
        // with resetDefinitionSwitch.
        switch (type) {
            case 0:
                Drawable selectedDrawable = getResources().getDrawable(R.mipmap.setting_switch_press);
                selectedDrawable.setBounds(0, 0, selectedDrawable.getMinimumWidth(), selectedDrawable.getMinimumHeight());
                standardDefinition.setCompoundDrawables(null, null, selectedDrawable, null);
                standardSelected = true;
                SpUtils.putString(appContext,"k_high_flag","2");
                break;

            case 1:
                Drawable normalDrawable = getResources().getDrawable(R.mipmap.setting_switch_press);
                normalDrawable.setBounds(0, 0, normalDrawable.getMinimumWidth(), normalDrawable.getMinimumHeight());
                highDefinition.setCompoundDrawables(null, null, normalDrawable, null);
                highSelected = true;
                SpUtils.putString(appContext,"k_high_flag","3");
                break;

            default:
                break;

        }
    }
}
