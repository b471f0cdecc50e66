/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.belrero.carclub.bean;

public class UploadPictureBean {
}
