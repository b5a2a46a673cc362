/*
 * Extends BaseResponse with a list of FeedbackItem entries stored as userFeedbacks; the list is
 * null until setUserFeedbacks is called and is returned without copying.
 */
package com.welravia.surfingscene.mvp.model.entity.surfingscene;

import com.welravia.surfingscene.api.response.BaseResponse;

import java.util.List;

public class UserFeedbackEntity extends BaseResponse {

    private List<FeedbackItem> userFeedbacks;

    public List<FeedbackItem> getUserFeedbacks() {
        return userFeedbacks;
    }

    public void setUserFeedbacks(List<FeedbackItem> userFeedbacks) {
        this.userFeedbacks = userFeedbacks;
    }

}
