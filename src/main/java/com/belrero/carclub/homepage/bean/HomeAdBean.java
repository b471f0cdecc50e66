package com.belrero.carclub.homepage.bean;

/**
 * Entry of the "ad" list of the home operating data.
 */
public class HomeAdBean {
}
