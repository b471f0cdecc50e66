package com.belrero.carclub.peccancy.bean;

import java.io.Serializable;

/**
 * One row of a single-wheel picker: value is what is sent, label what is shown.
 */
public class SingleWheelDialogBean implements Serializable {
    private String value;
    private String label;

    public SingleWheelDialogBean(String value, String label) {
        this.value = value;
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }
}
