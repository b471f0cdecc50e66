/*
 * Holds one directory name as the public field dir_name.
 */
package com.belrero.library.ftp.bean;

public class DirInfo {
    public String dir_name;
}
