/*
 * Serializable bean with three independent string fields, labelled 0015, EF01 and EF1D, each with
 * a plain getter and setter and no checks on the value. toString prints all three in quotes, so an
 * unset field appears as 'null'.
 */
package com.belrero.carclub.BLEService;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes a default from the class's shape.
 */
public class TopUpCardFileInfo implements Serializable{

    private String file0015;

    private String fileEf01;

    private String fileEf1d;

    public String getFile0015() {
        return file0015;
    }

    public void setFile0015(String file0015) {
        this.file0015 = file0015;
    }

    public String getFileEf01() {
        return fileEf01;
    }

    public void setFileEf01(String fileEf01) {
        this.fileEf01 = fileEf01;
    }

    public String getFileEf1d() {
        return fileEf1d;
    }

    public void setFileEf1d(String fileEf1d) {
        this.fileEf1d = fileEf1d;
    }

    @Override
    public String toString() {
        return "TopUpCardFileInfo{" +
                "file0015='" + file0015 + '\'' +
                ", fileEf01='" + fileEf01 + '\'' +
                ", fileEf1d='" + fileEf1d + '\'' +
                '}';
    }

}
