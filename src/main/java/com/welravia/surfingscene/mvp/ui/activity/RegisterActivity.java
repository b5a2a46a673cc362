/*
 * Runs a phone-number registration screen. It checks the typed number, asks the presenter for a
 * verification code, and then passes the number, code, password and device details to the
 * presenter to register. The presenter reports back through the view contract: onSubmitSuccess
 * starts a one-second countdown on the get-code label, and clearForm makes that label clickable
 * again. The label becomes unclickable when a code request goes out, and clickable again only
 * through clearForm or when the countdown reaches zero. A tap on the password field's right-hand
 * icon switches the text between masked and plain.
 */
package com.welravia.surfingscene.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.welravia.baselibrary.util.DeviceInfo;
import com.welravia.baselibrary.widget.dialog.LoadingDialog;
import com.welravia.surfingscene.R;
import com.welravia.surfingscene.api.response.BaseResponse;
import com.welravia.surfingscene.di.RegisterComponentImpl;
import com.welravia.surfingscene.mvp.contract.FormSubmitContract;
import com.welravia.surfingscene.mvp.presenter.RegisterPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

public class RegisterActivity extends BaseActivity<RegisterPresenter> implements FormSubmitContract.View2 {

    @BindView(R.id.img_left)
    TextView imgLeft;
    @BindView(R.id.common_toolbar_title_tv)
    TextView commonToolbarTitleTv;
    @BindView(R.id.register_phonenum_et)
    EditText mPhonenumET;
    @BindView(R.id.register_code_et)
    EditText mCodeET;
    @BindView(R.id.register_password_et)
    EditText mPasswordET;
    @BindView(R.id.get_code_tv)
    TextView mGetCodeTV;

    /**
     * Icons for the three input fields, loaded and scaled in initData before they are attached to
     * the fields.
     */
    private Drawable accountIcon;
    private Drawable codeIcon;
    private Drawable passwordIcon;
    private Drawable passwordHideIcon;
    /**
     * Holds the current password visibility so each tap on the eye icon flips it; false matches
     * the closed-eye icon that initData attaches.
     */
    private boolean passwordVisible = false;//默认密码不可见
    private Activity activity;
    private String phoneNumber;
    /**
     * Counted down by countdownTask on each tick and set back to 60 when it reaches zero, so the
     * next request starts again from 60.
     */
    private int countdownSeconds = 60;//获取验证码倒计时秒数
    /**
     * Application context that DeviceInfo reads when the register request is built.
     */
    private Context appContext;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        appContext = getApplicationContext();
        activity = this;
        commonToolbarTitleTv.setText(getString(R.string.login_register));
        imgLeft.setVisibility(View.VISIBLE);

        accountIcon = getResources().getDrawable(R.mipmap.icon_account_input);
        codeIcon = getResources().getDrawable(R.mipmap.icon_code_input);
        passwordIcon = getResources().getDrawable(R.mipmap.icon_password_input);
        passwordHideIcon = getResources().getDrawable(R.mipmap.icon_password_hide);

        // setCompoundDrawables draws with the bounds already set, so setBounds must come first;
        // for example, a 48x48 icon becomes 32x32.
        accountIcon.setBounds(0, 0, accountIcon.getMinimumWidth() * 2 / 3, accountIcon.getMinimumHeight() * 2 / 3);//图标缩小为2/3
        // Replaces only the left drawable and passes the current top, right and bottom drawables
        // back unchanged.
        mPhonenumET.setCompoundDrawables(accountIcon, mPhonenumET.getCompoundDrawables()[1], mPhonenumET.getCompoundDrawables()[2], mPhonenumET.getCompoundDrawables()[3]);

        codeIcon.setBounds(0, 0, codeIcon.getMinimumWidth() * 2 / 3, codeIcon.getMinimumHeight() * 2 / 3);//图标缩小为2/3
        mCodeET.setCompoundDrawables(codeIcon, mCodeET.getCompoundDrawables()[1], mCodeET.getCompoundDrawables()[2], mCodeET.getCompoundDrawables()[3]);

        passwordIcon.setBounds(0, 0, passwordIcon.getMinimumWidth() * 2 / 3, passwordIcon.getMinimumHeight() * 2 / 3);//图标缩小为2/3
        passwordHideIcon.setBounds(0, 0, passwordHideIcon.getMinimumWidth() * 2 / 3, passwordHideIcon.getMinimumHeight() * 2 / 3);//图标缩小为2/3
        // The password field gets a lock icon on the left and the closed-eye icon on the right,
        // which the touch listener below uses as its tap target.
        mPasswordET.setCompoundDrawables(passwordIcon, mPasswordET.getCompoundDrawables()[1], passwordHideIcon, mPasswordET.getCompoundDrawables()[3]);

        mPasswordET.setOnTouchListener(onTouchListener);//密码输入框右侧眼睛点击事件监听
    }

    /**
     * Catches taps on the password field's right-hand icon and switches the icon and the masking
     * together.
     */
    View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            Drawable drawableRight = mPasswordET.getCompoundDrawables()[2];//右边
            // With no right-hand drawable there is no target, so the event goes on to the field's
            // normal handling.
            if (drawableRight == null) {
                return false;
            }
            // Acts only on release, so one tap toggles once instead of once for the press and
            // again for the release.
            if (event.getAction() != MotionEvent.ACTION_UP) {
                return false;
            }
            // Hit test for the icon area: with width 600, right padding 20 and icon width 40, only
            // touches with x above 540 count.
            if (event.getX() > mPasswordET.getWidth() - mPasswordET.getPaddingRight() - drawableRight.getIntrinsicWidth()) {
                if (!passwordVisible) {
                    //如果密码不可见
                    passwordVisible = true;
                    Drawable rightDrawable = getResources().getDrawable(R.mipmap.icon_password_display);//现在是睁眼图标
                    rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth() * 2 / 3, rightDrawable.getMinimumHeight() * 2 / 3);
                    mPasswordET.setCompoundDrawables(mPasswordET.getCompoundDrawables()[0], mPasswordET.getCompoundDrawables()[1], rightDrawable, mPasswordET.getCompoundDrawables()[3]);
                    // Shows the password as plain text while the open-eye icon is displayed.
                    mPasswordET.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    passwordVisible = false;
                    Drawable rightDrawable = getResources().getDrawable(R.mipmap.icon_password_hide);//现在是闭眼图标
                    rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth() * 2 / 3, rightDrawable.getMinimumHeight() * 2 / 3);
                    mPasswordET.setCompoundDrawables(mPasswordET.getCompoundDrawables()[0], mPasswordET.getCompoundDrawables()[1], rightDrawable, mPasswordET.getCompoundDrawables()[3]);
                    // Masks the password again, to match the closed-eye icon.
                    mPasswordET.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Consumes the release so the field's own handling of this tap is skipped.
                return true;
            }
            return false;
        }
    };

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_register;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        RegisterComponentImpl.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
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

    @Override
    public void displayMessage(String message) {
        // Reuses the loading dialog to show the message text.
        LoadingDialog.show(this, message);
    }

    @Override
    public void showLoading() {
        LoadingDialog.show(this,"");
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismiss();
    }

    @Override
    public void onSubmitSuccess(BaseResponse baseVO) {
        // The first tick comes one second after success, so the label shows 59s at that point.
        handler.postDelayed(countdownTask, 1000); // 1秒后开始验证码倒计时
        ToastUtils.showShort(baseVO.getMsg());
    }

    @Override
    public void clearForm() {
        // Lets the user ask for a code again, undoing the lock set when the request went out.
        mGetCodeTV.setClickable(true);
    }

    @OnClick({R.id.img_left, R.id.get_code_tv, R.id.register_btn})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                killMyself();
                break;

            case R.id.get_code_tv://点击获取验证码
                // Stored in a field so that register_btn rereads the current value instead of
                // relying on an earlier one.
                phoneNumber = mPhonenumET.getText().toString().trim();
                if (!ObjectUtils.isEmpty(phoneNumber)) {
                    if (RegexUtils.isMobileExact(phoneNumber)) {
                        // Blocks repeat requests until clearForm or the end of the countdown makes
                        // the label clickable again.
                        mGetCodeTV.setClickable(false);
                        mPresenter.requestVerifyCode(phoneNumber);
                    } else {
                        ToastUtils.showShort(getString(R.string.forget_mobile_error));
                    }
                } else {
                    ToastUtils.showShort(getString(R.string.forget_mobile_empty));
                }
                break;

            case R.id.register_btn:
                phoneNumber = mPhonenumET.getText().toString().trim();
                String verifyCode = mCodeET.getText().toString().trim();
                // Spaces count as part of the password, so a password made only of spaces still
                // passes the empty check.
                String password = mPasswordET.getText().toString();//密码不trim
                if (!ObjectUtils.isEmpty(phoneNumber)) {
                    if (RegexUtils.isMobileExact(phoneNumber)) {
                        if (ObjectUtils.isEmpty(verifyCode)) {
                            ToastUtils.showShort(getString(R.string.register_verify_code_empty));
                        } else if (ObjectUtils.isEmpty(password)) {
                            ToastUtils.showShort(getString(R.string.register_password_empty));
                        } else {
                            // Sent only when the number matches the mobile pattern and both the
                            // code and the password are non-empty.
                            mPresenter.register(phoneNumber,
                                    password,
                                    DeviceInfo.getUniqueId(appContext),
                                    DeviceInfo.getImei(appContext),
                                    "350100",
                                    verifyCode,
                                    DeviceInfo.getVersionName(appContext),
                                    4);
                        }
                    } else {
                        ToastUtils.showShort(getString(R.string.forget_mobile_error));
                    }
                } else {
                    ToastUtils.showShort(getString(R.string.forget_mobile_empty));
                }
                break;

            default:
                break;
        }
    }

    /**
     * Created when the activity is constructed on the UI thread, so countdownTask runs there and
     * may update views.
     */
    Handler handler = new Handler();
    Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // Each tick lowers the count and shows it, for example 60 to 59 shown as 59s, then
            // posts itself again; at 0 the label is restored.
            if (countdownSeconds > 0) {
                countdownSeconds--;
                mGetCodeTV.setText(countdownSeconds + "s");
                handler.postDelayed(this, 1000);
            } else {
                countdownSeconds = 60;
                // Drops any pending tick so the restored label is not overwritten.
                handler.removeCallbacks(countdownTask);
                mGetCodeTV.setText("获取验证码");
                mGetCodeTV.setClickable(true);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes pending ticks so the runnable does not touch the views after the activity is
        // destroyed.
        if (handler != null) {
            handler.removeCallbacks(countdownTask);
        }
    }
}
