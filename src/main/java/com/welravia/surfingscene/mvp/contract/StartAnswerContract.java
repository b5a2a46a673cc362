package com.welravia.surfingscene.mvp.contract;

/**
 * The ask-a-question screen's contract under its own name: the View2 and Model of
 * ReservedContract16, and the View the screen implements, which is a View2.
 */
public interface StartAnswerContract extends ReservedContract16 {
    interface View extends View2 {
    }
}
