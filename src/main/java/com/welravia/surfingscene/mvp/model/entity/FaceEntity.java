/*
 * Holds one person record: int fields age, consumer_id, height, is_vip and user_id; String fields
 * such as realname, phonenum, idcardno and face_uri; an untyped identity; and a checked flag. It
 * has only the default constructor, so every field starts at its Java default (0, null or false)
 * until its setter runs. No setter validates its input.
 */
package com.welravia.surfingscene.mvp.model.entity;

import java.io.Serializable;

public class FaceEntity implements Serializable {

    /**
     * age and height default to 0, so an unset value cannot be told apart from a real 0.
     */
    private int age;
    private String company;
    private int consumer_id;
    /**
     * createtime and valid are plain strings; no date or value parsing happens here.
     */
    private String createtime;
    private String education;
    private String face_uri;
    private int height;
    private String idcardno;
    /**
     * Declared as Object, so it holds whatever value is assigned; callers must check its runtime
     * type before casting.
     */
    private Object identity;
    /**
     * An int rather than a boolean; nothing here restricts which numbers it may take.
     */
    private int is_vip;
    private String phonenum;
    private String position;
    private String realname;
    private int user_id;
    private String username;
    private String valid;
    /**
     * Separate from the record data above; it starts false and changes only through setChecked.
     */
    private boolean checked;

    public int getAge() {
        return age;
    }

    public String getCompany() {
        return company;
    }

    public int getConsumer_id() {
        return consumer_id;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getEducation() {
        return education;
    }

    public String getFace_uri() {
        return face_uri;
    }

    public int getHeight() {
        return height;
    }

    public String getIdcardno() {
        return idcardno;
    }

    public Object getIdentity() {
        return identity;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public String getPhonenum() {
        return phonenum;
    }

    public String getPosition() {
        return position;
    }

    public String getRealname() {
        return realname;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }

    public String getValid() {
        return valid;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setConsumer_id(int consumer_id) {
        this.consumer_id = consumer_id;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setFace_uri(String face_uri) {
        this.face_uri = face_uri;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setIdcardno(String idcardno) {
        this.idcardno = idcardno;
    }

    public void setIdentity(Object identity) {
        this.identity = identity;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public void setPhonenum(String phonenum) {
        this.phonenum = phonenum;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setValid(String valid) {
        this.valid = valid;
    }
}
