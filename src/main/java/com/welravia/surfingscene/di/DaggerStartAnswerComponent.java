/*
 * Builds the StartAnswerActivity presenter from an AppComponent and a StartAnswerModule, which
 * supplies the view and the contract model. The Builder's app component setter is named
 * initialize, not appComponent. Callers use it and startAnswerModule, then call build() and
 * inject(activity). The factory is created once, and its provideStartAnswerPresenter method is
 * wrapped in DoubleCheck, so the presenter is still made once per component.
 */
package com.welravia.surfingscene.di;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.welravia.surfingscene.di2.StartAnswerModule;
import com.welravia.surfingscene.mvp.contract.StartAnswerContract;
import com.welravia.surfingscene.mvp.model.StartAnswerModel;
import com.welravia.surfingscene.mvp.presenter.StartAnswerPresenter;
import com.welravia.surfingscene.mvp.presenter.StartAnswerPresenterFactory;
import com.welravia.surfingscene.mvp.ui.activity.StartAnswerActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires one StartAnswerActivity (ask a question) to its presenter through StartAnswerModule. The
 * model and presenter are each created once per component.
 */
public final class DaggerStartAnswerComponent {
    private final Provider<StartAnswerPresenter> presenterProvider;

    private DaggerStartAnswerComponent(Builder builder) {
        final AppComponent appComponent = builder.appComponent;
        final StartAnswerModule module = builder.startAnswerModule;
        // Kept once per component and created only when the model is first needed.
        final Provider<StartAnswerModel> answerModelProvider = DoubleCheck.provider(
                () -> new StartAnswerModel(AppComponentProviders.repositoryManager(appComponent).get()));
        // Every request goes through module.provideModel with the same cached StartAnswerModel.
        Provider<StartAnswerContract.Model> modelProvider = () -> module.provideModel(answerModelProvider.get());
        // The view is read from the module on request, not held by the component.
        Provider<StartAnswerContract.View2> viewProvider = module::provideView;
        // Model first, then view, then the app-wide dependencies, in the factory's parameter
        // order.
        final StartAnswerPresenterFactory factory = StartAnswerPresenterFactory.create(modelProvider, viewProvider,
                AppComponentProviders.rxErrorHandler(appComponent), AppComponentProviders.application(appComponent),
                AppComponentProviders.imageLoader(appComponent), AppComponentProviders.appManager(appComponent));
        // Every get() on this reference calls the factory method again; the DoubleCheck wrap below
        // limits that to one call.
        Provider<StartAnswerPresenter> presenter = factory::provideStartAnswerPresenter;
        this.presenterProvider = DoubleCheck.provider(presenter);
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(StartAnswerActivity activity) {
        BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private StartAnswerModule startAnswerModule;

        /**
         * Stores the app component, without which build() fails; null throws NullPointerException
         * here.
         */
        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder startAnswerModule(StartAnswerModule startAnswerModule) {
            this.startAnswerModule = Preconditions.checkNotNull(startAnswerModule);
            return this;
        }

        /**
         * Checks the app component before the module and names the first missing type in the
         * message.
         */
        public DaggerStartAnswerComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else if (startAnswerModule == null) {
                throw new IllegalStateException(StartAnswerModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerStartAnswerComponent(this);
        }
    }
}
