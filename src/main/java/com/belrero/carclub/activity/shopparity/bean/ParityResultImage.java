/*
 * Pairs an image name with an int image id, both fixed by the constructor and readable only
 * afterwards.
 */
package com.belrero.carclub.activity.shopparity.bean;

/**
 * 保险公司名称与其图标
 */
public class ParityResultImage {

    private String image_name;
    private int image_id;

    public ParityResultImage(String image_name, int image_id) {
        this.image_name = image_name;
        this.image_id = image_id;
    }

    public String getImage_name() {
        return image_name;
    }

    public int getImage_id() {
        return image_id;
    }
}
