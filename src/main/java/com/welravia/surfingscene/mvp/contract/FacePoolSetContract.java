package com.welravia.surfingscene.mvp.contract;

/**
 * Contract of the face library (FacePoolSetActivity) under the name the presenter, model and screen
 * use; the same types as SpareContractS.
 */
public interface FacePoolSetContract extends SpareContractS {
}
