/*
 * Holds the data for one camera record as a serializable bean: every field is read and written
 * through its own getter and setter, which store or return the value with no checks, conversion or
 * derived state. Instances are collected in TwoLevelDevicetTreeEntity. Each can carry a nested
 * VauAddress next to four flat forwarding-server strings, and this class never keeps the two in
 * step. Primitive int flags start at 0 while boxed Integer, Long and Float fields start at null,
 * so callers must treat unset and zero differently depending on the field's type.
 */
package com.welravia.surfingscene.mvp.model.entity.surfingscene;

import com.welravia.surfingscene.entity.GeyeType;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class structure; adding,
 * removing or retyping a field changes it, and instances serialized before such a change then fail
 * to deserialize.
 */
public class GlobalEyeEntity implements Serializable {
    private Integer geyeId;          //摄像头ID
    private Integer id;         //设备ID
    private String userId;

    /**
     * Kept as one opaque string; nothing here splits it or checks its format, so any parsing is
     * left to the code that reads it.
     */
    private String puidAndChannelno;
    private int ptzFlag = 0;
    /**
     * A separate field from ptzFlag with its own accessors; writing one never changes the other,
     * so readers must use the same one the writer set.
     */
    private int ptzlag = 0;
    //回放功能标识
    private int playbackflag = 0;
    /**
     * Defaults to 0, which is neither of the values 1 and 2 listed below, so a record that never
     * had it set reads as neither supported nor unsupported.
     */
    private int isSupportLocalStorage = 0;  //是否支持本地存储
    //本地存储标识(1:支持;2:不支持))；
    //台标（1：显示；2：不显示）
    private Integer showflag;
    //全景view visible
    private Integer panoramaflag;
    private Integer highflag;
    private String username;
    private String rtspAddr;
    /**
     * Boxed like the other Integer flags, so it is null until set; comparing getIsOnline() with an
     * int literal unboxes it and throws NullPointerException in that case.
     */
    private Integer isOnline;
    private Long actionId;
    //图片url
    private String imgUrl;
    private String thumUrl;
    private Integer linkType;
    private Integer netType;
    private Integer accessFlag;        //"接入标识" 1：总部 2:接入单位
    /**
     * Coordinates are text and default to "0", so the getters return null only if a setter passed
     * null, but an unset coordinate and a real zero read the same; callers must parse the string
     * themselves.
     */
    private String latitude = "0";
    private String longitude = "0";
    /**
     * These four flat strings and the nested vauAddress hold the same kinds of values but are set
     * independently; updating one form leaves the other unchanged.
     */
    private String vaurtspadd;        //转发服务器信息记录vlc rtsp地址
    private String vaurtspport;        //转发服务器信息记录vlc rtsp端口
    private String vauptzadd;        //转发服务器信息记录vlc ptz地址
    private String vauptzport;        //转发服务器信息记录vlc ptz端口
    private Integer recommendFlag;
    //adaptive变量定义
    private int x;
    private int y;
    /**
     * Boxed Float, so it is null until set and must be checked before unboxing for sorting or
     * arithmetic.
     */
    private Float distanct;
    private String vlcplayerversion;
    /**
     * Java serialization writes this field too, so a non-null value must be of a serializable type
     * or writing the entity throws NotSerializableException.
     */
    private GeyeType geyeType;
    private String lable;
    private Long visittimes;
    private String sortLetters;  //显示数据拼音的首字母
    private Integer showPlayErrorFlag;
    private String intro;
    /**
     * The accessors are isFav() and setFav(), so bean-style tools see a property named fav, while
     * tools that map by field name see isFav.
     */
    private boolean isFav;
    private String cityId;
    private String puName;
    private String adverlink;
    private String advertthumUrl;
    private String advertimgUrl;
    /**
     * VauAddress implements Serializable, so the nested object is written along with this entity.
     */
    private VauAddress vauAddress;
    /**
     * A plain int defaulting to 0, separate from the boxed geyeId; nothing here links the two.
     */
    private int cameraId = 0;
    private String platformFlag;
    /**
     * These detection flags default to 0 and are only stored; nothing in this class interprets
     * their values.
     */
    private int crossBorderDetection = 0;
    private int isDetect = 0;
    private int isFaceIndentification = 0;
    /**
     * The explicit null matches the default for object fields and adds no behavior.
     */
    private String qosRequestId = null;

    public Integer getAccessFlag() {
        return accessFlag;
    }

    public Long getActionId() {
        return actionId;
    }

    public String getAdverlink() {
        return adverlink;
    }

    public String getAdvertimgUrl() {
        return advertimgUrl;
    }

    public String getAdvertthumUrl() {
        return advertthumUrl;
    }

    public int getCameraId() {
        return cameraId;
    }

    public String getCityId() {
        return cityId;
    }

    public int getCrossBorderDetection() {
        return crossBorderDetection;
    }

    /**
     * Returns null when no distance was set.
     */
    public Float getDistanct() {
        return distanct;
    }

    public Integer getGeyeId() {
        return geyeId;
    }

    public GeyeType getGeyeType() {
        return geyeType;
    }

    public Integer getHighflag() {
        return highflag;
    }

    public Integer getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getIntro() {
        return intro;
    }

    public int getIsDetect() {
        return isDetect;
    }

    public int getIsFaceIndentification() {
        return isFaceIndentification;
    }

    public Integer getIsOnline() {
        return isOnline;
    }

    public int getIsSupportLocalStorage() {
        return isSupportLocalStorage;
    }

    public String getLable() {
        return lable;
    }

    public String getLatitude() {
        return latitude;
    }

    public Integer getLinkType() {
        return linkType;
    }

    public String getLongitude() {
        return longitude;
    }

    public Integer getNetType() {
        return netType;
    }

    public Integer getPanoramaflag() {
        return panoramaflag;
    }

    public String getPlatformFlag() {
        return platformFlag;
    }

    public int getPlaybackflag() {
        return playbackflag;
    }

    public int getPtzFlag() {
        return ptzFlag;
    }

    public int getPtzlag() {
        return ptzlag;
    }

    public String getPuName() {
        return puName;
    }

    public String getPuidAndChannelno() {
        return puidAndChannelno;
    }

    public String getQosRequestId() {
        return qosRequestId;
    }

    public Integer getRecommendFlag() {
        return recommendFlag;
    }

    public String getRtspAddr() {
        return rtspAddr;
    }

    public Integer getShowPlayErrorFlag() {
        return showPlayErrorFlag;
    }

    public Integer getShowflag() {
        return showflag;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public String getThumUrl() {
        return thumUrl;
    }

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    /**
     * Returns the stored object itself, so changes made through it show up in this entity.
     */
    public VauAddress getVauAddress() {
        return vauAddress;
    }

    public String getVauptzadd() {
        return vauptzadd;
    }

    public String getVauptzport() {
        return vauptzport;
    }

    public String getVaurtspadd() {
        return vaurtspadd;
    }

    public String getVaurtspport() {
        return vaurtspport;
    }

    public Long getVisittimes() {
        return visittimes;
    }

    public String getVlcplayerversion() {
        return vlcplayerversion;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public boolean isFav() {
        return isFav;
    }

    public void setAccessFlag(Integer accessFlag) {
        this.accessFlag = accessFlag;
    }

    public void setActionId(Long actionId) {
        this.actionId = actionId;
    }

    public void setAdverlink(String adverlink) {
        this.adverlink = adverlink;
    }

    public void setAdvertimgUrl(String advertimgUrl) {
        this.advertimgUrl = advertimgUrl;
    }

    public void setAdvertthumUrl(String advertthumUrl) {
        this.advertthumUrl = advertthumUrl;
    }

    public void setCameraId(int cameraId) {
        this.cameraId = cameraId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCrossBorderDetection(int crossBorderDetection) {
        this.crossBorderDetection = crossBorderDetection;
    }

    public void setDistanct(Float distanct) {
        this.distanct = distanct;
    }

    /**
     * Writes the isFav field; the setter name drops the is prefix to match the isFav() getter.
     */
    public void setFav(boolean isFav) {
        this.isFav = isFav;
    }

    public void setGeyeId(Integer geyeId) {
        this.geyeId = geyeId;
    }

    public void setGeyeType(GeyeType geyeType) {
        this.geyeType = geyeType;
    }

    public void setHighflag(Integer highflag) {
        this.highflag = highflag;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setIsDetect(int isDetect) {
        this.isDetect = isDetect;
    }

    public void setIsFaceIndentification(int isFaceIndentification) {
        this.isFaceIndentification = isFaceIndentification;
    }

    public void setIsOnline(Integer isOnline) {
        this.isOnline = isOnline;
    }

    public void setIsSupportLocalStorage(int isSupportLocalStorage) {
        this.isSupportLocalStorage = isSupportLocalStorage;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }

    /**
     * Accepts any string, including null, which replaces the "0" default; no format check is done.
     */
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLinkType(Integer linkType) {
        this.linkType = linkType;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setNetType(Integer netType) {
        this.netType = netType;
    }

    public void setPanoramaflag(Integer panoramaflag) {
        this.panoramaflag = panoramaflag;
    }

    public void setPlatformFlag(String platformFlag) {
        this.platformFlag = platformFlag;
    }

    public void setPlaybackflag(int playbackflag) {
        this.playbackflag = playbackflag;
    }

    /**
     * Sets only ptzFlag; ptzlag keeps its own value.
     */
    public void setPtzFlag(int ptzFlag) {
        this.ptzFlag = ptzFlag;
    }

    public void setPtzlag(int ptzlag) {
        this.ptzlag = ptzlag;
    }

    public void setPuName(String puName) {
        this.puName = puName;
    }

    public void setPuidAndChannelno(String puidAndChannelno) {
        this.puidAndChannelno = puidAndChannelno;
    }

    public void setQosRequestId(String qosRequestId) {
        this.qosRequestId = qosRequestId;
    }

    public void setRecommendFlag(Integer recommendFlag) {
        this.recommendFlag = recommendFlag;
    }

    public void setRtspAddr(String rtspAddr) {
        this.rtspAddr = rtspAddr;
    }

    public void setShowPlayErrorFlag(Integer showPlayErrorFlag) {
        this.showPlayErrorFlag = showPlayErrorFlag;
    }

    public void setShowflag(Integer showflag) {
        this.showflag = showflag;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public void setThumUrl(String thumUrl) {
        this.thumUrl = thumUrl;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Stores the reference without copying and does not touch the four flat vau strings.
     */
    public void setVauAddress(VauAddress vauAddress) {
        this.vauAddress = vauAddress;
    }

    public void setVauptzadd(String vauptzadd) {
        this.vauptzadd = vauptzadd;
    }

    public void setVauptzport(String vauptzport) {
        this.vauptzport = vauptzport;
    }

    public void setVaurtspadd(String vaurtspadd) {
        this.vaurtspadd = vaurtspadd;
    }

    public void setVaurtspport(String vaurtspport) {
        this.vaurtspport = vaurtspport;
    }

    public void setVisittimes(Long visittimes) {
        this.visittimes = visittimes;
    }

    public void setVlcplayerversion(String vlcplayerversion) {
        this.vlcplayerversion = vlcplayerversion;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }
}
