/*
 * One second-level category; SecondClassAdapter shows its category_name as each row's text.
 */
package com.belrero.carclub.bean;

/**
 * 商品二级分类
 */
public class SecondClassItem {

    private String id;
    private String category_name;

    public String getId() {
        return id;
    }

    public String getCategory_name() {
        return category_name;
    }
}
