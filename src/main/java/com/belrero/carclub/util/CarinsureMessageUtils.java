/*
 * Writes fixed reset values over the car-insurance keys in the "automobile_insurance" preference
 * store, using SharedPreferencesUtil.
 */
package com.belrero.carclub.util;

import android.content.Context;

public class CarinsureMessageUtils {

    /**
     * 清空已保存的车险信息，并将各险种选项重置为 "0"
     */
    public static void resetCarinsureMessage(Context context) {
        // A new helper is made on each call, and keys in the same store that are not listed here
        // keep their values.
        SharedPreferencesUtil spu = new SharedPreferencesUtil(context, "automobile_insurance");
        // These ten keys hold free text such as area, companies, dates and the travel certificate
        // path, so they are set to the empty string.
        spu.setString("carinsure_travel_certificates_path", "");
        spu.setString("carinsure_area", "");
        spu.setString("carinsure_old_company", "");
        spu.setString("carinsure_quote_company", "");
        spu.setString("carinsure_date", "");
        spu.setString("carinsure_travel", "");
        spu.setString("carinsure_province", "");
        spu.setString("parity_car_model", "");
        spu.setString("parity_first_date", "");
        spu.setString("parity_travel_danger_count", "");
        // The remaining sixteen coverage option keys (compulsory, basic and add-on) are set to "0"
        // instead of the empty string.
        spu.setString("carinsure_forced_one", "0");
        spu.setString("carinsure_forced_two", "0");
        spu.setString("carinsure_basic_loss", "0");
        spu.setString("carinsure_basic_third_party", "0");
        spu.setString("carinsure_basic_robbery", "0");
        spu.setString("carinsure_basic_seat_responsibility_driver", "0");
        spu.setString("carinsure_basic_seat_responsibility_passenger", "0");
        spu.setString("carinsure_add_fracture", "0");
        spu.setString("carinsure_add_scratch", "0");
        spu.setString("carinsure_add_loss", "0");
        spu.setString("carinsure_add_third_party", "0");
        spu.setString("carinsure_add_robbery", "0");
        spu.setString("carinsure_add_seat_responsibility_of_car", "0");
        spu.setString("carinsure_add_cheshen", "0");
        spu.setString("carinsure_add_zrx", "0");
        spu.setString("carinsure_add_ssxsssx", "0");
    }

}
