/* Stand-in for the Alibaba Baichuan trade SDK (not served by any registry): never initialised, opens no Taobao page. */
package com.alibaba.baichuan.android.trade;

public class AlibcTradeSDK {
    public static final InitState initState = new InitState();

    public static class InitState {
        public boolean isInitialized() {
            return false;
        }
    }
}
