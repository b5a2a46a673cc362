/*
 * Shows one camera's "msr" captures for a chosen time window as a paged list with pull-to-refresh
 * and load-more. initData reads the camera id and the stored date, builds the window and sends the
 * first request. requestCaptures builds a signed GET, and its callback does one of four things:
 * replace the list, append a page, show the empty view, or open the login screen. The refresh
 * header and the adapter's load-more hook both call back into requestCaptures and share pageNum
 * and requestSeq. A "k_selected_date" event moves the window and reloads. Tapping an item opens
 * SnapDetailActivity with the same query state.
 */
package com.welravia.surfingscene.mvp.ui.fragment.insight;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.welravia.baselibrary.base.BaseSupportFragment;
import com.welravia.baselibrary.util.SpUtils;
import com.welravia.surfingscene.R;
import com.welravia.surfingscene.di.DaggerMsrComponent;
import com.welravia.surfingscene.util.RequestSigner;
import com.welravia.surfingscene.api.json.JsonUtils;
import com.welravia.surfingscene.mvp.contract.MsrContract;
import com.welravia.surfingscene.mvp.model.entity.MySelfInfo;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.CaptureEntity;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.SnapEntity;
import com.welravia.surfingscene.mvp.presenter.MsrPresenter;
import com.welravia.surfingscene.mvp.ui.activity.LoginActivity;
import com.welravia.surfingscene.mvp.ui.activity.insight.SnapDetailActivity;
import com.welravia.surfingscene.mvp.ui.adapter.CaptureHorizontalListAdapter;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class MsrFragment extends BaseSupportFragment<MsrPresenter> implements MsrContract.View {

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.no_data)
    LinearLayout mNoDataLayout;

    /**
     * The adapter is built on this list. setNewData later hands the adapter the response list, so
     * after a refresh the click handler reads adapter.getData() rather than this field.
     */
    private List<CaptureEntity> captureList = new ArrayList<CaptureEntity>();
    private CaptureHorizontalListAdapter adapter;

    private String selectedDate = "";
    /**
     * startTime and endTime are the window sent as query parameters and passed to the detail
     * screen. They are already URL-encoded because the suffixes below contain "%20".
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * Appended to a date to form the window. "%20" is an encoded space, so a stored date D becomes
     * "D 00:00:01" through "D 23:59:59" once decoded.
     */
    private String startTimeSuffix = "%2000:00:01";
    private String endTimeSuffix = "%2023:59:59";
    /**
     * Read from the fragment arguments set by newInstance, so it survives recreation.
     */
    private int cameraId;
    /**
     * The page last requested, counted from 1. The page size is fixed at 20 in the request URL.
     */
    private int pageNum = 1;
    /**
     * Only refreshes increment this. Each callback compares it with the value it captured and
     * drops itself if a newer refresh has started.
     */
    private int requestSeq;
    private Handler handler = new Handler();

    /**
     * The id is stored under "camera_id", the key initData reads back.
     */
    public static MsrFragment newInstance(int camera_id) {
        MsrFragment fragment = new MsrFragment();
        Bundle args = new Bundle();
        args.putInt("camera_id", camera_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_msr, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The refresh layout and adapter are set up before the first request, so its callback
        // always finds a non-null adapter.
        if (getArguments() != null) {
            cameraId = getArguments().getInt("camera_id");
        }
        initRefreshLayout();
        initRecyclerView();

        // The date saved under "k_selected_date" is read once here. Later changes arrive through
        // messageEventBus instead.
        selectedDate = SpUtils.getString(context, "k_selected_date");
        startTime = selectedDate + startTimeSuffix;
        endTime = selectedDate + endTimeSuffix;
        requestCaptures("msr", true);
    }

    private void updateCaptureList(List<CaptureEntity> list, boolean isRefresh) {
        // unbind nulls these views, so a response that arrives after the view is gone changes
        // nothing.
        if (mNoDataLayout == null || mRecyclerView == null) {
            return;
        }
        // A refresh replaces the contents and undoes a previous showNoData. Any other call appends
        // the page after the rows already shown.
        if (isRefresh) {
            mNoDataLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            captureList.clear();
            adapter.setNewData(list);
        }else {
            adapter.addData(list);
        }

        // A page shorter than 20 ends paging. For 45 results, pages 1 and 2 return 20 rows each
        // and keep load-more on, while page 3 returns 5 and turns it off.
        if (list.size() < 20) {
            adapter.setEnableLoadMore(false);
        } else {
            adapter.loadMoreComplete();
        }
        adapter.notifyDataSetChanged();
    }

    private void initRefreshLayout() {
        mSmartRefreshLayout.setRefreshHeader(new BezierCircleHeader(context));
        int color = getResources().getColor(R.color.orange_f6b400);
        mSmartRefreshLayout.setPrimaryColors(new int[]{color});
        hideLoading();
        mSmartRefreshLayout.setEnableLoadMore(true);
        // The spinner is closed on a fixed 1.5 s timer, not when the response arrives. The null
        // check covers a view already unbound by then.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                requestCaptures("msr", true);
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

    private void initRecyclerView() {
        adapter = new CaptureHorizontalListAdapter(R.layout.capture_list_item, captureList);
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        // Items are laid out top to bottom, with the platform's vertical divider between rows.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        //添加Android自带的分割线
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        //设置加载更多视图
        initLoadMoreView();
        mRecyclerView.setAdapter(adapter);
        // The detail screen receives the window, the type, the tapped position, the last requested
        // page and every row loaded so far, so it starts from the same query state.
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, SnapDetailActivity.class);

                intent.putExtra("startTime", startTime);
                intent.putExtra("endTime", endTime);
                intent.putExtra("type", "msr");
                intent.putExtra("CurrentPosition", position);
                intent.putExtra("next_page", pageNum);
                // The cast only succeeds if the adapter's list implements Serializable. Otherwise
                // it throws ClassCastException before the activity starts.
                intent.putExtra("data", (Serializable)MsrFragment.this.adapter.getData());
                intent.putExtra("camera_id", cameraId);
                startActivity(intent);
            }
        });
        // Runs when the list reaches its end. It asks for the next page, and requestCaptures
        // advances pageNum itself.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestCaptures("msr", false);
            }
        });
    }

    private void initLoadMoreView() {
        adapter.setLoadMoreView(new CustomLoadMoreView());
    }

    private void showNoData() {
        if (mNoDataLayout == null || mRecyclerView == null) {
            return;
        }
        // Swaps the list for the empty view. The adapter's data is left as it was.
        mNoDataLayout.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
    }

    /**
     * A refresh restarts at page 1. Any other call advances pageNum before sending; a failed
     * load-more request steps it back.
     */
    public void requestCaptures(String type, boolean isRefresh) {
        if (isRefresh) {
            pageNum = 1;
            requestSeq++;
        } else {
            pageNum++;
        }
        // Captured so stale replies can be recognised. If refresh A gets 1 and refresh B gets 2,
        // A's late reply sees 1 != 2 and is ignored. A load-more keeps the current value, so it is
        // dropped too if a refresh starts while it is in flight.
        final int seq = requestSeq;
        // pageSize=20 here must match the 20 checked in updateCaptureList. The window strings are
        // inserted as they are, without further encoding.
        String httpUrl = getString(R.string.api_base_url) + "aivideoapi/router/rest?" + RequestSigner.buildSignedQuery()
                + "&cameraId=" + cameraId + "&type=" + type
                + "&startTime=" + startTime + "&endTime=" + endTime + "&pageSize=20&pageNum=" + pageNum
                + "&method=AiVideoInterface/biCamera/getCameraZprl&algorithmType=faceIndentifition&apiversion=6";
        // The session id from MySelfInfo is sent as the auth cookie on every request.
        OkHttpUtils.get().url(httpUrl).addHeader("Cookie", "consumer_has_auth_session=" + MySelfInfo.getInstance().getSessionId())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (seq != requestSeq) {
                    return;
                }
                // A failed refresh leaves the screen as it was. A failed load-more undoes the
                // pageNum++ so the retry asks for the same page.
                if (!isRefresh) {
                    pageNum--;
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (seq != requestSeq) {
                    return;
                }
                // An empty body is ignored entirely, leaving pageNum and the load-more state
                // untouched.
                if (com.blankj.utilcode.util.ObjectUtils.isEmpty(response)) {
                    return;
                }
                JSONObject json = JsonUtils.toJsonObject(response);
                try {
                    // A returnCode key takes precedence over result_cd. A value of -100 opens the
                    // login screen, and any other value ends handling without touching the list.
                    if (json.has("returnCode")) {
                        final int returnCode = (int)json.get("returnCode");
                        if (-100 == returnCode) {
                            dispatchVisibility();
                        }
                        return;
                    }

                    // Only a result_cd of 1 is parsed. Its "data" object is mapped to SnapEntity,
                    // and the rows come from its list.
                    if (1 == (int)json.get("result_cd")) {
                        JSONObject data = (JSONObject)json.get("data");
                        SnapEntity snapEntity = JsonUtils.fromJson(data.toString(), SnapEntity.class);
                        List<CaptureEntity> list = snapEntity.getList();
                        // An empty page on refresh shows the empty view. On load-more, it tells
                        // the adapter there are no more pages, and pageNum stays advanced.
                        if (list != null && list.size() > 0) {
                            updateCaptureList(list, isRefresh);
                        } else {
                            if (isRefresh) {
                                showNoData();
                            } else {
                                adapter.loadMoreEnd();
                            }
                        }
                    } else {
                        // Any other result_cd is treated like a failure. A refresh shows the empty
                        // view, and a load-more steps pageNum back for a retry.
                        if (isRefresh) {
                            showNoData();
                        } else {
                            pageNum--;
                            adapter.loadMoreFail();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void dispatchVisibility() {
        // Opens LoginActivity from the hosting activity. This fragment stays where it is.
        ArmsUtils.startActivity(activity, LoginActivity.class);
    }

    @Override
    public void setData(@Nullable Object data) {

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

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component with this fragment as the view, and
        // injects the presenter.
        DaggerMsrComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * The message must be "date|D" or "time|S,E". A date is wrapped with both day suffixes, while
     * S and E are taken unchanged. A message with no '|', or a time with no ',', throws
     * ArrayIndexOutOfBoundsException. Delivery is on the main thread.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "k_selected_date")
    public void messageEventBus(String msg) {
        String[] strs = msg.split("\\|");
        String changedType = strs[0];
        String changedStartTime = "";
        String changedEndTime = "";
        if (changedType.equals("date")) {
            String changedDate = strs[1];
            changedStartTime = changedDate + startTimeSuffix;
            changedEndTime = changedDate + endTimeSuffix;
        } else if (changedType.equals("time")) {
            String changedTime = strs[1];
            String[] timeArr = changedTime.split(",");
            changedStartTime = timeArr[0];
            changedEndTime = timeArr[1];
        }

        // The reload is skipped when the window is unchanged. While either current bound is empty
        // the check falls through, so a window never set before always reloads.
        if (!StringUtils.isEmpty(startTime) && !StringUtils.isEmpty(endTime) &&
                startTime.equals(changedStartTime) && endTime.equals(changedEndTime)) {
            return;
        }
        startTime = changedStartTime;
        endTime = changedEndTime;
        // The old rows are cleared before the refresh is sent, so they are gone while the new
        // request runs.
        captureList.clear();
        adapter.setNewData(captureList);
        requestCaptures("msr", true);
    }

}
