package com.welravia.surfingscene.mvp.contract;

/**
 * Contract of the camera search screen under the name the presenter and model use; the same types
 * as ReservedContract11.
 */
public interface SearchDeviceContract extends ReservedContract11 {
}
