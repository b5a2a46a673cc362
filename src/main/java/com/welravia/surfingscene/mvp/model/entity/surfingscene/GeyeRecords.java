/*
 * Serializable bean describing one camera device. It holds brand, model and manufacture info,
 * install address and date, maintainer contact, stream addresses, status and validity strings,
 * owner ids, and a position as double x and y. Every field is private and goes through a plain
 * getter and setter that store and return values unchanged. Field names keep their mixed
 * underscore and camel-case spellings, and any mapping by property name depends on them exactly.
 */
package com.welravia.surfingscene.mvp.model.entity.surfingscene;

import java.io.Serializable;

public class GeyeRecords implements Serializable {
    /**
     * A fixed serialVersionUID keeps earlier serialized records loadable while field changes stay
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    private String brand;
    private String caltype;
    /**
     * The primitive ints camera_id, org_id, type and user_id default to 0, so an unset value reads
     * the same as a real 0.
     */
    private int camera_id;
    /**
     * Dates and times such as createtime and install_date are plain strings and are not parsed
     * here.
     */
    private String createtime;
    private String crossBorderDetection;
    private String device_no;
    private String exp;
    /**
     * geyeid is typed Object, so it keeps whatever type was assigned. Callers must check the
     * runtime type with instanceof before casting, or a wrong cast throws ClassCastException.
     */
    private Object geyeid;
    private String install_addr;
    private String install_date;
    /**
     * isDetect, crossBorderDetection, status and valid are strings. This class defines no fixed
     * set of values and accepts any text or null.
     */
    private String isDetect;
    /**
     * Two stream addresses are kept, ivm_rtsp and rtsp_addr. They are set independently and
     * nothing here relates one to the other.
     */
    private String ivm_rtsp;
    private String maintainer;
    private String maintainer_phone;
    private String mfd;
    private String model;
    private String name;
    private int org_id;
    private String resolution;
    private String rtsp_addr;
    private String status;
    private String tcp_type;
    private int type;
    private int user_id;
    private String valid;
    /**
     * x and y are doubles defaulting to 0.0, so an unset position reads as the point 0,0.
     * CaptureEntity keeps its x and y as strings instead.
     */
    private double x;
    private double y;

    public String getBrand() {
        return brand;
    }

    public String getCaltype() {
        return caltype;
    }

    public int getCamera_id() {
        return camera_id;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getCrossBorderDetection() {
        return crossBorderDetection;
    }

    public String getDevice_no() {
        return device_no;
    }

    public String getExp() {
        return exp;
    }

    /**
     * Returns geyeid as an Object, possibly null, without any conversion.
     */
    public Object getGeyeid() {
        return geyeid;
    }

    public String getInstall_addr() {
        return install_addr;
    }

    public String getInstall_date() {
        return install_date;
    }

    public String getIsDetect() {
        return isDetect;
    }

    public String getIvm_rtsp() {
        return ivm_rtsp;
    }

    public String getMaintainer() {
        return maintainer;
    }

    public String getMaintainer_phone() {
        return maintainer_phone;
    }

    public String getMfd() {
        return mfd;
    }

    public String getModel() {
        return model;
    }

    public String getName() {
        return name;
    }

    public int getOrg_id() {
        return org_id;
    }

    public String getResolution() {
        return resolution;
    }

    public String getRtsp_addr() {
        return rtsp_addr;
    }

    public String getStatus() {
        return status;
    }

    public String getTcp_type() {
        return tcp_type;
    }

    public int getType() {
        return type;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getValid() {
        return valid;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCaltype(String caltype) {
        this.caltype = caltype;
    }

    public void setCamera_id(int camera_id) {
        this.camera_id = camera_id;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setCrossBorderDetection(String crossBorderDetection) {
        this.crossBorderDetection = crossBorderDetection;
    }

    public void setDevice_no(String device_no) {
        this.device_no = device_no;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public void setGeyeid(Object geyeid) {
        this.geyeid = geyeid;
    }

    public void setInstall_addr(String install_addr) {
        this.install_addr = install_addr;
    }

    public void setInstall_date(String install_date) {
        this.install_date = install_date;
    }

    public void setIsDetect(String isDetect) {
        this.isDetect = isDetect;
    }

    public void setIvm_rtsp(String ivm_rtsp) {
        this.ivm_rtsp = ivm_rtsp;
    }

    public void setMaintainer(String maintainer) {
        this.maintainer = maintainer;
    }

    public void setMaintainer_phone(String maintainer_phone) {
        this.maintainer_phone = maintainer_phone;
    }

    public void setMfd(String mfd) {
        this.mfd = mfd;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrg_id(int org_id) {
        this.org_id = org_id;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setRtsp_addr(String rtsp_addr) {
        this.rtsp_addr = rtsp_addr;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTcp_type(String tcp_type) {
        this.tcp_type = tcp_type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setValid(String valid) {
        this.valid = valid;
    }

    public void setX(double x) {
        this.x = x;
    }

    public void setY(double y) {
        this.y = y;
    }
}
