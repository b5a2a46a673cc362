/*
 * Loads a user's devices through the presenter and shows them either as a flat list or as a
 * grouped tree, then starts PlayerActivity when an online device is tapped. initData wires up the
 * list, the tree, the empty view and the search clicks, and it triggers the first load. onResume
 * reloads when the session is logged in and the stored arguments are usable. showDevices handles
 * results: it picks list or tree mode and fills the static geyeList with every device shown. A tap
 * builds playableEyes from the online devices around the tapped one and records the tapped
 * device's index in it; playLeftAt and playRightAt then index into that list.
 */
package com.welravia.surfingscene.mvp.ui.fragment.device;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.welravia.baselibrary.base.BaseSupportFragment;
import com.welravia.baselibrary.util.CommonUtils;
import com.welravia.baselibrary.util.SpUtils;
import com.welravia.baselibrary.widget.dialog.LoadingDialog;
import com.welravia.surfingscene.R;
import com.welravia.surfingscene.app.user.UserSession;
import com.welravia.surfingscene.di.DaggerDeviceListComponent;
import com.welravia.surfingscene.mvp.contract.DeviceContract;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.DeviceEntity;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.DeviceTreeEntity;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.GeyeRecords;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.GlobalEyeEntity;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.OneLevelDeviceTreeEntity;
import com.welravia.surfingscene.mvp.presenter.DeviceListPresenter;
import com.welravia.surfingscene.mvp.ui.activity.LoginActivity;
import com.welravia.surfingscene.mvp.ui.activity.SearchDeviceActivity;
import com.welravia.surfingscene.mvp.ui.activity.player.PlayerActivity;
import com.welravia.surfingscene.mvp.ui.adapter.DeviceTreeAdapter;
import com.welravia.surfingscene.mvp.ui.adapter.GlobalEyeAdapter;
import com.welravia.surfingscene.util.DeviceTreeUtil;
import com.welravia.surfingscene.widget.EmptyView;
import com.welravia.surfingscene.widget.TopFixExpandableListView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DeviceListFragment extends BaseSupportFragment<DeviceListPresenter> implements DeviceContract.View2 {

    /**
     * Index of the tapped device within playableEyes, and the size of that list. Both are
     * rewritten on each tap, and because they are public static they hold the last tap from any
     * instance.
     */
    public static int selectedPosition = 0;
    public static int playableCount = 0;

    private String sessionToken;
    private String userId;
    private String areaCode;
    private String deviceType = "-1";
    private String puName = "";
    private int ptzFlag = 0;
    private GlobalEyeAdapter listAdapter;
    /**
     * Every device currently shown, in display order; the list click handler matches adapter
     * positions against its indexes. It is static, so all instances share it.
     */
    public static ArrayList<GlobalEyeEntity> geyeList = new ArrayList<GlobalEyeEntity>();
    public static List<GeyeRecords> geyeRecords = new ArrayList<GeyeRecords>();
    private DeviceTreeAdapter treeAdapter;
    private List<OneLevelDeviceTreeEntity> treeList = new ArrayList<>();


    /**
     * Online devices from the tapped list or tree group, in display order, rebuilt on the main
     * thread on each tap.
     */
    private List<GlobalEyeEntity> playableEyes = new ArrayList<>();

    private String userName = "";
    private boolean firstLoad = true;

    @BindView(R.id.search_key_et)
    EditText mKeywordET;

    @BindView(R.id.btn_seach_device)
    Button mSearchBtn;

    // 列表View
    @BindView(R.id.device_listview)
    ListView mDeviceListView;

    // 树View
    @BindView(R.id.tree_list)
    TopFixExpandableListView mTopFixExpandableListView;

    @BindView(R.id.emptyView)
    EmptyView emptyView;

    /**
     * The values are stored in plain fields through the four-argument setArguments rather than in
     * a Bundle.
     */
    public static DeviceListFragment newInstance(String sessionToken, String userId, String areaCode, String
            deviceType) {
        DeviceListFragment fragment = new DeviceListFragment();
        fragment.setArguments(sessionToken, userId, areaCode, deviceType);
        return fragment;
    }

    /**
     * 播放视频
     *
     * @param enterAnim 进入动画
     * @param exitAnim  退出动画
     */
    private void playEye(GlobalEyeEntity item, int enterAnim, int exitAnim) {
        Intent intent = new Intent(context, PlayerActivity.class);
        intent.putExtra("geye", item);
        startActivity(intent);
        activity.overridePendingTransition(enterAnim, exitAnim);
    }

    /**
     * 刷新列表页数据
     *
     * @param list
     */
    private void showGeyes(ArrayList<GlobalEyeEntity> list) {
        // Reuses an existing adapter, so the list keeps the same adapter and only its entities
        // change.
        if (listAdapter != null) {
            listAdapter.setEntities(list);
        } else {
            listAdapter = new GlobalEyeAdapter(activity, list);
            mDeviceListView.setAdapter(listAdapter);
        }
    }

    @Override
    public void showEmpty() {
        emptyView.setState(EmptyView.STATE_EMPTY);
    }

    /**
     * position indexes playableEyes from the last tap, so it must lie between 0 and playableCount
     * - 1; otherwise get throws IndexOutOfBoundsException.
     */
    public void playLeftAt(int position) {
        playEye(playableEyes.get(position), R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * Same as playLeftAt, but with the right-hand animations.
     */
    public void playRightAt(int position) {
        playEye(playableEyes.get(position), R.anim.push_right_in, R.anim.push_right_out);
    }

    /**
     * 获取设备树回调
     *
     * @param deviceEntity
     */
    @Override
    public void showDevices(DeviceEntity deviceEntity) {
        // The content state is set first and is overridden with the no-data state when nothing
        // comes back.
        emptyView.setState(EmptyView.STATE_CONTENT);
        // A missing tree selects list mode; a present tree selects tree mode.
        if (deviceEntity.getDeviceTree() == null) {
            // 服务端返回的列表
            ArrayList<GlobalEyeEntity> tempList = null;
            if (deviceEntity.getGeyes() != null && deviceEntity.getGeyes().size() > 0) {
                // 列表填充mDeviceListView
                mDeviceListView.setVisibility(View.VISIBLE);
                mTopFixExpandableListView.setVisibility(View.GONE);
                geyeList.clear();
                geyeList = new ArrayList<GlobalEyeEntity>();
                // The cast requires getGeyes to return an ArrayList, and geyeList then refers to
                // that same list object.
                tempList = (ArrayList<GlobalEyeEntity>) deviceEntity.getGeyes();
            } else {
                emptyView.setState(EmptyView.STATE_NO_DATA);
                mDeviceListView.setVisibility(View.GONE);
                geyeList.clear();
                tempList = new ArrayList<GlobalEyeEntity>();
            }
            geyeList = tempList;
            // Both branches end here, so the adapter always receives the current list, which is
            // empty in the no-data case.
            showGeyes(geyeList);
        } else {
            DeviceTreeEntity deviceTreeEntity = deviceEntity.getDeviceTree();
            if (deviceTreeEntity != null) {
                mTopFixExpandableListView.setVisibility(View.VISIBLE);
                mDeviceListView.setVisibility(View.GONE);
                // DeviceTreeUtil flattens the tree into one level of groups.
                treeList = DeviceTreeUtil.buildOneLevelTree(deviceTreeEntity, context);

                geyeList.clear();

                // Devices are appended group by group, so geyeList's indexes run across groups;
                // for example, groups of 2 and 3 devices take indexes 0-1 and 2-4.
                for (OneLevelDeviceTreeEntity tree : treeList) {
                    geyeList.addAll(tree.getTwoLevelDeviceTree().getGeyes());
                }

                // treeAdapter is created in initData, so results must not arrive before initData
                // has run.
                treeAdapter.setGroups(treeList);
            } else {
                emptyView.setState(EmptyView.STATE_NO_DATA);
                mTopFixExpandableListView.setVisibility(View.GONE);
                geyeList.clear();
                treeList.clear();
                treeAdapter.clear();
            }
        }
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismiss();
    }

    @Override
    public void showMessage(@NonNull String s) {
        Preconditions.checkNotNull(s);
        ArmsUtils.snackbarText(s);
    }

    public void showToast(String msg) {
        // Shows the loading dialog with msg unless the empty view's state is 4, the same test used
        // by showLoading and the retry click.
        if (emptyView.getState() != 4)
            LoadingDialog.show(activity, msg);
    }

    @Override
    public void onLoginRequired() {
        ArmsUtils.startActivity(activity, LoginActivity.class);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    /**
     * Overloads Fragment's Bundle-based setArguments; the values feed loadDevices in
     * dispatchVisibility.
     */
    public void setArguments(String sessionToken, String userId, String areaCode, String deviceType) {
        this.sessionToken = sessionToken;

        this.userId = userId;

        this.areaCode = areaCode;

        this.deviceType = deviceType;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 检查登陆状态,未登陆或参数不全时不加载
        if (!UserSession.isLoggedIn(context) || StringUtils.isEmpty(this.sessionToken) || deviceType.equals("-1")) {
            return;
        }
        // initData already loads once without these checks, so this reloads on each resume that
        // passes them.
        dispatchVisibility();
    }

    public void dispatchVisibility() {
        // deviceType must be a decimal integer string, or Integer.parseInt throws
        // NumberFormatException.
        presenter.loadDevices(sessionToken, userId, areaCode, Integer.parseInt(deviceType), 6);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerDeviceListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_device_list, container, false);
    }

    @Override
    public void showLoading() {
        if (emptyView.getState() != 4)
            LoadingDialog.show(context, "");
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        firstLoad = true;
        userName = SpUtils.getString(context, "user_name");
        // 实现GeyesList监听器
        mDeviceListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View arg1, final int position, long arg3) {
                // Connectivity is checked first; offline devices are then rejected with a tip
                // before any list is built.
                if (!CommonUtils.isNetworkAvailable(context)) {
                    ToastUtils.showShort(R.string.net_error);
                    return;
                }
                // The item comes from the adapter, while the loop below indexes geyeList, so both
                // must hold the same order; showGeyes gives the adapter geyeList itself.
                final GlobalEyeEntity item = (GlobalEyeEntity) parent.getAdapter().getItem(position);
                puName = item.getPuName();
                ptzFlag = item.getPtzlag();
                if (item.getIsOnline() == 0) {
                    ToastUtils.showShort(R.string.global_eye_isoffline_trytoplay_tip);
                    return;
                }
                // subscribe runs on an io thread and accept runs on the main thread, which clears
                // and rebuilds playableEyes and then starts the player.
                Observable.create(new ObservableOnSubscribe<Integer>() {

                    @Override
                    public void subscribe(final ObservableEmitter<Integer> emitter) throws Exception {
                        emitter.onNext(1);
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Consumer<Integer>
                        () {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Integer integer) throws Exception {
                        playableEyes.clear();
                        // 收集在线设备，并记录所选设备在其中的位置
                        for (int i = 0; i < geyeList.size(); i++) {
                            GlobalEyeEntity entity = geyeList.get(i);
                            if (entity.getIsOnline() != 0) {
                                // Example: online flags 1,0,1,1 and a tap at position 2 give
                                // playableEyes items 0, 2 and 3. At i = 2 the list holds one item,
                                // so selectedPosition is 1, and playableCount ends as 3.
                                if (i == position) {
                                    selectedPosition = playableEyes.size();
                                }
                                playableEyes.add(entity);
                            }
                        }

                        playableCount = playableEyes.size();
                        playEye(item, R.anim.push_left_in, R.anim.push_left_out);
                    }
                });
            }
        });
        // Removes the default group indicator from the tree view.
        mTopFixExpandableListView.setGroupIndicator(null);
        mTopFixExpandableListView.setOnChildClickListener(new ChildClickListener());
        treeAdapter = new DeviceTreeAdapter(activity);
        mTopFixExpandableListView.setAdapter(treeAdapter);
        mTopFixExpandableListView.expandGroup(0);

        // Replaces the deviceType passed to newInstance with the session's platform flag, which
        // onResume then checks against "-1".
        deviceType = UserSession.getPlatformFlag(context);
        // An empty adapter is installed first, so showGeyes later only swaps entities.
        listAdapter = new GlobalEyeAdapter(activity, new ArrayList<GlobalEyeEntity>());
        mDeviceListView.setAdapter(listAdapter);
        showToast("卖力加载中...");
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the empty view retries: unless its state is 4, it switches to the
                // loading state and reloads.
                if (emptyView.getState() != 4) {
                    emptyView.setState(EmptyView.STATE_LOADING);
                    dispatchVisibility();
                }
            }
        });

        dispatchVisibility();
    }

    /**
     * Uses the same selection logic as the list click, but within one tree group. playableEyes
     * holds that group's online devices, and selectedPosition is the child's index among them; a
     * group flagged 0,1,1 tapped at child 2 gives selectedPosition 1 and playableCount 2.
     * Returning false leaves the click unconsumed.
     */
    class ChildClickListener implements ExpandableListView.OnChildClickListener {
        @Override
        public boolean onChildClick(ExpandableListView parent, View v, final int groupPosition,
                                    final int childPosition, long id) {
            final GlobalEyeEntity item = (GlobalEyeEntity) parent.getExpandableListAdapter().getChild(groupPosition,
                    childPosition);
            if (item.getIsOnline() == 0) {
                ToastUtils.showShort(R.string.global_eye_isoffline_trytoplay_tip);
                return false;
            }
            Observable.create(new ObservableOnSubscribe<OneLevelDeviceTreeEntity>() {

                @Override
                public void subscribe(final ObservableEmitter<OneLevelDeviceTreeEntity> emitter) throws Exception {
                    emitter.onNext(treeList.get(groupPosition));
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Consumer<OneLevelDeviceTreeEntity>
                    () {
                @Override
                public void accept(@io.reactivex.annotations.NonNull OneLevelDeviceTreeEntity entity) throws Exception {
                    playableEyes.clear();
                    List<GlobalEyeEntity> geyes = entity.getTwoLevelDeviceTree().getGeyes();
                    for (int i = 0; i < geyes.size(); i++) {
                        GlobalEyeEntity entity1 = geyes.get(i);
                        if (entity1.getIsOnline() != 0) {
                            if (i == childPosition) {
                                selectedPosition = playableEyes.size();
                            }
                            playableEyes.add(entity1);
                        }
                    }

                    playableCount = playableEyes.size();
                    playEye(item, R.anim.push_left_in, R.anim.push_left_out);
                }
            });

            return false;
        }
    }

    @OnClick({R.id.search_key_et, R.id.btn_seach_device})
    void onViewClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            // The keyword field's case falls through to the button's, so both open
            // SearchDeviceActivity with the area code under "areacode"; the first intent built is
            // replaced.
            case R.id.search_key_et:
                intent = new Intent(context, SearchDeviceActivity.class);
            case R.id.btn_seach_device:
                intent = new Intent(context, SearchDeviceActivity.class);
                intent.putExtra("areacode", areaCode);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
