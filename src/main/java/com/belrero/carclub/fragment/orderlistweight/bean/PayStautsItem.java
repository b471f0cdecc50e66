/*
 * Pairs an integer id with a name, and optionally an integer status_background, with three
 * constructors for the different amounts of data known at creation.
 */
package com.belrero.carclub.fragment.orderlistweight.bean;

public class PayStautsItem {

    /*id*/
    private int id;

    /*name*/
    private String name;

    /**
     * When the object is built with the no-arg or two-argument constructor, this stays 0 until
     * setStatus_background is called.
     */
    private int  status_background;



    public int getStatus_background() {
        return status_background;
    }

    public void setStatus_background(int status_background) {
        this.status_background = status_background;
    }

    public PayStautsItem() {
    }

    public PayStautsItem(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public PayStautsItem(int id, String name, int status_background) {
        this.id = id;
        this.name = name;
        this.status_background = status_background;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Prints id and name only and leaves status_background out of the text.
     */
    @Override
    public String toString() {
        return "SecondClassItem{" +
                "id=" + id +
                ", name='" + name + '\'' +
                '}';
    }
}
