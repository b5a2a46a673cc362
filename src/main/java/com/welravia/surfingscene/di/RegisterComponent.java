package com.welravia.surfingscene.di;

import com.jess.arms.di.component.AppComponent;
import com.welravia.surfingscene.mvp.contract.FormSubmitContract;
import com.welravia.surfingscene.mvp.ui.activity.RegisterActivity;

/**
 * Injector of the registration screen, built by RegisterComponentImpl. The screen calls
 * appComponent() and view() on the builder; they stand for setAppComponent() and setModule().
 */
public interface RegisterComponent {
    void inject(RegisterActivity activity);

    interface Builder {
        Builder setModule(FormSubmitContract.View2 view);

        Builder setAppComponent(AppComponent appComponent);

        RegisterComponent build();

        default Builder view(FormSubmitContract.View2 view) {
            return setModule(view);
        }

        default Builder appComponent(AppComponent appComponent) {
            return setAppComponent(appComponent);
        }
    }
}
