/*
 * Confirms the account holder with an SMS code before logout. It shows the masked stored phone
 * number, requests a code with a 60-second resend countdown, and sends the typed code to the
 * presenter. The countdown is a Runnable that reposts itself on the activity's Handler every
 * second and disables the code button while it runs. onRequestSuccess and onDestroy cancel it.
 * When the presenter calls finishRequest, LogoutApplyActivity opens with a title and subtitle.
 */
package com.welravia.surfingscene.mvp.ui.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.welravia.baselibrary.base.BaseSupportActivity;
import com.welravia.baselibrary.util.SpUtils;
import com.welravia.baselibrary.util.StringUtils;
import com.welravia.baselibrary.widget.dialog.LoadingDialog;
import com.welravia.surfingscene.R;
import com.welravia.surfingscene.app.user.UserSession;
import com.welravia.surfingscene.di.LogoutVerificationComponent;
import com.welravia.surfingscene.mvp.contract.PairRequestContract;
import com.welravia.surfingscene.mvp.presenter.LogoutVerificationPresenter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

public class LogoutVerificationActivity extends BaseSupportActivity<LogoutVerificationPresenter> implements PairRequestContract.View2 {

    @BindView(R.id.phoneNum)
    TextView phoneNum;
    @BindView(R.id.codeBn)
    TextView codeBn;
    @BindView(R.id.sureNext)
    TextView sureNext;
    @BindView(R.id.editCode)
    EditText editCode;

    /**
     * Stored user name, used as the phone number in both presenter calls. It is set in initData.
     */
    private String phone;


    @OnClick({R.id.codeBn, R.id.sureNext})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.codeBn:
                requestCode();
                break;
            case R.id.sureNext:
                // An empty or whitespace-only entry is rejected with a toast before anything is
                // sent.
                String code = editCode.getText().toString().trim();
                if (StringUtils.isEmpty((CharSequence) code)) {
                    ToastUtils.showShort(R.string.person_center_please_input_validate_code);
                    return;
                }
                verifyCode(code);
                break;
        }
    }

    /**
     * Shows the progress dialog and saves the entered code through SpUtils under
     * "logout_validater_code". Then it asks the presenter to check the code for the stored phone.
     */
    private void verifyCode(String code){
        showToast(getString(R.string.person_center_check_validate_code));
        SpUtils.putString(context, "logout_validater_code", code);
        presenter.verifyCode(phone, "5", code);
    }

    /**
     * The countdown starts before the request goes out, so the button is already locked while the
     * request is pending. The same literal "5" is sent here as in verifyCode.
     */
    private void requestCode() {
        startCountdown();
        presenter.requestCode(phone, "5");
        showToast(getString(R.string.person_center_sms_validate_code));
    }

    private Handler handler = new Handler();
    // Seconds left in the countdown, set back to 60 by startCountdown
    private int countdownSeconds = 60;
    // Counts the resend button down once per second, then re-enables it
    private Runnable countdownTask = new Runnable() {
        // Timing: the tick at 1 s shows 60 and the tick at 60 s shows 1. At 61 s countdownSeconds is
        // 0 and the button is enabled again.

        @Override
        public void run() {
            // While seconds remain, the button shows them and is disabled and greyed. At zero it
            // gets back its label and selector background, and pending ticks are cleared.
            if (countdownSeconds > 0) {
                codeBn.setText(countdownSeconds + " 秒");
                codeBn.setEnabled(false);
                codeBn.setClickable(false);
                codeBn.setBackgroundDrawable(getResources().getDrawable(R.drawable.black_50));
            } else {
                codeBn.setClickable(true);
                codeBn.setEnabled(true);
                codeBn.setText(getString(R.string.person_center_logout_verification_code));
                codeBn.setBackgroundDrawable(getResources().getDrawable(R.drawable.common_btn_selector));
                handler.removeCallbacks(countdownTask);
            }
            // The check uses the value before decrementing, so a run that sees 0 still reposts
            // once. That last run sees -1, applies the enabled state again and stops the chain.
            if (countdownSeconds-- >= 0)
                handler.postDelayed(this, 1000);
        }
    };

    /**
     * Shows msg in a LoadingDialog, not a toast. hideLoading dismisses it.
     */
    public void showToast(String msg) {
        LoadingDialog.show(this, msg);
    }

    @Override
    public void finishRequest() {
        Intent intent = new Intent();
        intent.setClass(context, LogoutApplyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", getString(R.string.person_center_validate_account_success));
        bundle.putString("subTitle", getString(R.string.person_center_validate_account_msg));
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Resets to 60 and drops any pending tick first, so a second tap never runs two countdowns at
     * once.
     */
    void startCountdown() {
        countdownSeconds = 60;
        handler.removeCallbacks(countdownTask);
        handler.postDelayed(countdownTask, 1000);
    }

    @Override
    public void onRequestSuccess() {
        codeBn.setClickable(true);
        codeBn.setEnabled(true);
        codeBn.setText(getString(R.string.person_center_logout_verification_code));
        codeBn.setBackgroundDrawable(getResources().getDrawable(R.drawable.common_btn_selector));
        handler.removeCallbacks(countdownTask);

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        LogoutVerificationComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_logout_verification;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        this.phone = UserSession.getUserName(context);
        // The masked number is shown only when a user name is stored.
        if (!StringUtils.isEmpty((CharSequence) phone)) {
            phoneNum.setText(getString(R.string.person_center_logout_phone_num) + StringUtils.maskMiddle(phone));
        }
    }

    @Override
    public void showLoading() {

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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes pending ticks so the Runnable cannot touch views after destruction. Because
        // handler is then null, startCountdown must not be called after this.
        if (handler != null) {
            handler.removeCallbacks(countdownTask);
            handler = null;
        }
    }

}
