/*
 * Data for the payment result page: the status, message and icon, the order id and integralType, a
 * checkout block, a button list, an image and jump target, a top advert and an award list, each in
 * its own nested type. Only getters exist, so every value is written from outside construction,
 * and absent values stay null or 0. A jump target appears as an int jump_type paired with a
 * jump_url string on the page itself, on the advert, on each award and in the checkout block.
 */
package com.belrero.carclub.bean;

import java.util.List;

/**
 * 支付结果页数据
 */
public class PaySuccessInvoiceBean {

    /**
     * Page-level status as an int, separate from the checkout block's own checkout_status.
     */
    private int status;
    private String message;
    private String icon_url;
    private String order_id;
    private String integralType;
    /**
     * The int checkout_type is kept beside checkout_info; both are read independently through
     * their getters.
     */
    private int checkout_type;
    private CheckoutInfoBean checkout_info;
    private List<ButtonBean> button;
    private String image_url;
    /**
     * The page's own jump pair, independent of the pairs in the advert, the awards and the
     * checkout block.
     */
    private int jump_type;
    private String jump_url;
    private TopAdvertBean top_advert;
    private List<AwardBean> award_list;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getIntegralType() {
        return integralType;
    }

    public int getCheckout_type() {
        return checkout_type;
    }

    public CheckoutInfoBean getCheckout_info() {
        return checkout_info;
    }

    public List<ButtonBean> getButton() {
        return button;
    }

    public String getImage_url() {
        return image_url;
    }

    public int getJump_type() {
        return jump_type;
    }

    public String getJump_url() {
        return jump_url;
    }

    public TopAdvertBean getTop_advert() {
        return top_advert;
    }

    public List<AwardBean> getAward_list() {
        return award_list;
    }

    /**
     * The advert at the top of the page: an image, main and second text, button text, and its own
     * jump_type and jump_url.
     */
    public static class TopAdvertBean {
        private String image_url;
        private String advert_content;
        private String second_content;
        private String button_content;
        private int jump_type;
        private String jump_url;

        public String getImage_url() {
            return image_url;
        }

        public String getAdvert_content() {
            return advert_content;
        }

        public String getSecond_content() {
            return second_content;
        }

        public String getButton_content() {
            return button_content;
        }

        public int getJump_type() {
            return jump_type;
        }

        public String getJump_url() {
            return jump_url;
        }
    }

    /**
     * One award entry: an id, an int award_type, biz_code, an image, main and second text, button
     * text, an int is_award, a jump target, and coupon_id and points kept as strings.
     */
    public static class AwardBean {
        private String award_id;
        private int award_type;
        private String biz_code;
        private String image_url;
        private String main_content;
        private String second_content;
        private String button_content;
        private int is_award;
        private int jump_type;
        private String jump_url;
        private String coupon_id;
        /**
         * points is a string, so it must be parsed before any arithmetic.
         */
        private String points;

        public String getAward_id() {
            return award_id;
        }

        public int getAward_type() {
            return award_type;
        }

        public String getBiz_code() {
            return biz_code;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getMain_content() {
            return main_content;
        }

        public String getSecond_content() {
            return second_content;
        }

        public String getButton_content() {
            return button_content;
        }

        public int getIs_award() {
            return is_award;
        }

        public int getJump_type() {
            return jump_type;
        }

        public String getJump_url() {
            return jump_url;
        }

        public String getCoupon_id() {
            return coupon_id;
        }

        public String getPoints() {
            return points;
        }
    }

    /**
     * Checkout block: a title, jump text and button text, a description, a jump target, an int
     * checkout_status, and a QR code string with its image and description.
     */
    public static class CheckoutInfoBean {
        private String title;
        private String jump_text;
        private String jump_button;
        private String checkout_desc;
        private int jump_type;
        private String jump_url;
        private int checkout_status;
        private String qrcode;
        private String qrcode_img;
        private String qrcode_desc;

        public String getTitle() {
            return title;
        }

        public String getJump_text() {
            return jump_text;
        }

        public String getJump_button() {
            return jump_button;
        }

        public String getCheckout_desc() {
            return checkout_desc;
        }

        public int getJump_type() {
            return jump_type;
        }

        public String getJump_url() {
            return jump_url;
        }

        public int getCheckout_status() {
            return checkout_status;
        }

        public String getQrcode() {
            return qrcode;
        }

        public String getQrcode_img() {
            return qrcode_img;
        }

        public String getQrcode_desc() {
            return qrcode_desc;
        }
    }

    /**
     * One button: its name, int type and target, and link and mobile strings; unset ints read 0.
     */
    public static class ButtonBean {
        private String name;
        private int type;
        private int target;
        private String link;
        private String mobile;

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public int getTarget() {
            return target;
        }

        public String getLink() {
            return link;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
