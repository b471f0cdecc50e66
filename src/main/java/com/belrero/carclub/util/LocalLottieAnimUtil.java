/*
 * Parses a Lottie composition from a JSON file at a given path and passes the result to a
 * callback. LottieCompositionFactory does the parsing, and its listener forwards the composition
 * to OnLoadLottieAnimListener.onFinished. A null path and a file that cannot be opened are both
 * reported as null.
 */
package com.belrero.carclub.util;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class LocalLottieAnimUtil {

    public static void loadAnimation(String zipFilePath, final OnLoadLottieAnimListener listener) {
        if (null == zipFilePath) {
            if (null != listener) {
                listener.onFinished(null);
            }
            return;
        }
        File zipF = new File(zipFilePath);
        // A path to a file that does not exist returns at once, without calling the listener.
        if (!zipF.exists()) {
            return;
        }
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(zipF);
            // A null cache key leaves the parsed composition out of Lottie's cache, so each call
            // parses the file again.
            LottieCompositionFactory.fromJsonInputStream(inputStream, null).addListener(new LottieListener<LottieComposition>() {
                @Override
                public void onResult(LottieComposition result) {
                    if (null != listener) {
                        listener.onFinished(result);
                    }
                }
            });
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            if (null != listener) {
                listener.onFinished(null);
            }
            if (null != inputStream) {
                try {
                    inputStream.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    public interface OnLoadLottieAnimListener {
        void onFinished(LottieComposition result);
    }

}
