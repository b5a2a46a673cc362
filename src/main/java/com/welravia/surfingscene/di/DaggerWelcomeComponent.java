/*
 * Builds the presenter for a WelcomeActivity by hand rather than through a presenter factory. The
 * Builder takes an AppComponent through initialize() and a WelcomeModule. The provider lambda
 * creates the model, lets the module supply the model and view, constructs the presenter, and then
 * sets its error handler, application, image loader and app manager.
 */
package com.welravia.surfingscene.di;

import com.jess.arms.di.component.AppComponent;
import com.welravia.baselibrary.base.ActivityPresenterInjector;
import com.welravia.surfingscene.di2.WelcomeModule;
import com.welravia.surfingscene.mvp.model.WelcomeModel;
import com.welravia.surfingscene.mvp.presenter.WelcomePresenter;
import com.welravia.surfingscene.mvp.presenter.WelcomePresenter_MembersInjector;
import com.welravia.surfingscene.mvp.ui.activity.WelcomeActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires one WelcomeActivity to its presenter through WelcomeModule. WelcomePresenterFactory wants
 * the contract's View2, which the activity is not, so the presenter is built here from the module's
 * view and then given its framework fields.
 */
public final class DaggerWelcomeComponent {
    /**
     * This is the only cached provider here. The model is created inside its lambda and is not
     * cached on its own.
     */
    private final Provider<WelcomePresenter> welcomePresenterProvider;

    private DaggerWelcomeComponent(Builder builder) {
        final AppComponent appComponent = builder.appComponent;
        final WelcomeModule module = builder.welcomeModule;
        // DoubleCheck runs this lambda at most once. Everything inside it, including the
        // AppComponent lookups, happens on the first get().
        this.welcomePresenterProvider = DoubleCheck.provider(() -> {
            WelcomePresenter presenter = new WelcomePresenter(
                    module.provideModel(new WelcomeModel(appComponent.repositoryManager())), module.provideView());
            // These four setters run after the constructor returns. Code inside WelcomePresenter's
            // constructor would still see these fields unset.
            WelcomePresenter_MembersInjector.injectRxErrorHandler(presenter, AppComponentProviders.rxErrorHandler(appComponent).get());
            WelcomePresenter_MembersInjector.injectApplication(presenter, AppComponentProviders.application(appComponent).get());
            WelcomePresenter_MembersInjector.injectImageLoader(presenter, AppComponentProviders.imageLoader(appComponent).get());
            WelcomePresenter_MembersInjector.injectAppManager(presenter, AppComponentProviders.appManager(appComponent).get());
            return presenter;
        });
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(WelcomeActivity activity) {
        // The first call triggers the whole lambda above. Later calls reuse the presenter it
        // returned.
        ActivityPresenterInjector.injectPresenter(activity, welcomePresenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private WelcomeModule welcomeModule;

        /**
         * This setter is named initialize, not appComponent as in the other builders, and it only
         * stores the value.
         */
        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder welcomeModule(WelcomeModule welcomeModule) {
            this.welcomeModule = Preconditions.checkNotNull(welcomeModule);
            return this;
        }

        /**
         * appComponent is checked first, then welcomeModule. Either one missing throws
         * IllegalStateException with the missing type's name.
         */
        public DaggerWelcomeComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else if (welcomeModule == null) {
                throw new IllegalStateException(WelcomeModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerWelcomeComponent(this);
        }
    }
}
