/* Stand-in for the Tencent tmsdk ad/coin SDK (not served by any registry): no ad ever fills, no coin task is offered. */
package com.tmsdk;

import com.tmsdk.module.ad.AdManager;
import com.tmsdk.module.coin.CoinManager;

public class ManagerCreator {
    /**
     * Hands out the stand-in AdManager or CoinManager; any other class gives null.
     */
    public static <T> T getManager(Class<T> managerClass) {
        if (managerClass == AdManager.class) {
            return managerClass.cast(new AdManager());
        }
        if (managerClass == CoinManager.class) {
            return managerClass.cast(new CoinManager());
        }
        return null;
    }
}
