/*
 * Carries one UDP message between phone and device: a packet id, the sender's and receiver's names
 * with their IP addresses, a numeric message type and a body. It holds no logic; build it whole
 * with the full constructor, or create it empty and fill it through the setters.
 */
package com.belrero.library.udp.bean;

/**
 * 功能说明：UDP消息（以JSON在设备与手机间收发）
 */
public class Msg {

    private long packId;
    private String sendUser;
    private String sendUserIp;
    private String receiveUser;
    private String receiveUserIp;
    /**
     * A plain int; the meaning of each value lies with the code that sends and handles messages.
     */
    private int msgType;
    /**
     * Typed Object, so a reader has to check or cast it to the type it expects.
     */
    private Object body;

    public Msg() {
    }

    public Msg(long packId, String sendUser, String sendUserIp, String receiveUser, String receiveUserIp, int msgType, Object body) {
        this.packId = packId;
        this.sendUser = sendUser;
        this.sendUserIp = sendUserIp;
        this.receiveUser = receiveUser;
        this.receiveUserIp = receiveUserIp;
        this.msgType = msgType;
        this.body = body;
    }

    public long getPackId() {
        return packId;
    }

    public void setPackId(long packId) {
        this.packId = packId;
    }

    public String getSendUser() {
        return sendUser;
    }

    public void setSendUser(String sendUser) {
        this.sendUser = sendUser;
    }

    public String getSendUserIp() {
        return sendUserIp;
    }

    public void setSendUserIp(String sendUserIp) {
        this.sendUserIp = sendUserIp;
    }

    public String getReceiveUser() {
        return receiveUser;
    }

    public void setReceiveUser(String receiveUser) {
        this.receiveUser = receiveUser;
    }

    public String getReceiveUserIp() {
        return receiveUserIp;
    }

    public void setReceiveUserIp(String receiveUserIp) {
        this.receiveUserIp = receiveUserIp;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public Object getBody() {
        return body;
    }

    public void setBody(Object body) {
        this.body = body;
    }
}
