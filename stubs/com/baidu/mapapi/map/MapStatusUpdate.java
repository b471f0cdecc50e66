/* Stand-in for the Baidu Map SDK (not served by any registry): the map draws nothing, searches never answer. */
package com.baidu.mapapi.map;

/**
 * A requested change of the map view; the map applies none.
 */
public class MapStatusUpdate {

    MapStatusUpdate() {
    }
}
