/*
 * Sends one Msg as a single UDP datagram on a background thread, serialized by TcpTools, to the
 * receive port at the message's receiver IP. All instances share TcpTools.sendSocket, which is
 * bound to the send port on first use. If that bind fails, the shared socket is cleared and ds
 * stays null, so run sends nothing.
 */
package com.belrero.library.udp.util;

import android.util.Log;

import com.belrero.library.udp.TcpTools;
import com.belrero.library.udp.bean.Msg;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;

public class UdpSend extends Thread {

	public Msg msg = null;
	public DatagramSocket ds = null;

	public UdpSend(Msg msg) {
		this.msg = msg;
		try {
			if (TcpTools.sendSocket == null) {
				TcpTools.sendSocket = new DatagramSocket(TcpTools.PORT_SEND);
				ds = TcpTools.sendSocket;
			} else {
				ds = TcpTools.sendSocket;
			}
		} catch (SocketException e) {
			e.printStackTrace();
			if (TcpTools.sendSocket != null) {
				TcpTools.sendSocket.close();
			}
			TcpTools.sendSocket = null;
		}
	}

	@Override
	public void run() {
		Log.i("Tools", "Tools---->UdpSend接收用户的ip:" + msg.getReceiveUserIp()
				+":4444");
		try {
			if (ds != null) {
				byte[] bs = TcpTools.toByteArray(msg);
				Log.i("Tools", "Tools---->UdpSend:发送消息体:" + msg.getBody());
				DatagramPacket dp = new DatagramPacket(bs, bs.length,
						InetAddress.getByName(msg.getReceiveUserIp()), TcpTools.PORT_RECEIVE);
				dp.setData(bs);
				ds.send(dp);
			}
		} catch (Exception e) {
			// Errors are only logged; the caller gets no signal that the send failed.
			Log.i("Tools", "Tools---->UdpSend异常：" + e.getMessage());
		}
	}
}
