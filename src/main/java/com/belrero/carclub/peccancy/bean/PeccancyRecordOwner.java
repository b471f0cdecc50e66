/*
 * Holds an owner record made of string fields (id, ownername, dabh, idcard, score) and an int
 * empty field, all filled through setters.
 */
package com.belrero.carclub.peccancy.bean;

import java.io.Serializable;

public class PeccancyRecordOwner implements Serializable {
    private String id;
    private String ownername;
    private String dabh;
    private String idcard;
    private int empty;
    private String score;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOwnername() {
        return ownername;
    }

    public void setOwnername(String ownername) {
        this.ownername = ownername;
    }

    public String getDabh() {
        return dabh;
    }

    public void setDabh(String dabh) {
        this.dabh = dabh;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    /**
     * Reads and writes the score field under the name fraction.
     */
    public String getFraction() {
        return score;
    }

    public void setFraction(String fraction) {
        this.score = fraction;
    }

    /**
     * Returns the int empty field rather than a boolean, so callers must compare it with a number.
     */
    public int isEmpty() {
        return empty;
    }

    public void setEmpty(int empty) {
        this.empty = empty;
    }
}
