/*
 * Lets the user search the devices that DeviceListFragment already loaded. initData copies
 * DeviceListFragment.geyeList, gives each device a sort letter from the pinyin of its name, sorts
 * the devices and the distinct letters, and shows them in a ListView next to a letter side bar.
 * Each change to the search text runs filterDevices, which keeps names containing the text or
 * whose pinyin abbreviation contains it, sorts that subset and passes it to the adapter. Tapping a
 * device checks the network and opens PlayerActivity with the entity as the "geye" extra.
 * sectionList is filled by assignSortLetters and read by containsSection.
 */
package com.welravia.surfingscene.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.welravia.baselibrary.util.CommonUtils;
import com.welravia.baselibrary.util.PinyinUtils;
import com.welravia.surfingscene.R;
import com.welravia.surfingscene.app.user.UserSession;
import com.welravia.surfingscene.di.DaggerSearchDeviceComponent;
import com.welravia.surfingscene.mvp.contract.SearchDeviceContract;
import com.welravia.surfingscene.mvp.model.entity.surfingscene.GlobalEyeEntity;
import com.welravia.surfingscene.mvp.presenter.SearchDevicePresenter;
import com.welravia.surfingscene.mvp.ui.activity.player.PlayerActivity;
import com.welravia.surfingscene.mvp.ui.adapter.DeviceSearchAdapter;
import com.welravia.surfingscene.mvp.ui.fragment.device.DeviceListFragment;
import com.welravia.surfingscene.util.GlobalEyeComparator;
import com.welravia.surfingscene.util.SpecialOrderComparator;
import com.welravia.surfingscene.widget.SideBar;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Description :设备搜索结果
 */

public class SearchDeviceActivity extends BaseActivity<SearchDevicePresenter> implements SearchDeviceContract.View2 {

    /**
     * Filled once in initData from the fragment's list; it is the input to assignSortLetters.
     */
    private ArrayList<GlobalEyeEntity> devices = new ArrayList<GlobalEyeEntity>();
    @BindView(R.id.device_list_lv)
    ListView sortListView;//设备列表

    @BindView(R.id.sidebar)
    SideBar sideBar;//字母列表

    @BindView(R.id.dialog)
    TextView dialog;

    @BindView(R.id.btn_search_return)
    TextView mBackBtn;

    @BindView(R.id.default_no_data_txt)
    TextView mNoDataTV;//无数据显示view

    @BindView(R.id.no_search_result)
    LinearLayout mNoDataLay;//无数据

    @BindView(R.id.device_search_edit)
    EditText device_search_ed;

    @BindView(R.id.btn_search_cancle)
    TextView btn_search_cancle;

    /**
     * The sorted device list that each search filters; it is replaced by the result of
     * assignSortLetters.
     */
    private List<GlobalEyeEntity> deviceEntities = new ArrayList<>();
    private Context context;
    private DeviceSearchAdapter sortAdapter;
    private Activity activity;
    /**
     * entityComparator sorts devices, both the full list and each filtered list; letterComparator
     * sorts the section letters for the side bar.
     */
    private GlobalEyeComparator entityComparator;//设备排序
    private SpecialOrderComparator letterComparator;
    private String[] sectionLetters;
    /**
     * Both defaults are replaced in initData: areaCode by the "areacode" intent extra, which is
     * null when the extra is missing, and regionCode by the value from UserSession.
     */
    private String areaCode = "350100";
    private String regionCode = "-1";
    /**
     * Holds each sort letter once, in the order first seen, until initData sorts it.
     */
    private List<String> sectionList = new ArrayList<>();

    /**
     * 设置排序首字母并收集索引字母
     */
    private List<GlobalEyeEntity> assignSortLetters(ArrayList<GlobalEyeEntity> list) {
        // The returned list is new, but it holds the same entity objects, and setSortLetters
        // changes them in place.
        List<GlobalEyeEntity> mSortList = new ArrayList<>();
        for (GlobalEyeEntity globalEye : list) {
            // 汉字转换成拼音
            String pinyin = PinyinUtils.toPinyin(globalEye.getPuName(), "");
            // Only the first character of the joined pinyin is kept, upper-cased.
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                globalEye.setSortLetters(sortString.toUpperCase());
                // The size and containsSection checks short-circuit, so a letter is added only
                // when it is not yet present; the list never holds duplicates.
                if (null == sectionList || sectionList.size() < 1 || !containsSection(sortString)) {
                    sectionList.add(sortString);
                }
            } else {
                globalEye.setSortLetters("#");

                if (null == sectionList || sectionList.size() < 1 || !containsSection("#")) {
                    sectionList.add("#");
                }
            }
            mSortList.add(globalEye);
        }
        return mSortList;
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

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSearchDeviceComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_search_device;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        context = getApplicationContext();
        activity = this;
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // The touched letter is looked up by its first char; the adapter returns -1 when
                // no device has that letter, and then the list does not move.
                int position = sortAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    sortListView.setSelection(position);
                }
            }
        });

        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Without a network connection the tap only shows a toast and the player is not
                // opened.
                if (!CommonUtils.isNetworkAvailable(context)) {
                    ToastUtils.showShort(R.string.net_error);
                    return;
                }
                CommonUtils.hideKeyboard(activity);
                GlobalEyeEntity gName = (GlobalEyeEntity) parent.getAdapter().getItem(position);
                // An offline device still opens the player; the toast only warns that playback may
                // fail.
                if (gName.getIsOnline() == 0) {
                    ToastUtils.showShort(R.string.global_eye_isoffline_trytoplay_tip);
                }
                Intent intent = new Intent(context, PlayerActivity.class);
                // The entity is passed whole as the "geye" extra, which requires it to be
                // Serializable or Parcelable for putExtra to accept it.
                intent.putExtra("geye", gName);
                startActivity(intent);
            }
        });

        device_search_ed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs the filter on every character change, including when the field is cleared.
                filterDevices(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        entityComparator = new GlobalEyeComparator();
        letterComparator = new SpecialOrderComparator();

        areaCode = getIntent().getStringExtra("areacode");
        regionCode = UserSession.getPlatformFlag(context);
        // The fragment's static list is copied into devices, so the search works on a snapshot
        // taken at this point.
        if (DeviceListFragment.geyeList != null && DeviceListFragment.geyeList.size() > 0) {
            devices.addAll(DeviceListFragment.geyeList);
        }

        if (devices != null && devices.size() > 0) {
            mNoDataLay.setVisibility(View.GONE);
            deviceEntities = assignSortLetters(devices);
            if (null != sectionList && sectionList.size() > 0) {
                // The letters are sorted before being turned into the side bar's array, so the bar
                // shows them in letterComparator order.
                Collections.sort(sectionList, letterComparator);//对sectionList进行排序

                sectionLetters = sectionList.toArray(new String[0]);
                sideBar.setB(sectionLetters);
                sideBar.invalidate();
            } else {
                sideBar.setVisibility(View.GONE);
            }

            // Devices are sorted only after assignSortLetters has set every entity's sort letter.
            Collections.sort(deviceEntities, entityComparator);

            sortAdapter = new DeviceSearchAdapter(this, deviceEntities);
            sortListView.setAdapter(sortAdapter);
        } else {
            // With no devices, sortAdapter stays null; filterDevices then always returns at its
            // empty check, so the adapter is never used. The invisible side bar receives no
            // touches.
            sideBar.setVisibility(View.INVISIBLE);
            mNoDataLay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 根据输入框中的值来过滤数据并更新ListView
     */
    private void filterDevices(String str) {
        List<GlobalEyeEntity> deviceeList = new ArrayList<GlobalEyeEntity>();
        // An empty source list shows the "暂无数据" text and returns before the adapter is touched.
        if (deviceEntities == null || deviceEntities.size() < 1) {
            mNoDataLay.setVisibility(View.VISIBLE);
            mNoDataTV.setText("暂无数据");
            return;
        }
        if (com.blankj.utilcode.util.ObjectUtils.isEmpty(str)) {
            // Empty or null text shows every device; deviceeList becomes the same list object as
            // deviceEntities, so the sort below reorders deviceEntities itself.
            deviceeList = deviceEntities;
            mNoDataLay.setVisibility(View.GONE);
        } else {
            deviceeList.clear();
            for (GlobalEyeEntity sortModel : deviceEntities) {
                String name = sortModel.getPuName();
                // Two matches are accepted: a substring of the raw name or a substring of its
                // pinyin abbreviation; both checks use contains semantics and are case-sensitive.
                if (name.indexOf(str.toString()) != -1 || PinyinUtils.toPinyinAbbr(name, "").contains(str.toString())) {
                    deviceeList.add(sortModel);
                }
            }
            if (null != deviceeList && deviceeList.size() > 0) {
                mNoDataLay.setVisibility(View.GONE);
            } else {
                mNoDataLay.setVisibility(View.VISIBLE);
                mNoDataTV.setText("没有搜索到数据");
            }
        }
        // 排序
        Collections.sort(deviceeList, entityComparator);
        // The adapter is handed the sorted subset; an empty result gives it an empty list while
        // the no-result text is shown.
        sortAdapter.setDevices(deviceeList);

    }

    /**
     * Linear scan comparing with equals; sectionList stays small because each letter is added only
     * once.
     */
    public boolean containsSection(String sect) {
        for (int i = 0; i < sectionList.size(); i++) {
            if ((sectionList.get(i)).equals(sect)) {
                return true;
            }
        }
        return false;
    }

    @OnClick({R.id.btn_search_return, R.id.btn_search_cancle})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_search_return:
                killMyself();
                break;
            case R.id.btn_search_cancle:
                // Clearing the text fires onTextChanged, and filterDevices with an empty string
                // then restores the full list.
                device_search_ed.setText("");
                break;
            default:
                break;
        }
    }


}
