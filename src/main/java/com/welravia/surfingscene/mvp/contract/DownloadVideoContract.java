package com.welravia.surfingscene.mvp.contract;

/**
 * Downloaded videos tab; the same contract as SpareContractQ, under the name its presenter and
 * model use.
 */
public interface DownloadVideoContract extends SpareContractQ {
}
