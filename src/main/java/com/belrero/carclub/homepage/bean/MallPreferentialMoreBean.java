package com.belrero.carclub.homepage.bean;

/**
 * Mall entry of the home data.
 */
public class MallPreferentialMoreBean {
}
