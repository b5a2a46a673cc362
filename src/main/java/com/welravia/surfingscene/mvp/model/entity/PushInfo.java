/*
 * Holds one record with camera fields, deviceNum, face and picture image URLs, an isHit flag, task
 * and time fields, and a list of SimilarFacesEntity entries that each carry a similarity score. It
 * is a plain mutable bean with getters and setters only, and every field starts at its Java
 * default. Both it and the nested class are Serializable.
 */
package com.welravia.surfingscene.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class PushInfo implements Serializable {

    private int cameraId;
    private String cameraName;
    private String code;
    private String createTime;
    private String deviceNum;
    private String faceImageId;
    private String faceImageUrl;
    /**
     * Read through isIsHit and written through setIsHit; defaults to false.
     */
    private boolean isHit;
    private int org_Id;
    private String pictureUrl;
    /**
     * Kept as one string; nothing here splits it into parts.
     */
    private String puidAndChannelno;
    private String taskId;
    /**
     * A long held alongside the createTime string; the two are stored independently, and nothing
     * here keeps them consistent.
     */
    private long timestamp;
    /**
     * Null until setSimilarFaces runs, which stores the passed list itself. Java serialization of
     * this object succeeds only if that list is a serializable List implementation.
     */
    private List<SimilarFacesEntity> similarFaces;

    public int getCameraId() {
        return cameraId;
    }

    public String getCameraName() {
        return cameraName;
    }

    public String getCode() {
        return code;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDeviceNum() {
        return deviceNum;
    }

    public String getFaceImageId() {
        return faceImageId;
    }

    public String getFaceImageUrl() {
        return faceImageUrl;
    }

    public int getOrg_Id() {
        return org_Id;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getPuidAndChannelno() {
        return puidAndChannelno;
    }

    /**
     * Returns the stored list itself, so a caller that modifies it changes this object's list.
     */
    public List<SimilarFacesEntity> getSimilarFaces() {
        return similarFaces;
    }

    public String getTaskId() {
        return taskId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isIsHit() {
        return isHit;
    }

    public void setCameraId(int cameraId) {
        this.cameraId = cameraId;
    }

    public void setCameraName(String cameraName) {
        this.cameraName = cameraName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeviceNum(String deviceNum) {
        this.deviceNum = deviceNum;
    }

    public void setFaceImageId(String faceImageId) {
        this.faceImageId = faceImageId;
    }

    public void setFaceImageUrl(String faceImageUrl) {
        this.faceImageUrl = faceImageUrl;
    }

    public void setIsHit(boolean isHit) {
        this.isHit = isHit;
    }

    public void setOrg_Id(int org_Id) {
        this.org_Id = org_Id;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setPuidAndChannelno(String puidAndChannelno) {
        this.puidAndChannelno = puidAndChannelno;
    }

    public void setSimilarFaces(List<SimilarFacesEntity> similarFaces) {
        this.similarFaces = similarFaces;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * One candidate entry in similarFaces: image id and URL, name, personId, an int repositoryId
     * and a double similarity. It is static, so entries can be created without an enclosing
     * PushInfo.
     */
    public static class SimilarFacesEntity implements Serializable {

        private String faceImageId;
        private String faceImageUrl;
        private String name;
        private String personId;
        private int repositoryId;
        /**
         * Stored as given with no range check; nothing here sorts entries by this value.
         */
        private double similarity;

        public String getFaceImageId() {
            return faceImageId;
        }

        public String getFaceImageUrl() {
            return faceImageUrl;
        }

        public String getName() {
            return name;
        }

        public String getPersonId() {
            return personId;
        }

        public int getRepositoryId() {
            return repositoryId;
        }

        public double getSimilarity() {
            return similarity;
        }

        public void setFaceImageId(String faceImageId) {
            this.faceImageId = faceImageId;
        }

        public void setFaceImageUrl(String faceImageUrl) {
            this.faceImageUrl = faceImageUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPersonId(String personId) {
            this.personId = personId;
        }

        public void setRepositoryId(int repositoryId) {
            this.repositoryId = repositoryId;
        }

        public void setSimilarity(double similarity) {
            this.similarity = similarity;
        }
    }
}
