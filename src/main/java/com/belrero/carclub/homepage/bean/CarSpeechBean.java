/*
 * Holds one question entry shown in the home page feed: the asker's header image and nickname, the
 * question text, the car brand and model, and a link for the entry. It has only plain getters and
 * setters, with no validation or defaults, so each field stays null until it is set.
 */
package com.belrero.carclub.homepage.bean;

public class CarSpeechBean {
    private String qa_headerimg;
    private String qa_nickname;
    private String qa_question;
    private String car_brand;
    private String car_model;
    private String qa_url;

    public String getQa_headerimg() {
        return qa_headerimg;
    }

    public void setQa_headerimg(String qa_headerimg) {
        this.qa_headerimg = qa_headerimg;
    }

    public String getQa_nickname() {
        return qa_nickname;
    }

    public void setQa_nickname(String qa_nickname) {
        this.qa_nickname = qa_nickname;
    }

    public String getQa_question() {
        return qa_question;
    }

    public void setQa_question(String qa_question) {
        this.qa_question = qa_question;
    }

    public String getQa_url() {
        return qa_url;
    }

    public void setQa_url(String qa_url) {
        this.qa_url = qa_url;
    }

    public String getCar_brand() {
        return car_brand;
    }

    public void setCar_brand(String car_brand) {
        this.car_brand = car_brand;
    }

    public String getCar_model() {
        return car_model;
    }

    public void setCar_model(String car_model) {
        this.car_model = car_model;
    }
}
