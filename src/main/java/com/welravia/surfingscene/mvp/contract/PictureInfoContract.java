package com.welravia.surfingscene.mvp.contract;

/**
 * One page of the screenshot preview; the same contract as ReservedContract07, under the name its
 * screen and model use.
 */
public interface PictureInfoContract extends ReservedContract07 {
}
