/*
 * Supplies a MineFragment with a MinePresenter built from an AppComponent and a MineModule,
 * delivering it through FragmentPresenterInjector. The module provides the View2 and wraps the
 * cached MineModel as the contract model. The model and presenter are each wrapped by DoubleCheck,
 * so they are constructed on the first inject and reused afterward.
 */
package com.welravia.surfingscene.di;

import com.jess.arms.di.component.AppComponent;
import com.welravia.baselibrary.base.FragmentPresenterInjector;
import com.welravia.surfingscene.di2.MineModule;
import com.welravia.surfingscene.mvp.contract.MineContract;
import com.welravia.surfingscene.mvp.model.MineModel;
import com.welravia.surfingscene.mvp.presenter.MinePresenter;
import com.welravia.surfingscene.mvp.presenter.MinePresenterFactory;
import com.welravia.surfingscene.mvp.ui.fragment.MineFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires one MineFragment ("mine" tab) to its presenter through MineModule. The model and presenter
 * are each created once per component.
 */
public final class DaggerMineComponent {
    /**
     * The memoized presenter provider, so repeated inject calls on one component give one
     * instance.
     */
    private final Provider<MinePresenter> minePresenterProvider;

    private DaggerMineComponent(Builder builder) {
        final AppComponent appComponent = builder.appComponent;
        final MineModule module = builder.mineModule;
        // The model is built lazily on the first get from the repository manager's provider, and
        // that single instance is kept.
        final Provider<MineModel> mineModelProvider = DoubleCheck.provider(
                () -> new MineModel(AppComponentProviders.repositoryManager(appComponent).get()));
        // Every get passes the cached MineModel through module.provideModel, whose result is not
        // itself cached here.
        Provider<MineContract.Model> modelProvider = () -> module.provideModel(mineModelProvider.get());
        // provideView is called on each get of this provider. The view is never stored by the
        // component.
        Provider<MineContract.View2> viewProvider = module::provideView;
        // MinePresenterFactory takes the view provider before the model provider, the reverse of
        // the order used by the model-first factories.
        this.minePresenterProvider = DoubleCheck.provider(MinePresenterFactory.create(viewProvider, modelProvider,
                AppComponentProviders.rxErrorHandler(appComponent), AppComponentProviders.application(appComponent),
                AppComponentProviders.imageLoader(appComponent), AppComponentProviders.appManager(appComponent)));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(MineFragment fragment) {
        // The first call here triggers creation of the model and presenter.
        FragmentPresenterInjector.injectPresenter(fragment, minePresenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private MineModule mineModule;

        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * A null module throws NullPointerException at once, and an unset module fails in build.
         */
        public Builder mineModule(MineModule mineModule) {
            this.mineModule = Preconditions.checkNotNull(mineModule);
            return this;
        }

        /**
         * AppComponent is validated first, so it is reported when both inputs are missing.
         */
        public DaggerMineComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else if (mineModule == null) {
                throw new IllegalStateException(MineModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerMineComponent(this);
        }
    }
}
