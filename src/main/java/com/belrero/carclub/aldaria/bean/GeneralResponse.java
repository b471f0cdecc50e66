/*
 * Carries one command exchange: a numeric cmdid and a cmd String, plus one String slot and one int
 * slot for each direction, toward the app and toward the device. Accessors assign and return
 * without checks, toString prints all six values, and unlike ConfigResponse the class is not
 * Serializable.
 */
package com.belrero.carclub.aldaria.bean;

public class GeneralResponse {

    private int cmdid;
    private String cmd;
    /**
     * The two Sting fields start with a capital, so their setters assign without this; renaming a
     * parameter to the exact field name would turn the line into a self-assignment and leave the
     * field null. JavaBeans rules map getStingDatatoApp to the property stingDatatoApp, which
     * differs from the field name.
     */
    private String StingDatatoApp;
    private String StingDatatoDevice;
    private int intDatatoDevice;
    private int intDatatoApp;

    public int getCmdid() {
        return cmdid;
    }

    public void setCmdid(int cmdid) {
        this.cmdid = cmdid;
    }

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public String getStingDatatoApp() {
        return StingDatatoApp;
    }

    public void setStingDatatoApp(String stingDatatoApp) {
        StingDatatoApp = stingDatatoApp;
    }

    public String getStingDatatoDevice() {
        return StingDatatoDevice;
    }

    public void setStingDatatoDevice(String stingDatatoDevice) {
        StingDatatoDevice = stingDatatoDevice;
    }

    public int getIntDatatoDevice() {
        return intDatatoDevice;
    }

    public void setIntDatatoDevice(int intDatatoDevice) {
        this.intDatatoDevice = intDatatoDevice;
    }

    public int getIntDatatoApp() {
        return intDatatoApp;
    }

    public void setIntDatatoApp(int intDatatoApp) {
        this.intDatatoApp = intDatatoApp;
    }

    @Override
    public String toString() {
        // Null Strings are printed inside the quotes, e.g. cmd='null'.
        return "GeneralResponse{" +
                "cmdid=" + cmdid +
                ", cmd='" + cmd + '\'' +
                ", StingDatatoApp='" + StingDatatoApp + '\'' +
                ", StingDatatoDevice='" + StingDatatoDevice + '\'' +
                ", intDatatoDevice=" + intDatatoDevice +
                ", intDatatoApp=" + intDatatoApp +
                '}';
    }
}
