/*
 * Runs the login screen. The login click checks the account and password fields, saves the
 * remember-account choice, and passes the credentials and a device id to the presenter. The
 * presenter answers through onLoginSuccess or onUserInfo. initData sets appContext first, then
 * builds the field icons, the show/hide password toggle and a watcher that clears the password.
 * Unless a stored flag says the service agreement was accepted, initData then opens a dialog that
 * cannot be cancelled. That dialog's text is parsed from HTML by parseHtml, and its links are
 * rewritten by replaceWithClickableSpan to open pages in WebActivity.
 */
package com.welravia.surfingscene.mvp.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welravia.baselibrary.base.BaseSupportActivity;
import com.welravia.baselibrary.util.DeviceInfo;
import com.welravia.baselibrary.util.SpUtils;
import com.welravia.baselibrary.widget.dialog.LoadingDialog;
import com.welravia.surfingscene.ForgetPwdActivity;
import com.welravia.surfingscene.R;
import com.welravia.surfingscene.app.MyApplication;
import com.welravia.surfingscene.di.DaggerLoginComponent;
import com.welravia.surfingscene.di2.LoginModule;
import com.welravia.surfingscene.mvp.contract.LoginContract;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.UserEntity;
import com.welravia.surfingscene.mvp.presenter.LoginPresenter;
import com.welravia.surfingscene.mvp.ui.fragment.device.DeviceFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.just.agentweb.WebActivity;

public class LoginActivity extends BaseSupportActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.common_toolbar_title_tv)
    TextView commonToolbarTitleTv;
    @BindView(R.id.common_toolbar)
    Toolbar commonToolbar;
    @BindView(R.id.img_left)
    TextView imgLeft;
    @BindView(R.id.cb_remember)
    CheckBox cbRemember;

    @BindView(R.id.login_account_et)
    EditText mAccountET;
    @BindView(R.id.login_password_et)
    EditText mPasswordET;
    @BindView(R.id.forget_pwd)
    TextView forgetPwd;
    @BindView(R.id.tv_login)
    TextView login;

    /**
     * True while the password is shown as plain text. The touch listener flips it and swaps the
     * right-hand icon to match.
     */
    private boolean passwordVisible = false;
    /**
     * Loaded and scaled to two thirds of their minimum size in initData before being set on the
     * two fields.
     */
    private Drawable accountIcon, passwordIcon, passwordHideIcon;
    private boolean pendingFlag = true;

    /**
     * Read once from preferences in initData and used only to decide whether to show the agreement
     * dialog. The agree button writes the preference, not this field.
     */
    private boolean agreementAccepted = false;

    TextView serviceContentTv, agreeTv, noAgreeTv;
    private Context appContext;
    /**
     * Kept so onDestroy can dismiss the dialog if the activity goes away while it is still open.
     */
    private Dialog agreementDialog;

    private String noticeText = "欢迎您使用翼景象App！在您使用时，需要连接数据网络或者WLAN网络，产生的流量费用请咨询当地运营商。我们非常重视您的隐私保护和个人信息保护，在您使用翼景象服务前，请您仔细阅读并充分理解相关条款，请认真阅读《翼景象软件许可及服务协议》和《翼景象隐私保护指引》的全部条款，您同意即表示您已阅读并接受全部条款，我们将为您提供翼景象全面服务。";

    /**
     * Adds a ClickableSpan over exactly the range of urlSpan, with the same start, end and flags,
     * so the link text keeps its position. The caller removes the old URLSpan afterwards.
     */
    private void replaceWithClickableSpan(SpannableStringBuilder ssb, final URLSpan urlSpan) {
        int start = ssb.getSpanStart(urlSpan);
        int end = ssb.getSpanEnd(urlSpan);
        int flags = ssb.getSpanFlags(urlSpan);

        // A tap opens the link's URL in WebActivity with a blank title rather than in an outside
        // browser.
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                String url = urlSpan.getURL();

                // activity is the base class's, set in onCreate before showServiceAgreement runs.
                Intent intent = new Intent(activity, WebActivity.class);
                intent.putExtra("web_url", url);
                intent.putExtra("web_title", " ");
                ArmsUtils.startActivity(intent);
            }

            // Drawn blue and without an underline, overriding the default link style.
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
            }
        }, start, end, flags);
    }

    /**
     * Turns the agreement HTML into styled text for the dialog. It converts every URLSpan it finds
     * into an in-app link through replaceWithClickableSpan.
     */
    private CharSequence parseHtml(String text) {
        Spanned spanned;
        // The two-argument fromHtml exists only from Android N. Older releases use the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT);
        } else {
            spanned = Html.fromHtml(text);
        }

        // Spanned is read-only, so a SpannableStringBuilder is needed to add and remove spans.
        SpannableStringBuilder ssb = new SpannableStringBuilder(spanned);

        URLSpan[] urlSpans = ssb.getSpans(0, spanned.length(), URLSpan.class);
        if (urlSpans.length == 0) {
            return text.replace("\\n", "\n").replace("\\r", "\r"); // 必须的，否则不会换行
        }

        // Each URLSpan is removed after its replacement is added, so a tap reaches only the new
        // span and not the URLSpan's own handler.
        for (URLSpan urlSpan : urlSpans) {
            replaceWithClickableSpan(ssb, urlSpan);
            ssb.removeSpan(urlSpan);
        }

        return ssb;
    }

    /**
     * Builds and shows the agreement dialog. Disagree closes the activity without saving anything,
     * so the dialog appears again on the next launch. Agree saves the flag that initData checks.
     */
    private void showServiceAgreement() {
        final Dialog dialog = new Dialog(activity, R.style.dialog_basic);
        agreementDialog = dialog;
        dialog.setContentView(R.layout.widget_service_agreement);
        // Not cancelable, so back and outside taps cannot close it; only agree or disagree can.
        dialog.setCancelable(false);
        serviceContentTv = dialog.findViewById(R.id.tv_service_content);
        // Without LinkMovementMethod the TextView would not pass taps to the clickable spans.
        serviceContentTv.setMovementMethod(LinkMovementMethod.getInstance());
        // Html.fromHtml collapses plain spaces, so the first-line indent uses &nbsp; entities.
        String htmlString = "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;欢迎您使用翼景象App！在您使用时，需要连接数据网络或者WLAN网络，产生的流量费用请咨询当地" +
                "运营商。我们非常重视您的隐私保护和个人信息保护，在您使用翼景象服务前，请您仔细阅读并充分理解相关条" +
                "款，<strong>请认真阅读</strong><a href=\"" + getString(R.string.help_base_url) + "privacy/serviceProtocol.html\" " +
                ">《翼景象软件许可及服务协议》</a>和<a href=\"" + getString(R.string.help_base_url) + "privacy/1.0.3/privacyPolicy.html\">《翼景象隐私保护指引》</a>的全部条款，您同意即表示您已阅读" +
                "并接受全部条款，我们将为您提供翼景象全面服务。";
        CharSequence spanned = parseHtml(htmlString);
        serviceContentTv.setText(spanned);
        noAgreeTv = dialog.findViewById(R.id.tv_no_agree);
        agreeTv = dialog.findViewById(R.id.tv_agree);
        noAgreeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        agreeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored through the application context, so the flag outlives this activity.
                SpUtils.putBoolean(appContext, "service_agreement_1016", true);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * One handler for the four bound views, told apart by view id.
     */
    @OnClick({R.id.tv_login, R.id.tv_register, R.id.forget_pwd, R.id.img_left})
    void onViewClick(View view) {
        Class cls;
        switch (view.getId()) {
            case R.id.tv_login:
                // The account is checked before the password, so with both empty only the account
                // prompt is shown.
                if (com.blankj.utilcode.util.ObjectUtils.isEmpty(mAccountET.getText().toString())) {
                    com.blankj.utilcode.util.ToastUtils.showShort("请输入账号");
                } else if (com.blankj.utilcode.util.ObjectUtils.isEmpty(mPasswordET.getText().toString())) {
                    com.blankj.utilcode.util.ToastUtils.showShort("请输入密码");
                } else {
                    boolean isRemeber = cbRemember.isChecked();
                    // Saved before the request is sent, so the choice is kept whatever the result.
                    SpUtils.putBoolean(appContext, "k_remember_account", isRemeber);
                    // The credentials are passed together with DeviceInfo's unique id for this
                    // device.
                    presenter.login(mAccountET.getText().toString(), mPasswordET.getText().toString(),
                            DeviceInfo.getUniqueId(appContext), true);
                }
                break;
            case R.id.tv_register:
                cls = RegisterActivity.class;
                ArmsUtils.startActivity(cls);
                break;
            case R.id.forget_pwd:
                cls = ForgetPwdActivity.class;
                ArmsUtils.startActivity(cls);
                break;
            case R.id.img_left:
                // The back view simply finishes this screen.
                killMyself();
                break;
        }
    }

    @Override
    public void onLoginSuccess(UserEntity entity) {
        if (!entity.isSuccess()) {
            com.blankj.utilcode.util.ToastUtils.showShort(entity.getMsg());
            return;
        }
        // Marks the app as logged in, allows DeviceFragment's auto-resume, and then replaces this
        // screen with HomeMainActivity.
        MyApplication.loginState = 1;
        DeviceFragment.autoResumeEnabled = true;
        ArmsUtils.startActivity(HomeMainActivity.class);
        killMyself();
    }

    @Override
    public void onUserInfo(UserEntity entity) {
        com.blankj.utilcode.util.ToastUtils.showShort("登录失败");
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerLoginComponent
                .builder()
                .appComponent(appComponent)
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // appContext must be set first. The agreement dialog, its links and the login click all
        // use it.
        appContext = getApplicationContext();
        agreementAccepted = SpUtils.getBoolean(appContext, "service_agreement_1016");
        commonToolbarTitleTv.setText(getString(R.string.login));
        imgLeft.setVisibility(View.VISIBLE);

        accountIcon = getResources().getDrawable(R.mipmap.icon_account_input);
        passwordIcon = getResources().getDrawable(R.mipmap.icon_password_input);
        passwordHideIcon = getResources().getDrawable(R.mipmap.icon_password_hide);
        // Scaled to two thirds; for example, a 60 by 60 minimum size gives 40 by 40 bounds.
        accountIcon.setBounds(0, 0, accountIcon.getMinimumWidth() * 2 / 3, accountIcon.getMinimumHeight() * 2 / 3);
        mAccountET.setCompoundDrawables(accountIcon, mAccountET.getCompoundDrawables()[1], mAccountET.getCompoundDrawables()[2], mAccountET.getCompoundDrawables()[3]);
        passwordIcon.setBounds(0, 0, passwordIcon.getMinimumWidth() * 2 / 3, passwordIcon.getMinimumHeight() * 2 / 3);
        passwordHideIcon.setBounds(0, 0, passwordHideIcon.getMinimumWidth() * 2 / 3, passwordHideIcon.getMinimumHeight() * 2 / 3);
        // The password field gets the lock icon on the left and the hide icon on the right. Slots
        // 1 and 3 keep whatever the layout set.
        mPasswordET.setCompoundDrawables(passwordIcon, mPasswordET.getCompoundDrawables()[1], passwordHideIcon, mPasswordET.getCompoundDrawables()[3]);

        // Toggles password visibility when the right-hand icon is tapped. Taps anywhere else fall
        // through to normal EditText handling.
        mPasswordET.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 is the right-hand drawable. Without it there is nothing to hit-test.
                Drawable drawable = mPasswordET.getCompoundDrawables()[2];
                if (drawable == null) {
                    return false;
                }
                // Acts only on finger-up, so one tap toggles once and not once per event.
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }

                //根据x坐标判断是否点击了右侧的显示/隐藏密码图标
                if (event.getX() > mPasswordET.getWidth() - mPasswordET.getPaddingRight() - drawable.getIntrinsicWidth()) {

                    // The hit area starts at the drawable's intrinsic width, not its scaled
                    // bounds. For example, with width 600, right padding 20 and intrinsic width
                    // 48, any x above 532 counts.
                    if (!passwordVisible) {
                        passwordVisible = true;
                        Drawable passwordDisplayIcon = getResources().getDrawable(R.mipmap.icon_password_display);
                        passwordDisplayIcon.setBounds(0, 0, passwordDisplayIcon.getMinimumWidth() * 2 / 3, passwordDisplayIcon.getMinimumHeight() * 2 / 3);
                        mPasswordET.setCompoundDrawables(mPasswordET.getCompoundDrawables()[0], mPasswordET.getCompoundDrawables()[1], passwordDisplayIcon, mPasswordET.getCompoundDrawables()[3]);
                        // HideReturnsTransformationMethod shows the characters, and
                        // PasswordTransformationMethod in the other branch masks them again.
                        mPasswordET.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    } else {
                        passwordVisible = false;
                        Drawable passwordHideIcon = getResources().getDrawable(R.mipmap.icon_password_hide);
                        passwordHideIcon.setBounds(0, 0, passwordHideIcon.getMinimumWidth() * 2 / 3, passwordHideIcon.getMinimumHeight() * 2 / 3);
                        mPasswordET.setCompoundDrawables(mPasswordET.getCompoundDrawables()[0], mPasswordET.getCompoundDrawables()[1], passwordHideIcon, mPasswordET.getCompoundDrawables()[3]);
                        mPasswordET.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // The event is consumed so the tap does not also move the cursor.
                    return true;
                }

                return false;
            }
        });

        mAccountET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any change to the account clears the password, so a saved password never stays
                // paired with a different account.
                mPasswordET.setText("");
            }
        });
        // Runs last, after every view is set up, so the dialog sits over a fully built screen.
        if (!agreementAccepted) {
            showServiceAgreement();
        }
    }

    @Override
    public void showLoading() {
        // LoadingDialog is shown with empty text here, and with the given text in displayMessage.
        LoadingDialog.show(this, "");
    }

    @Override
    public void displayMessage(String message) {
        LoadingDialog.show(this, message);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on null before the snackbar is shown.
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
    protected void onDestroy() {
        // Dismissing before super.onDestroy stops Android reporting a leaked window from a dialog
        // still attached to this activity.
        if (agreementDialog != null && agreementDialog.isShowing()) {
            agreementDialog.dismiss();
        }
        super.onDestroy();
    }

}
