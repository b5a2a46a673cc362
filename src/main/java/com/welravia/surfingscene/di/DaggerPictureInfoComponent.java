/*
 * Builds the PictureInfoFragment presenter from an AppComponent and a view, and passes it to the
 * fragment on inject. The Builder must receive both values before build(), which throws
 * IllegalStateException for a missing one. The constructor only wires providers. The presenter
 * comes into being on the first inject and is then cached by DoubleCheck, so a second inject hands
 * over the same presenter.
 */
package com.welravia.surfingscene.di;

import com.jess.arms.di.component.AppComponent;
import com.welravia.baselibrary.base.FragmentPresenterInjector;
import com.welravia.surfingscene.mvp.contract.PictureInfoContract;
import com.welravia.surfingscene.mvp.model.PictureInfoModel;
import com.welravia.surfingscene.mvp.presenter.PictureInfoPresenter;
import com.welravia.surfingscene.mvp.presenter.PictureInfoPresenterFactory;
import com.welravia.surfingscene.mvp.ui.fragment.document.PictureInfoFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires one PictureInfoFragment (a page of the screenshot preview) to its presenter. The model and
 * presenter are each created once per component.
 */
public final class DaggerPictureInfoComponent {
    private final Provider<PictureInfoPresenter> pictureInfoPresenterProvider;

    private DaggerPictureInfoComponent(Builder builder) {
        final AppComponent appComponent = builder.appComponent;
        // Creating the model waits until its first use; later requests return the same
        // PictureInfoModel.
        final Provider<PictureInfoModel> modelProvider = DoubleCheck.provider(
                () -> new PictureInfoModel(AppComponentProviders.repositoryManager(appComponent).get()));
        // Wraps the view passed to view(), so the presenter receives that exact object.
        final Provider<PictureInfoContract.View2> viewProvider = InstanceFactory.create(builder.view);
        // Like the photo browse factory, this one takes the view first and the model second.
        this.pictureInfoPresenterProvider = DoubleCheck.provider(PictureInfoPresenterFactory.create(
                viewProvider, modelProvider::get,
                AppComponentProviders.rxErrorHandler(appComponent), AppComponentProviders.application(appComponent),
                AppComponentProviders.imageLoader(appComponent), AppComponentProviders.appManager(appComponent)));
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(PictureInfoFragment fragment) {
        // FragmentPresenterInjector receives the cached presenter, so injecting the same fragment
        // twice does not build a second one.
        FragmentPresenterInjector.injectPresenter(fragment, pictureInfoPresenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private PictureInfoContract.View2 view;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder view(PictureInfoContract.View2 view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        /**
         * A builder missing only the view fails with a message naming PictureInfoContract.View2.
         * One missing both values names AppComponent, since that check runs first.
         */
        public DaggerPictureInfoComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else if (view == null) {
                throw new IllegalStateException(PictureInfoContract.View2.class.getCanonicalName() + " must be set");
            }
            return new DaggerPictureInfoComponent(this);
        }
    }
}
