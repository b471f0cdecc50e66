/*
 * Pairs an outgoing command byte array with a reply stored later through setReply, plus two
 * boolean settings, back and continueRun, given at construction or set afterwards.
 */
package com.belrero.carclub.unitollrecharge.bean;

import java.util.Arrays;

public class PbocCmd {
    private byte[] cmd;
    private byte[] reply;

    private boolean back;
    private boolean continueRun;

    public PbocCmd() {
        super();
    }

    /**
     * Keeps the caller's array reference without copying, so later changes to that array show
     * through getCmd.
     */
    public PbocCmd(byte[] cmd, boolean back, boolean continueRun) {
        this.cmd = cmd;
        this.back = back;
        this.continueRun = continueRun;
    }

    public byte[] getCmd() {
        return cmd;
    }

    public byte[] getReply() {
        return reply;
    }

    public boolean isBack() {
        return back;
    }

    public boolean isContinueRun() {
        return continueRun;
    }

    public void setBack(boolean back) {
        this.back = back;
    }

    public void setCmd(byte[] cmd) {
        this.cmd = cmd;
    }

    public void setContinueRun(boolean continueRun) {
        this.continueRun = continueRun;
    }

    public void setReply(byte[] reply) {
        this.reply = reply;
    }

    /**
     * Arrays.toString prints null for an unset array, so a command logged before its reply is
     * stored shows reply=null.
     */
    @Override
    public String toString() {
        return "PbocCmd{" +
                "cmd=" + Arrays.toString(cmd) +
                ", back=" + back +
                ", continueRun=" + continueRun +
                ", reply=" + Arrays.toString(reply) +
                '}';
    }
}
