/*
 * Builds the SettingActivity presenter from an AppComponent and a view, and hands it to the
 * activity through ActivityPresenterInjector. Callers set both values on the Builder, call
 * build(), then call inject(activity). The constructor only wires providers. The first inject
 * creates the presenter, and DoubleCheck returns that same object afterwards.
 */
package com.welravia.surfingscene.di;

import com.jess.arms.di.component.AppComponent;
import com.welravia.baselibrary.base.ActivityPresenterInjector;
import com.welravia.surfingscene.mvp.contract.SettingContract;
import com.welravia.surfingscene.mvp.model.SettingModel;
import com.welravia.surfingscene.mvp.presenter.SettingPresenter;
import com.welravia.surfingscene.mvp.presenter.SettingPresenter_Factory;
import com.welravia.surfingscene.mvp.ui.activity.setting.SettingActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires one SettingActivity to its presenter. The model and presenter are each created once per
 * component.
 */
public final class DaggerSettingComponent {
    private final Provider<SettingPresenter> settingPresenterProvider;

    private DaggerSettingComponent(Builder builder) {
        final AppComponent appComponent = builder.appComponent;
        // Read into a local once, so the component is unaffected by later changes to the builder.
        final SettingContract.View2 view = builder.view;
        // The model is typed as the contract interface here, so the presenter factory sees only
        // SettingContract.Model.
        Provider<SettingContract.Model> modelProvider = DoubleCheck.provider(
                () -> new SettingModel(AppComponentProviders.repositoryManager(appComponent).get()));
        Provider<SettingContract.View2> viewProvider = () -> view;
        // Model provider first, view second, matching the factory's parameter order.
        this.settingPresenterProvider = DoubleCheck.provider(SettingPresenter_Factory.create(modelProvider,
                viewProvider, AppComponentProviders.rxErrorHandler(appComponent),
                AppComponentProviders.application(appComponent), AppComponentProviders.imageLoader(appComponent),
                AppComponentProviders.appManager(appComponent)));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(SettingActivity activity) {
        // Several inject calls share one presenter because the provider caches it.
        ActivityPresenterInjector.injectPresenter(activity, settingPresenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private SettingContract.View2 view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(SettingContract.View2 view) {
            // Rejects null immediately with NullPointerException.
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * Throws IllegalStateException with the canonical class name of the first missing value,
         * checking the app component first.
         */
        public DaggerSettingComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else if (view == null) {
                throw new IllegalStateException(SettingContract.View2.class.getCanonicalName() + " must be set");
            }
            return new DaggerSettingComponent(this);
        }
    }
}
