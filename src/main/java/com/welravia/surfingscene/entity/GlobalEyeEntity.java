/*
 * Holds one camera record: name, type, thumbnail and image URLs, location, online and access
 * flags, stream and forwarding-server addresses, favourite and activity links, each through plain
 * getters and setters. Some fields carry defaults: latitude and longitude start as the string "0"
 * and ptzFlag as 0, while the boxed fields stay null until set. Several fields are declared after
 * their accessors, which Java allows, so look through the whole class for a field's declaration.
 */
package com.welravia.surfingscene.entity;

import com.welravia.surfingscene.mvp.model.entity.surfingscene.VauAddress;

import java.io.Serializable;

public class GlobalEyeEntity extends ObjectEntity implements Serializable {
    /**
     * 摄像机名称
     */
    private String lable;
    /**
     * 接入标识
     */
    private Integer accessFlag;
    /**
     * 摄像机类型ID
     */
    private GeyeType geyeType;
    /**
     * 摄像机缩略图
     */
    private String thumUrl;
    /**
     * Boxed Float, so null until set; unboxing it, for example to sort by distance, then throws
     * NullPointerException.
     */
    private Float distanct;
    /**
     * 在线标识
     */
    private Integer isOnline;
    /**
     * 纬度
     */
    private String latitude = "0";
    /**
     * 经度
     */
    private String longitude = "0";
    private String intro;
    /**
     * 自定义属性
     */
    private Integer geyeId;// 摄像机对应mysql id
    private String rtspAddr;
    private String userId;
    /**
     * Primitive int, so an unset value reads as 0 rather than null.
     */
    private int ptzFlag = 0; // 是否支持云台
    /**
     * Explicitly null until setQosRequestId is called.
     */
    private String qosRequestId=null;
    /**
     * Boxed Integer flags, null until set; unbox only after a null check.
     */
    private Integer highflag; //是否Highway Camera
    private Integer panoramaflag; //是否全景摄像机

    public String getPuidAndChannelno() {
        return puidAndChannelno;
    }

    public void setPuidAndChannelno(String puidAndChannelno) {
        this.puidAndChannelno = puidAndChannelno;
    }

    /**
     * The string is stored and returned as given; nothing here splits it.
     */
    private String puidAndChannelno;
    /**
     * Primitive ints, so both read 0 until set.
     */
    private int x;
    private int y;
    
    private String puName;
    public String getPuName() {
        return puName;
    }

    public void setPuName(String puName) {
        this.puName = puName;
    }
    
    /**
     * 显示标识
     */
    private Integer showflag;
    
    /**
     * Boxed display flag, null until set.
     */
    public Integer getShowflag() {
    	return showflag;
    }


	public void setShowflag(Integer showflag) {
		this.showflag = showflag;
	}
	public Integer getHighflag() {
		return highflag;
	}


	public void setHighflag(Integer highflag) {
		this.highflag = highflag;
	}
	
	public Integer getPanoramaflag() {
		return panoramaflag;
	}


	public void setPanoramaflag(Integer panoramaflag) {
		this.panoramaflag = panoramaflag;
	}

    /**
     * geyeId and id are two separate Integer fields; setting one leaves the other unchanged.
     */
    public Integer getGeyeId() {
		return geyeId;
	}

	public void setGeyeId(Integer geyeId) {
		this.geyeId = geyeId;
	}

	/**
	 * Returns "0" rather than null when never set, so Double.parseDouble on it yields 0.0 instead
	 * of throwing.
	 */
	public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLable() {
        return lable;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }

    public Integer getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(Integer isOnline) {
        this.isOnline = isOnline;
    }

    public Integer getAccessFlag() {
        return accessFlag;
    }

    public void setAccessFlag(Integer accessFlag) {
        this.accessFlag = accessFlag;
    }

    public GeyeType getGeyeType() {
        return geyeType;
    }

    public void setGeyeType(GeyeType geyeType) {
        this.geyeType = geyeType;
    }

    public Float getDistanct() {
        return distanct;
    }

    public void setDistanct(Float distanct) {
        this.distanct = distanct;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getRtspAddr() {
        return rtspAddr;
    }

    public void setRtspAddr(String rtspAddr) {
        this.rtspAddr = rtspAddr;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getPtzFlag() {
        return ptzFlag;
    }

    public void setPtzFlag(int ptzFlag) {
        this.ptzFlag = ptzFlag;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
    
    /**
     * The field is declared below these accessors and stays null until set.
     */
    public VauAddress getVauAddress() {
		return vauAddress;
	}

	public void setVauAddress(VauAddress vauAddress) {
		this.vauAddress = vauAddress;
	}

    /**
     * vau地址
     */
    private VauAddress vauAddress;
    
    /**
     * 图片URL
     */
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
    
    public String getThumUrl() {
		return thumUrl;
	}

	public void setThumUrl(String thumUrl) {
		this.thumUrl = thumUrl;
	}

	private Integer id;
    private boolean isFav;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Bean-style tools see this as property fav, since the accessors are isFav and setFav.
     */
    public boolean isFav() {
        return isFav;
    }

    public void setFav(boolean isFav) {
        this.isFav = isFav;
    }

    /**
     * 活动ID
     */
    private Long actionId;

    public Long getActionId() {
        return actionId;
    }

    public void setActionId(Long actionId) {
        this.actionId = actionId;
    }

    /**
     * 网络类型，1：有线网络，2：无线网络
     */
    private Integer netType;

    /**
     * Boxed, so a value never set reads null and matches neither network code.
     */
    public Integer getNetType() {
        return netType;
    }

    public void setNetType(Integer netType) {
        this.netType = netType;
    }
    
    /**
     * 连接类型 1：HTTP，2：RTSP
     */
    private Integer linkType;

	/**
	 * Link type is boxed and may be null; check before comparing it with the codes listed above.
	 */
	public Integer getLinkType() {
		return linkType;
	}

	public void setLinkType(Integer linkType) {
		this.linkType = linkType;
	}

    /**
     * Boxed Integer flag, null until set; its field is declared just below.
     */
    public Integer getShowPlayErrorFlag() {
        return showPlayErrorFlag;
    }

    public void setShowPlayErrorFlag(Integer showPlayErrorFlag) {
        this.showPlayErrorFlag = showPlayErrorFlag;
    }
    /**
     * 是否显示播放错误的标识
     */
    private Integer showPlayErrorFlag;
    public String getQosRequestId() {
        return qosRequestId;
    }

    public void setQosRequestId(String qosRequestId) {
        this.qosRequestId = qosRequestId;
    }


	/**
	 * 访问次数
	 */
	private Long visittimes;
	
	/**
	 * Visit count as a boxed Long, null until set rather than 0.
	 */
	public Long getVisittimes() {
		return visittimes;
	}

	public void setVisittimes(Long visittimes) {
		this.visittimes = visittimes;
	}
    
	/**
	 * 转发服务器地址，端口号
	 */
	//转发服务器ptz地址
	private String vauptzadd;
	//转发服务器ptz端口号
	private String vauptzport;
	//转发服务器vaurtsp地址
	private String vaurtspadd;
	//转发服务器vaurtsp端口号
	private String vaurtspport;

	
	
	
	/**
	 * These four forwarding-server address and port strings are set separately from vauAddress,
	 * and nothing here keeps them in step; ports are strings, so parse them before numeric use.
	 */
	public String getVauptzadd() {
		return vauptzadd;
	}

	public void setVauptzadd(String vauptzadd) {
		this.vauptzadd = vauptzadd;
	}

	public String getVauptzport() {
		return vauptzport;
	}

	public void setVauptzport(String vauptzport) {
		this.vauptzport = vauptzport;
	}

	public String getVaurtspadd() {
		return vaurtspadd;
	}

	public void setVaurtspadd(String vaurtspadd) {
		this.vaurtspadd = vaurtspadd;
	}

	public String getVaurtspport() {
		return vaurtspport;
	}

	public void setVaurtspport(String vaurtspport) {
		this.vaurtspport = vaurtspport;
	}
	
	
	
	
}
