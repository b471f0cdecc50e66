/*
 * Serializable type with no fields or methods of its own, so its instances carry no data.
 */
package com.belrero.carclub.bean;

import java.io.Serializable;

public class Childrened implements Serializable {

}
