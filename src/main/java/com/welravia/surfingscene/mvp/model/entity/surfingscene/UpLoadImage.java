package com.welravia.surfingscene.mvp.model.entity.surfingscene;

/**
 * One uploaded image of UploadImageEntity.relist: where the server keeps it.
 */
public class UpLoadImage {
    private String filePath;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
