/*
 * Process-wide holder for one int reminder setting, reached through a lazily created shared
 * instance.
 */
package com.belrero.carclub.personal.crecorder.manager;

public class DatasManager {
    private int vip_close_remind;

    private static DatasManager instance;

    /**
     * Builds the instance on the first call and returns that same object after that.
     */
    public static DatasManager getInstance() {
        if (instance == null) {
            instance = new DatasManager();
        }
        return instance;
    }

    public int getVip_close_remind() {
        return vip_close_remind;
    }

    public void setVip_close_remind(int vip_close_remind) {
        this.vip_close_remind = vip_close_remind;
    }
}
