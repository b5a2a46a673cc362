/*
 * Lets the user tick logout reasons from a fixed list, add a free-text suggestion, and submit both
 * through the presenter's logout call. initData loads the stored user name and attaches
 * ReasonAdapter, whose rows toggle strings in selectedReasons. When the commit view is clicked,
 * submitReason joins that list. When the presenter reports completion through onRequestDone, the
 * screen opens LogoutSuccessActivity and blanks the saved user name. Pressing back leaves this
 * screen and opens the home screen.
 */
package com.welravia.surfingscene.mvp.ui.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.welravia.baselibrary.base.BaseSupportActivity;
import com.welravia.surfingscene.R;
import com.welravia.surfingscene.app.user.UserSession;
import com.welravia.surfingscene.di.LogoutReasonComponent;
import com.welravia.surfingscene.mvp.contract.SubmitRequestContract;
import com.welravia.surfingscene.mvp.presenter.LogoutReasonPresenter;
import com.welravia.surfingscene.mvp.ui.activity.HomeMainActivity;
import com.welravia.surfingscene.mvp.ui.fragment.device.DeviceFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

public class LogoutReasonActivity extends BaseSupportActivity<LogoutReasonPresenter> implements SubmitRequestContract.View2 {

    @BindView(R.id.suggestEdit)
    EditText suggestEdit;
    @BindView(R.id.commit)
    TextView commit;
    @BindView(R.id.mListView)
    ListView mListView;

    /**
     * User name read from UserSession in initData and sent as the first logout argument, so
     * initData must run before any submit.
     */
    private String phoneNumber;
    /**
     * String resources for the rows. The array length sets the row count, and each list position
     * maps to one entry.
     */
    private int[] reasonIds = new int[]{
            R.string.person_center_logout_reason_1,
            R.string.person_center_logout_reason_2,
            R.string.person_center_logout_reason_3,
            R.string.person_center_logout_reason_4,
    };

    /**
     * Resolved reason texts the user has ticked, in the order they were tapped. ReasonAdapter adds
     * and removes entries, and submitReason reads them.
     */
    private List<String> selectedReasons = new ArrayList<>();

    @OnClick({R.id.commit})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.commit:
                submitReason();
                break;
        }
    }

    /**
     * Appends each selected reason followed by ';'. Tapping B and then A gives "B;A;", following
     * tap order rather than list order. With no selection the reasons argument is an empty string.
     * The trimmed suggestion text is sent with it.
     */
    private void submitReason() {
        StringBuffer resonBuff = new StringBuffer();
        if (selectedReasons != null && !selectedReasons.isEmpty()) {
            for (String temp : selectedReasons) {
                resonBuff.append(temp).append(";");
            }
        }
        String suggest = suggestEdit.getText().toString().trim();
        presenter.logout(phoneNumber, "5", resonBuff.toString(), suggest);
    }

    /**
     * Sets DeviceFragment's static auto-resume flag before the home screen starts. Nothing here
     * finishes this activity.
     */
    public void returnHome() {
        DeviceFragment.autoResumeEnabled = true;
        ArmsUtils.startActivity(HomeMainActivity.class);
    }

    @Override
    public void onRequestDone() {
        ToastUtils.showShort(R.string.person_center_logoutting_success);
        Intent intent = new Intent();
        intent.setClass(context, LogoutSuccessActivity.class);
        startActivity(intent);
        UserSession.saveUserName(context, "");
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        LogoutReasonComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_logout_reason;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        this.phoneNumber = UserSession.getUserName(context);
        mListView.setAdapter(new ReasonAdapter());
    }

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

    /**
     * Builds one row per entry in reasonIds. getItem and getItemId return placeholders, so rows
     * are known only by position and resolved text.
     */
    class ReasonAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return reasonIds.length;
        }

        @Override
        public Object getItem(int arg0) {
            return null;
        }

        @Override
        public long getItemId(int arg0) {
            return 0;
        }

        @Override
        public View getView(int position, View rowView, ViewGroup arg2) {
            ViewHolder holder;
            // Inflates a row only when the ListView offers no recycled view, and caches its child
            // views in a ViewHolder tag for reuse.
            if (rowView == null) {
                rowView = LayoutInflater.from(LogoutReasonActivity.this).inflate(R.layout.logout_reason_item, null);
                holder = new ViewHolder(rowView);
                rowView.setTag(holder);
            } else {
                holder = (ViewHolder) rowView.getTag();
            }

            // Selection is matched by the resolved text, so two resources with identical text
            // would show and toggle together.
            final String reasonName = getString(reasonIds[position]);
            holder.messageView.setText(reasonName);
            if (selectedReasons.contains(reasonName))
                holder.selectIcon.setImageResource(R.mipmap.checkbox_check_true);
            else
                holder.selectIcon.setImageResource(R.mipmap.checkbox_check_false);

            // Tapping a row toggles its reason in the selection
            rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectedReasons.contains(reasonName))
                        selectedReasons.remove(reasonName);
                    else
                        selectedReasons.add(reasonName);
                    // Redraws every row so each checkbox icon matches the list. The listener is
                    // set again on each bind because a recycled row may now show a different
                    // reason.
                    notifyDataSetChanged();
                }
            });

            return rowView;
        }
    }


    class ViewHolder {
        public TextView messageView;
        public ImageView selectIcon;

        public ViewHolder(View view) {
            messageView = (TextView) view.findViewById(R.id.msgTv);
            selectIcon = (ImageView) view.findViewById(R.id.selectImg);
        }
    }

    @Override
    public void onBackPressed() {
        // super handles back as usual, and then returnHome opens the home screen.
        super.onBackPressed();
        returnHome();
    }

}
