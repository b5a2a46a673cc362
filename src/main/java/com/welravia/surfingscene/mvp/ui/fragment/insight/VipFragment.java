/*
 * Shows a paged list of VIP capture records for one camera within a time range, fetched over HTTP
 * and shown in a pull-to-refresh RecyclerView with load-more. initData reads the camera id and
 * stored date, builds the list and issues the first refresh. loadCaptures is the single request
 * path for refresh, load-more and date-change events. It shares pageNum, requestSeq, startTime and
 * endTime with the click handler and the event-bus handler. Each refresh bumps requestSeq so that
 * callbacks from older requests are ignored.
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
import android.util.Log;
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
import com.welravia.surfingscene.api.json.JsonUtils;
import com.welravia.surfingscene.di.DaggerVipComponent;
import com.welravia.surfingscene.util.RequestSigner;
import com.welravia.surfingscene.mvp.contract.VipContract;
import com.welravia.surfingscene.mvp.model.entity.MySelfInfo;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.CaptureEntity;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.SnapEntity;
import com.welravia.surfingscene.mvp.presenter.VipPresenter;
import com.welravia.surfingscene.mvp.ui.activity.LoginActivity;
import com.welravia.surfingscene.mvp.ui.activity.insight.SnapCompareDetailActivity;
import com.welravia.surfingscene.mvp.ui.adapter.VipStaffListAdapter;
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

/**
 * @description vip目标页面
 */
public class VipFragment extends BaseSupportFragment<VipPresenter> implements VipContract.VipView {


    @BindView(R.id.no_data)
    LinearLayout mNoDataLayout;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private List<CaptureEntity> dataList = new ArrayList<>();
    private VipStaffListAdapter adapter;

    private String selectedDate = "";
    private String startTime = "";
    private String endTime = "";
    /**
     * Appended to a stored date to form the range bounds: a percent-encoded space, then the first
     * second of the day here and the last second of the day below.
     */
    private String dayStartSuffix = "%2000:00:01";
    private String dayEndSuffix = "%2023:59:59";
    /**
     * Camera of this fragment, read from the arguments that newInstance sets.
     */
    private int cameraId;
    /**
     * 1-based page of the last request; loadCaptures resets it on refresh and increments it before
     * a load-more request, and a failed load-more steps it back.
     */
    private int pageNum=1;

    private Handler handler = new Handler();

    /**
     * Generation counter for refreshes; each request captures its value and its callbacks return
     * early if a later refresh has changed it. Load-more keeps the same value, so a load-more
     * still in flight when a refresh starts is dropped too.
     */
    private int requestSeq;

    public static VipFragment newInstance(int id) {
        VipFragment fragment = new VipFragment();
        Bundle args = new Bundle();
        args.putInt("camera_id", id);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Steps pageNum back so the next load-more asks for the same page again, and switches the
     * adapter footer to its failed state.
     */
    private void failLoadMore() {
        pageNum--;
        adapter.loadMoreFail();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerVipComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_vip, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Falls back to camera 0 when the fragment was created without arguments.
        cameraId = getArguments() != null ? getArguments().getInt("camera_id") : 0;
        initRefreshLayout();

        //创建并设置Adapter
        initRecyclerView();

        // With a stored value D, the range becomes D + "%2000:00:01" to D + "%2023:59:59",
        // covering that whole day.
        selectedDate=SpUtils.getString(context, "k_selected_date");
        startTime=selectedDate+dayStartSuffix;
        endTime=selectedDate+dayEndSuffix;

        loadCaptures("vip", true);

    }

    /**
     * 把列表数据显示出来
     * @param list 列表数据
     * @param isRefresh 是否刷新 ture：刷新   false：加载更多
     */
    private void renderCaptures(List<CaptureEntity> list, boolean isRefresh) {

        // Network callbacks can arrive after the views are unbound and set to null, so rendering
        // is skipped then.
        if (mNoDataLayout == null || mRecyclerView == null)
            return;

        if (isRefresh) {
            mNoDataLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);

            dataList.clear();
            adapter.setNewData(list);

        } else {
            adapter.addData(list);
        }

        // 20 matches pageSize in the request URL, so a short page is treated as the last one: 7
        // items disables load-more, while 20 items re-arms it for another page.
        if (list.size()<20) {
            adapter.setEnableLoadMore(false);
        }else {
            adapter.loadMoreComplete();
        }

        adapter.notifyDataSetChanged();

    }

    private void initRefreshLayout() {

        //设置Header
        mSmartRefreshLayout.setRefreshHeader(new BezierCircleHeader(context));
        int colorAccent = getResources().getColor(R.color.orange_f6b400);
        mSmartRefreshLayout.setPrimaryColors(new int[]{colorAccent});

        // hideLoading is empty in this class, so this call has no effect here.
        hideLoading();

        mSmartRefreshLayout.setEnableLoadMore(true);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadCaptures( "vip",true);

                // Ends the refresh animation after 1.5 s whether or not the response has arrived;
                // finishLoadMore(false) reports the layout's own load-more as unsuccessful.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mSmartRefreshLayout == null)
                            return;
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadMore(false);
                    }
                }, 1500);

            }
        });

    }

    private void initRecyclerView() {

        adapter = new VipStaffListAdapter(R.layout.vip_staff_list_item, dataList);
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));

        initLoadMoreView();
        mRecyclerView.setAdapter(adapter);

        //设置子项点击监听器
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail screen receives the same time range, the tapped position, the current
                // item list and the last requested page under "next_page".
                Intent intent = new Intent(VipFragment.this.context, SnapCompareDetailActivity.class);

                intent.putExtra("startTime", startTime);
                intent.putExtra("endTime", endTime);
                intent.putExtra("type", "vip");
                intent.putExtra("CurrentPosition", position);
                intent.putExtra("next_page", pageNum);

                intent.putExtra("data", (Serializable) VipFragment.this.adapter.getData());
                intent.putExtra("camera_id", cameraId);// 摄像头id
                startActivity(intent);

            }

        });

        // Each load-more request goes through loadCaptures with isRefresh false, which advances
        // pageNum before building the URL.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener(){

            @Override
            public void onLoadMoreRequested() {

                loadCaptures("vip", false);
            }
        });

    }


    /**
     * 初始化“加载更多”view
     */
    private void initLoadMoreView() {
        adapter.setLoadMoreView(new CustomLoadMoreView());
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
    public void setData(@Nullable Object data) {

    }

    /**
     * 显示没有数据
     */
    private void showNoData() {

        if (mNoDataLayout == null || mRecyclerView == null)
            return;

        mNoDataLayout.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
    }

    /**
     * A refresh resets pageNum to 1 and bumps requestSeq; a load-more increments pageNum. For
     * example, a refresh and then two load-mores request pages 1, 2 and 3, and if page 3 fails,
     * pageNum returns to 2.
     */
    public void loadCaptures( String type, final boolean isRefresh){

        if (isRefresh) {
            pageNum = 1;
            requestSeq++;
        } else {
            pageNum++;
        }
        final int seq = requestSeq;
        // startTime and endTime go in as they are, already carrying their encoded suffix; the
        // signed query comes first and the page size is fixed at 20.
        String url = getString(R.string.api_base_url) + "aivideoapi/router/rest?"
                + RequestSigner.buildSignedQuery() + "&cameraId=" + cameraId + "&type=" + type
                + "&startTime=" + startTime + "&endTime=" + endTime + "&pageSize=20&pageNum=" + pageNum
                + "&method=AiVideoInterface/biCamera/getCameraZprl&algorithmType=faceIndentifition&apiversion=6";


        Log.e("cdj", "vipfragment请求地址：" + url);
        // The session id from MySelfInfo is sent as a cookie on every request.
        OkHttpUtils.get()
                .url(url)
                .addHeader("Cookie", "consumer_has_auth_session=" + MySelfInfo.getInstance().getSessionId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (seq != requestSeq)
                            return;

                        String errorResponse = e.getLocalizedMessage();
                        // Only a load-more reverts its page; a failed refresh keeps the current
                        // list and shows just the error text, when there is one.
                        if (!isRefresh)
                            failLoadMore();
                        if (errorResponse != null)
                            showMessage(errorResponse);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("cdj", "vipfragment::::" + response);
                        if (seq != requestSeq)
                            return;
                        // An empty body returns without changing the list, the page or the footer.
                        if (com.blankj.utilcode.util.ObjectUtils.isEmpty(response))
                            return;

                        JSONObject jsonObj = JsonUtils.toJsonObject(response);
                        try {

                            // A body carrying returnCode is handled as an error payload: -100
                            // opens the login screen, and in every returnCode case a load-more
                            // page is reverted.
                            if(jsonObj.has("returnCode")){
                                if(-100== (int)jsonObj.get("returnCode")){
                                    dispatchVisibility();
                                }
                                if (!isRefresh)
                                    failLoadMore();
                                return;
                            }

                            // result_cd 1 marks success; any other value shows the empty view on
                            // refresh, or reverts the page on load-more.
                            if(1== (int)jsonObj.get("result_cd")){
                                SnapEntity snapEntity =JsonUtils.fromJson(((JSONObject) jsonObj.get("data")).toString(), SnapEntity.class);
                                List<CaptureEntity> captureArray =snapEntity.getList();

                                // An empty page on load-more means the end has been reached, so
                                // load-more is turned off without reverting pageNum.
                                if(captureArray!=null&&captureArray.size()>0){
                                    renderCaptures(captureArray, isRefresh);
                                }else if(isRefresh){
                                    showNoData();
                                }else {
                                    adapter.setEnableLoadMore(false);
                                }


                            }else if(isRefresh){
                                showNoData();
                            }else {
                                failLoadMore();
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                });
    }

    /**
     * Called when the server answers with returnCode -100; it opens LoginActivity on top of the
     * current activity.
     */
    public void dispatchVisibility() {
        ArmsUtils.startActivity(activity, LoginActivity.class);

    }

    /**
     * Delivered on the main thread. The event is "date|D", which expands D to a whole day, or
     * "time|S,E", which uses S and E directly. Any other type leaves both new bounds empty.
     */
    @Subscriber(tag = "k_selected_date", mode = ThreadMode.MAIN)
    public void messageEventBus(String event){

        // The bar is escaped because split takes a regular expression, where a bare "|" means
        // alternation.
        String[] array = event.split("\\|");
        String type = array[0];
        String newStartTime="";
        String newEndTime="";

        if(type.equals("date")){

        String selectedDate= array[1];
            newStartTime=selectedDate+dayStartSuffix;
            newEndTime=selectedDate+dayEndSuffix;
        }else if(type.equals("time")){

            String[] times=array[1].split(",");
            newStartTime=times[0];
            newEndTime=times[1];
        }

        // When a range is already set and the new one equals it, the event is ignored, so repeated
        // posts of the same range cause no reload.
        if(!StringUtils.isEmpty(startTime) && !StringUtils.isEmpty(endTime)){

            if(startTime.equals(newStartTime)&&endTime.equals(newEndTime))
                return;

        }


        startTime=newStartTime;
        endTime=newEndTime;
        // The list is emptied before the refresh so rows from the old range are not shown while
        // the new range loads.
        dataList.clear();
        adapter.setNewData(dataList);

        loadCaptures("vip", true);
    }

    @Override
    public void killMyself() {

    }
}
