// Stand-in for the old Umeng share SDK (com.umeng.socialize.controller): the share controller.
package com.umeng.socialize.controller;

import android.app.Activity;

import com.umeng.socialize.bean.SocializeConfig;

public interface UMSocialService {

    void setConfig(SocializeConfig config);

    void setShareContent(String content);

    void openShare(Activity activity, boolean isDirectShare);
}
