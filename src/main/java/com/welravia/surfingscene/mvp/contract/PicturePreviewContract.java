package com.welravia.surfingscene.mvp.contract;

/**
 * Swipeable screenshot preview; the same contract as ReservedContract08, under the name its screen
 * and model use.
 */
public interface PicturePreviewContract extends ReservedContract08 {
}
