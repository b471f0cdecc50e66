/*
 * Groups the data for a headline block: a display_type string, a header image, a read-more value,
 * a list of EtcTopLineBean headlines and a list of CarSpeechBean question entries. It is
 * Serializable, and it only stores these values; no method here reads display_type or picks
 * between the two lists.
 */
package com.belrero.carclub.homepage.bean;

import java.io.Serializable;
import java.util.List;

public class EtcTopLineDataBean implements Serializable {

    private String display_type;
    private String top_line_img;
    private String read_more;
    private List<EtcTopLineBean> top_line;
    private List<CarSpeechBean> qa_list;

    public String getDisplay_type() {
        return display_type;
    }

    public void setDisplay_type(String display_type) {
        this.display_type = display_type;
    }

    public String getTop_line_img() {
        return top_line_img;
    }

    public void setTop_line_img(String top_line_img) {
        this.top_line_img = top_line_img;
    }

    public String getRead_more() {
        return read_more;
    }

    public void setRead_more(String read_more) {
        this.read_more = read_more;
    }

    public List<EtcTopLineBean> getTop_line() {
        return top_line;
    }

    public void setTop_line(List<EtcTopLineBean> top_line) {
        this.top_line = top_line;
    }

    public List<CarSpeechBean> getQa_list() {
        return qa_list;
    }

    public void setQa_list(List<CarSpeechBean> qa_list) {
        this.qa_list = qa_list;
    }
}
