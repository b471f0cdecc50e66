package com.belrero.carclub.wxutil;

/**
 * The WeChat pay flags under this package's name; wxPayType is the one field of
 * config.Constants.
 */
public class Constants extends com.belrero.carclub.config.Constants {
}
