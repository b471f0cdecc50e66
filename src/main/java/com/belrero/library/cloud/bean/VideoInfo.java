/*
 * Holds a video's saved name, duration and size, all as strings.
 */
package com.belrero.library.cloud.bean;

public class VideoInfo {
    public String save_name;

    public String duration;
    public String size;
}
