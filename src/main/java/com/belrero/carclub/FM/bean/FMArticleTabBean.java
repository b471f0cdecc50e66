/*
 * Holds one article category tab, a name plus a type, exposed only through getters.
 */
package com.belrero.carclub.FM.bean;

import java.io.Serializable;

/**
 * FM文章分类tab
 */
public class FMArticleTabBean implements Serializable {

    private String name;
    private String type;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
