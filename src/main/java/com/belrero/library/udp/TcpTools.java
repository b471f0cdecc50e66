/*
 * Sends files to a peer found over UDP, pushes each protocol event to a UI Handler, and sends the
 * file bytes over TCP. init makes one shared instance, records this device as the User me and
 * starts a UdpReceive thread. sendUpline announces this device, and parse turns each received Msg
 * into a Handler Message, replies, records the sender or starts a FileTcpClient. The static files
 * queue is filled by listFiles and drained as transfers finish or the peer reports a duplicate.
 * init must run first, because mHandler, mApplication and me are read by almost every other
 * method.
 */
package com.belrero.library.udp;

import android.app.Application;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.belrero.library.ftp.util.NetUtil;
import com.belrero.library.udp.bean.Files;
import com.belrero.library.udp.bean.Msg;
import com.belrero.library.udp.bean.MsgCmd;
import com.belrero.library.udp.bean.UFileInfo;
import com.belrero.library.udp.bean.User;
import com.belrero.library.udp.util.FileTcpClient;
import com.belrero.library.udp.util.UdpReceive;
import com.belrero.library.udp.util.UdpSend;

import java.io.File;
import java.net.DatagramSocket;
import java.util.Date;

public class TcpTools {

	public static final String TAG = "Tools";
	
	/**
	 * Used as the Message.what code for the status text that sendUpline posts through Tips.
	 */
	public static final int SHOW = 8000;
	public static final int PORT_SEND = 3333;
	public static final int PORT_RECEIVE = 4444;
	
	/**
	 * Replaced on every init call, even when the instance already exists, so the last caller's
	 * Handler receives all events.
	 */
	public static Handler mHandler;
	public static User me; 					//用户
	public static User mRecevierUser;			//接收用户
	public static DatagramSocket sendSocket;
	public static DatagramSocket receiveSocket;
	/**
	 * Queue of files waiting to be sent: listFiles appends to it, startTrans looks entries up by
	 * path, onFinished and CMD_FILEEXITED remove entries, and closeUpdThread clears it.
	 */
	public static Files files = new Files();
	public static Application mApplication;
	
	UdpSend udpSendThread;
	UdpReceive udpReceiveThread;
	FileTcpClient fileTcpClient;
	TcpCallBack tcpCallBack;
	
	public static TcpTools tcpTools = null;
	
	/**
	 * Only the first call creates the instance, stores the Application and starts receiving. Later
	 * calls only swap the Handler and return the same instance.
	 */
	public static TcpTools init(Handler handler, String username, Application application){
		if(tcpTools == null){
			synchronized (TcpTools.class) {
				tcpTools = new TcpTools();
				}
			// Must be set before initUser, which reads mApplication to find this device's IP.
			mApplication = application;
			tcpTools.initUser(username);
		}
		mHandler = handler;
		return tcpTools;
	}
	
	/** 初始化用户并接收信息 */
	public void initUser(String username){
		String ip = NetUtil.getBrocastId(mApplication);
		// judgeUser compares the sender IP of each incoming Msg with this IP, so me must exist
		// before any message is parsed.
		me =  new User(username, ip, 0, System.currentTimeMillis());
		tcpTools.receiveMsg();
	}
	
	/** 发送信息 */
	public void sendMsg(Msg msg){
		// Each send starts a new UdpSend thread, one per message.
		udpSendThread = new UdpSend(msg);
		udpSendThread.start();
	}
	
	/** 接收信息 */
	public void receiveMsg(){
		udpReceiveThread = new UdpReceive();
		udpReceiveThread.start();
	}
	
	/**
	 * Posts one Message whose what is the command code and whose obj is a status text. CMD_SENDMSG
	 * obtains a Message but never sends it. Any exception, such as a null mHandler or a missing
	 * field, is printed and stops handling of that message only.
	 */
	public void parse(Msg msg){
		try {
			Message message = mHandler.obtainMessage();
			switch (msg.getMsgType()) {
			
			// A peer came online: tell the UI, then reply directly to the sender's IP.
			case MsgCmd.CMD_ONLINE:
				message.obj = "上线";
				message.what = MsgCmd.CMD_ONLINE;
				mHandler.sendMessage(message);
				Log.i(TAG, "Tools---->CMD_ONLINE:上线");
				upline(msg);
				break;
				
			case MsgCmd.CMD_REPLYONLINE:
				message.obj = "响应上线";
				message.what = MsgCmd.CMD_REPLYONLINE;
				mHandler.sendMessage(message);
				Log.i(TAG, "Tools---->CMD_REPLYONLINE:响应上线");
				replyUpline(msg);
				break;
				
			case MsgCmd.CMD_SENDMSG:
				receiveMsg(msg);
				break;
				
			case MsgCmd.CMD_UNKOWN_ERROR:
				message.obj = msg.getBody();
				message.what = MsgCmd.CMD_UNKOWN_ERROR;
				mHandler.sendMessage(message);
				Log.i(TAG, "Tools---->CMD_UNKOWN_ERROR:"+message.obj.toString());
				break;
				
			case MsgCmd.CMD_FILEACCEPT:
				// The TCP send is started before the UI is told that the peer accepted.
				startTrans(msg);
				message.obj = "接受文件请求";
				message.what = MsgCmd.CMD_FILEACCEPT;
				mHandler.sendMessage(message);
				break;
				
			case MsgCmd.CMD_FILEREFUSE:
				message.obj = "设备拒绝接受文件";
				message.what = MsgCmd.CMD_FILEREFUSE;
				mHandler.sendMessage(message);
				Log.i(TAG, "Tools---->CMD_FILEREFUSE:设备拒绝接受文件");
				break;
				
			// The reply is taken to concern the head of the queue. With [a.jpg, b.jpg], the UI
			// shows a.jpg as existing and a.jpg is removed, so b.jpg becomes the head.
			case MsgCmd.CMD_FILEEXITED:
				if(files!=null&&files.fileList!=null&&files.fileList.size()>0){
					UFileInfo fileInfo = files.fileList.get(0);
					message.obj = fileInfo.name+"文件已存在";
					message.what = MsgCmd.CMD_FILEEXITED;
					mHandler.sendMessage(message);
					Log.i(TAG, "Tools---->CMD_FILEEXITED:"+fileInfo.name+",文件设备已存在");
					files.fileList.remove(fileInfo);
				}
				break;
				
			case MsgCmd.CMD_NO_SDCARD:
				message.obj = "设备没有sd卡";
				message.what = MsgCmd.CMD_NO_SDCARD;
				mHandler.sendMessage(message);
				Log.i(TAG, "Tools---->CMD_NO_SDCARD:设备没有sd卡");
				break;
				
			case MsgCmd.CMD_NO_FREE_SIZE:
				message.obj = "设备sd卡没有足够的内存";
				message.what = MsgCmd.CMD_NO_FREE_SIZE;
				mHandler.sendMessage(message);
				Log.i(TAG, "Tools---->CMD_NO_FREE_SIZE:设备sd卡没有足够的内存");
				break;
			case MsgCmd.CMD_ILLEGAL_USER:
				Log.i(TAG, "Tools---->CMD_ILLEGAL_USER:非法用户");
				message.obj = "非法用户";
				message.what = MsgCmd.CMD_ILLEGAL_USER;
				mHandler.sendMessage(message);
				break;
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/** 当收到信息时,记录发送用户 */
	public void receiveMsg(Msg msg){
		// Messages from this device's own IP are ignored, so broadcast echoes never overwrite the
		// receiver.
		if(!judgeUser(msg)){
			addUser(msg);
		}
	}
	
	/** 发送上线命令 */
	public void sendUpline(){
		String receiveUserIP = getBroadCastIP();
		Tips(SHOW,"向设备发出上线请求:"+receiveUserIP);
		Msg msg = new Msg();
		msg.setSendUser(me.getName());
		msg.setSendUserIp(me.getIp());
		msg.setReceiveUserIp(receiveUserIP);
		msg.setMsgType(MsgCmd.CMD_ONLINE);
		// The pack id is the current time in milliseconds.
		msg.setPackId(getTimel());
		sendMsg(msg);
	}
	
	/** 上线,发送响应的信息 */
	public void upline(Msg msg){
		Msg m = new Msg();
		m.setSendUser(me.getName());
		m.setSendUserIp(me.getIp());
		m.setMsgType(MsgCmd.CMD_REPLYONLINE);
		m.setReceiveUserIp(msg.getSendUserIp());
		m.setPackId(getTimel());
		sendMsg(m);
	}
	
	/** 判断信息是否由自己发出 */
	public boolean judgeUser(Msg msg){
		// Users are matched by IP alone. A null sender IP throws here, and parse catches it.
		if(msg.getSendUserIp().equals(me.getIp())){
			return true;
		}else{
			return false;
		}
	}
	
	/** 将发送信息的用户记为接收用户 */
	public void addUser(Msg msg){
		User user = new User(msg.getSendUser(), msg.getSendUserIp(), 0, System.currentTimeMillis());
		// Only one receiver is kept, so each new peer replaces the previous one. The startTrans
		// error path addresses whoever is stored here.
		mRecevierUser = user;
		Log.i(TAG, "Tools---->addUser:"+user.getName()+"  "+user.getIp());
	}
	
	/** 当收到上线通知后的处理 */
	public void replyUpline(Msg msg){
		if(!judgeUser(msg)){
			addUser(msg);
		}
	}
		
	/** 获得当前时间 */
	public static long getTimel(){
		return new Date().getTime();
	}
	
	/** 获得广播ip */
	public static String getBroadCastIP(){
		String broadcastIp = null;
		try {
			String ip = "";
			if(NetUtil.getLocalHostIp() == null){
				ip = "";
			}else{
				ip = NetUtil.getLocalHostIp();
				ip = ip.substring(0, ip.lastIndexOf(".")+1)+1;
			}
			broadcastIp = ip;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return broadcastIp;
	}
	
	public static byte[] toByteArray(Object object){
		byte[] bytes = null;
		try {
			 Gson gson =new Gson();
	         String jsonString=gson.toJson(object);
	         
	         // getBytes uses the platform default charset, which is UTF-8 on Android and matches
	         // the decoding in toObject.
	         bytes = jsonString.getBytes();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bytes;
	}
	
	public static Object toObject(byte[] bytes){
		Object object = null;
		try {
	         String jsonString = new String(bytes,"utf-8");
	         Gson gson =new Gson();

	         // Always decodes to Msg, whatever the bytes hold. It returns null if decoding fails.
	         object = gson.fromJson(jsonString,Msg.class);//将JSON串转换为Msg对象
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}
	
	public static void Tips(int type , Object object){
		// A new Message with what=type. mHandler must already be set, because nothing here catches
		// a null.
		Message message = new Message();
		message.what = type;
		message.obj = object;
		mHandler.sendMessage(message);
	}
		
	public static void out(String string){
		Log.e(TAG, string);
	}
	
	/**
	 * 开启文件传送
	 */
	public void startTrans(Msg msg){
		// The body is the accepted file's UFileInfo as JSON. It is matched to the queue by path,
		// and only the first match is sent.
		String body = (String) msg.getBody();
		Gson gson = new Gson();
		final UFileInfo fileInfo = gson.fromJson(body, UFileInfo.class);
		for (int i = 0; i < files.fileList.size(); i++) {
		final UFileInfo info  = files.fileList.get(i);
			if(fileInfo.path.equals(info.path)){
				fileTcpClient = new FileTcpClient(msg, fileInfo, new TcpCallBack() {
					
					@Override
					public void onWaiting() {
						if(tcpCallBack!=null) tcpCallBack.onWaiting();
					}
					
					@Override
					public void onLoading(long totalSize, long haveSize, UFileInfo fileInfo1) {
						Log.i(TcpTools.class.getName(), "正在发送文件:name"+fileInfo1.name+",size="+totalSize+",已发送大小："+haveSize);
						if(tcpCallBack!=null) tcpCallBack.onLoading(totalSize, haveSize, fileInfo1);
					}
					
					@Override
					public void onSuccess(UFileInfo fileInfo1) {
						if(tcpCallBack!=null) tcpCallBack.onSuccess(fileInfo1);
					}
					
					@Override
					public void onError(Throwable e) {
						if(tcpCallBack!=null) tcpCallBack.onError(e);
						// Tells the stored receiver user of the I/O failure, so addUser must have
						// run before the transfer.
						Msg msg = new Msg(0, me.getName(), me.getIp(), mRecevierUser.getName(), mRecevierUser.getIp(), MsgCmd.CMD_IO_ERROR, null);
						sendMsg(msg);
					}

					@Override
					public void onFinished() {
						if(tcpCallBack!=null) tcpCallBack.onFinished();
						// Removes the queued object info rather than the parsed fileInfo, because
						// Gson made a separate instance that the list's remove might not match.
						files.fileList.remove(info);
					}
				});
				fileTcpClient.start();
				break;
			}
		}
	}
	
	/**
	 * 关闭udp的socket
	 */
	public void closeUpdThread(){
		if(udpReceiveThread!=null&&udpReceiveThread.isAlive()){
			// The receiver thread is stopped before the sockets are closed. The pending file queue
			// is also emptied.
			udpReceiveThread._stop();
		}
		if(receiveSocket!=null){
			receiveSocket.close();
			receiveSocket = null;
		}
		if(sendSocket!=null){
			sendSocket.close();
			sendSocket = null;
		}
		if(files.fileList.size()>0){
			files.fileList.clear();
		}
	}
	
	/**
	 * 关闭Tcp的socket
	 */
	public void closeTcpThread(){
		// Only the most recently started client is held, so only that transfer is stopped.
		if(fileTcpClient!=null){
			fileTcpClient.stop();
		}
	}
	
	/**
	 * 关闭Udp和Tcp的socket
	 */
	public void closeUdpAndTcp(){
		closeUpdThread();
		closeTcpThread();
	}
	
	
	/*
     * 列出某个在文件夹中所有的文件
     */
    public void listFiles(File file) {
        // Walks folders depth first and queues each existing file with album set to its parent
        // folder's last path segment. For example, /sdcard/DCIM/Camera/a.jpg gets album Camera.
        // Each file's size is also added to files.totalSize.
        if (file.isDirectory()) {// 如果是文件夹
            // This local array hides the static files field, which is why the loop writes through
            // TcpTools.files.
            File files[] = file.listFiles();// 获取文件夹下的所有文件
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) { // 如果是子文件夹
                	listFiles(files[i]); // 递归
                } else if(files[i].exists()){// 非子文件夹并且文件存在
                	UFileInfo fileInfo = new UFileInfo();
                	String parentPath = files[i].getParent();
                	fileInfo.album = parentPath.substring(parentPath.lastIndexOf("/")+1, parentPath.length());
                	fileInfo.name = files[i].getName();
                	fileInfo.path = files[i].getAbsolutePath();
                	fileInfo.size = files[i].length();
                	TcpTools.files.totalSize += fileInfo.size;
                    TcpTools.files.fileList.add(fileInfo);
                }
            }
        } else if(file.exists()){// 如果不是文件夹,并且存在
        	UFileInfo fileInfo = new UFileInfo();
        	String parentPath = file.getParent();
        	fileInfo.album = parentPath.substring(parentPath.lastIndexOf("/")+1, parentPath.length());
        	fileInfo.path = file.getAbsolutePath();
        	fileInfo.name = file.getName();
        	fileInfo.size = file.length();
        	files.totalSize += fileInfo.size;
            // this.files is the same static queue as TcpTools.files.
            this.files.fileList.add(fileInfo);
        }
    }
}
