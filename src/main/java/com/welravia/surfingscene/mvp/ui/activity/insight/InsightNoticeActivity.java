/*
 * Shows a paged list of one camera's snap captures, fetched over HTTP day by day for today and the
 * nine days before it. initData builds dateList and fires the first request. requestCaptures and
 * appendCaptures then share pageNum, dateIndex, startTime, endTime and captureList, and they chain
 * further requests into older days as each day runs out. Load-more and pull-to-refresh drive that
 * same pair of methods. Alongside them, a CountDownTimer calls fetchCaptures every three seconds
 * for captures newer than currentTimeSuffix, and push events can add single items; both kinds are
 * put at the top of the list. setupRecyclerView must run before any request, because every
 * response callback uses the adapter.
 */
package com.welravia.surfingscene.mvp.ui.activity.insight;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.welravia.baselibrary.base.BaseSupportActivity;
import com.welravia.baselibrary.widget.dialog.LoadingDialog;
import com.welravia.surfingscene.R;
import com.welravia.surfingscene.api.json.JsonUtils;
import com.welravia.surfingscene.di.InsightComponentBuilder;
import com.welravia.surfingscene.di2.InsightNoticeModule;
import com.welravia.surfingscene.util.TimeUtil;
import com.welravia.surfingscene.util.RequestSigner;
import com.welravia.surfingscene.mvp.contract.InsightNoticeContract;
import com.welravia.surfingscene.mvp.model.entity.MySelfInfo;
import com.welravia.surfingscene.mvp.model.entity.PushInfo;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.CaptureEntity;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.GlobalEyeEntity;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.SnapEntity;
import com.welravia.surfingscene.mvp.presenter.InsightNoticePresenter;
import com.welravia.surfingscene.mvp.ui.activity.LoginActivity;
import com.welravia.surfingscene.mvp.ui.adapter.InsightNoticeAdapter;
import com.welravia.surfingscene.widget.CustomLoadMoreView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Implements the view side of InsightNoticeContract, but the capture requests below go out
 * directly through OkHttpUtils.
 */
public class InsightNoticeActivity extends BaseSupportActivity<InsightNoticePresenter> implements InsightNoticeContract.View {
    @BindView(R.id.common_toolbar)
    Toolbar commonToolbar;
    @BindView(R.id.img_left)
    TextView imgLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.common_toolbar_title_tv)
    TextView commonToolbarTitleTv;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Shown only when the recycler is hidden; showNoData and the response paths switch the two
     * views together.
     */
    @BindView(R.id.no_data)
    LinearLayout mNoDataLayout;
    @BindView(R.id.default_no_data_txt)
    TextView defaultNoDataTxt;
    /**
     * Built over captureList itself, so every change to that list is followed by
     * notifyDataSetChanged.
     */
    InsightNoticeAdapter adapter;
    /**
     * Camera shown by this instance, set in initData.
     */
    private int cameraId;
    private List<CaptureEntity> captureList = new ArrayList<>();
    /**
     * Holds the page last requested for the day at dateIndex; a value of 0 makes the next
     * load-more ask for page 1.
     */
    private int pageNum = 1;
    private GlobalEyeEntity globalEyeEntity;
    /**
     * Holds the URL-encoded bounds that requestCaptures reads; every caller sets them before the
     * call.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * "%20" is the URL-encoded space, so a date plus startSuffix reads as "yyyy-MM-dd 00:00:01"
     * once decoded.
     */
    private String startSuffix = "%2000:00:01";
    private String endSuffix = "%2023:59:59";
    private NoticeCountDownTimer countDownTimer;
    /**
     * Delays the first timer start; onDestroy clears any start still pending.
     */
    private Handler timerStartHandler = new Handler();
    /**
     * Holds the URL-encoded time of day where the next poll starts; today's date, dateList.get(0),
     * is put in front of it.
     */
    private String currentTimeSuffix = "";

    // Today and the nine days before it, newest first
    private List<String> dateList = new ArrayList<>();
    /**
     * Holds the position in dateList of the day now being paged, where 0 is today and 9 the oldest
     * day.
     */
    private int dateIndex = 0;

    // Polls for captures newer than the last poll and restarts itself when it finishes
    class NoticeCountDownTimer extends CountDownTimer {
        /**
         * initData passes 3000 ms in total with 1000 ms ticks, so the timer finishes three seconds
         * after each start.
         */
        public NoticeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Left empty because only the finish of each countdown does any work.
         */
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // Reads the clock before currentTimeSuffix moves, so this window's end and the next
            // window's start refer to the same moment.
            String now = TimeUtil.formatNow("yyyy-MM-dd HH:mm:ss").replace(" ", "%20");
            // Uses the old suffix as the start; for example, with suffix "%2010:00:00" and the
            // clock at 10:00:03, this poll asks for today 10:00:00 to 10:00:03 and the next poll
            // starts at 10:00:03.
            String open = dateList.get(0) + currentTimeSuffix;
            currentTimeSuffix = "%20" + TimeUtil.formatNow("HH:mm:ss");
            fetchCaptures(open, now);
            // Restarting from inside onFinish repeats the poll every three seconds until onDestroy
            // cancels the timer.
            countDownTimer.start();
        }
    }

    /**
     * Asks only for page 1, at up to 15 items, of the given window, and leaves pageNum and
     * dateIndex alone so the paging state is not disturbed; its parameters hide the fields of the
     * same names.
     */
    private void fetchCaptures(String startTime, String endTime) {
        Log.e("dev", "伦巡：" + startTime + "----" + endTime);
        String params = RequestSigner.buildSignedQuery();
        String url = getString(R.string.api_base_url) + "aivideoapi/router/rest?" + params + "&cameraId=" + cameraId + "&type=snap&startTime=" + startTime + "&endTime=" + endTime + "&pageSize=15&pageNum=1&method=AiVideoInterface/biCamera/getCameraZprl&algorithmType=crossBorderDetection&apiversion=6";
        OkHttpUtils
                .get()
                .url(url)
                .addHeader("Cookie", "consumer_has_auth_session=" + MySelfInfo.getInstance().getSessionId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LoadingDialog.dismiss();
                        // The next poll asks for this window again, unless a later poll has
                        // already moved on.
                        if (endTime.endsWith(currentTimeSuffix)) {
                            // dateList.get(0) is "yyyy-MM-dd", so cutting that length off
                            // startTime leaves its "%20HH:mm:ss" part.
                            currentTimeSuffix = startTime.substring(dateList.get(0).length());
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LoadingDialog.dismiss();
                        if (!com.blankj.utilcode.util.ObjectUtils.isEmpty(response)) {
                            JSONObject obj = JsonUtils.toJsonObject(response);
                            try {
                                int result_code = (int) obj.get("result_cd");
                                if (1 == result_code) {
                                    SnapEntity snapEntity = JsonUtils.fromJson(((JSONObject) obj.get("data")).toString(), SnapEntity.class);
                                    List<CaptureEntity> list = snapEntity.getList();

                                    if (list != null && list.size() > 0) {
                                        // Putting new captures first keeps the older, already
                                        // paged items below them and their order unchanged.
                                        captureList.addAll(0, list);
                                        adapter.notifyDataSetChanged();
                                        // Guards against a response that arrives after the views
                                        // have been released.
                                        if (mNoDataLayout != null && mRecyclerView != null) {
                                            if (mNoDataLayout.getVisibility() == View.VISIBLE) {
                                                mNoDataLayout.setVisibility(View.GONE);
                                                mRecyclerView.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Gets only non-empty pages; requestCaptures handles empty results on its own.
     */
    private void appendCaptures(List<CaptureEntity> entities, boolean fromRefresh) {
        // Returns before touching captureList when the views are gone, so a late response changes
        // nothing.
        if (mNoDataLayout == null || mRecyclerView == null) return;

        if (fromRefresh) {
            // Only a refresh page for today replaces the list; a refresh chained into an older day
            // has dateIndex above 0 and appends.
            if (dateIndex == 0) {
                mNoDataLayout.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                captureList.clear();
            }
        }

        captureList.addAll(entities);
        adapter.notifyDataSetChanged();

        // A short page means this day is exhausted; move on to the previous day
        if (entities.size() < 15) {
            if (dateIndex < dateList.size() - 1) {
                pageNum = 1;
                dateIndex++;
                startTime = dateList.get(dateIndex) + startSuffix;
                endTime = dateList.get(dateIndex) + endSuffix;
                adapter.loadMoreComplete();
                // The next day is fetched immediately as a page-1 request. With dateIndex now
                // above 0, its items are appended rather than replacing the list. Load-more stays
                // off meanwhile, so it cannot ask for that day's next page and move dateIndex on.
                adapter.setEnableLoadMore(false);
                requestCaptures("snap", true);
            } else {
                // On day 9 no older day is left, so paging stops for good.
                adapter.loadMoreComplete();
                adapter.setEnableLoadMore(false);
            }
        } else {
            // A full page means the same day may hold more, so load-more is turned on to request
            // pageNum + 1.
            adapter.setEnableLoadMore(true);
            adapter.loadMoreComplete();
        }
        adapter.notifyDataSetChanged();
    }

    private void setupRefreshLayout() {
        // Sets the pull-down header and themes it with the app's orange below.
        mSmartRefreshLayout.setRefreshHeader(new BezierCircleHeader(context));

        int color_theme = getResources().getColor(R.color.orange_f6b400);
        mSmartRefreshLayout.setPrimaryColors(new int[]{color_theme});
        // Closes the shared LoadingDialog; initData opens it again just before the first request.
        hideLoading();

        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh starts over from today with an empty list and load-more turned back
                // on.
                dateIndex = 0;
                captureList.clear();
                adapter.notifyDataSetChanged();
                adapter.setEnableLoadMore(true);
                // Moves the poller's start to this same moment so the next poll does not fetch
                // again what this refresh fetches.
                currentTimeSuffix = "%20" + TimeUtil.formatNow("HH:mm:ss");
                startTime = dateList.get(0) + startSuffix;
                endTime = dateList.get(0) + currentTimeSuffix;
                requestCaptures("snap", true);
                // Ends the refresh animation after a fixed 1500 ms, however long the request
                // takes; the null check covers a destroyed activity.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mSmartRefreshLayout != null) {
                            mSmartRefreshLayout.finishRefresh();
                            mSmartRefreshLayout.finishLoadMore(false);
                        }
                    }
                }, 1500);
            }
        });
    }

    private void setupRecyclerView() {
        adapter = new InsightNoticeAdapter(R.layout.capture_list_item2, captureList);
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        // The custom load-more view is set before the adapter is attached to the RecyclerView.
        setupLoadMoreView();
        mRecyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Widens the window to the whole day at dateIndex, and requestCaptures then adds
                // one to pageNum; for example, after a full first page of today, the next request
                // is page 2 from 00:00:01 to 23:59:59.
                adapter.setEnableLoadMore(true);
                startTime = dateList.get(dateIndex) + startSuffix;
                endTime = dateList.get(dateIndex) + endSuffix;
                requestCaptures("snap", false);
            }
        });
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen with the tapped capture and with the GlobalEyeEntity
                // that this activity received.
                CaptureEntity snapEntity = (CaptureEntity) adapter.getItem(position);
                Intent intent = new Intent(context, InsightNoticeDetailActivity.class);
                intent.putExtra("data_capture", snapEntity);
                intent.putExtra("data_mgeye", globalEyeEntity);
                context.startActivity(intent);
            }
        });
    }

    private void setupLoadMoreView() {
        CustomLoadMoreView loadMoreView = new CustomLoadMoreView();
        adapter.setLoadMoreView(loadMoreView);
    }

    /**
     * Reached only when a refresh has walked all ten days and captureList is still empty.
     */
    private void showNoData() {
        if (mNoDataLayout == null || mRecyclerView == null) return;

        mNoDataLayout.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
    }

    /**
     * With fromRefresh the request starts again at page 1; otherwise it asks for the next page of
     * the current window.
     */
    public void requestCaptures(String type, boolean fromRefresh) {
        if (fromRefresh) {
            pageNum = 1;
        } else {
            pageNum++;
        }
        String params = RequestSigner.buildSignedQuery();
        // Sends the signed query from RequestSigner together with the user's session id as a
        // cookie.
        String url = getString(R.string.api_base_url) + "aivideoapi/router/rest?" + params + "&cameraId=" + cameraId + "&type=" + type + "&startTime=" + startTime + "&endTime=" + endTime + "&pageSize=15&pageNum=" + pageNum + "&method=AiVideoInterface/biCamera/getCameraZprl&algorithmType=crossBorderDetection&apiversion=6";
        Log.e("dev", "请求地址：" + url);

        OkHttpUtils
                .get()
                .url(url)
                .addHeader("Cookie", "consumer_has_auth_session=" + MySelfInfo.getInstance().getSessionId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LoadingDialog.dismiss();
                        // A failed load-more rolls pageNum back so that a retry asks for the same
                        // page; a failed refresh changes no paging state.
                        if (!fromRefresh) {
                            pageNum--;
                            adapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("dev", "请求回调数据：" + response);
                        LoadingDialog.dismiss();
                        if (!com.blankj.utilcode.util.ObjectUtils.isEmpty(response)) {
                            JSONObject obj = JsonUtils.toJsonObject(response);
                            try {
                                // A body carrying returnCode is read only for that code; any other
                                // body is read through result_cd and data.
                                if (!obj.has("returnCode")) {
                                    int result_code = (int) obj.get("result_cd");
                                    if (1 == result_code) {
                                        SnapEntity snapEntity = JsonUtils.fromJson(((JSONObject) obj.get("data")).toString(), SnapEntity.class);
                                        List<CaptureEntity> list = snapEntity.getList();

                                        if (list != null && list.size() > 0) {
                                            appendCaptures(list, fromRefresh);
                                        } else {
                                            if (!fromRefresh) {
                                                // An empty load-more page moves on to the next older
                                                // day without fetching it; pageNum 0 becomes 1 at
                                                // the next scroll.
                                                if (dateIndex < dateList.size() - 1) {
                                                    dateIndex++;
                                                    pageNum = 0;
                                                    startTime = dateList.get(dateIndex) + startSuffix;
                                                    endTime = dateList.get(dateIndex) + endSuffix;
                                                    adapter.loadMoreComplete();
                                                } else {
                                                    adapter.loadMoreComplete();
                                                    adapter.setEnableLoadMore(false);
                                                }
                                            } else {
                                                // An empty refresh day goes straight on to the next
                                                // older day, so a refresh keeps walking back until
                                                // it finds captures or runs out of days.
                                                if (dateIndex < dateList.size() - 1) {
                                                    dateIndex++;
                                                    startTime = dateList.get(dateIndex) + startSuffix;
                                                    endTime = dateList.get(dateIndex) + endSuffix;
                                                    requestCaptures("snap", true);
                                                } else {
                                                    // After the last day, items already found stay
                                                    // listed with paging stopped; only a list that is
                                                    // still empty shows the no-data view.
                                                    if (captureList != null && captureList.size() > 0) {
                                                        adapter.loadMoreComplete();
                                                        adapter.setEnableLoadMore(false);
                                                    } else {
                                                        showNoData();
                                                    }
                                                }
                                            }
                                        }

                                    } else {
                                        // A result_cd other than 1 takes the same path as an empty
                                        // page.
                                        if (!fromRefresh) {
                                            if (dateIndex < dateList.size() - 1) {
                                                dateIndex++;
                                                pageNum = 0;
                                                startTime = dateList.get(dateIndex) + startSuffix;
                                                endTime = dateList.get(dateIndex) + endSuffix;
                                                adapter.loadMoreComplete();
                                            } else {
                                                adapter.loadMoreComplete();
                                                adapter.setEnableLoadMore(false);
                                            }
                                        } else {
                                            if (dateIndex < dateList.size() - 1) {
                                                dateIndex++;
                                                startTime = dateList.get(dateIndex) + startSuffix;
                                                endTime = dateList.get(dateIndex) + endSuffix;
                                                requestCaptures("snap", true);
                                            } else {
                                                if (captureList != null && captureList.size() > 0) {
                                                    adapter.loadMoreComplete();
                                                    adapter.setEnableLoadMore(false);
                                                } else {
                                                    showNoData();
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // -100 means the session has expired
                                    int return_code = (int) obj.get("returnCode");
                                    if (-100 == return_code) {
                                        gotoLogin();
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Starts the login screen while this activity stays on the back stack.
     */
    public void gotoLogin() {
        ArmsUtils.startActivity(activity, LoginActivity.class);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the injection component from the app component and this view's module, which
        // fills in the presenter.
        InsightComponentBuilder
                .builder()
                .appComponent(appComponent)
                .insightNoticeModule(new InsightNoticeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_insight_notice;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // This entity is not used here except to pass it on to the detail screen.
        globalEyeEntity = (GlobalEyeEntity) getIntent().getSerializableExtra("data_entity");

        imgLeft.setVisibility(View.VISIBLE);
        commonToolbarTitleTv.setText("告警");
        imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        countDownTimer = new NoticeCountDownTimer(3 * 1000, 1000);

        // With no camera_id extra, cameraId is 0, and that value goes into every request.
        cameraId = getIntent().getIntExtra("camera_id", 0);
        // The listeners set up here read dateList only when they fire, so it can still be empty at
        // this point.
        setupRefreshLayout();
        setupRecyclerView();
        String today = TimeUtil.formatNow("yyyy-MM-dd");
        // Uses the same moment as the first request's endTime, so the first poll starts where that
        // request ended.
        currentTimeSuffix = "%20" + TimeUtil.formatNow("HH:mm:ss");
        dateList.add(today);

        Calendar calendar = Calendar.getInstance();
        // Steps the calendar back one day on each of nine passes, which gives ten entries with the
        // oldest at index 9.
        for (int i = 1; i < 10; i++) {
            calendar.add(Calendar.DATE, -1);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String day = sdf.format(calendar.getTime());
            dateList.add(day);
        }

        // The first request covers today from 00:00:01 until now.
        startTime = today + startSuffix;
        endTime = today + currentTimeSuffix;
        dateIndex = 0;
        adapter.setEnableLoadMore(true);

        LoadingDialog.show(context, "");
        requestCaptures("snap", true);

        // The timer starts three seconds from now and first fires three seconds after that, about
        // six seconds after initData.
        timerStartHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                countDownTimer.start();
            }
        }, 3 * 1000);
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
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void showLoading() {
        LoadingDialog.show(context, "数据加载中...");
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismiss();
    }

    /**
     * Receives string events tagged k_push_yj on the main thread and parses them as PushInfo with
     * fastjson.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "k_push_yj")
    public void messageEventBus(String data) {
        PushInfo entity = com.alibaba.fastjson.JSONObject.parseObject(data, PushInfo.class);
        if (entity != null) {
            CaptureEntity ecEntity = new CaptureEntity();
            ecEntity.setCreate_time(entity.getCreateTime());
            ecEntity.setCamera_id(entity.getCameraId());
            // The push's face image URL serves both as the snapshot and as the face image.
            ecEntity.setSnapshot_url(entity.getFaceImageUrl());
            ecEntity.setIs_hit(entity.isIsHit() ? 1 : 0);
            ecEntity.setData_time("" + entity.getTimestamp());
            ecEntity.setFace_image_url(entity.getFaceImageUrl());
            ecEntity.setFace_image_id(entity.getFaceImageId());
            ecEntity.setOrg_id(entity.getOrg_Id());
            ecEntity.setCamera_name(entity.getCameraName());
            ecEntity.setDevice_num(entity.getDeviceNum());
            ecEntity.setPuidAndChannelno(entity.getPuidAndChannelno());
            // Every pushed item gets this fixed display name.
            ecEntity.setName("陌生人");

            // Pushes for other cameras are dropped; a match goes to the top of the list, as polled
            // captures do.
            if (cameraId == ecEntity.getCamera_id()) {
                captureList.add(0, ecEntity);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a start that has not run yet and stops a running countdown, so no poll fires after
        // destroy.
        timerStartHandler.removeCallbacksAndMessages(null);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
