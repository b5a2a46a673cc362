/*
 * A settings screen where the user picks a video rotation value, which is kept in shared
 * preferences under k_video_rotation_value. initData reads the stored value to label the spinner.
 * A click on the spinner opens a dialog built from the rotation_value string array, and choosing
 * an entry updates the label and writes that entry back to storage. The back button finishes the
 * activity. initData touches the bound toolbar and spinner views, so it relies on the layout from
 * initView having been bound first.
 */
package com.welravia.surfingscene.mvp.ui.activity.setting;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welravia.baselibrary.util.SpUtils;
import com.welravia.surfingscene.R;
import com.welravia.surfingscene.di.DaggerVideoRotationComponent;
import com.welravia.surfingscene.mvp.contract.VideoRotationContract;
import com.welravia.surfingscene.mvp.presenter.VideoRotationPresenter;
import com.welravia.surfingscene.mvp.ui.adapter.RotationAdapter;
import com.welravia.surfingscene.widget.LoginSpinner;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频旋转
 */
public class VideoRotationActivity extends BaseActivity<VideoRotationPresenter> implements VideoRotationContract.VideoRotationView {
    @BindView(R.id.img_left)
    TextView imgLeft;
    @BindView(R.id.common_toolbar_title_tv)
    TextView commonToolbarTitleTv;
    @BindView(R.id.rotation_spinner)
    LoginSpinner rotation_spinner;

    /**
     * Application context, used for preference reads and writes and for the dialog adapter, so it
     * does not hold this activity.
     */
    private Context context;
    private Activity activity;
    /**
     * Cache of the rotation_value array. It stays null until the spinner is first clicked.
     */
    private String[] rotationValues = null;
    /**
     * Holds the value read in initData only. A later pick in the dialog updates the label and
     * storage but not this field.
     */
    private String rotationValue = null;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_video_rotation;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        context = this.getApplicationContext();
        activity = this;
        commonToolbarTitleTv.setText(getString(R.string.setting_video_rotation));
        imgLeft.setVisibility(View.VISIBLE);
        // SpUtils may give null or an empty string when nothing was saved. Both cases are handled
        // on the next line.
        rotationValue = SpUtils.getString(context, "k_video_rotation_value");
        // When nothing is stored, the label shows 8. That fallback is only displayed and is never
        // written back to preferences.
        rotation_spinner.setText(rotationValue == null || "".equals(rotationValue) ? "8" : rotationValue);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Dagger builds the component from the app component and this activity, then injects the
        // presenter into this instance.
        DaggerVideoRotationComponent.builder()
                .appComponent(appComponent)
                .activity(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws at once on a null message instead of passing it to the snackbar.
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

    @OnClick({R.id.img_left, R.id.rotation_spinner})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                killMyself();
                break;
            case R.id.rotation_spinner:
                // The array is read from resources on the first spinner click and reused on later
                // clicks.
                if (rotationValues == null) {
                    rotationValues = getResources().getStringArray(R.array.rotation_value);
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // The array is copied in order into a list for RotationAdapter, so a row index in
                // the dialog matches the same index in rotationValues.
                List<String> rotation_values = new ArrayList<>();
                for (int i = 0; i < rotationValues.length; i++) {
                    rotation_values.add(rotationValues[i]);
                }
                RotationAdapter adapter = new RotationAdapter(context, rotation_values);
                builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which indexes the array directly: choosing the third row gives which 2,
                        // which shows and stores rotationValues[2].
                        if (rotationValues != null && rotationValues.length > 0) {
                            rotation_spinner.setText(rotationValues[which]);
                            // Storage is written only when an entry is picked. Dismissing the
                            // dialog leaves both the label and the saved value unchanged.
                            SpUtils.putString(context, "k_video_rotation_value", rotationValues[which]);
                        }
                    }
                });
                builder.create().show();
                break;
            default:
                break;
        }
    }
}
