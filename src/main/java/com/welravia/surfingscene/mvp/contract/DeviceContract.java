/*
 * Declares the device contract, whose Model returns an Observable of DeviceEntity for an account,
 * password, area code and platform flag. View receives the loaded devices, an empty state or a
 * login-required signal, and View2 extends View without adding anything.
 */
package com.welravia.surfingscene.mvp.contract;

import com.welravia.surfingscene.mvp.model.entity.surfingscene.DeviceEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * ================================================
 * Description: 契约类
 * <p>
 * ================================================
 */
public interface DeviceContract {
    interface View extends IView {
        void showDevices(DeviceEntity deviceEntity);
        void showEmpty();
        void onLoginRequired();
    }

    interface View2 extends View {
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,及是否使用缓存
    interface Model extends IModel {
        Observable<DeviceEntity> requestGeyeList(String geyeAccount, String geyePassword, String areaCode, Integer
                GeyePlatformFlag, Integer apiversion);
    }
}
