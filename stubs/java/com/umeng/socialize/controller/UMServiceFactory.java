// Stand-in for the old Umeng share SDK (com.umeng.socialize.controller): hands out one share
// controller per descriptor. Its openShare shows a plain dialog with the share text; nothing is
// sent anywhere.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.app.AlertDialog;

import com.umeng.socialize.bean.SocializeConfig;

import java.util.HashMap;
import java.util.Map;

public class UMServiceFactory {

    private static final Map<String, UMSocialService> SERVICES = new HashMap<String, UMSocialService>();

    public static synchronized UMSocialService getUMSocialService(String descriptor, RequestType type) {
        String key = descriptor + "/" + type;
        UMSocialService service = SERVICES.get(key);
        if (service == null) {
            service = new DialogShareService();
            SERVICES.put(key, service);
        }
        return service;
    }

    private static class DialogShareService implements UMSocialService {

        private SocializeConfig config;
        private String shareContent;

        @Override
        public void setConfig(SocializeConfig config) {
            this.config = config;
        }

        @Override
        public void setShareContent(String content) {
            this.shareContent = content;
        }

        @Override
        public void openShare(Activity activity, boolean isDirectShare) {
            new AlertDialog.Builder(activity)
                    .setMessage(shareContent)
                    .show();
        }
    }
}
