package com.belrero.carclub.bean;

/**
 * One row of the U币 consumption details, as the older wallet screens import it.
 */
public class WalletDetailInfo extends com.belrero.carclub.personal.ucurrency.bean.WalletDetailInfo {
}
