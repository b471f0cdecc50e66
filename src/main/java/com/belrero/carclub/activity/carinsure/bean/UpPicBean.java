package com.belrero.carclub.activity.carinsure.bean;

/**
 * 上传图片的返回结果，即 personal.activity.mymessage.UpPicBean
 */
public class UpPicBean extends com.belrero.carclub.personal.activity.mymessage.UpPicBean {
}
