// Replacement for MVPArms (com.jess.arms): what a screen's base class calls on its presenter.
package com.jess.arms.mvp;

public interface IPresenter {
    void onDestroy();
}
