/*
 * Wraps the server's card endpoints: listing, binding and deleting cards, requesting an SMS
 * verification code, and fetching card info, money figures and bill details by year and month.
 * Each method fills a fresh JSONHelper and posts it through a new SyncHttpClient, with the stored
 * context, to a path from the inherited GetMethodURL. It returns the reply as a JSONObject. Any
 * exception thrown while building or posting is caught and discarded, so the method returns null.
 */
package com.belrero.webservice;

import android.content.Context;

import com.belrero.carclub.util.JSONHelper;
import com.belrero.net.SyncHttpClient;

import org.json.JSONObject;

public class UnitollCardService extends BaseWS
{
  /**
   * Holds the same context passed to super; every postJsonToServer call below uses it.
   */
  Context ct;

  public UnitollCardService(Context context)
  {
    super(context);
    this.ct = context;
  }

  public JSONObject getMyCards(String memberid) {
    String url = GetMethodURL("unitollcard/getMyCards");
    JSONObject jsonobject = null;
    try
    {
      SyncHttpClient client = new SyncHttpClient();
      JSONHelper jsonhelper = new JSONHelper();
      jsonhelper.add("memberid", memberid);
      jsonobject = client.postJsonToServer(this.ct, url, jsonhelper.rqparams());
    } catch (Exception e) {
    }
    return jsonobject;
  }

  /**
   * Only memberid is sent, with no card number, so the request identifies the member alone.
   */
  public JSONObject delCard(String memberid)
  {
    String url = GetMethodURL("unitollcard/delCard");
    JSONObject jsonobject = null;
    try
    {
      SyncHttpClient client = new SyncHttpClient();
      JSONHelper jsonhelper = new JSONHelper();
      jsonhelper.add("memberid", memberid);
      jsonobject = client.postJsonToServer(this.ct, url, jsonhelper.rqparams());
    } catch (Exception e) {
    }
    return jsonobject;
  }

  /**
   * securityCode and mobilephone travel in the same body as card and cusName. This method does not
   * call getSMSCode itself, so any code it sends has to be obtained before the call.
   */
  public JSONObject bindCard(String card, String securityCode, String mobilephone, String cusName, String memberid) {
    String url = GetMethodURL("unitollcard/bindCard");
    JSONObject jsonobject = null;
    try
    {
      SyncHttpClient client = new SyncHttpClient();
      JSONHelper jsonhelper = new JSONHelper();
      jsonhelper.add("card", card);
      jsonhelper.add("securityCode", securityCode);
      jsonhelper.add("mobilephone", mobilephone);
      jsonhelper.add("cusName", cusName);
      jsonhelper.add("memberid", memberid);
      jsonobject = client.postJsonToServer(this.ct, url, jsonhelper.rqparams());
    } catch (Exception e) {
    }
    return jsonobject;
  }

  public JSONObject getSMSCode(String phone, String type) {
    // This path uses the sms/ prefix rather than unitollcard/, and type is passed through
    // unchanged.
    String url = GetMethodURL("sms/getVerifyCode");
    JSONObject jsonobject = null;
    try
    {
      SyncHttpClient client = new SyncHttpClient();
      JSONHelper jsonhelper = new JSONHelper();
      jsonhelper.add("phone", phone);
      jsonhelper.add("type", type);
      jsonobject = client.postJsonToServer(this.ct, url, jsonhelper.rqparams());
    } catch (Exception e) {
    }
    return jsonobject;
  }

  public JSONObject getCardInfo(String memberid, String card)
  {
    String url = GetMethodURL("unitollcard/getCardInfo");
    JSONObject jsonobject = null;
    try {
      SyncHttpClient client = new SyncHttpClient();
      JSONHelper jsonhelper = new JSONHelper();
      jsonhelper.add("memberid", memberid);
      jsonhelper.add("card", card);
      jsonobject = client.postJsonToServer(ct, url, jsonhelper.rqparams());
    } catch (Exception e) {
    }
    return jsonobject;
  }

  public JSONObject getCardSixMonthMoney(String memberid, String card)
  {
    String url = GetMethodURL("unitollcard/getCardSixMonthMoney");
    JSONObject jsonobject = null;
    try {
      SyncHttpClient client = new SyncHttpClient();
      JSONHelper jsonhelper = new JSONHelper();
      jsonhelper.add("memberid", memberid);
      jsonhelper.add("card", card);
      jsonobject = client.postJsonToServer(ct, url, jsonhelper.rqparams());
    } catch (Exception e) {
    }
    return jsonobject;
  }

  /**
   * The cardNo argument is sent under the key card. The path is unitollcard/getCardBillDetail,
   * without the doubled word in the method name.
   */
  public JSONObject getCardCardBillDetail(String memberid, String cardNo, String year, String month)
  {
    String url = GetMethodURL("unitollcard/getCardBillDetail");
    JSONObject jsonobject = null;
    try {
      SyncHttpClient client = new SyncHttpClient();
      JSONHelper jsonhelper = new JSONHelper();
      jsonhelper.add("memberid", memberid);
      jsonhelper.add("card", cardNo);
      // year and month are Strings passed as given; no range or format check happens here.
      jsonhelper.add("year", year);
      jsonhelper.add("month", month);
      jsonobject = client.postJsonToServer(ct, url, jsonhelper.rqparams());
    } catch (Exception e) {
    }
    return jsonobject;
  }

  /**
   * Takes the same two arguments and sends the same keys as getCardSixMonthMoney; only the path
   * differs.
   */
  public JSONObject getCardSixEveryMonthMoney(String memberid, String card)
  {
    String url = GetMethodURL("unitollcard/getCardSixEveryMonthMoney");
    JSONObject jsonobject = null;
    try {
      SyncHttpClient client = new SyncHttpClient();
      JSONHelper jsonhelper = new JSONHelper();
      jsonhelper.add("memberid", memberid);
      jsonhelper.add("card", card);
      jsonobject = client.postJsonToServer(ct, url, jsonhelper.rqparams());
    } catch (Exception e) {
    }
    return jsonobject;
  }

  /**
   * Sends the same four keys as getCardCardBillDetail (memberid, card, year and month) to a
   * different path.
   */
  public JSONObject getCardMonthMoney(String memberid, String card, String year, String month)
  {
    String url = GetMethodURL("unitollcard/getCardMonthMoney");
    JSONObject jsonobject = null;
    try {
      SyncHttpClient client = new SyncHttpClient();
      JSONHelper jsonhelper = new JSONHelper();
      jsonhelper.add("memberid", memberid);
      jsonhelper.add("card", card);
      jsonhelper.add("year", year);
      jsonhelper.add("month", month);
      jsonobject = client.postJsonToServer(ct, url, jsonhelper.rqparams());
    } catch (Exception e) {
    }
    return jsonobject;
  }
}
