/*
 * Builds the presenter for a video-rotation screen and sets it on the activity. A caller gives the
 * Builder an AppComponent and a view, calls build(), then calls inject(). build() rejects a
 * Builder that is missing either value. The constructor only assembles providers, so no model or
 * presenter exists until inject() first asks for one.
 */
package com.welravia.surfingscene.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.welravia.surfingscene.mvp.contract.VideoRotationContract;
import com.welravia.surfingscene.mvp.model.VideoRotationModel;
import com.welravia.surfingscene.mvp.presenter.VideoRotationPresenter;
import com.welravia.surfingscene.mvp.presenter.VideoRotationPresenterFactory;
import com.welravia.surfingscene.mvp.ui.activity.setting.VideoRotationActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires one VideoRotationActivity to its presenter; the screen hands itself in with activity().
 * The model and presenter are each created once per component.
 */
public final class DaggerVideoRotationComponent {
    /**
     * DoubleCheck memoizes this provider: the first get() builds the presenter, and each later
     * get() returns that same instance.
     */
    private final Provider<VideoRotationPresenter> videoRotationPresenterProvider;

    private DaggerVideoRotationComponent(Builder builder) {
        // The Builder's values are copied into finals that the lambdas capture, so changing the
        // Builder after build() has no effect on this component.
        final AppComponent appComponent = builder.appComponent;
        final VideoRotationContract.VideoRotationView view = builder.activity;
        // The lambda runs only on the first get(). At that point it pulls the repository manager
        // from the AppComponent's provider and passes it to the model constructor.
        Provider<VideoRotationContract.VideoRotationModel2> modelProvider = DoubleCheck.provider(
                () -> new VideoRotationModel(AppComponentProviders.repositoryManager(appComponent).get()));
        // Each get() returns the exact object that was passed to Builder.activity().
        Provider<VideoRotationContract.VideoRotationView> viewProvider = () -> view;
        final VideoRotationPresenterFactory factory = VideoRotationPresenterFactory.create(modelProvider, viewProvider,
                AppComponentProviders.rxErrorHandler(appComponent), AppComponentProviders.application(appComponent),
                AppComponentProviders.imageLoader(appComponent), AppComponentProviders.appManager(appComponent));
        // The factory itself is plain. Wrapping its provideVideoRotationPresenter reference in
        // DoubleCheck ensures the factory runs at most once per component.
        this.videoRotationPresenterProvider = DoubleCheck.provider(factory::provideVideoRotationPresenter);
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(VideoRotationActivity activity) {
        // The first call builds the model and presenter. Any later call, even with another
        // activity, hands over that same presenter.
        BaseActivity_MembersInjector.injectMPresenter(activity, videoRotationPresenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private VideoRotationContract.VideoRotationView activity;

        public Builder appComponent(AppComponent appComponent) {
            // checkNotNull throws NullPointerException at once, so a null is caught here rather
            // than later in build().
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder activity(VideoRotationContract.VideoRotationView activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        /**
         * appComponent is checked before activity. With both unset, the message names
         * AppComponent.
         */
        public DaggerVideoRotationComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else if (activity == null) {
                throw new IllegalStateException(
                        VideoRotationContract.VideoRotationView.class.getCanonicalName() + " must be set");
            }
            return new DaggerVideoRotationComponent(this);
        }
    }
}
