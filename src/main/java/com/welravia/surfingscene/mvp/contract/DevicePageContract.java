package com.welravia.surfingscene.mvp.contract;

/**
 * Contract of the "my devices" page (DeviceFragment): the same View, View2 and Model as
 * SpareContractM, under the name the presenter and model use.
 */
public interface DevicePageContract extends SpareContractM {
}
