/*
 * Shows capture records in a swipeable pager with the selected record's name and time, in one of
 * two modes chosen by the open_type extra. With open_type 1 a single capture from the Intent is
 * shown, paging is off, and leaving by the back key or back control also starts HomeMainActivity
 * with DeviceFragment.autoResumeEnabled set; otherwise a list and query settings come from extras
 * and more pages are fetched when the last page is selected. initData first requires a logged-in
 * user, sending others to LoginActivity. Requests go through requestCaptures, and replies through
 * updateCaptures into captures, which is given to the adapter.
 */
package com.welravia.surfingscene.mvp.ui.activity.insight;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.welravia.surfingscene.R;
import com.welravia.surfingscene.di.DaggerSnapDetailComponent;
import com.welravia.surfingscene.di2.SnapDetailModule;
import com.welravia.surfingscene.mvp.contract.SnapDetailContract;
import com.welravia.surfingscene.api.json.JsonUtils;
import com.welravia.surfingscene.app.user.UserSession;
import com.welravia.surfingscene.mvp.model.entity.MySelfInfo;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.CaptureEntity;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.SnapEntity;
import com.welravia.surfingscene.mvp.presenter.SnapDetailPresenter;
import com.welravia.surfingscene.mvp.ui.activity.HomeMainActivity;
import com.welravia.surfingscene.mvp.ui.activity.LoginActivity;
import com.welravia.surfingscene.mvp.ui.adapter.SnapAdapter;
import com.welravia.surfingscene.mvp.ui.fragment.device.DeviceFragment;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class SnapDetailActivity extends BaseActivity<SnapDetailPresenter> implements SnapDetailContract.View {

    @BindView(R.id.img_left)
    TextView imgLeft;
    @BindView(R.id.common_toolbar_title_tv)
    TextView commonToolbarTitleTv;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.common_toolbar)
    Toolbar commonToolbar;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.timeTv)
    TextView timeTv;
    SnapAdapter adapter;
    private int cameraId;
    private List<CaptureEntity> captures = new ArrayList<>();
    private int currentPosition = 0;
    /**
     * Last page number asked for; requestCaptures adds one first, so a next_page extra of 2 makes
     * the first end-of-list request fetch page 3.
     */
    private int pageNum = 1;
    private String startTime = "";
    private String endTime = "";
    /**
     * Defaults only; in list mode initData overwrites startTime, endTime and type from string
     * extras, which are null when absent.
     */
    private String type = "snap";
    /**
     * 1 selects single-capture mode; any other value, including the default 0, selects list mode.
     */
    private int openType = 0;
    private CaptureEntity captureEntity;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {

        return R.layout.activity_snap_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        MySelfInfo.getInstance().getCache(this);
        // Without a logged-in user the screen opens LoginActivity and finishes; the return keeps
        // the rest of setup from running, so no adapter is set.
        if (!UserSession.isUserLoggedIn()) {
            ToastUtils.showShort("请先登录");
            ArmsUtils.startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        imgLeft.setVisibility(View.VISIBLE);
        commonToolbarTitleTv.setText("智能详情");

        openType = getIntent().getIntExtra("open_type", 0);
        if (openType == 1) {
            // A missing data_capture extra yields null, which is still added and makes showCapture
            // throw NullPointerException.
            captureEntity = (CaptureEntity) getIntent().getSerializableExtra("data_capture");

            // One entry and currentPosition left at 0, so the pager has a single page.
            captures.add(captureEntity);

        } else {
            cameraId = getIntent().getIntExtra("camera_id", 0);
            startTime = getIntent().getStringExtra("startTime");
            endTime = getIntent().getStringExtra("endTime");
            type = getIntent().getStringExtra("type");
            currentPosition = getIntent().getIntExtra("CurrentPosition", 0);
            pageNum = getIntent().getIntExtra("next_page", 1);
            // Unchecked cast; the data extra must be a serializable list of CaptureEntity, and if
            // it is absent addAll throws NullPointerException.
            List<CaptureEntity> datas = (List<CaptureEntity>) getIntent().getSerializableExtra("data");

            captures.addAll(datas);
        }

        adapter = new SnapAdapter(this, captures);
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int position) {
                // load the next page when the last item is reached, unless a single capture was opened
                if ((captures.size() - position) == 1 && openType != 1) {
                    requestCaptures(type, false);
                }

                showCapture(position);
            }
        });
        // Labels are filled directly for the start position whether or not setCurrentItem fires
        // onPageSelected; captures must hold more than currentPosition entries.
        pager.setCurrentItem(currentPosition);

        showCapture(currentPosition);
    }

    /**
     * For the back key super.onKeyDown is skipped, so the base back handling does not run; this
     * screen finishes itself instead, after opening HomeMainActivity in single-capture mode.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) { //监控返回键
            if (openType == 1) {
                // Same steps as the back control in onViewClick; keep both paths in step when
                // changing either.
                DeviceFragment.autoResumeEnabled = true;
                ArmsUtils.startActivity(HomeMainActivity.class);
            }
            killMyself();
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }


    /**
     * Position must be within captures and the entry's name non-null; a name equal to the fixed
     * label in the literal shows in red, any other in dark gray.
     */
    private void showCapture(int position) {
        nameTv.setTextColor(captures.get(position).getName().equals("陌生人") ? getResources().getColor(R.color.red) : getResources().getColor(R.color.black_333333));
        nameTv.setText(captures.get(position).getName());
        timeTv.setText(captures.get(position).getData_time());
    }

    private void updateCaptures(List<CaptureEntity> datas, boolean isReset) {
        // pager is null once the binding's unbind has run, so a late reply is dropped.
        if (pager != null) {
            // A reset replaces the list and returns to currentPosition, the position from the
            // Intent; the labels are not rewritten here and change only when showCapture runs.
            if (isReset) {
                pager.setVisibility(View.VISIBLE);

                captures.clear();

                captures.addAll(datas);

                adapter.notifyDataSetChanged();

                pager.setCurrentItem(currentPosition);
            } else {

                // Appending keeps earlier positions: 20 items plus a page of 20 give 40, the new
                // ones at positions 20 to 39.
                captures.addAll(datas);

                adapter.notifyDataSetChanged();
            }
        }
    }



    /**
     * isReset restarts at page 1; otherwise 3 becomes 4, for example. pageNum moves before the
     * request and moves back if the request fails, so the page can be asked for again.
     */
    public void requestCaptures(String type, final boolean isReset) {
        if (isReset) {
            pageNum = 1;
        } else {
            pageNum += 1;
        }

        // Values are appended as they are and pageSize is fixed at 20; in list mode after a
        // next_page extra of 1, the first end-of-list request sends pageNum=2.
        String url = getString(R.string.video_service_url) + "vdmin/ivmcallback/getCameraZprl" + "?cameraId=" + cameraId + "&type=" + type + "&startTime=" + startTime + "&endTime=" + endTime + "&pageSize=" + 20 + "&pageNum=" + pageNum;
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                if (!isReset) {
                    pageNum -= 1;
                }
                // Failures show a short toast here rather than a snackbar through showMessage.
                ToastUtils.showShort("加载失败");
            }

            @Override
            public void onResponse(String response, int id) {
                parseResponse(response, id);
            }

            public void parseResponse(final String response, int id) {
                // An empty body is ignored without a message.
                if (!com.blankj.utilcode.util.ObjectUtils.isEmpty(response)) {
                    JSONObject data = JsonUtils.toJsonObject(response);
                    try {
                        // A missing result_cd or data key raises JSONException, which is caught
                        // and printed; only that exception type is handled here.
                        int resultCode = (Integer) data.get("result_cd");
                        //成功
                        if (1 == resultCode) {
                            JSONObject d = (JSONObject) data.get("data");
                            SnapEntity snapEntity = JsonUtils.fromJson(d.toString(), SnapEntity.class);
                            List<CaptureEntity> captureEntityList = snapEntity.getList();
                            if (captureEntityList != null && captureEntityList.size() > 0) {

                                updateCaptures(captureEntityList, isReset);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app-wide AppComponent and a module holding this activity
        // as the view, then injects into this activity.
        DaggerSnapDetailComponent
                .builder()
                .appComponent(appComponent)
                .snapDetailModule(new SnapDetailModule(this))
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

    @OnClick({R.id.img_left})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                // Mirrors the back-key path in onKeyDown.
                if (openType == 1) {
                    DeviceFragment.autoResumeEnabled = true;
                    ArmsUtils.startActivity(HomeMainActivity.class);
                }
                killMyself();
                break;
            default:
                break;
        }
    }


}
