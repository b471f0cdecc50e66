/* Stand-in for the Tencent tmsdk ad/coin SDK (not served by any registry): no ad ever fills, no coin task is offered. */
package com.tmsdk.module.coin;

/**
 * A coin task the SDK would offer. None is ever handed out here.
 */
public class CoinTask {
}
