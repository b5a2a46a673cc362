package com.welravia.surfingscene.mvp.contract;

/**
 * Contract of the video format choice under the name the screen and model use; the same types as
 * ReservedContract17.
 */
public interface VideoFormatContract extends ReservedContract17 {
}
