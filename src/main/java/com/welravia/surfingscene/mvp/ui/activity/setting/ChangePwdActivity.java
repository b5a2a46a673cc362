/*
 * Lets a logged-in user change their password by typing the old and new one into two fields. Each
 * field has an eye icon on its right that toggles whether its text is shown. initData sets up the
 * icons and touch listeners and reads userPhone and userToken from UserSession. Tapping
 * btn_changepwd reads both fields, shows a toast and stops if either is empty, and otherwise
 * passes them to ChangePwdPresenter. When the presenter calls showSuccess, the new password is
 * saved to UserSession and the screen closes.
 */
package com.welravia.surfingscene.mvp.ui.activity.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import com.blankj.utilcode.util.ToastUtils;
import com.welravia.baselibrary.widget.dialog.LoadingDialog;
import com.welravia.surfingscene.R;
import com.welravia.surfingscene.app.user.UserSession;
import com.welravia.surfingscene.di.DaggerChangePwdComponent;
import com.welravia.surfingscene.mvp.contract.ChangePwdContract;
import com.welravia.surfingscene.mvp.presenter.ChangePwdPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

public class ChangePwdActivity extends BaseActivity<ChangePwdPresenter> implements ChangePwdContract.View {

    @BindView(R.id.img_left)
    TextView imgLeft;
    @BindView(R.id.et_old_pwd)
    EditText mOldPasswordET;
    @BindView(R.id.et_new_pwd)
    EditText mNewPasswordET;
    @BindView(R.id.common_toolbar_title_tv)
    TextView commonToolbarTitleTv;
    /**
     * One flag per field, since each eye icon toggles only its own EditText. Both start false,
     * matching the hide icon each field begins with.
     */
    private boolean passwordVisible = false;
    private boolean newPasswordVisible = false;
    private String userPhone = "";
    private String userToken = "";
    private String savedPassword = "";
    /**
     * Package-private and overwritten on each submit click. showSuccess reads newPassword from
     * here, so it holds the value that was sent.
     */
    String oldPassword = "";
    String newPassword = "";
    /**
     * Left and right icons applied to both fields at setup; the touch listeners later swap in
     * freshly loaded right icons.
     */
    private Drawable inputIcon;
    private Drawable hideIcon;
    private Context context;
    private Activity activity;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_change_pwd;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        context = getApplicationContext();
        activity = this;
        commonToolbarTitleTv.setText(getString(R.string.person_center_change_pwd));
        imgLeft.setVisibility(View.VISIBLE);
        this.inputIcon = getResources().getDrawable(R.mipmap.icon_password_input);
        this.hideIcon = getResources().getDrawable(R.mipmap.icon_password_hide);
        // Bounds are two thirds of each drawable's minimum size, using integer division; a 48x48
        // icon becomes 32x32. setCompoundDrawables draws with these bounds as set, so they must be
        // assigned before the call.
        inputIcon.setBounds(0, 0, inputIcon.getMinimumWidth() * 2 / 3, inputIcon.getMinimumHeight() * 2 / 3);
        hideIcon.setBounds(0, 0, hideIcon.getMinimumWidth() * 2 / 3, hideIcon.getMinimumHeight() * 2 / 3);
        // Puts inputIcon on the left and hideIcon on the right and keeps the layout's top and
        // bottom drawables. Index 2, the right drawable, is the one the touch listener checks.
        mOldPasswordET.setCompoundDrawables(inputIcon, mOldPasswordET.getCompoundDrawables()[1], hideIcon, mOldPasswordET.getCompoundDrawables()[3]);
        mOldPasswordET.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Drawable drawable = mOldPasswordET.getCompoundDrawables()[2];
                // With no right drawable there is nothing to hit, so the touch passes on to the
                // EditText.
                if (drawable == null) {
                    return false;
                }
                //如果不是抬起事件 放行
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                // The touch counts only when its x falls in the rightmost strip, as wide as the
                // drawable's intrinsic width and inside the right padding. For example, width 600,
                // padding 20 and icon width 48 give a threshold of 532: x = 550 toggles, while x =
                // 500 falls through to normal editing.
                if (event.getX() > mOldPasswordET.getWidth() - mOldPasswordET.getPaddingRight() - drawable.getIntrinsicWidth()) {
                    // Becoming visible swaps in the display icon and
                    // HideReturnsTransformationMethod, which shows the characters. The other
                    // branch restores the hide icon and PasswordTransformationMethod. Only the
                    // right drawable is replaced.
                    if (passwordVisible == false) {
                        passwordVisible = true;
                        Drawable inputIcon = getResources().getDrawable(R.mipmap.icon_password_display);
                        inputIcon.setBounds(0, 0, inputIcon.getMinimumWidth() * 2 / 3, inputIcon.getMinimumHeight() * 2 / 3);
                        mOldPasswordET.setCompoundDrawables(mOldPasswordET.getCompoundDrawables()[0], mOldPasswordET.getCompoundDrawables()[1], inputIcon, mOldPasswordET.getCompoundDrawables()[3]);
                        mOldPasswordET.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    } else {
                        passwordVisible = false;
                        Drawable hideIcon = getResources().getDrawable(R.mipmap.icon_password_hide);
                        hideIcon.setBounds(0, 0, hideIcon.getMinimumWidth() * 2 / 3, hideIcon.getMinimumHeight() * 2 / 3);
                        mOldPasswordET.setCompoundDrawables(mOldPasswordET.getCompoundDrawables()[0], mOldPasswordET.getCompoundDrawables()[1], hideIcon, mOldPasswordET.getCompoundDrawables()[3]);
                        mOldPasswordET.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // Returning true consumes the ACTION_UP on the icon, so that tap is not also
                    // handled as ordinary editing input.
                    return true;
                }
                return false;
            }
        });

        // The new-password field receives the same drawable instances and an identical listener,
        // with newPasswordVisible as its own state.
        mNewPasswordET.setCompoundDrawables(inputIcon, mNewPasswordET.getCompoundDrawables()[1], hideIcon, mNewPasswordET.getCompoundDrawables()[3]);
        mNewPasswordET.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Drawable drawable = mNewPasswordET.getCompoundDrawables()[2];
                if (drawable == null) {
                    return false;
                }
                //如果不是抬起事件 放行
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                if (event.getX() > mNewPasswordET.getWidth() - mNewPasswordET.getPaddingRight() - drawable.getIntrinsicWidth()) {
                    if (newPasswordVisible == false) {
                        newPasswordVisible = true;
                        Drawable inputIcon = getResources().getDrawable(R.mipmap.icon_password_display);
                        inputIcon.setBounds(0, 0, inputIcon.getMinimumWidth() * 2 / 3, inputIcon.getMinimumHeight() * 2 / 3);
                        mNewPasswordET.setCompoundDrawables(mNewPasswordET.getCompoundDrawables()[0], mNewPasswordET.getCompoundDrawables()[1], inputIcon, mNewPasswordET.getCompoundDrawables()[3]);
                        mNewPasswordET.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    } else {
                        newPasswordVisible = false;
                        Drawable hideIcon = getResources().getDrawable(R.mipmap.icon_password_hide);
                        hideIcon.setBounds(0, 0, hideIcon.getMinimumWidth() * 2 / 3, hideIcon.getMinimumHeight() * 2 / 3);
                        mNewPasswordET.setCompoundDrawables(mNewPasswordET.getCompoundDrawables()[0], mNewPasswordET.getCompoundDrawables()[1], hideIcon, mNewPasswordET.getCompoundDrawables()[3]);
                        mNewPasswordET.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    return true;
                }
                return false;
            }
        });

        // Read once at setup. userPhone is the account name sent with the change request.
        userPhone = UserSession.getUserName(context);
        userToken = UserSession.getPassword(context);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerChangePwdComponent
                .builder()
                .initialize(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        // Shows the loading dialog with an empty message; showLoadingMessage below is the variant
        // that carries text.
        LoadingDialog.show(this,"");
    }

    @Override
    public void showLoadingMessage(String msg) {
        LoadingDialog.show(this,msg);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismiss();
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

    @OnClick({R.id.img_left, R.id.btn_changepwd})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                killMyself();
                break;
            case R.id.btn_changepwd:
                // Text is read fresh on each click and not trimmed, so a field of only spaces is
                // not empty and is sent as typed.
                oldPassword = mOldPasswordET.getText().toString();
                newPassword = mNewPasswordET.getText().toString();
                if (ObjectUtils.isEmpty(oldPassword)) {
                    ToastUtils.showShort(R.string.register_password_empty);
                    return;
                }

                // Both empty checks show the same message, so the toast does not say which field
                // is missing.
                if (ObjectUtils.isEmpty(newPassword)) {
                    ToastUtils.showShort(R.string.register_password_empty);
                    return;
                }
                // userPhone from initData identifies the account, and 6 is passed unchanged. The
                // old password is not checked locally; the presenter decides the outcome.
                mPresenter.changePassword(userPhone,oldPassword,newPassword,6);
                break;
        }
    }

    @Override
    public void showSuccess() {
        // Stores newPassword as captured at the last submit click, so UserSession keeps the
        // password the presenter reported as accepted. The screen then closes.
        UserSession.savePassword(context, newPassword);
        killMyself();
    }
}
