package com.welravia.surfingscene.mvp.contract;

/**
 * Saved screenshots tab; the same contract as SpareContractP, under the name its presenter and
 * model use.
 */
public interface DownloadPictureContract extends SpareContractP {
}
