/*
 * Serializable bean for one capture record. It holds device and camera ids, capture and create
 * times, several image links and a position. It also holds face-match details such as a similar
 * face id, similarity, name, sex, age and two int flags. Fields keep underscore-style names and
 * the accessors follow them, so any mapping by property name relies on these exact spellings. Each
 * getter returns the field as last set, with no conversion or checks.
 */
package com.welravia.surfingscene.mvp.model.entity.surfingscene;

import java.io.Serializable;

public class CaptureEntity implements Serializable {
    /**
     * Fixing serialVersionUID at 1 keeps instances written earlier readable after recompiling, as
     * long as field changes stay serialization-compatible. Changing the value makes old streams
     * fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String bcbd_id;
    /**
     * Primitive int fields such as bfs_id, ivm_camera_id, org_id and camera_id default to 0. A
     * record that never had them set cannot be told apart from one holding 0.
     */
    private int bfs_id;
    private String device_num;
    /**
     * Time values are kept as raw strings. Nothing here parses or validates their format, so
     * callers that compare or sort times must parse them first.
     */
    private String data_time;
    private String fdfs_face_image_url;
    private String fdfs_picture_image_url;
    private String ivm_task_id;
    private int ivm_camera_id;
    private String face_image_url;
    private String ditu_image_url;
    private String snapshot_url;
    /**
     * x and y are stored as strings, unlike the double x and y in GeyeRecords. Moving values
     * between the two needs a parse such as Double.parseDouble, which throws on null or
     * non-numeric text.
     */
    private String x;
    private String y;
    private String create_time;
    private int org_id;
    private String caltype;
    private int similar_face_id;
    private String face_image_id;
    private String name;
    /**
     * is_strange and is_hit are plain ints rather than booleans. This class attaches no meaning to
     * particular values and accepts any int.
     */
    private int is_strange;
    /**
     * similarity is a string, so any numeric comparison against a threshold needs parsing first.
     */
    private String similarity;
    private String sex;
    /**
     * age is a primitive int, so an unset age reads as 0.
     */
    private int age;
    private int is_hit;
    private String puidAndChannelno;
    private int camera_id;
    private String camera_name;
    private String consumer_id;
    private String app_key;

    public String getBcbd_id() {
        return bcbd_id;
    }

    public String getDevice_num() {
        return device_num;
    }

    public String getFace_image_id() {
        return face_image_id;
    }

    public String getSimilarity() {
        return similarity;
    }

    public int getSimilar_face_id() {
        return similar_face_id;
    }

    public void setBcbd_id(String bcbd_id) {
        this.bcbd_id = bcbd_id;
    }

    public void setDevice_num(String device_num) {
        this.device_num = device_num;
    }

    public void setFace_image_id(String face_image_id) {
        this.face_image_id = face_image_id;
    }

    public void setSimilarity(String similarity) {
        this.similarity = similarity;
    }

    public void setSimilar_face_id(int similar_face_id) {
        this.similar_face_id = similar_face_id;
    }

    public int getBfs_id() {
        return bfs_id;
    }

    public String getCamera_name() {
        return camera_name;
    }

    public String getConsumer_id() {
        return consumer_id;
    }

    public String getApp_key() {
        return app_key;
    }

    public int getCamera_id() {
        return camera_id;
    }

    public void setCamera_name(String camera_name) {
        this.camera_name = camera_name;
    }

    public void setConsumer_id(String consumer_id) {
        this.consumer_id = consumer_id;
    }

    public void setApp_key(String app_key) {
        this.app_key = app_key;
    }

    public void setCamera_id(int camera_id) {
        this.camera_id = camera_id;
    }

    public void setBfs_id(int bfs_id) {
        this.bfs_id = bfs_id;
    }

    public String getData_time() {
        return data_time;
    }

    public String getFdfs_face_image_url() {
        return fdfs_face_image_url;
    }

    public String getFdfs_picture_image_url() {
        return fdfs_picture_image_url;
    }

    public void setData_time(String data_time) {
        this.data_time = data_time;
    }

    public void setFdfs_face_image_url(String fdfs_face_image_url) {
        this.fdfs_face_image_url = fdfs_face_image_url;
    }

    public void setFdfs_picture_image_url(String fdfs_picture_image_url) {
        this.fdfs_picture_image_url = fdfs_picture_image_url;
    }

    public String getIvm_task_id() {
        return ivm_task_id;
    }

    public int getIvm_camera_id() {
        return ivm_camera_id;
    }

    public void setIvm_task_id(String ivm_task_id) {
        this.ivm_task_id = ivm_task_id;
    }

    public void setIvm_camera_id(int ivm_camera_id) {
        this.ivm_camera_id = ivm_camera_id;
    }

    public String getFace_image_url() {
        return face_image_url;
    }

    public String getDitu_image_url() {
        return ditu_image_url;
    }

    public String getSnapshot_url() {
        return snapshot_url;
    }

    public String getX() {
        return x;
    }

    public String getY() {
        return y;
    }

    public void setFace_image_url(String face_image_url) {
        this.face_image_url = face_image_url;
    }

    public void setDitu_image_url(String ditu_image_url) {
        this.ditu_image_url = ditu_image_url;
    }

    public void setSnapshot_url(String snapshot_url) {
        this.snapshot_url = snapshot_url;
    }

    public void setX(String x) {
        this.x = x;
    }

    public void setY(String y) {
        this.y = y;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getOrg_id() {
        return org_id;
    }

    public String getCaltype() {
        return caltype;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setOrg_id(int org_id) {
        this.org_id = org_id;
    }

    public void setCaltype(String caltype) {
        this.caltype = caltype;
    }

    public String getName() {
        return name;
    }

    public int getIs_strange() {
        return is_strange;
    }

    public String getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public int getIs_hit() {
        return is_hit;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIs_strange(int is_strange) {
        this.is_strange = is_strange;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setIs_hit(int is_hit) {
        this.is_hit = is_hit;
    }

    public String getPuidAndChannelno() {
        return puidAndChannelno;
    }

    public void setPuidAndChannelno(String puidAndChannelno) {
        this.puidAndChannelno = puidAndChannelno;
    }
}
