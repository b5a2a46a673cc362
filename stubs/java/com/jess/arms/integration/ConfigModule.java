// Replacement for MVPArms (com.jess.arms): the app's configuration, named in the manifest's
// meta-data with the value "ConfigModule".
package com.jess.arms.integration;

import android.content.Context;

import com.jess.arms.di.module.GlobalConfigModule;

public interface ConfigModule {
    void applyOptions(Context context, GlobalConfigModule.Builder builder);
}
