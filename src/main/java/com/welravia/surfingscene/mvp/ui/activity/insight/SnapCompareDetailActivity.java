/*
 * Shows a swipeable pager of capture records handed in by the launching Intent, with the selected
 * record's name and time in two labels, and appends further pages fetched from the video service
 * as the user reaches the end. initData reads the query settings and first records from extras
 * into captures, gives that list to the adapter and registers a page listener. Each selection
 * refreshes the labels through showCapture, and selecting the last page calls requestCaptures,
 * whose parsed reply goes to updateCaptures to grow the list and notify the adapter. Failures
 * surface through showMessage as a snackbar.
 */
package com.welravia.surfingscene.mvp.ui.activity.insight;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welravia.surfingscene.R;
import com.welravia.surfingscene.di.DaggerSnapCompareDetailComponent;
import com.welravia.surfingscene.di2.SnapCompareDetailModule;
import com.welravia.surfingscene.mvp.contract.SnapCompareDetailContract;
import com.welravia.surfingscene.api.json.JsonUtils;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.CaptureEntity;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.SnapEntity;
import com.welravia.surfingscene.mvp.presenter.SnapCompareDetailPresenter;
import com.welravia.surfingscene.mvp.ui.adapter.SnapCompareAdapter;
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

public class SnapCompareDetailActivity extends BaseActivity<SnapCompareDetailPresenter> implements SnapCompareDetailContract.View {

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
    SnapCompareAdapter adapter;
    private int cameraId;
    /**
     * Pager contents in order, so a pager position indexes this list directly; initData fills it
     * once and updateCaptures only appends to it or replaces it.
     */
    private List<CaptureEntity> captures = new ArrayList<>();
    /**
     * Set only in initData from the CurrentPosition extra, so a reset returns to the position the
     * screen opened at, not the one last viewed.
     */
    private int currentPosition = 0;
    /**
     * Last page number asked for; requestCaptures adds one before asking, so a next_page extra of
     * 2 makes the first end-of-list request fetch page 3.
     */
    private int pageNum = 1;
    private String startTime = "";
    private String endTime = "";
    /**
     * Defaults only; initData overwrites startTime, endTime and type with string extras, which are
     * null when the Intent lacks them.
     */
    private String type = "vip";



    @Override
    public int initView(@Nullable Bundle savedInstanceState) {

        return R.layout.activity_snap_compare_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        imgLeft.setVisibility(View.VISIBLE);
        commonToolbarTitleTv.setText("智能详情");

        cameraId = getIntent().getIntExtra("camera_id", 0);
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        type = getIntent().getStringExtra("type");
        currentPosition = getIntent().getIntExtra("CurrentPosition", 0);
        pageNum = getIntent().getIntExtra("next_page", 1);
        // Unchecked cast; the data extra must be a serializable list of CaptureEntity, and if it
        // is absent addAll below throws NullPointerException.
        List<CaptureEntity> datas = (List<CaptureEntity>) getIntent().getSerializableExtra("data");

        captures.addAll(datas);

        adapter = new SnapCompareAdapter(this, captures);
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
                // load the next page when the last item is reached
                if ((captures.size() - position) == 1) {
                    requestCaptures(type, false);
                }

                showCapture(position);
            }
        });
        // The explicit showCapture call fills the labels for the start position whether or not
        // setCurrentItem fires onPageSelected; captures must hold more than currentPosition
        // entries.
        pager.setCurrentItem(currentPosition);
                showCapture(currentPosition);
    }




    /**
     * Reads the entry at position, so position must be within captures and its name non-null; a
     * name equal to the fixed label in the literal shows in red, any other in dark gray.
     */
    private void showCapture(int position) {
        nameTv.setTextColor(captures.get(position).getName().equals("陌生人") ? getResources().getColor(R.color.red) : getResources().getColor(R.color.black_333333));
        nameTv.setText(captures.get(position).getName());
        timeTv.setText(captures.get(position).getData_time());
    }

    private void updateCaptures(List<CaptureEntity> datas, boolean isReset) {
        // pager is null once the binding's unbind has run, so a reply arriving after that is
        // dropped.
        if (pager != null) {
            // A reset replaces the list and returns to currentPosition; otherwise 20 existing
            // items plus a page of 20 become 40, with the new items at positions 20 to 39.
            if (isReset) {
                pager.setVisibility(View.VISIBLE);

                captures.clear();

                captures.addAll(datas);

                adapter.notifyDataSetChanged();

                pager.setCurrentItem(currentPosition);
                showCapture(currentPosition);
            } else {

                captures.addAll(datas);

                adapter.notifyDataSetChanged();
            }
        }
    }





    /**
     * isReset restarts at page 1; otherwise the next page is taken, e.g. 3 becomes 4. pageNum
     * moves before the request, so it stays moved when the request returns nothing; a failed
     * next-page request moves it back.
     */
    public void requestCaptures(String type, final boolean isReset) {
        if (isReset) {
            pageNum = 1;
        } else {
            pageNum += 1;
        }

        // Values are appended as they are and pageSize is fixed at 20; after a next_page extra of
        // 1, the first end-of-list request sends pageNum=2.
        String url = getString(R.string.video_service_url) + "vdmin/ivmcallback/getCameraZprl" + "?cameraId=" + cameraId + "&type=" + type + "&startTime=" + startTime + "&endTime=" + endTime + "&pageSize=" + 20 + "&pageNum=" + pageNum;
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // A reset has already set pageNum to 1, so only a next-page failure needs the step
                // back.
                if (!isReset) {
                    pageNum -= 1;
                }
                showMessage("加载失败，请稍后重试");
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
        DaggerSnapCompareDetailComponent
                .builder()
                .appComponent(appComponent)
                .snapCompareDetailModule(new SnapCompareDetailModule(this))
                .build()
                .inject(this);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Also used by requestCaptures to report a failed request as a snackbar.
     */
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
     * The back control only closes this screen.
     */
    @OnClick({R.id.img_left})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                killMyself();
                break;
            default:
                break;
        }
    }


}
