/*
 * Streams one local file over TCP to the address the message gives as its sender, on a background
 * thread. start() runs creatClient on a new Client thread. stop() only raises a cancel flag that
 * the copy loop checks. Progress, success, errors and completion are all reported through the
 * callback.
 */
package com.belrero.library.udp.util;

import com.belrero.library.udp.TcpCallBack;
import com.belrero.library.udp.bean.Msg;
import com.belrero.library.udp.bean.UFileInfo;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.Socket;

public class FileTcpClient {
	public Msg msg = null;
	public String path = null;
	/**
	 * Fixed port; every transfer connects to this same port on the peer.
	 */
	public final int PORT = 2222;
	public TcpCallBack tcpCallBack;
	public UFileInfo info;
	public Client clientThread = null;
	public boolean isCancel;

	public FileTcpClient(Msg msg, UFileInfo info, TcpCallBack tcpCallback){
		this.msg = msg;
		this.path = info.path;
		this.tcpCallBack = tcpCallback;
		this.info = info;
	}
	public void start() {
		clientThread = new Client();
		clientThread.start();
	}

	public void stop() {
		try {
			if(clientThread!=null&&clientThread.isAlive()){
				// The flag is set only while the thread is still alive; the loop sees it on its
				// next check, so a partly sent file gets onFinished but no onSuccess.
				isCancel = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	class Client extends Thread{
		public void run(){
			try {
				creatClient();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	public void creatClient() {
		Socket socket = null;
		BufferedOutputStream writer = null;
		BufferedInputStream reader = null;
		try {
			tcpCallBack.onWaiting();
			// Connects to the message's sender IP, not its receiver IP.
			socket = new Socket(msg.getSendUserIp(), PORT);
			File file = new File(path);
			reader = new BufferedInputStream(new FileInputStream(file));
			writer = new BufferedOutputStream(socket.getOutputStream());
			byte[] buffer = new byte[1024 * 5];
			int len = -1;
			long total = 0;
			// time starts at -1, so the first chunk always triggers a progress report.
			long time = -1;
			long now = -1;
			while ((len = reader.read(buffer)) != -1&&!isCancel) {
				now = System.currentTimeMillis();
				writer.write(buffer, 0, len);
				total += len;
				// Limits onLoading to about once a second; with chunks written 0.4 s apart, a
				// report fires on every third chunk.
				if(now-time>1000){
					time = now;
					tcpCallBack.onLoading(info.size,total,info);
				}
			}
			if (!isCancel) {
				tcpCallBack.onSuccess(info);
			}
		} catch (Exception e) {
			tcpCallBack.onError(e);
		}finally{
			try {
				// onFinished runs on every path, before the streams are closed.
				tcpCallBack.onFinished();
				if (reader != null)reader.close();
				if (writer != null)writer.close();
				if (socket != null)socket.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

}
