/*
 * Settings screen that shows a toolbar, keeps a local push on/off preference, and routes row taps
 * to other settings screens, a privacy-policy web page or the device's app permission screen.
 * initData fills bound views, so it must run after view binding. It caches the application context
 * and NotificationManager, and reads the login state, the platform flag and the "push_setting"
 * preference to decide which views are visible. Every tap arrives at onViewClick, which dispatches
 * on the view id. The two permission rows choose a vendor helper by Build.BRAND, and each helper
 * falls back to the intent from createAppDetailIntent when its own launch throws.
 */
package com.welravia.surfingscene.mvp.ui.activity.setting;

import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.welravia.baselibrary.base.BaseSupportActivity;
import com.welravia.baselibrary.util.SpUtils;
import com.welravia.surfingscene.R;
import com.welravia.surfingscene.app.user.UserSession;
import com.welravia.surfingscene.di.DaggerSettingComponent;
import com.welravia.surfingscene.mvp.contract.SettingContract;
import com.welravia.surfingscene.mvp.model.entity.MySelfInfo;
import com.welravia.surfingscene.mvp.presenter.SettingPresenter;
import com.welravia.surfingscene.mvp.ui.activity.LoginActivity;
import com.welravia.surfingscene.mvp.ui.fragment.device.DeviceFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.just.agentweb.WebActivity;

public class SettingActivity extends BaseSupportActivity<SettingPresenter> implements SettingContract.View {
    @BindView(R.id.img_left)
    TextView imgLeft;
    @BindView(R.id.common_toolbar_title_tv)
    TextView commonToolbarTitleTv;
    @BindView(R.id.feedback_line)
    LinearLayout feedBack;
    @BindView(R.id.video_format_line)
    LinearLayout videoFormat;
    @BindView(R.id.setting_changepwd_lay)
    LinearLayout mChangePwdLay;
    @BindView(R.id.video_rotation_line)
    LinearLayout videoRotation;
    @BindView(R.id.setting_logout_lay)
    LinearLayout mLogoutLay;
    @BindView(R.id.about_line)
    LinearLayout about;
    @BindView(R.id.exit_tv)
    TextView mExitTV;
    /**
     * Starts as "-1", and initData replaces an empty stored flag with "-1", so the
     * userState.equals("0") call in onViewClick always has a non-null receiver.
     */
    private String userState = "-1";
    /**
     * Set in initData; onViewClick and the vendor helpers dereference this and
     * notificationManager, so both must be assigned before any click is handled.
     */
    private Context appContext;
    private NotificationManager notificationManager;
    @BindView(R.id.pushOnView)
    RelativeLayout pushOnView;
    @BindView(R.id.pushOffView)
    RelativeLayout pushOffView;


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
        DaggerSettingComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        appContext = getApplicationContext();

        commonToolbarTitleTv.setText(getString(R.string.setting));
        imgLeft.setVisibility(View.VISIBLE);

        userState = UserSession.getPlatformFlag(appContext);
        // When the stored flag is empty (ObjectUtils.isEmpty), "-1" replaces it. Only "0" takes the apply-logout
        // path.
        if (com.blankj.utilcode.util.ObjectUtils.isEmpty(userState)) {
            userState = "-1";
        }

        // The logout row is always shown; whether it opens login or a logout screen is decided at
        // click time from the session state.
        mLogoutLay.setVisibility(View.VISIBLE);

        // The exit button is offered only to a logged-in user, because its click handler clears
        // the cached user and the login flag.
        if (UserSession.isLoggedIn(appContext)) {
            mExitTV.setVisibility(View.VISIBLE);
        } else {
            mExitTV.setVisibility(View.GONE);
        }

        // The push preference defaults to true, so a fresh install shows the "on" view; exactly
        // one of the two push views is visible, matching the stored value.
        boolean pushFlag = SpUtils.getBoolean(appContext,"push_setting",true);

        if (pushFlag) {
            pushOnView.setVisibility(View.VISIBLE);
            pushOffView.setVisibility(View.GONE);
        } else {
            pushOnView.setVisibility(View.GONE);
            pushOffView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * One handler for all twelve listed ids; the binding class forwards each click here and the
     * switch picks the action by view id. activityClass is assigned only in branches that start an
     * activity, and unknown ids fall through to default and do nothing.
     */
    @OnClick({R.id.img_left, R.id.feedback_line,R.id.save_line,R.id.net_line, R.id.video_format_line,R.id.secret_line, R.id.setting_changepwd_lay, R.id.video_rotation_line, R.id.setting_logout_lay, R.id.about_line, R.id.exit_tv,R.id.pushView})
    void onViewClick(View view) {
        Class activityClass;

        switch (view.getId()) {
            case R.id.img_left:
                killMyself();
                break;
            case R.id.feedback_line:
                activityClass = FeedBackActivity.class;
                ArmsUtils.startActivity(activity, activityClass);
                break;
            case R.id.net_line:
                // Build.BRAND is lower-cased before each comparison, so the match ignores case.
                // Each known brand string goes to its own helper, and any other brand opens the
                // standard app-details screen built by createAppDetailIntent.
                String model = Build.BRAND;
                if (TextUtils.equals(model.toLowerCase(),"redmi") || TextUtils.equals(model.toLowerCase(),"xiaomi")){
                    openMiuiPermissionEditor();
                }else if (TextUtils.equals(model.toLowerCase(),"meizu")) {
                    openMeizuSafeSettings();
                } else if (TextUtils.equals(model.toLowerCase(),"huawei") || TextUtils.equals(model.toLowerCase(),"honor")) {
                    openHuaweiPermissionManager();
                }else if (TextUtils.equals(model.toLowerCase(),"oppo")){
                    openOppoPermissionManager();
                }else {
                    //其他手机默认处理
                    Intent intent = createAppDetailIntent();
                    startActivity(intent);
                }
                break;
            case R.id.save_line:
                // Same brand dispatch as the net_line case, so both rows lead to the same
                // permission screen on a given device.
                String model1 = Build.BRAND;
                if (TextUtils.equals(model1.toLowerCase(),"redmi") || TextUtils.equals(model1.toLowerCase(),"xiaomi")){
                    openMiuiPermissionEditor();
                }else if (TextUtils.equals(model1.toLowerCase(),"meizu")) {
                    openMeizuSafeSettings();
                } else if (TextUtils.equals(model1.toLowerCase(),"huawei") || TextUtils.equals(model1.toLowerCase(),"honor")) {
                    openHuaweiPermissionManager();
                }else if (TextUtils.equals(model1.toLowerCase(),"oppo")){
                    openOppoPermissionManager();
                }else {
                    //其他手机默认处理
                    Intent intent = createAppDetailIntent();
                    startActivity(intent);
                }
                break;
            case R.id.video_format_line:
                activityClass = VideoFormatActivity.class;
                ArmsUtils.startActivity(activity, activityClass);
                break;
            case R.id.setting_changepwd_lay:
                activityClass = ChangePwdActivity.class;
                ArmsUtils.startActivity(activity, activityClass);
                break;
            case R.id.video_rotation_line:
                activityClass = VideoRotationActivity.class;
                ArmsUtils.startActivity(activity, activityClass);
                break;
            case R.id.setting_logout_lay:
                // A logged-in user with platform flag "0" goes to LogoutApplyActivity and any
                // other flag to LogoutDetailActivity; a logged-out user is sent to LoginActivity
                // instead. Example: a stored flag of "" becomes "-1" in initData, so a logged-in
                // user opens LogoutDetailActivity.
                if (UserSession.isLoggedIn(appContext)) {
                    if (userState.equals("0")) {
                        activityClass = LogoutApplyActivity.class;
                    } else {
                        activityClass = LogoutDetailActivity.class;
                    }
                } else {
                    activityClass = LoginActivity.class;
                }
                ArmsUtils.startActivity(activity, activityClass);
                break;
            case R.id.about_line:
                activityClass = AboutAppActivity.class;
                ArmsUtils.startActivity(activity, activityClass);
                break;
            case R.id.secret_line:
                // The page address is the help_base_url string resource with the fixed privacy
                // path appended, so changing that resource moves this link too; the title extra is
                // a single space.
                Intent intent = new Intent(activity, WebActivity.class);
                intent.putExtra("web_url", getString(R.string.help_base_url) + "privacy/1.0.3/privacyPolicy.html");
                intent.putExtra("web_title", " ");
                ArmsUtils.startActivity(intent);
                break;
            case R.id.exit_tv:
                // Clears the cached user info, stores "k_login_flag" as false and sets the static
                // DeviceFragment.autoResumeEnabled back to true before closing this screen.
                MySelfInfo.getInstance().clearCache(appContext);
                SpUtils.putBoolean(appContext, "k_login_flag", false);
                DeviceFragment.autoResumeEnabled=true;
                killMyself();
                break;
            case R.id.pushView:
                // 关闭推送
                if (SpUtils.getBoolean(appContext,"push_setting",true)) {
                    SpUtils.putBoolean(appContext, "push_setting", false);

                    pushOnView.setVisibility(View.GONE);
                    pushOffView.setVisibility(View.VISIBLE);
                }else//开启
                {
                    // On API 26 and above, if the "yjkj" notification channel exists with
                    // IMPORTANCE_NONE, the user is sent to that channel's system settings page and
                    // the break leaves the switch. In that case "push_setting" stays false and the
                    // "off" view stays shown until a later tap succeeds. A missing or enabled
                    // channel lets the preference flip to true below.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // 8.0手机以上
                        if (notificationManager.getNotificationChannel("yjkj")!=null&&notificationManager.getNotificationChannel("yjkj").
                                getImportance() == NotificationManager.IMPORTANCE_NONE) { // 用户手动关闭
                            Intent notificationIntent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
                            notificationIntent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                            notificationIntent.putExtra(Settings.EXTRA_CHANNEL_ID, notificationManager.getNotificationChannel("yjkj").getId());
                            startActivity(notificationIntent);
                            Toast.makeText(this, "请先手动将通知打开", Toast.LENGTH_SHORT).show();
                            break;
                        }
                    }
                    SpUtils.putBoolean(appContext, "push_setting", true);

                    pushOnView.setVisibility(View.VISIBLE);
                    pushOffView.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }
    /**
     * 打开小米的应用权限编辑界面
     *
     */
    private void openMiuiPermissionEditor(){
        // Tries one permission-editor component, then a second component name, and finally the
        // app-details screen; an exception from a launch, such as no activity matching the
        // component, moves on to the next attempt.
        try {
            Intent localIntent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            localIntent.setClassName("com.miui.securitycenter","com.miui.permcenter.permissions.PermissionsEditorActivity");

            // The "extra_pkgname" extra carries this app's package name from the application
            // context, so the editor can open on this app.
            localIntent.putExtra("extra_pkgname", appContext.getPackageName());
            appContext.startActivity(localIntent);
        } catch (Exception e) {
            try {
                Intent localIntent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                localIntent.setClassName("com.miui.securitycenter","com.miui.permcenter.permissions.AppPermissionsEditorActivity");

                localIntent.putExtra("extra_pkgname", appContext.getPackageName());
                appContext.startActivity(localIntent);
            } catch (Exception e2) {
                Intent intent = createAppDetailIntent();
                startActivity(intent);
            }
        }
    }
    /**
     * 打开Oppo的权限管理页面
     */
    public void openOppoPermissionManager() {
        // FLAG_ACTIVITY_NEW_TASK is set because the launch goes through the application context
        // rather than this activity. If the launch throws, the stack trace is printed and the
        // app-details screen opens instead.
        try {
            Intent launchIntent = new Intent();
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            launchIntent.putExtra("packageName", "com.welravia.surfingscene");
            ComponentName componentName = new ComponentName("com.color.safecenter", "com.color.safecenter.permission.PermissionManagerActivity");
            launchIntent.setComponent(componentName);
            appContext.startActivity(launchIntent);
        }catch (Exception e){
            e.printStackTrace();
            Intent intent = createAppDetailIntent();
            startActivity(intent);
        }

    }
    /**
     * 打开 魅族的单个应用程序编辑管理界面
     */
    private void openMeizuSafeSettings() {
        // Starts an implicit action with the default category from this activity, passing a
        // package name extra. If the launch throws, the stack trace is printed and the app-details
        // screen opens instead.
        try {
            Intent localIntent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
            localIntent.addCategory(Intent.CATEGORY_DEFAULT);

            localIntent.putExtra("packageName", "com.welravia.surfingscene");
            startActivity(localIntent);
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = createAppDetailIntent();
            startActivity(intent);
        }

    }

    /**
     * 打开华为的权限管理页面
     */
    private void openHuaweiPermissionManager() {
        // Opens the permission manager by explicit component and passes no app name, so the screen
        // opens on its own start page. Any exception from the launch falls back to the app-details
        // screen.
        try {
            Intent intent = new  Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity"));
            this.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = createAppDetailIntent();
            startActivity(intent);
        }
    }


    /**
     * 获取本应用程序的详情信息
     * @return intent
     */
    private Intent createAppDetailIntent() {
        // NEW_TASK is added so the intent can be started from either this activity or the
        // application context. The returned intent is not started here; each caller launches it.
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // On API 9 and above the intent uses APPLICATION_DETAILS_SETTINGS with a package: URI for
        // this app; API 8 and below address the settings component directly with a package name
        // extra.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", this.getPackageName(), null));
        } else if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", this.getPackageName());
        }
        return intent;
    }

}
