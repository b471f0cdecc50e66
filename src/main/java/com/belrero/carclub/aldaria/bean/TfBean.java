/*
 * Groups an int type with three Strings, a path, a URL and content text, behind plain accessors;
 * nothing links the type value to which Strings are filled, and any left unset stay null.
 */
package com.belrero.carclub.aldaria.bean;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so adding or renaming a field changes the
 * computed id and older serialized copies stop deserializing.
 */
public class TfBean implements Serializable {
    private int type;
    private String tfFilePath;
    private String tfFileUrl;
    private String tfContent;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTfFilePath() {
        return tfFilePath;
    }

    public void setTfFilePath(String tfFilePath) {
        this.tfFilePath = tfFilePath;
    }

    public String getTfFileUrl() {
        return tfFileUrl;
    }

    public void setTfFileUrl(String tfFileUrl) {
        this.tfFileUrl = tfFileUrl;
    }

    public String getTfContent() {
        return tfContent;
    }

    public void setTfContent(String tfContent) {
        this.tfContent = tfContent;
    }
}
