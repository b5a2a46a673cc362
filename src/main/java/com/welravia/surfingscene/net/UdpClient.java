package com.welravia.surfingscene.net;

import android.util.Log;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import vlc.android.RequestControlEntity;

/**
 * Sends a camera's pan/tilt/zoom command as one UDP datagram to its VAU control address. The text
 * is "UserId=..&DestID=..&OpId=..&Param1=..".
 */
public class UdpClient {

	public static UdpClient instance = new UdpClient();

	private UdpClient() {
	}

	/** Sends the command; returns false when it could not be sent. */
	public boolean requestControl(String host, int port, RequestControlEntity entity) {
		String text = "UserId=" + entity.getUserId() + "&DestID=" + entity.getDestID() + "&OpId="
				+ entity.getOpId() + "&Param1=" + entity.getParam1();
		DatagramSocket socket = null;
		try {
			byte[] data = text.getBytes("UTF-8");
			socket = new DatagramSocket();
			socket.send(new DatagramPacket(data, data.length, InetAddress.getByName(host), port));
			return true;
		} catch (Exception e) {
			Log.w("UdpClient", "control to " + host + ":" + port + " failed: " + e);
			return false;
		} finally {
			if (socket != null) {
				socket.close();
			}
		}
	}
}
