/*
 * Produces a DeviceListPresenter for a DeviceListFragment out of an AppComponent and a
 * DeviceContract.View2, and injects it through FragmentPresenterInjector. Unlike a plain factory
 * get, the presenter here comes from the factory's createPresenter method. That method is wrapped
 * by DoubleCheck, so it runs once per component. The model is likewise memoized and shared by
 * whatever the factory builds.
 */
package com.welravia.surfingscene.di;

import com.jess.arms.di.component.AppComponent;
import com.welravia.baselibrary.base.FragmentPresenterInjector;
import com.welravia.surfingscene.mvp.contract.DeviceContract;
import com.welravia.surfingscene.mvp.model.DeviceListModelFactory;
import com.welravia.surfingscene.mvp.presenter.DeviceListPresenter;
import com.welravia.surfingscene.mvp.presenter.DeviceListPresenterFactory;
import com.welravia.surfingscene.mvp.ui.fragment.device.DeviceListFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires one DeviceListFragment (the camera list) to its presenter. The model and presenter are each
 * created once per component.
 */
public final class DaggerDeviceListComponent {
    /**
     * Holds the memoized presenter, so every inject call on one component gets the same instance.
     */
    private final Provider<DeviceListPresenter> deviceListPresenterProvider;

    private DaggerDeviceListComponent(Builder builder) {
        final AppComponent appComponent = builder.appComponent;
        // The view is kept as View2 and widened to DeviceContract.View by the lambda below, which
        // requires View2 to be assignable to View.
        final DeviceContract.View2 view = builder.view;
        // The model factory's get is invoked lazily through the method reference, and DoubleCheck
        // caches the first model it returns.
        Provider<DeviceContract.Model> modelProvider = DoubleCheck.provider(DeviceListModelFactory.create(
                AppComponentProviders.repositoryManager(appComponent), AppComponentProviders.gson(appComponent),
                AppComponentProviders.application(appComponent))::get);
        Provider<DeviceContract.View> viewProvider = () -> view;
        // The factory is built once here. It stays reachable only as the target of the method
        // reference on the next line.
        DeviceListPresenterFactory factory = DeviceListPresenterFactory.create(modelProvider, viewProvider,
                AppComponentProviders.rxErrorHandler(appComponent), AppComponentProviders.application(appComponent),
                AppComponentProviders.imageLoader(appComponent), AppComponentProviders.appManager(appComponent));
        // DoubleCheck calls createPresenter only on the first get, so a single presenter exists
        // per component.
        this.deviceListPresenterProvider = DoubleCheck.provider(factory::createPresenter);
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(DeviceListFragment fragment) {
        // This call triggers creation of the model and presenter on first use, and later calls
        // reuse them.
        FragmentPresenterInjector.injectPresenter(fragment, deviceListPresenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private DeviceContract.View2 view;

        /**
         * A null argument is rejected here with NullPointerException rather than later in build.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(DeviceContract.View2 view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * When both inputs are missing, the message names AppComponent, because it is checked
         * first.
         */
        public DaggerDeviceListComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else if (view == null) {
                throw new IllegalStateException(DeviceContract.View2.class.getCanonicalName() + " must be set");
            }
            return new DaggerDeviceListComponent(this);
        }
    }
}
