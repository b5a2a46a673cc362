/*
 * Assembles a DevicePresenter for a DeviceFragment from an AppComponent and a
 * DevicePageContract.View2, and passes it to FragmentPresenterInjector on inject. The builder
 * holds both inputs, and build rejects either one if it was never set. In the constructor, a
 * memoized model provider feeds a memoized presenter provider, along with the view and five
 * providers drawn from the AppComponent.
 */
package com.welravia.surfingscene.di;

import com.jess.arms.di.component.AppComponent;
import com.welravia.baselibrary.base.FragmentPresenterInjector;
import com.welravia.surfingscene.mvp.contract.DevicePageContract;
import com.welravia.surfingscene.mvp.model.DeviceModelFactory;
import com.welravia.surfingscene.mvp.presenter.DevicePresenter;
import com.welravia.surfingscene.mvp.presenter.DevicePresenterFactory;
import com.welravia.surfingscene.mvp.ui.fragment.device.DeviceFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires one DeviceFragment ("my devices" tab) to its presenter. The model and presenter are each
 * created once per component.
 */
public final class DaggerDeviceComponent {
    /**
     * A cached presenter provider, so repeated inject calls on one component hand over the same
     * instance.
     */
    private final Provider<DevicePresenter> devicePresenterProvider;

    private DaggerDeviceComponent(Builder builder) {
        final AppComponent appComponent = builder.appComponent;
        // The view is stored as View2 but exposed below as View. The lambda widens it, which
        // compiles only because View2 is assignable to View.
        final DevicePageContract.View2 view = builder.view;
        // The factory object is created here, but DoubleCheck invokes its get through the method
        // reference only on the first request and then reuses the result.
        Provider<DevicePageContract.Model> modelProvider = DoubleCheck.provider(DeviceModelFactory.create(
                AppComponentProviders.repositoryManager(appComponent), AppComponentProviders.gson(appComponent),
                AppComponentProviders.application(appComponent))::get);
        Provider<DevicePageContract.View> viewProvider = () -> view;
        this.devicePresenterProvider = DoubleCheck.provider(DevicePresenterFactory.create(modelProvider, viewProvider,
                AppComponentProviders.rxErrorHandler(appComponent), AppComponentProviders.application(appComponent),
                AppComponentProviders.imageLoader(appComponent), AppComponentProviders.appManager(appComponent)));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(DeviceFragment fragment) {
        // The first call creates the model and the presenter, and later calls on this component
        // reuse both.
        FragmentPresenterInjector.injectPresenter(fragment, devicePresenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private DevicePageContract.View2 view;

        /**
         * A null argument throws NullPointerException immediately. Skipping this call makes build
         * fail instead.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(DevicePageContract.View2 view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * The validation order, AppComponent first and then the view, decides which type the
         * exception names when both are absent.
         */
        public DaggerDeviceComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else if (view == null) {
                throw new IllegalStateException(DevicePageContract.View2.class.getCanonicalName() + " must be set");
            }
            return new DaggerDeviceComponent(this);
        }
    }
}
