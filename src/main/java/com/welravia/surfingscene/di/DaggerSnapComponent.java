/*
 * Builds the SnapFragment presenter from an AppComponent and a view, and passes it to the fragment
 * through FragmentPresenterInjector. Callers set both values on the Builder, call build(), then
 * call inject(target). The constructor only wires providers. The presenter is created on the first
 * inject and reused afterwards through DoubleCheck.
 */
package com.welravia.surfingscene.di;

import com.jess.arms.di.component.AppComponent;
import com.welravia.baselibrary.base.FragmentPresenterInjector;
import com.welravia.surfingscene.mvp.contract.SnapContract;
import com.welravia.surfingscene.mvp.model.SnapModel;
import com.welravia.surfingscene.mvp.presenter.SnapPresenter;
import com.welravia.surfingscene.mvp.presenter.SnapPresenterFactory;
import com.welravia.surfingscene.mvp.ui.fragment.insight.SnapFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires one SnapFragment (the captures tab) to its presenter. The model and presenter are each
 * created once per component.
 */
public final class DaggerSnapComponent {
    private final Provider<SnapPresenter> presenterProvider;

    private DaggerSnapComponent(Builder builder) {
        final AppComponent appComponent = builder.appComponent;
        // Captured as a local, so the view provider returns this value regardless of later builder
        // changes.
        final SnapContract.View2 view = builder.view;
        // The repository manager is looked up lazily, inside the lambda, and the resulting
        // SnapModel is kept for reuse.
        Provider<SnapContract.Model> modelProvider = DoubleCheck.provider(
                () -> new SnapModel(AppComponentProviders.repositoryManager(appComponent).get()));
        Provider<SnapContract.View2> viewProvider = () -> view;
        // The factory takes the model before the view.
        this.presenterProvider = DoubleCheck.provider(SnapPresenterFactory.create(modelProvider, viewProvider,
                AppComponentProviders.rxErrorHandler(appComponent), AppComponentProviders.application(appComponent),
                AppComponentProviders.imageLoader(appComponent), AppComponentProviders.appManager(appComponent)));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(SnapFragment target) {
        // A second inject, into the same fragment or another one, receives the same cached
        // presenter.
        FragmentPresenterInjector.injectPresenter(target, presenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private SnapContract.View2 view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(SnapContract.View2 view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * Reports a missing app component before a missing view, using the type's canonical name
         * in the message.
         */
        public DaggerSnapComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else if (view == null) {
                throw new IllegalStateException(SnapContract.View2.class.getCanonicalName() + " must be set");
            }
            return new DaggerSnapComponent(this);
        }
    }
}
