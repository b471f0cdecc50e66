/*
 * Pairs an icon id string with an int click value, both set by the constructor and changeable
 * through the setters.
 */
package com.belrero.carclub.homepage.bean;

public class IconBean {
    private String icon_id;
    private int click;

    public String getIcon_id() {
        return icon_id;
    }

    public void setIcon_id(String icon_id) {
        this.icon_id = icon_id;
    }

    public int getClick() {
        return click;
    }

    public void setClick(int click) {
        this.click = click;
    }

    public IconBean(String icon_id, int click) {
        this.icon_id = icon_id;
        this.click = click;
    }

    @Override
    public String toString() {
        // Builds a brace form with unquoted keys, e.g. id a1 with click 3 gives
        // {icon_id:a1,click:3}, and a null id prints as null.
        return "{"+
                "icon_id:" + icon_id +
                ",click:" + click +
                '}';
    }
}
