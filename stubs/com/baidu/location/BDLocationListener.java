/* Stand-in for the Baidu Location SDK (not served by any registry): the client starts and stops, but no location ever arrives. */
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
