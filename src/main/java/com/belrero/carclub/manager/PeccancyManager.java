/*
 * Shares one PeccanyCarCodeBean between screens through a lazily created singleton;
 * getPeccanyCarCodeBean returns null until a bean has been set, and each set replaces the previous
 * one.
 */
package com.belrero.carclub.manager;

import com.belrero.carclub.peccancy.bean.PeccanyCarCodeBean;

public class PeccancyManager {
    private static PeccancyManager instance;
    private PeccanyCarCodeBean peccanyCarCodeBean;

    private PeccancyManager(){
    }

    public static PeccancyManager getInstance(){
        if (instance == null){
            instance = new PeccancyManager();
        }
        return instance;
    }

    public PeccanyCarCodeBean getPeccanyCarCodeBean() {
        return peccanyCarCodeBean;
    }

    public void setPeccanyCarCodeBean(PeccanyCarCodeBean peccanyCarCodeBean) {
        this.peccanyCarCodeBean = peccanyCarCodeBean;
    }
}
