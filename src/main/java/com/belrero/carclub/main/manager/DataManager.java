/*
 * Process-wide holder for mall, store and cart URLs, reached through the lazily created
 * getInstance; other code sets the URLs and pages such as ShoppingMallFragment read them. The
 * store and cart getters return a built-in address when nothing has been set, whereas
 * getShoppingMall_url returns null in that case.
 */
package com.belrero.carclub.main.manager;

public class DataManager {

    public final static String ETC_HOME_TAB_DATA_NAME = "etcHomeTabData";
    public final static String ETC_HOMEPAGE_DATA_NAME = "etcHomePageData";
    private static DataManager instance = null;
    private String app_shopping_cart_url;
    private String shoppingMall_url;
    private String store_url;

    public void setApp_shopping_cart_url(String app_shopping_cart_url) {
        this.app_shopping_cart_url = app_shopping_cart_url;
    }

    public void setStore_url(String store_url) {
        this.store_url = store_url;
    }

    private DataManager() {
    }

    public static DataManager getInstance() {
        if (instance == null) {
            instance = new DataManager();
        }

        return instance;
    }

    public String getShoppingMall_url() {
        return shoppingMall_url;
    }

    public void setShoppingMall_url(String shoppingMall_url) {
        this.shoppingMall_url = shoppingMall_url;
    }

    public String getApp_shopping_cart_url() {
        // Only null selects the fallback; an empty string that was set earlier is returned
        // unchanged.
        return app_shopping_cart_url != null ? app_shopping_cart_url : "https://store.mallhost.example/cart.html?setCloseBtn=0&setShareBtn=1";
    }

    public String getStore_url() {
        return store_url != null ? store_url : "https://store.mallhost.example/#/home";
    }

    //洗车城市列表选中位置，-1 为未选择（按当前城市高亮）
    private int washCarPosition = -1;

    public int getWashCarPosition() {
        return washCarPosition;
    }

}
