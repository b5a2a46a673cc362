/*
 * Builds the add-member screen's presenter through AddMemberPresenterFactory, feeding it the view,
 * a memoized model and four AppComponent getters wrapped as providers. The builder needs
 * initialize(...) or appComponent(...) plus view(...) before build(). The constructor only wires
 * providers together. The first inject() is what creates the model, reads the AppComponent and
 * builds the presenter.
 */
package com.welravia.surfingscene.di.component;

import com.jess.arms.di.component.AppComponent;
import com.welravia.baselibrary.base.ActivityPresenterInjector;
import com.welravia.surfingscene.di.AddMemberComponent;
import com.welravia.surfingscene.mvp.contract.AddMemberContract;
import com.welravia.surfingscene.mvp.model.AddMemberModel;
import com.welravia.surfingscene.mvp.presenter.AddMemberPresenter;
import com.welravia.surfingscene.mvp.presenter.AddMemberPresenterFactory;
import com.welravia.surfingscene.mvp.ui.activity.insight.AddMemberActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * AddMemberComponent for one AddMemberActivity (add a face to the library). The model and presenter
 * are each created once per component; the AppComponent is given as initialize(...) or
 * appComponent(...).
 */
public final class DaggerAddMemberComponent implements AddMemberComponent {
    /**
     * Used as the NullPointerException message when an AppComponent getter yields null.
     */
    private static final String NOT_NULL = "Cannot return null from a non-@Nullable component method";

    /**
     * Memoized, so every inject() on this component receives one shared presenter.
     */
    private final Provider<AddMemberPresenter> presenterProvider;

    private DaggerAddMemberComponent(Builder builder) {
        final AppComponent appComponent = builder.appComponent;
        final AddMemberContract.View2 view = builder.view;
        // The model needs only repositoryManager(), read when the model is first requested;
        // DoubleCheck makes later requests reuse it.
        Provider<AddMemberContract.Model> modelProvider = DoubleCheck.provider(
                () -> new AddMemberModel(Preconditions.checkNotNull(appComponent.repositoryManager(), NOT_NULL)));
        // The factory takes providers, so the captured view is wrapped; every get() returns the
        // object passed to view(...).
        Provider<AddMemberContract.View2> viewProvider = () -> view;
        // The order here is view, model, then error handler, application, image loader and app
        // manager; the first two differ in type, so swapping them would not compile.
        this.presenterProvider = DoubleCheck.provider(AddMemberPresenterFactory.create(viewProvider, modelProvider,
                () -> Preconditions.checkNotNull(appComponent.rxErrorHandler(), NOT_NULL),
                () -> Preconditions.checkNotNull(appComponent.application(), NOT_NULL),
                () -> Preconditions.checkNotNull(appComponent.imageLoader(), NOT_NULL),
                () -> Preconditions.checkNotNull(appComponent.appManager(), NOT_NULL)));
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(AddMemberActivity activity) {
        // The presenter is set through ActivityPresenterInjector, so AddMemberActivity must be a
        // type that injector accepts.
        ActivityPresenterInjector.injectPresenter(activity, presenterProvider.get());
    }

    public static final class Builder implements AddMemberComponent.Builder {
        private AppComponent appComponent;
        private AddMemberContract.View2 view;

        public Builder initialize(AppComponent appComponent) {
            // Same check and field as appComponent(...).
            return appComponent(appComponent);
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            // Null is rejected immediately rather than at build().
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder view(AddMemberContract.View2 view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public AddMemberComponent build() {
            // AppComponent is checked first, so with neither set the message names it.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else if (view == null) {
                throw new IllegalStateException(AddMemberContract.View2.class.getCanonicalName() + " must be set");
            }
            return new DaggerAddMemberComponent(this);
        }
    }
}
