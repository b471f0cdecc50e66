/* Stand-in for the Qiyu (Unicorn) customer-service SDK (not served by any registry): never initialised, opens nothing, has no messages. */
package com.qiyukf.unicorn.mediaselect;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class Matisse {

    /**
     * The picker never opens here, so no result carries paths: always an empty list.
     */
    public static List<String> obtainPathResult(Intent data) {
        return new ArrayList<>();
    }
}
