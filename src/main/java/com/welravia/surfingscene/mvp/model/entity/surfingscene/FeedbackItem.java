/*
 * Serializable bean for one feedback entry. It holds the creation time as text, the content and
 * type, the official reply and its type, and the submitter's phone number and user name. All seven
 * fields are strings passed through plain getters and setters with no parsing or validation.
 */
package com.welravia.surfingscene.mvp.model.entity.surfingscene;

import java.io.Serializable;

public class FeedbackItem implements Serializable {


    /**
     * An explicit serialVersionUID pins the stream identity. Changing it makes instances
     * serialized under the old value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -2859199575020194492L;

    /**
     * The creation time arrives only as a preformatted string and there is no Date field, so
     * ordering by time needs parsing.
     */
    private String createTimeString;
    private String feedbackContent;
    private String feedbackType;
    private String officialReplyContent;
    private String phoneNumber;
    private String replyType;
    private String userName;

    public String getCreateTimeString() {
        return createTimeString;
    }

    public String getFeedbackContent() {
        return feedbackContent;
    }

    public String getFeedbackType() {
        return feedbackType;
    }

    public String getOfficialReplyContent() {
        return officialReplyContent;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getReplyType() {
        return replyType;
    }

    public String getUserName() {
        return userName;
    }

    public void setCreateTimeString(String createTimeString) {
        this.createTimeString = createTimeString;
    }

    public void setFeedbackContent(String feedbackContent) {
        this.feedbackContent = feedbackContent;
    }

    public void setFeedbackType(String feedbackType) {
        this.feedbackType = feedbackType;
    }

    public void setOfficialReplyContent(String officialReplyContent) {
        this.officialReplyContent = officialReplyContent;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setReplyType(String replyType) {
        this.replyType = replyType;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
