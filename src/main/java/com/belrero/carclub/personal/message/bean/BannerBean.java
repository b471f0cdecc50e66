/*
 * Holds the image of one carousel entry and the jump type and target for a tap; nothing in the
 * class sets them.
 */
package com.belrero.carclub.personal.message.bean;

/**
 * One image of the message page carousel.
 */
public class BannerBean {
    private String img;
    private int jump_type;
    private String jump_url;

    public String getImg() {
        return img;
    }

    public int getJump_type() {
        return jump_type;
    }

    public String getJump_url() {
        return jump_url;
    }
}
