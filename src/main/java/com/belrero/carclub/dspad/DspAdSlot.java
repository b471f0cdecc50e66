/*
 * Describes one ad position: the ordered source types to try, a map from source type to position
 * ID, container width and heights, and the event names used for counts. It can only be made
 * through Builder, whose build copies each field into a new slot. The array and map are shared by
 * reference, not copied. Getters return null for an index past the end or a missing map, which
 * DspAdNative reads as end of list or skip.
 */
package com.belrero.carclub.dspad;

import java.util.HashMap;

public class DspAdSlot {

    private String id; //广告id
    /**
     * Each entry needs a matching key in posIDMap, or DspAdNative skips that source.
     */
    private String[] adTypes; //拥有的广告类型，按顺序加载
    /**
     * Keyed by the source type constants of DspAdNative; values are the position IDs passed to
     * each SDK.
     */
    private HashMap<String, String> posIDMap;

    private int width; //宽度
    private int defaultHeight; //默认高度

    private int gdtAdHeight; //可选，不传使用默认高度
    private int pangolinAdHeight; //可选，不传使用默认高度

    /**
     * Names under which show, click and close counts are posted; a null or empty name turns that
     * count off.
     */
    private String eventNameShow;
    private String eventNameClick;
    private String eventNameClose;

    /**
     * Private so that slots are created only through Builder.
     */
    private DspAdSlot() {}

    /**
     * Returns null when no types are set or the index is past the end; for example, with two
     * types, index 2 gives null.
     */
    public String getAdType(int index) {
        if (adTypes != null && index <= adTypes.length - 1)
            return adTypes[index];
        return null;
    }

    /**
     * Returns null when no map is set or the type has no entry, and DspAdNative then skips that
     * source.
     */
    public String getPosID(String adType) {
        if(posIDMap == null)
            return null;
        return posIDMap.get(adType);
    }

    public int getWidth() {
        return width;
    }

    public int getDefaultHeight() {
        return defaultHeight;
    }

    public int getGdtAdHeight() {
        return gdtAdHeight;
    }

    public int getPangolinAdHeight() {
        return pangolinAdHeight;
    }

    public String getId() {
        return id;
    }

    public String getEventNameShow() {
        return eventNameShow;
    }

    public String getEventNameClick() {
        return eventNameClick;
    }

    public String getEventNameClose() {
        return eventNameClose;
    }

    public static class Builder {
        private String id;
        private String[] adTypes;
        private HashMap<String, String> posIDMap;

        private int width;
        private int defaultHeight;

        private int gdtAdHeight;
        private int pangolinAdHeight;

        private String eventNameShow;
        private String eventNameClick;
        private String eventNameClose;

        public Builder() {
        }

        /**
         * Each call makes a new slot; the array and map are shared references, so changing them
         * after build also changes every slot built from them.
         */
        public DspAdSlot build() {
            DspAdSlot adSlot = new DspAdSlot();
            adSlot.id = id;
            adSlot.adTypes = adTypes;
            adSlot.posIDMap = posIDMap;
            adSlot.width = width;
            adSlot.defaultHeight = defaultHeight;
            adSlot.gdtAdHeight = gdtAdHeight;
            adSlot.pangolinAdHeight = pangolinAdHeight;
            adSlot.eventNameShow = eventNameShow;
            adSlot.eventNameClick = eventNameClick;
            adSlot.eventNameClose = eventNameClose;
            return adSlot;
        }

        /**
         * The order of the arguments is the order in which sources are tried.
         */
        public Builder setAdTypes(String... adTypes){
            this.adTypes = adTypes;
            return this;
        }

        public Builder setPosIDs(HashMap<String, String> posIDs){
            this.posIDMap = posIDs;
            return this;
        }

        /**
         * Values are pixels, used directly as container layout params; height may also be
         * ViewGroup.LayoutParams.WRAP_CONTENT.
         */
        public Builder setDefaultLayoutParams(int width, int defaultHeight) {
            this.width = width;
            this.defaultHeight = defaultHeight;
            return this;
        }

        /**
         * A value of 0 or less, including the unset 0, falls back to the default height.
         */
        public Builder setGdtAdHeight(int height) {
            this.gdtAdHeight = height;
            return this;
        }

        public Builder setPangolinAdHeight(int adHeight) {
            this.pangolinAdHeight = adHeight;
            return this;
        }

        public Builder setId(String id){
            this.id = id;
            return this;
        }

        public Builder setEventNameShow(String eventNameShow){
            this.eventNameShow = eventNameShow;
            return this;
        }

        public Builder setEventNameClick(String eventNameClick){
            this.eventNameClick = eventNameClick;
            return this;
        }

        public Builder setEventNameClose(String eventNameClose){
            this.eventNameClose = eventNameClose;
            return this;
        }

    }
}
