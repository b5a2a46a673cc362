package vlc.android;

/**
 * One pan/tilt/zoom command for a camera: the user, the camera (puid and channel), the operation
 * id (1 up, 2 down, 3 left, 4 right, 5 light, 6 dark, 7 zoom in, 8 zoom out) and its parameter.
 */
public class RequestControlEntity {

	private String userId;
	private String destID;
	private String opId;
	private String param1;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getDestID() {
		return destID;
	}

	public void setDestID(String destID) {
		this.destID = destID;
	}

	public String getOpId() {
		return opId;
	}

	public void setOpId(String opId) {
		this.opId = opId;
	}

	public String getParam1() {
		return param1;
	}

	public void setParam1(String param1) {
		this.param1 = param1;
	}
}
