/* Stand-in for the Tencent tmsdk ad/coin SDK (not served by any registry): no ad ever fills, no coin task is offered. */
package com.tmsdk.module.coin;

public class CoinManager {
}
