/*
 * Listens for UDP datagrams on the receive port and hands each decoded Msg to the shared TcpTools
 * instance. The socket is kept in TcpTools.receiveSocket, so later instances reuse it instead of
 * binding again. run loops until _stop sets the cancel flag or any exception, including a packet
 * that fails to decode, ends it.
 */
package com.belrero.library.udp.util;

import com.belrero.library.udp.TcpTools;
import com.belrero.library.udp.bean.Msg;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketException;

/**
 * 功能说明：接收消息
 */
public class UdpReceive extends Thread {

	public Msg msg = null;
	public DatagramSocket ds = null;
	public boolean isCancel = false;

	public UdpReceive() {
		try {
			if (TcpTools.receiveSocket == null) {
				TcpTools.receiveSocket = new DatagramSocket(TcpTools.PORT_RECEIVE);
				ds = TcpTools.receiveSocket;
			} else {
				ds = TcpTools.receiveSocket;
			}
		} catch (SocketException e) {
			e.printStackTrace();
			if (TcpTools.receiveSocket != null) {
				TcpTools.receiveSocket.close();
			}
			TcpTools.receiveSocket = null;
			
			// After a failed bind, the shared socket is dropped and a fresh one is bound with
			// address reuse, so a port still held can be taken again.
			try {
				ds = new DatagramSocket(null);
				ds.setReuseAddress(true);
				ds.bind(new InetSocketAddress(TcpTools.PORT_RECEIVE));
				TcpTools.receiveSocket = ds;
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
	}

	@Override
	public void run() {
		try {
			// The flag is read only between packets, so _stop ends the loop only after the next
			// receive returns.
			while (!isCancel && ds != null) {
				byte[] bs = new byte[4096];
				DatagramPacket dp = new DatagramPacket(bs, bs.length);
				dp.setData(bs);
				ds.receive(dp);
				// Copies only the received bytes, so a 300-byte datagram becomes a 300-byte array
				// with no trailing zeros; datagrams longer than 4096 bytes are cut off.
				int length = dp.getLength();
				byte[] buf = new byte[length];
				System.arraycopy(bs, 0, buf, 0, length);
				Msg msg = (Msg) TcpTools.toObject(buf);
				TcpTools.tcpTools.parse(msg);
			}
		} catch (Exception e) {
			// Any failure ends the receive loop for good, not just the current packet.
			TcpTools.out(e.getMessage());
		}
	}

	public void _stop() {
		isCancel = true;
	}
}
