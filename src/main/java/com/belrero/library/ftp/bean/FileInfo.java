/*
 * Entity mapped by xUtils to the tb_files table and used by FileInfoDao. The static constants are
 * the column names, and the same strings serve the annotations and DAO queries, so renaming one
 * renames both. Annotated private fields are stored. The public fields big_thumbnail_img, isLocal
 * and webUrl live only in memory and are lost on reload. Implements Serializable so an instance
 * can be put in an Android Intent or Bundle.
 */
package com.belrero.library.ftp.bean;

import java.io.Serializable;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "tb_files")
public class FileInfo implements Serializable {

    /**
     * These strings are the database column names. DIR holds "file_path", so the Java name and the
     * column name differ.
     */
    public static final String ID = "id";
    public static final String FILE_NAME = "file_name";
    public static final String DIR = "file_path";
    public static final String FILE_DATE = "file_date";
    public static final String FILE_TYPE = "file_type";
    public static final String FILE_LEN = "file_len";
    public static final String TS_THUMBNAIL_PATH = "ts_thumbnail_path";
    public static final String TS_THUMBNAIL_NAME = "ts_thumbnail_name";
    public static final String DURATION = "duration";

    /**
     * autoGen lets the database assign the id on insert. FileInfoDao's update and delete find rows
     * by this id.
     */
    @Column(name = ID, isId = true, autoGen = true)
    private int id;
    @Column(name = FILE_NAME)
    private String file_name;
    @Column(name = FILE_DATE)
    private String file_date;
    @Column(name = FILE_TYPE)
    private String file_type;
    @Column(name = FILE_LEN)
    private long file_len;
    @Column(name = TS_THUMBNAIL_NAME)
    private String ts_thumbnail_name;
    @Column(name = TS_THUMBNAIL_PATH)
    private String ts_thumbnail_path;
    @Column(name = DIR)
    private String file_path;
    @Column(name = DURATION)
    private String duration;

    /**
     * Has no Column annotation, so it is never saved and is null after any DAO query.
     */
    public String big_thumbnail_img;

    public int isLocal;//判断文件是本地还是云端的，不存入数据库
    public String webUrl;//文件在服务器中的地址

    public FileInfo() {

    }

    /**
     * Leaves id at 0, so add lets the database assign one. Parameter order differs from field
     * order: file_path comes second, before file_date.
     */
    public FileInfo(String file_name, String file_path, String file_date, String file_type, long file_len, String ts_thumbnail_name, String ts_thumbnail_path, String duration, int isLocal) {
        this.file_name = file_name;
        this.file_date = file_date;
        this.file_path = file_path;
        this.file_type = file_type;
        this.file_len = file_len;
        this.ts_thumbnail_name = ts_thumbnail_name;
        this.ts_thumbnail_path = ts_thumbnail_path;
        this.duration = duration;
        this.isLocal = isLocal;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getFile_date() {
        return file_date;
    }

    public void setFile_date(String file_date) {
        this.file_date = file_date;
    }

    public String getFile_type() {
        return file_type;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }

    public long getFile_len() {
        return file_len;
    }

    public void setFile_len(long file_len) {
        this.file_len = file_len;
    }

    public String getTs_thumbnail_name() {
        return ts_thumbnail_name;
    }

    public void setTs_thumbnail_name(String ts_thumbnail_name) {
        this.ts_thumbnail_name = ts_thumbnail_name;
    }

    public String getTs_thumbnail_path() {
        return ts_thumbnail_path;
    }

    public void setTs_thumbnail_path(String ts_thumbnail_path) {
        this.ts_thumbnail_path = ts_thumbnail_path;
    }

    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * Copies from the argument, not from the receiver, so the object the method is called on is
     * ignored. The copy gets every stored column plus big_thumbnail_img and isLocal. The strings
     * are shared, which is harmless because Java strings cannot change.
     */
    public FileInfo clone(FileInfo fileInfo) {
        FileInfo tempFileInfo = new FileInfo();
        tempFileInfo.setId(fileInfo.getId());
        tempFileInfo.setFile_name(fileInfo.getFile_name());
        tempFileInfo.setFile_date(fileInfo.getFile_date());
        tempFileInfo.setFile_type(fileInfo.getFile_type());
        tempFileInfo.setFile_len(fileInfo.getFile_len());
        tempFileInfo.setTs_thumbnail_name(fileInfo.getTs_thumbnail_name());
        tempFileInfo.setTs_thumbnail_path(fileInfo.getTs_thumbnail_path());
        tempFileInfo.setFile_path(fileInfo.getFile_path());
        tempFileInfo.setDuration(fileInfo.getDuration());

        tempFileInfo.big_thumbnail_img = fileInfo.big_thumbnail_img;
        tempFileInfo.isLocal = fileInfo.isLocal;
        return tempFileInfo;
    }
}
