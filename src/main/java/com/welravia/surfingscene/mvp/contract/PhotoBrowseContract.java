package com.welravia.surfingscene.mvp.contract;

/**
 * Zoomable viewer of one image; the same contract as ReservedContract06, under the name its screen
 * and model use.
 */
public interface PhotoBrowseContract extends ReservedContract06 {
}
