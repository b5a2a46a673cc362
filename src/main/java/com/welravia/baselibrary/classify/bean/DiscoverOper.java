package com.welravia.baselibrary.classify.bean;

/**
 * One entry of the knowledge index (assets/discover.json): a group with its children, or, once the
 * list is flattened, a group title ("title"), a small cell ("webview") or a wide picture ("banner"),
 * with the group it belongs to.
 */
public class DiscoverOper extends DiscoverItem {

    private int element_id;
    private String element_type;
    private ChildrenOpers children;
    private String parentTitle;
    private int parentPosition;
    private int childPosition;
    private int parentId;

    public int getElement_id() {
        return element_id;
    }

    public void setElement_id(int element_id) {
        this.element_id = element_id;
    }

    public String getElement_type() {
        return element_type;
    }

    public void setElement_type(String element_type) {
        this.element_type = element_type;
    }

    public boolean isTypeTitle() {
        return "title".equals(element_type);
    }

    public boolean isTypeWebView() {
        return "webview".equals(element_type);
    }

    public boolean isTypeBanner() {
        return "banner".equals(element_type);
    }

    public ChildrenOpers getChildren() {
        return children;
    }

    public void setChildren(ChildrenOpers children) {
        this.children = children;
    }

    public String getParentTitle() {
        return parentTitle;
    }

    public void setParentTitle(String parentTitle) {
        this.parentTitle = parentTitle;
    }

    public int getParentPosition() {
        return parentPosition;
    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    public int getChildPosition() {
        return childPosition;
    }

    public void setChildPosition(int childPosition) {
        this.childPosition = childPosition;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }
}
