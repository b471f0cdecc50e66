/* Stand-in for the Baidu Map SDK (not served by any registry): the map draws nothing, searches never answer. */
package com.baidu.mapapi.map;

public class MapCustomStyleOptions {

    public MapCustomStyleOptions localCustomStylePath(String path) {
        return this;
    }

    public MapCustomStyleOptions customStyleId(String styleId) {
        return this;
    }
}
