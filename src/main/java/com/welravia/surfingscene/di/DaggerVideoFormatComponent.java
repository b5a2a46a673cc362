/*
 * Builds the VideoFormatActivity presenter from an AppComponent and a view, and assigns it to the
 * activity on inject. Callers obtain the Builder from newBuilder(), set both values, call build(),
 * then call inject(activity). The factory is built once in the constructor, and its
 * provideVideoFormatPresenter method is wrapped in DoubleCheck. As a result, the presenter exists
 * at most once per component, as does the lazily created model.
 */
package com.welravia.surfingscene.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.welravia.surfingscene.mvp.contract.VideoFormatContract;
import com.welravia.surfingscene.mvp.model.VideoFormatModel;
import com.welravia.surfingscene.mvp.presenter.VideoFormatPresenter;
import com.welravia.surfingscene.mvp.presenter.VideoFormatPresenterFactory;
import com.welravia.surfingscene.mvp.ui.activity.setting.VideoFormatActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires one VideoFormatActivity to its presenter; the screen starts it with newBuilder(). The
 * model and presenter are each created once per component.
 */
public final class DaggerVideoFormatComponent {
    private final Provider<VideoFormatPresenter> videoFormatPresenterProvider;

    private DaggerVideoFormatComponent(Builder builder) {
        final AppComponent appComponent = builder.appComponent;
        // Held in a local, so the view provider keeps this value after construction.
        final VideoFormatContract.View2 view = builder.view;
        // VideoFormatModel is created on first request and reused.
        Provider<VideoFormatContract.Model> modelProvider = DoubleCheck.provider(
                () -> new VideoFormatModel(AppComponentProviders.repositoryManager(appComponent).get()));
        Provider<VideoFormatContract.View2> viewProvider = () -> view;
        final VideoFormatPresenterFactory factory = VideoFormatPresenterFactory.create(modelProvider, viewProvider,
                AppComponentProviders.rxErrorHandler(appComponent), AppComponentProviders.application(appComponent),
                AppComponentProviders.imageLoader(appComponent), AppComponentProviders.appManager(appComponent));
        // The method reference alone would call the factory on every get(); DoubleCheck makes it
        // run once and caches the result.
        this.videoFormatPresenterProvider = DoubleCheck.provider(factory::provideVideoFormatPresenter);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public void inject(VideoFormatActivity activity) {
        // Uses the cached presenter, so repeated injects share one instance.
        BaseActivity_MembersInjector.injectMPresenter(activity, videoFormatPresenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private VideoFormatContract.View2 view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(VideoFormatContract.View2 view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * The app component is verified before the view; a missing one throws
         * IllegalStateException with its canonical name.
         */
        public DaggerVideoFormatComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else if (view == null) {
                throw new IllegalStateException(VideoFormatContract.View2.class.getCanonicalName() + " must be set");
            }
            return new DaggerVideoFormatComponent(this);
        }
    }
}
