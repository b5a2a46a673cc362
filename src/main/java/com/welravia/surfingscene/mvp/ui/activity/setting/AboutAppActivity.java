/*
 * Shows the app version on a settings screen and handles four clickable views: back, a version
 * check, and two web pages opened in WebActivity. initData fills the toolbar title and the version
 * text from DeviceInfo, and keeps the context and activity for later handlers. The version check
 * is passed to AboutAppPresenter. When the presenter reports an update through showUpdateVersion,
 * a two-button dialog appears whose download button opens the returned URL with an ACTION_VIEW
 * intent. setupActivityComponent builds the Dagger component and injects this activity, and
 * onViewClick then relies on mPresenter.
 */
package com.welravia.surfingscene.mvp.ui.activity.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welravia.baselibrary.util.DeviceInfo;
import com.welravia.surfingscene.R;
import com.welravia.surfingscene.di.component.DaggerAboutAppComponent;
import com.welravia.surfingscene.mvp.contract.UpdateVersionContract;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.UpdateVersionEntity;
import com.welravia.surfingscene.mvp.presenter.AboutAppPresenter;
import com.welravia.surfingscene.widget.DialogUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.just.agentweb.WebActivity;

//应用设置-关于应用页面
public class AboutAppActivity extends BaseActivity<AboutAppPresenter> implements UpdateVersionContract.View {
    @BindView(R.id.img_left)
    TextView imgLeft;
    @BindView(R.id.common_toolbar_title_tv)
    TextView commonToolbarTitleTv;
    @BindView(R.id.version_name)
    TextView versionName;

    /**
     * Starts as an empty string so the field is never null before initData runs.
     */
    private String versionNameText = "";
    /**
     * Application context, used for the DeviceInfo queries on setup and on each version check.
     */
    private Context context;
    /**
     * Holds this activity so the inner DownloadClickListener and the web-page helper can use it as
     * the owner of dialogs and the origin of intents.
     */
    private Activity activity;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_about_app;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        context = getApplicationContext();
        activity = this;
        commonToolbarTitleTv.setText(getString(R.string.setting_about));
        imgLeft.setVisibility(View.VISIBLE);
        // Read once during setup; the shown version is not refreshed while the screen stays open.
        versionNameText = DeviceInfo.getVersionName(context);
        versionName.setText(versionNameText);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerAboutAppComponent
                .builder()
                .initialize(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Loading hooks are empty, so the version check runs with no progress indicator on this
     * screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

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

    //检测更新回调
    @Override
    public void showUpdateVersion(UpdateVersionEntity entity) {
        String title = getString(R.string.version_update);
        // The description is wrapped in newlines to pad it inside the dialog body. The listener
        // captures this response's download URL now, so a later click uses exactly that URL.
        DialogUtil.showTwoButtonDialog(activity, title, "\n" + entity.getUpdateDesc() + "\n", new DownloadClickListener(entity.getDownloadUrl()));
    }

    /**
     * An inner class, so it can call the activity's startActivity and read its activity field for
     * dialogs.
     */
    private class DownloadClickListener implements View.OnClickListener {
        private String url;

        public DownloadClickListener(String url) {
            this.url = url;
        }

        @Override
        public void onClick(View view) {

            // Any exception from parsing or launching, such as no app able to handle the URI, is
            // logged and reported in a message dialog. The update dialog is dismissed on both
            // paths.
            try{
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                startActivity(intent);
                //关闭弹窗
                DialogUtil.dismissDialog(activity);

            } catch(Exception e){
                Log.e("启动下载地址报错，错误信息：",e.toString());
                DialogUtil.showMessageDialog(activity, "下载地址错误！");
                //关闭弹窗
                DialogUtil.dismissDialog(activity);
            }
        }
    }

    @OnClick({R.id.check_update,R.id.img_left,R.id.tv_rjxkjfwxy,R.id.tv_ysbhzy})
    void onViewClick(View v){
        switch (v.getId()){
            //检测更新
            case R.id.check_update:
                // Version code, device id and model are read on each click. The strings "android",
                // the number 3 and these values are passed to the presenter unchanged.
                int versionCode = DeviceInfo.getVersionCode(context);
                String imei = DeviceInfo.getUniqueId(context);
                String model = DeviceInfo.getModel();
                mPresenter.checkVersion(versionCode,"android",imei,3,model);
                break;
            case R.id.img_left:
                killMyself();
                break;
            case R.id.tv_rjxkjfwxy:
                // Both pages open WebActivity at a path appended to the help_base_url string,
                // through the private (Class, String) startActivity below.
                startActivity(WebActivity.class,getString(R.string.help_base_url) + "privacy/serviceProtocol.html");
                break;
            case R.id.tv_ysbhzy:
                startActivity(WebActivity.class,getString(R.string.help_base_url) + "privacy/1.0.3/privacyPolicy.html");
                break;

        }

    }

    //打开网页页面，标题留空
    private void startActivity(Class<?> cls,String webUrl){
        // This overload takes (Class, String), so it stays separate from
        // Activity.startActivity(Intent), which the download listener calls. It launches through
        // ArmsUtils rather than directly.
        Intent intent = new Intent(activity, cls);
        intent.putExtra("web_url", webUrl);
        intent.putExtra("web_title", " ");
        ArmsUtils.startActivity(intent);
    }

}
