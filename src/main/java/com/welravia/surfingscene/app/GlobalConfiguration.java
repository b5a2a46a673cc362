package com.welravia.surfingscene.app;

import android.content.Context;

import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;
import com.welravia.surfingscene.R;

/**
 * The app's MVPArms configuration, named in the manifest: the router's address from the
 * api_base_url setting.
 */
public final class GlobalConfiguration implements ConfigModule {
    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        builder.baseurl(context.getString(R.string.api_base_url));
    }
}
