package com.belrero.carclub.tachograph.bean;

/**
 * A video label from the tag list (/video/tag-list); isChecked is the selection on screen.
 */
public class ShareLabel {
    public String id;
    public String name;
    public boolean isChecked;

    public String getId() {
        return id;
    }
}
