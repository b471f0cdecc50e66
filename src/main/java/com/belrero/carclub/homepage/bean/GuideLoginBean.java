package com.belrero.carclub.homepage.bean;

/**
 * Holds the settings for a login prompt: an id, the text in concent, an effect type and effect
 * time, button text and a close-button flag. Int fields that are never set stay 0, and String
 * fields stay null. No method here interprets any of these values.
 */
public class GuideLoginBean {
    private int id;
    private String concent;
    private int effectType;
    private int effectTime;
    private String button;
    private int closeButton;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getConcent() {
        return concent;
    }

    public void setConcent(String concent) {
        this.concent = concent;
    }

    public int getEffectType() {
        return effectType;
    }

    public void setEffectType(int effectType) {
        this.effectType = effectType;
    }

    public int getEffectTime() {
        return effectTime;
    }

    public void setEffectTime(int effectTime) {
        this.effectTime = effectTime;
    }

    public String getButton() {
        return button;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public int getCloseButton() {
        return closeButton;
    }

    public void setCloseButton(int closeButton) {
        this.closeButton = closeButton;
    }
}
