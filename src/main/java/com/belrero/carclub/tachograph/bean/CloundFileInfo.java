/*
 * Metadata of one cloud file, all as strings; isLocal starts at 2.
 */
package com.belrero.carclub.tachograph.bean;

public class CloundFileInfo {
    public String create_time,file_type,id,type,length,size,url,thumb,detail,front_image;

    public int isLocal = 2;
}
