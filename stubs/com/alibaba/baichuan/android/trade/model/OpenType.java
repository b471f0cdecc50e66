/* Stand-in for the Alibaba Baichuan trade SDK (not served by any registry): never initialised, opens no Taobao page. */
package com.alibaba.baichuan.android.trade.model;

public enum OpenType {
    Native
}
