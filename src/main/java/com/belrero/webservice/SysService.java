/*
 * Posts three small requests to the server. Each is a JSON body sent through a new SyncHttpClient
 * to a path resolved by the inherited GetMethodURL. Any exception while building or posting is
 * caught and discarded, so the method then returns null and callers must check for it.
 */
package com.belrero.webservice;

import android.content.Context;

import com.belrero.carclub.util.JSONHelper;
import com.belrero.net.SyncHttpClient;

import org.json.JSONObject;

public class SysService extends BaseWS
{
  Context ct;

  public SysService(Context context)
  {
    super(context);
    this.ct = context;
  }

  public JSONObject getHomeBanner()
  {
    String url = GetMethodURL("sys/getHomeBanner");
    JSONObject jsonobject = null;
    try
    {
      SyncHttpClient client = new SyncHttpClient();
      JSONHelper jsonhelper = new JSONHelper();
      jsonobject = client.postJsonToServer(this.ct, url, jsonhelper.rqparams());
    }
    catch (Exception e)
    {
    }
    return jsonobject;
  }

  public JSONObject feedback(String memberid, String content) {
    String url = GetMethodURL("sys/feedback");
    JSONObject jsonobject = null;
    try
    {
      SyncHttpClient client = new SyncHttpClient();
      JSONHelper jsonhelper = new JSONHelper();
      jsonhelper.add("memberid", memberid);
      jsonhelper.add("content", content);
      // devicefrom is a fixed value sent with every feedback post; the caller does not supply it.
      jsonhelper.add("devicefrom", "1");
      jsonobject = client.postJsonToServer(this.ct, url, jsonhelper.rqparams());
    } catch (Exception e) {
    }
    return jsonobject;
  }

  public JSONObject getSimpleMap() {
    // This path uses the gst/ prefix, unlike the sys/ paths used by the other two calls in this
    // class.
    String url = GetMethodURL("gst/getSimpleMap");
    JSONObject jsonobject = null;
    try
    {
      SyncHttpClient client = new SyncHttpClient();
      JSONHelper jsonhelper = new JSONHelper();
      jsonobject = client.postJsonToServer(this.ct, url, jsonhelper.rqparams());
    }
    catch (Exception e)
    {
    }
    return jsonobject;
  }
}
