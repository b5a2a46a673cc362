/*
 * Shows one day's locally stored recordings for a single device channel as a paged list, with
 * arrow buttons that move the selected date and pull-to-refresh to reload. initData restores the
 * device values if needed, sets the date label to today, builds the refresh layout and list, and
 * then requests page one through dispatchVisibility. The presenter's reply reaches showRecords,
 * which replaces the list on page one and appends on later pages. loadMore runs when the adapter
 * reaches the list end, raises pageNo and asks queryRecordInfos for the next page. The date
 * label's text sets the time range of every request.
 */
package com.welravia.surfingscene.mvp.ui.fragment.history;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.welravia.baselibrary.base.BaseSupportFragment;
import com.welravia.baselibrary.widget.dialog.LoadingDialog;
import com.welravia.surfingscene.R;
import com.welravia.surfingscene.di.DaggerLocalVideoComponent;
import com.welravia.surfingscene.util.DateUtils;
import com.welravia.surfingscene.mvp.contract.LocalRecordsContract;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.RecordInfoEntity;
import com.welravia.surfingscene.mvp.presenter.LocalVideoPresenter;
import com.welravia.surfingscene.mvp.ui.activity.player.VideoPlaybackActivity;
import com.welravia.surfingscene.mvp.ui.adapter.LocalVideoListAdapter;
import com.welravia.surfingscene.widget.CustomLoadMoreView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

// 本地录像列表
public class LocalVideoFragment extends BaseSupportFragment<LocalVideoPresenter> implements LocalRecordsContract.View2 {

    @BindView(R.id.iv_before_day)
    ImageView mBeforeDayIV;
    @BindView(R.id.iv_next_day)
    ImageView mNextDayIV;
    @BindView(R.id.tv_selected_date)
    TextView mSelectedDate;
    @BindView(R.id.no_data)
    LinearLayout mNoDataLayout;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Device and channel values sent with every request and every playback intent; setUserInfo
     * writes them.
     */
    private String userId;
    private String userName;
    private String puidAndChannelno;
    private String puName;
    /**
     * Range of the last request: the date label, a percent-encoded space and a time, so a label D
     * gives D%2000:00:01 and D%2023:59:59.
     */
    private String startTime;
    private String endTime;
    private String dateText;

    /**
     * Handed to the adapter; showRecords changes this list in place and then notifies the adapter.
     */
    private List<RecordInfoEntity> items = new ArrayList<>();
    /**
     * True until either date arrow is clicked. While true, a page-one reload ends at the current
     * time instead of at the end of the day. Nothing in this class sets it back to true.
     */
    private boolean useNowAsEnd = true;
    /**
     * 1-based page index; dispatchVisibility resets it to 1 and loadMore increments it.
     */
    private int pageNo = 1;
    /**
     * Page length; a reply with fewer records than this ends paging in showRecords.
     */
    private int pageSize = 10;

    private LocalVideoListAdapter adapter;

    /**
     * Builds the fragment for one device and channel. The values are kept in fields and also in
     * the arguments bundle, so they survive recreation.
     */
    public static LocalVideoFragment newInstance(String userId, String userName, String puidAndChannelno, String puName) {
        LocalVideoFragment fragment = new LocalVideoFragment();
        Bundle args = new Bundle();
        args.putString("userId", userId);
        args.putString("userName", userName);
        args.putString("puidAndChannelno", puidAndChannelno);
        args.putString("puName", puName);
        fragment.setArguments(args);
        fragment.setUserInfo(userId, userName, puidAndChannelno, puName);
        return fragment;
    }

    private void initRefreshLayout() {
        mSmartRefreshLayout.setRefreshHeader(new BezierCircleHeader(context));
        int color = getResources().getColor(R.color.orange_f6b400);
        mSmartRefreshLayout.setPrimaryColors(new int[]{color});
        // Ends any refresh or load-more still shown on the layout before the listener is attached.
        hideLoading();

        mSmartRefreshLayout.setEnableLoadMore(true);

        // 监听下拉事件
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // A pull-down always restarts at page one for the date the label currently shows.
                dispatchVisibility();
            }
        });
    }

    private void initRecyclerView() {
        adapter = new LocalVideoListAdapter(R.layout.history_video_list_item, items);
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        initLoadMoreView();
        recyclerView.setAdapter(adapter);

        // Each tap opens playback for the tapped record, passing it with the device values and
        // storage type 1; the cloud list passes 0 instead.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                RecordInfoEntity item = (RecordInfoEntity) adapter.getItem(position);

                Intent intent = new Intent(activity, VideoPlaybackActivity.class);
                intent.putExtra("RECORD_INFO_ENTITY", item);
                intent.putExtra("STORAGE_TYPE_KEY", 1);
                intent.putExtra("puName", puName);
                intent.putExtra("userId", userId);
                intent.putExtra("userName", userName);
                intent.putExtra("puidAndChannelno", puidAndChannelno);
                ArmsUtils.startActivity(intent);
            }
        });

        // The adapter calls this at the end of the list, unless showRecords has called
        // loadMoreEnd.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }); // 加载下一页时的回调
    }

    private void initLoadMoreView() {
        // 使用自定义的LoadMoreView
        adapter.setLoadMoreView(new CustomLoadMoreView());
    }

    private void loadMore() {
        // The page number goes up before the request, so after page one the next call asks for
        // page two. Later pages always cover the whole selected day, whatever useNowAsEnd holds.
        pageNo++;
        dateText = mSelectedDate.getText().toString();
        startTime = dateText + "%2000:00:01";
        endTime = dateText +"%2023:59:59";
        mPresenter.queryRecordInfos(userId, userName, puidAndChannelno, startTime, endTime, pageSize, pageNo, 0, 2, "6");
    }

    /******* implements LocalRecordsContract.View2 *******/
    @Override
    public void startLoading() {
        LoadingDialog.dismiss();
    }

    @Override
    public void displayMessage(String msg) {
        // Opens the shared LoadingDialog with the given text.
        LoadingDialog.show(context, msg);
    }

    @Override
    public void showRecords(List<RecordInfoEntity> records) {
        // A reply that arrives before initRecyclerView has built the adapter is dropped.
        if (adapter == null) {
            return;
        }
        // A null list counts as zero records.
        int count = records == null ? 0:records.size();
        // Page one replaces the list. Later pages only append, so an empty later page changes
        // nothing in the list.
        if(pageNo == 1) {
            // On an empty first page the list is emptied and only the no-data view is shown. The
            // adapter's load-more state is left as it was.
            if(count == 0) {
                mNoDataLayout.setVisibility(View.VISIBLE);
                items.clear();
                adapter.notifyDataSetChanged();
                return;
            }

            mNoDataLayout.setVisibility(View.GONE);
            items.clear();
            items.addAll(records);
        } else if (count > 0) {
            items.addAll(records);
        }

        // 当加载最后一条数据时，告之recyclerView下次已经没有数据了
        if(count < pageSize) {
            // With pageSize 10, a reply of 10 calls loadMoreComplete so the adapter may request
            // more; a non-empty page one of 4 or a later page of 4 calls loadMoreEnd(false).
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }
        // Redraws the whole list after every reply that gets this far.
        adapter.notifyDataSetChanged();
    }

    /******* implements LocalRecordsContract.View2 *******/

    // 设置设备和通道信息
    public void setUserInfo(String userId, String userName, String puidAndChannelno, String puName) {
        this.userId = userId;
        this.userName = userName;
        this.puidAndChannelno = puidAndChannelno;
        this.puName = puName;
    }

    // 重新加载所选日期的第一页
    public void dispatchVisibility() {
        pageNo = 1;
        // The date label is read here, so initData fills it before the first call, and the arrow
        // handlers change it before they call.
        dateText = mSelectedDate.getText().toString();
        startTime = dateText + "%2000:00:01";
        // With useNowAsEnd true the range is D%2000:00:01 to DateUtils.currentDateTime(); after an
        // arrow click it is D%2000:00:01 to D%2023:59:59.
        endTime = useNowAsEnd ? DateUtils.currentDateTime():dateText +"%2023:59:59";
        mPresenter.queryRecordInfos(userId, userName, puidAndChannelno, startTime, endTime, pageSize, pageNo, 0, 2, "6");
    }

    @Override
    public void hideLoading() {
        // The field is null before binding and after unbind clears it, and in those cases the call
        // does nothing.
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before the snackbar is shown.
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
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component and this fragment, then injects this
        // fragment's dependencies.
        DaggerLocalVideoComponent.builder()
                .initialize(appComponent)
                .injectLocalVideoFragment(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                         @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_local_video, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Only newInstance sets the fields directly. A fragment the system recreates starts with
        // null fields, so they are read back from the arguments.
        if (userId == null && args != null) {
            setUserInfo(args.getString("userId"), args.getString("userName"),
                    args.getString("puidAndChannelno"), args.getString("puName"));
        }
        // Today's date in yyyy-MM-dd, the same format the next-day check compares against.
        mSelectedDate.setText(DateUtils.formatDate(new Date(), "yyyy-MM-dd"));
        // Both the layout and the adapter are set up before the first request, so its reply does
        // not arrive at a null adapter.
        initRefreshLayout();
        initRecyclerView();
        dispatchVisibility();
    }

    @Override
    public void setData(@Nullable Object data) {

    }


    @OnClick({R.id.iv_before_day, R.id.iv_next_day})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_before_day:
                // There is no lower bound, so the previous-day button can step back any number of
                // days.
                mSelectedDate.setText(DateUtils.addDays(mSelectedDate.getText().toString(), -1));
                useNowAsEnd = false;
                dispatchVisibility();
                break;
            case R.id.iv_next_day:
                // Going forward is refused when the label already equals today's date, so the
                // selected date never passes today.
                if (DateUtils.formatDate(new Date(), "yyyy-MM-dd").equals(mSelectedDate.getText().toString())) {
                    ToastUtils.showShort("只能查看今天及之前的录像哦");
                    return;
                }

                mSelectedDate.setText(DateUtils.addDays(mSelectedDate.getText().toString(), 1));
                useNowAsEnd = false;
                dispatchVisibility();
                break;
        }
    }
}
