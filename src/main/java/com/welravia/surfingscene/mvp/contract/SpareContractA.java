package com.welravia.surfingscene.mvp.contract;

/**
 * Contract of the rotation-step choice under the name its presenter factory uses; the same types
 * as VideoRotationContract, whose Model is a VideoRotationModel2.
 */
public interface SpareContractA extends VideoRotationContract {
    interface VideoRotationModel2 extends VideoRotationModel {
    }
}
