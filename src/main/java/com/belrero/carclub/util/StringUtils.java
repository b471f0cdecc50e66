package com.belrero.carclub.util;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Xml;
import android.widget.TextView;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * String, number and JSON helpers. None of them throws: a null, missing or unparsable input gives
 * the default named on each method.
 */
public class StringUtils {

    private static final Gson gson = new Gson();

    /**
     * null becomes "", any other text is returned as it is.
     */
    public static String getStringText(String text) {
        return text == null ? "" : text;
    }

    public static void setStringText(TextView textView, String text) {
        if (textView == null) return;
        textView.setText(getStringText(text));
    }

    /**
     * The value of key in the JSON object text. A missing key or unparsable text gives "". A JSON
     * null comes back as the text "null"; nested objects and arrays come back as their JSON text.
     */
    public static String getStringFromJson(String json, String key) {
        try {
            return new JSONObject(json).optString(key);
        } catch (Exception e) {
            return "";
        }
    }

    public static String getStringFromJson(JSONObject json, String key) {
        if (json == null) return "";
        return json.optString(key);
    }

    /**
     * A missing key, a non-numeric value or unparsable text gives -1.
     */
    public static int getIntFromJson(String json, String key) {
        try {
            return new JSONObject(json).optInt(key, -1);
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * true or "true" give true; anything else, a missing key included, gives false.
     */
    public static boolean getBooleanFromJson(String json, String key) {
        try {
            return new JSONObject(json).optBoolean(key);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * null when the key is missing, is not an object, or the text does not parse.
     */
    public static JSONObject getJSONObjFromJson(String json, String key) {
        try {
            return new JSONObject(json).optJSONObject(key);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The JSON array under key as strings. null when the key is missing or is not an array.
     */
    public static ArrayList<String> getStringListFromJson(String json, String key) {
        try {
            JSONArray array = new JSONObject(json).optJSONArray(key);
            if (array == null) return null;
            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(array.optString(i));
            }
            return list;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Parses the whole text into cls with Gson. null when the text is empty or does not fit cls.
     */
    public static <T> T getObjFromJsonString(String json, Class<T> cls) {
        if (TextUtils.isEmpty(json)) return null;
        try {
            return gson.fromJson(json, cls);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Reads the array under key and parses each element into cls. A missing key gives null and an
     * empty array an empty list. Keys may be unquoted, as org.json accepts them.
     */
    public static <T> ArrayList<T> getArrayFromJson(String json, String key, Class<T> cls) {
        try {
            JSONArray array = new JSONObject(json).optJSONArray(key);
            if (array == null) return null;
            ArrayList<T> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(gson.fromJson(array.get(i).toString(), cls));
            }
            return list;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The map as one JSON object text. A null map gives "".
     */
    public static String mapAppendToJsonObject(HashMap<String, String> map) {
        if (map == null) return "";
        return new JSONObject(map).toString();
    }

    public static int stringToInt(String text) {
        return stringToInt(text, 0);
    }

    public static int stringToInt(String text, int defaultValue) {
        try {
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static long stringToLong(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static double stringToDouble(String text) {
        return stringToDoubleWithDefault(text, 0);
    }

    public static double stringToDoubleWithDefault(String text, double defaultValue) {
        try {
            return Double.parseDouble(text.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static float stringToFloat(String text) {
        return stringToFloat(text, 0);
    }

    public static float stringToFloat(String text, float defaultValue) {
        try {
            return Float.parseFloat(text.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * Sum without binary rounding noise: 0.1 + 0.2 gives 0.3.
     */
    public static double doubleAdd(double d1, double d2) {
        return MathUtil.doubleAdd(d1, d2);
    }

    /**
     * Yuan text to whole fen: "12.34" gives "1234". Unparsable text gives "0".
     */
    public static String multiplyHundred(String yuan) {
        try {
            return new BigDecimal(yuan.trim()).multiply(new BigDecimal(100))
                    .setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (Exception e) {
            return "0";
        }
    }

    public static String lowerToUpper(String text) {
        return getStringText(text).toUpperCase();
    }

    public static String stringToLower(String text) {
        return getStringText(text).toLowerCase();
    }

    /**
     * The first length characters, or the whole text when it is shorter.
     */
    public static String substring(String text, int length) {
        text = getStringText(text);
        return text.length() > length ? text.substring(0, length) : text;
    }

    /**
     * Like substring, but a cut text ends in "...".
     */
    public static String substring1(String text, int length) {
        text = getStringText(text);
        return text.length() > length ? text.substring(0, length) + "..." : text;
    }

    /**
     * A space after every count characters: ("12345678", 4) gives "1234 5678".
     */
    public static String addBlankInMiddle(String text, int count) {
        text = getStringText(text);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            if (i > 0 && i % count == 0) {
                sb.append(' ');
            }
            sb.append(text.charAt(i));
        }
        return sb.toString();
    }

    /**
     * Card numbers in groups of four, as addBlankInMiddle(text, 4).
     */
    public static String splitFour(String text) {
        return addBlankInMiddle(text, 4);
    }

    /**
     * A bare hex MAC ("AABBCCDDEEFF") with a colon after every two characters. Text that already
     * has colons is returned as it is.
     */
    public static String str2Mac(String mac) {
        mac = getStringText(mac);
        if (mac.contains(":")) return mac;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < mac.length(); i += 2) {
            if (i > 0) sb.append(':');
            sb.append(mac, i, Math.min(i + 2, mac.length()));
        }
        return sb.toString();
    }

    public static String Str2Mac(String mac) {
        return str2Mac(mac);
    }

    public static String getFormatStr(String format, Object... args) {
        return String.format(format, args);
    }

    /**
     * Seconds as "mm:ss", or "h:mm:ss" from one hour on; e.g. 75 gives "01:15", 3725 "1:02:05".
     */
    public static String makeTimeString(int seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        int secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }

    /**
     * True for a mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isMobile(String mobile) {
        return mobile != null && mobile.matches("1\\d{10}");
    }

    /**
     * Lower-case hex MD5 of the UTF-8 bytes; null gives "".
     */
    public static String getMD5(String text) {
        if (text == null) return "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Signs request parameters: the entries sorted by key as k1=v1&k2=v2, followed by the salt,
     * MD5 in upper case. An existing "sign" entry is left out, and so are empty values unless
     * includeEmpty is true.
     */
    public static String getMD5SignParamUP(HashMap<String, String> params, boolean includeEmpty, String salt) {
        List<String> keys = new ArrayList<>(params.keySet());
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            String value = params.get(key);
            if ("sign".equals(key) || (!includeEmpty && TextUtils.isEmpty(value))) continue;
            if (sb.length() > 0) sb.append('&');
            sb.append(key).append('=').append(getStringText(value));
        }
        sb.append(getStringText(salt));
        return getMD5(sb.toString()).toUpperCase();
    }

    public static String urlEncoded(String text) {
        try {
            return URLEncoder.encode(getStringText(text), "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    public static String Utf8URLdecode(String text) {
        try {
            return URLDecoder.decode(getStringText(text), "UTF-8");
        } catch (Exception e) {
            return getStringText(text);
        }
    }

    /**
     * Appends key=value with "?" or "&". The value is not encoded; null is appended as "".
     */
    public static String urlAppendParam(String url, String key, String value) {
        url = getStringText(url);
        return url + (url.contains("?") ? "&" : "?") + key + "=" + getStringText(value);
    }

    /**
     * The raw value of key in the text after the first "?" (so a query inside a "#" fragment is
     * read too). A missing key gives "".
     */
    public static String getValueFromUrlParam(String url, String key) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(key)) return "";
        int index = url.indexOf('?');
        if (index < 0) return "";
        String[] pairs = url.substring(index + 1).split("[&#]");
        for (String pair : pairs) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            if (key.equals(name)) {
                return eq < 0 ? "" : pair.substring(eq + 1);
            }
        }
        return "";
    }

    /**
     * The string extra key of the activity's intent; "" when it is absent.
     */
    public static String getStringFromBundle(String key, Activity activity) {
        if (activity == null) return "";
        Intent intent = activity.getIntent();
        if (intent == null) return "";
        return getStringText(intent.getStringExtra(key));
    }

    /**
     * Reformats a time text from one pattern to another; unparsable text gives "".
     */
    public static String parseTimeByPattern(String time, String fromPattern, String toPattern) {
        Date date = stringToDate(time, fromPattern);
        if (date == null) return "";
        return new SimpleDateFormat(toPattern).format(date);
    }

    public static Date stringToDate(String time, String pattern) {
        try {
            return new SimpleDateFormat(pattern).parse(time);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Converts the XML a dashcam answers with into JSON text. Each element becomes a key; an
     * element with children becomes an object, one without becomes its trimmed text, and names
     * repeated under one parent become an array. Attributes are dropped. Unparsable XML gives "".
     */
    public static String xmlToJson(String xml) {
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(xml));
            JSONObject root = new JSONObject();
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    putXmlValue(root, parser.getName(), readXmlElement(parser));
                }
                event = parser.next();
            }
            return root.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Reads from a START_TAG to its END_TAG.
     */
    private static Object readXmlElement(XmlPullParser parser) throws Exception {
        JSONObject children = null;
        StringBuilder text = new StringBuilder();
        int event = parser.next();
        while (event != XmlPullParser.END_TAG) {
            if (event == XmlPullParser.START_TAG) {
                if (children == null) children = new JSONObject();
                putXmlValue(children, parser.getName(), readXmlElement(parser));
            } else if (event == XmlPullParser.TEXT) {
                text.append(parser.getText());
            }
            event = parser.next();
        }
        return children != null ? children : text.toString().trim();
    }

    private static void putXmlValue(JSONObject object, String name, Object value) throws Exception {
        Object old = object.opt(name);
        if (old == null) {
            object.put(name, value);
        } else if (old instanceof JSONArray) {
            ((JSONArray) old).put(value);
        } else {
            JSONArray array = new JSONArray();
            array.put(old);
            array.put(value);
            object.put(name, array);
        }
    }
}
