/*
 * Values returned for one uploaded video, all as strings, including a share URL.
 */
package com.belrero.carclub.tachograph.bean;

public class UploadVideoInfo {
    public String save_name,front_image,size,duration,share_url;
}
