package com.welravia.surfingscene.mvp.contract;

/**
 * Player of a downloaded local video; the same contract as ReservedContract09, under the name its
 * screen and model use.
 */
public interface PlayLocalVideoContract extends ReservedContract09 {
}
