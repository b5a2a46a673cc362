/*
 * Builds the VideoPlaybackActivity presenter from an AppComponent and a view typed by
 * VideoFileContract, and assigns it to the activity on inject. Callers set both values on the
 * Builder, call build(), then call inject(activity). The constructor creates the factory once and
 * wraps its provideVideoPlaybackPresenter method in DoubleCheck. The presenter and the model are
 * each made at most once per component.
 */
package com.welravia.surfingscene.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.welravia.surfingscene.mvp.contract.VideoFileContract;
import com.welravia.surfingscene.mvp.model.VideoPlaybackModel;
import com.welravia.surfingscene.mvp.presenter.VideoPlaybackPresenter;
import com.welravia.surfingscene.mvp.presenter.VideoPlaybackPresenterFactory;
import com.welravia.surfingscene.mvp.ui.activity.player.VideoPlaybackActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires one VideoPlaybackActivity to its presenter. The model and presenter are each created once
 * per component.
 */
public final class DaggerVideoPlaybackComponent {
    private final Provider<VideoPlaybackPresenter> videoPlaybackPresenterProvider;

    private DaggerVideoPlaybackComponent(Builder builder) {
        final AppComponent appComponent = builder.appComponent;
        final VideoFileContract.View2 view = builder.view;
        // A single VideoPlaybackModel per component, built from the repository manager on first
        // use.
        final Provider<VideoPlaybackModel> videoPlaybackModelProvider = DoubleCheck.provider(
                () -> new VideoPlaybackModel(AppComponentProviders.repositoryManager(appComponent).get()));
        // Exposes the cached model under the VideoFileContract.Model type the factory expects; it
        // adds no caching of its own.
        Provider<VideoFileContract.Model> modelProvider = videoPlaybackModelProvider::get;
        // Returns the view given to the builder, already checked non-null by build().
        Provider<VideoFileContract.View2> viewProvider = () -> view;
        final VideoPlaybackPresenterFactory factory = VideoPlaybackPresenterFactory.create(modelProvider, viewProvider,
                AppComponentProviders.rxErrorHandler(appComponent), AppComponentProviders.application(appComponent),
                AppComponentProviders.imageLoader(appComponent), AppComponentProviders.appManager(appComponent));
        // Without DoubleCheck, every get() would call the factory method afresh.
        this.videoPlaybackPresenterProvider = DoubleCheck.provider(factory::provideVideoPlaybackPresenter);
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(VideoPlaybackActivity activity) {
        // Hands the cached presenter to the base activity's member injector.
        BaseActivity_MembersInjector.injectMPresenter(activity, videoPlaybackPresenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private VideoFileContract.View2 view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(VideoFileContract.View2 view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * Throws IllegalStateException for the first missing value, checking the app component
         * before the view.
         */
        public DaggerVideoPlaybackComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else if (view == null) {
                throw new IllegalStateException(VideoFileContract.View2.class.getCanonicalName() + " must be set");
            }
            return new DaggerVideoPlaybackComponent(this);
        }
    }
}
