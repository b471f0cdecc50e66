package com.belrero.carclub.bean;

/**
 * One home-page service icon, as the older home screens import it.
 */
public class HomeIcon extends com.belrero.carclub.homepage.bean.HomepageIconBean {
}
