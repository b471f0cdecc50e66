/*
 * Carries a pushed scene message. Being Serializable, it can travel as an Intent or Bundle extra.
 * Fields are exposed only through getters.
 */
package com.belrero.carclub.personal.message.bean;

import java.io.Serializable;

/**
 * A scene message pushed to the app and shown as an in-app popup.
 */
public class SceneNotifyMsgBean implements Serializable {
    private String id;
    private String batch;//推送批次
    private int dialogType;//弹窗类型：1-金币
    private String title;
    private String content;
    private String img;
    /**
     * Kept as a String, so a caller that needs a number must parse it.
     */
    private String coinNum;
    private int jump_type;
    private String jump_url;

    public String getBatch() {
        return batch;
    }

    public String getCoinNum() {
        return coinNum;
    }

    public String getContent() {
        return content;
    }

    public int getDialogType() {
        return dialogType;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public int getJump_type() {
        return jump_type;
    }

    public String getJump_url() {
        return jump_url;
    }

    public String getTitle() {
        return title;
    }
}
