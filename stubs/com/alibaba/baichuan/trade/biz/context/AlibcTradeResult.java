/* Stand-in for the Alibaba Baichuan trade SDK (not served by any registry): never initialised, opens no Taobao page. */
package com.alibaba.baichuan.trade.biz.context;

/**
 * The outcome of a trade. None is ever handed out here.
 */
public class AlibcTradeResult {
}
