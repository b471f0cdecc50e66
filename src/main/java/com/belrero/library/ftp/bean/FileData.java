/*
 * Generic holder pairing a list of DirInfo entries with files of any type T.
 */
package com.belrero.library.ftp.bean;

import java.util.ArrayList;

public class FileData<T> {
    public ArrayList<DirInfo> dir;
    public T files;
}
