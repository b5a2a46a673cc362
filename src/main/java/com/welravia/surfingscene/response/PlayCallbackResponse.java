package com.welravia.surfingscene.response;

import com.welravia.android.api.FFCSResponse;

/**
 * 播放Response
 * 
 */
public class PlayCallbackResponse extends FFCSResponse {
}
