package com.belrero.carclub.manager;

/**
 * 应用缓存的统计和清除 of the older settings screen: the same as personal.setting.manager.DataCleanManager.
 */
public class DataCleanManager extends com.belrero.carclub.personal.setting.manager.DataCleanManager {
}
