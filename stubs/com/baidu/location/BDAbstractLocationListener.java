/* Stand-in for the Baidu Location SDK (not served by any registry): the client starts and stops, but no location ever arrives. */
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
