package com.welravia.surfingscene.mvp.ui.activity.document;

import java.io.Serializable;

/**
 * One saved screenshot: the path of its file. A list of these goes to PicturePreviewActivity as
 * the "listObj" extra, so it is Serializable.
 */
public class Info implements Serializable {

    private static final long serialVersionUID = 1L;

    private String path;

    public Info(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
