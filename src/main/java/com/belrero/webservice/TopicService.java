/*
 * Wraps the server's topic endpoints: creating topics and replies, listing and paging topics, hot
 * topics, praisz, reports and tags. Each method resolves a path with the inherited GetMethodURL
 * and fills a fresh JSONHelper with its arguments under fixed keys. It then posts that body with a
 * new SyncHttpClient and the stored context, and returns the reply as a JSONObject. Any exception
 * thrown while building or posting is caught and discarded, so the method returns null and callers
 * must check for it.
 */
package com.belrero.webservice;

import android.content.Context;

import com.belrero.carclub.util.JSONHelper;
import com.belrero.net.SyncHttpClient;

import org.json.JSONObject;

public class TopicService extends BaseWS
{
  /**
   * Holds the same context given to super so that each request can pass it to postJsonToServer.
   * The field is package-visible and not final, so reassigning it changes the context that later
   * requests use.
   */
  Context ct;

  public TopicService(Context context)
  {
    super(context);
    // Assigned as soon as super returns, so every request method sees the context the object was
    // built with.
    this.ct = context;
  }

  /**
   * The three add*Topic methods send the same eight keys in the same order and differ only in the
   * endpoint path.
   */
  public JSONObject addTrafficTopic(String tags, String creatememberid, String longitude, String latitude, String address, String content, String category, String topicimg) {
    String url = GetMethodURL("topic/addTrafficTopic");
    JSONObject jsonobject = null;
    try
    {
      SyncHttpClient client = new SyncHttpClient();
      // A new client and helper are built on each call and dropped after it, so no request body
      // carries over into the next call.
      JSONHelper jsonhelper = new JSONHelper();
      jsonhelper.add("tags", tags);
      jsonhelper.add("creatememberid", creatememberid);
      jsonhelper.add("longitude", longitude);
      jsonhelper.add("latitude", latitude);
      jsonhelper.add("address", address);
      jsonhelper.add("content", content);
      jsonhelper.add("category", category);
      jsonhelper.add("topicimg", topicimg);
      // If postJsonToServer throws, the empty catch leaves jsonobject at its initial null, and
      // that null is what the caller receives.
      jsonobject = client.postJsonToServer(this.ct, url, jsonhelper.rqparams());
    } catch (Exception e) {
    }
    return jsonobject;
  }

  /**
   * Same body as addTrafficTopic; only the path differs.
   */
  public JSONObject addCarFriendTopic(String tags, String creatememberid, String longitude, String latitude, String address, String content, String category, String topicimg) {
    String url = GetMethodURL("topic/addCarFriendTopic");
    JSONObject jsonobject = null;
    try
    {
      SyncHttpClient client = new SyncHttpClient();
      JSONHelper jsonhelper = new JSONHelper();
      jsonhelper.add("tags", tags);
      jsonhelper.add("creatememberid", creatememberid);
      jsonhelper.add("longitude", longitude);
      jsonhelper.add("latitude", latitude);
      jsonhelper.add("address", address);
      jsonhelper.add("content", content);
      jsonhelper.add("category", category);
      jsonhelper.add("topicimg", topicimg);
      jsonobject = client.postJsonToServer(this.ct, url, jsonhelper.rqparams());
    } catch (Exception e) {
    }
    return jsonobject;
  }

  /**
   * Same body as addTrafficTopic and addCarFriendTopic; only the path differs.
   */
  public JSONObject addCarHelpTopic(String tags, String creatememberid, String longitude, String latitude, String address, String content, String category, String topicimg) {
    String url = GetMethodURL("topic/addCarHelpTopic");
    JSONObject jsonobject = null;
    try
    {
      SyncHttpClient client = new SyncHttpClient();
      JSONHelper jsonhelper = new JSONHelper();
      jsonhelper.add("tags", tags);
      jsonhelper.add("creatememberid", creatememberid);
      jsonhelper.add("longitude", longitude);
      jsonhelper.add("latitude", latitude);
      jsonhelper.add("address", address);
      jsonhelper.add("content", content);
      jsonhelper.add("category", category);
      jsonhelper.add("topicimg", topicimg);
      jsonobject = client.postJsonToServer(this.ct, url, jsonhelper.rqparams());
    } catch (Exception e) {
    }
    return jsonobject;
  }

  /**
   * The signature takes pagesize before pageindex, but the body sends pageindex as index and
   * pagesize as size. Swapping the two at a call site silently asks for a different page. For
   * example, getTopic(cat, "10", "2", ...) sends index 2 with size 10.
   */
  public JSONObject getTopic(String category, String pagesize, String pageindex, String longitude, String latitude, String topictype, String memberid, String tags, String keys, String lastid)
  {
    String url = GetMethodURL("topic/getTopic");
    JSONObject jsonobject = null;
    try
    {
      SyncHttpClient client = new SyncHttpClient();
      JSONHelper jsonhelper = new JSONHelper();
      jsonhelper.add("category", category);
      jsonhelper.add("index", pageindex);
      // lastid goes in the same body as index, so the server receives both the page number and the
      // last id on every call.
      jsonhelper.add("lastid", lastid);
      jsonhelper.add("size", pagesize);
      jsonhelper.add("longitude", longitude);
      jsonhelper.add("latitude", latitude);
      jsonhelper.add("topictype", topictype);
      jsonhelper.add("memberid", memberid);
      jsonhelper.add("tags", tags);
      jsonhelper.add("keys", keys);
      jsonobject = client.postJsonToServer(this.ct, url, jsonhelper.rqparams());
    } catch (Exception e) {
    }
    return jsonobject;
  }

  /**
   * This overload adds the gender, carband, subcarband and area filters. It keeps the shorter
   * overload's pagesize-then-pageindex argument order and posts to the same topic/getTopic path.
   */
  public JSONObject getTopic(String category, String pagesize, String pageindex, String longitude, String latitude, String topictype, String memberid, String tags, String keys, String gender, String carband, String subcarband, String area, String lastid)
  {
    String url = GetMethodURL("topic/getTopic");
    JSONObject jsonobject = null;
    try
    {
      SyncHttpClient client = new SyncHttpClient();
      JSONHelper jsonhelper = new JSONHelper();
      jsonhelper.add("category", category);
      jsonhelper.add("index", pageindex);
      jsonhelper.add("size", pagesize);
      jsonhelper.add("longitude", longitude);
      jsonhelper.add("latitude", latitude);
      jsonhelper.add("topictype", topictype);
      jsonhelper.add("memberid", memberid);
      jsonhelper.add("tags", tags);
      jsonhelper.add("keys", keys);
      jsonhelper.add("gender", gender);
      jsonhelper.add("carband", carband);
      jsonhelper.add("subcarband", subcarband);
      jsonhelper.add("area", area);

      // Here lastid is added after the filters, whereas the shorter overload adds it right after
      // index. Apart from the four filters, both overloads send the same keys.
      jsonhelper.add("lastid", lastid);
      jsonobject = client.postJsonToServer(this.ct, url, jsonhelper.rqparams());
    } catch (Exception e) {
    }
    return jsonobject;
  }

  /**
   * mymemberid comes first in the signature but is added after memberid. Both are sent, so passing
   * them in the wrong order swaps the two values the server receives.
   */
  public JSONObject getMyTopic(String mymemberid, String memberid, String index, String size) {
    String url = GetMethodURL("topic/getMyTopic");
    JSONObject jsonobject = null;
    try
    {
      SyncHttpClient client = new SyncHttpClient();
      JSONHelper jsonhelper = new JSONHelper();
      jsonhelper.add("memberid", memberid);
      jsonhelper.add("mymemberid", mymemberid);
      jsonhelper.add("index", index);
      jsonhelper.add("size", size);
      jsonobject = client.postJsonToServer(this.ct, url, jsonhelper.rqparams());
    } catch (Exception e) {
    }
    return jsonobject;
  }

  public JSONObject getMyReplay(String memberid, String index, String size) {
    // The path is topic/getMyPost, which does not match the method name, so searching for the
    // method name will not turn up this route.
    String url = GetMethodURL("topic/getMyPost");
    JSONObject jsonobject = null;
    try
    {
      SyncHttpClient client = new SyncHttpClient();
      JSONHelper jsonhelper = new JSONHelper();
      jsonhelper.add("memberid", memberid);
      jsonhelper.add("index", index);
      jsonhelper.add("size", size);
      jsonobject = client.postJsonToServer(this.ct, url, jsonhelper.rqparams());
    } catch (Exception e) {
    }
    return jsonobject;
  }

  /**
   * The reply is posted with topicid, postid and the poster's coordinates all in one body.
   */
  public JSONObject addReplay(String content, String topicid, String creatememberid, String longitude, String latitude, String postid) {
    // This path is all lower case, unlike the camel-case paths of the other topic calls.
    String url = GetMethodURL("topic/addreplay");
    JSONObject jsonobject = null;
    try
    {
      SyncHttpClient client = new SyncHttpClient();
      JSONHelper jsonhelper = new JSONHelper();
      jsonhelper.add("content", content);
      jsonhelper.add("topicid", topicid);
      jsonhelper.add("creatememberid", creatememberid);
      jsonhelper.add("longitude", longitude);
      jsonhelper.add("latitude", latitude);
      jsonhelper.add("postid", postid);
      jsonobject = client.postJsonToServer(this.ct, url, jsonhelper.rqparams());
    } catch (Exception e) {
    }
    return jsonobject;
  }

  /**
   * The arguments arrive as size then index, the reverse of getMyTopic and getTopicPraisz. Each
   * value is still sent under its own key.
   */
  public JSONObject getTopicReplay(String memberid, String topicid, String size, String index) {
    String url = GetMethodURL("topic/getTopicReplay");
    JSONObject jsonobject = null;
    try
    {
      SyncHttpClient client = new SyncHttpClient();
      JSONHelper jsonhelper = new JSONHelper();
      jsonhelper.add("memberid", memberid);
      jsonhelper.add("topicid", topicid);
      jsonhelper.add("size", size);
      jsonhelper.add("index", index);
      jsonobject = client.postJsonToServer(this.ct, url, jsonhelper.rqparams());
    } catch (Exception e) {
    }
    return jsonobject;
  }

  public JSONObject shareTopic(String topicid)
  {
    // Posts under the share/ prefix rather than topic/, with topicid as the only field.
    String url = GetMethodURL("share/shareTopic");
    JSONObject jsonobject = null;
    try
    {
      SyncHttpClient client = new SyncHttpClient();
      JSONHelper jsonhelper = new JSONHelper();
      jsonhelper.add("topicid", topicid);
      jsonobject = client.postJsonToServer(this.ct, url, jsonhelper.rqparams());
    } catch (Exception e) {
    }
    return jsonobject;
  }

  /**
   * TopicPraisz and cancelPraisz send the same three keys and differ only in path. A pair of calls
   * with identical arguments therefore sends identical bodies to the two endpoints.
   */
  public JSONObject TopicPraisz(String topicid, String memberid, String postid) {
    String url = GetMethodURL("topic/TopicPraisz");
    JSONObject jsonobject = null;
    try
    {
      SyncHttpClient client = new SyncHttpClient();
      JSONHelper jsonhelper = new JSONHelper();
      jsonhelper.add("topicid", topicid);
      jsonhelper.add("memberid", memberid);
      jsonhelper.add("postid", postid);
      jsonobject = client.postJsonToServer(this.ct, url, jsonhelper.rqparams());
    } catch (Exception e) {
    }
    return jsonobject;
  }

  public JSONObject cancelPraisz(String topicid, String memberid, String postid)
  {
    String url = GetMethodURL("topic/cancelPraisz");
    JSONObject jsonobject = null;
    try
    {
      SyncHttpClient client = new SyncHttpClient();
      JSONHelper jsonhelper = new JSONHelper();
      jsonhelper.add("topicid", topicid);
      jsonhelper.add("memberid", memberid);
      jsonhelper.add("postid", postid);
      jsonobject = client.postJsonToServer(this.ct, url, jsonhelper.rqparams());
    } catch (Exception e) {
    }
    return jsonobject;
  }

  public JSONObject TopicReport(String reportid, String memberid, String content, String category) {
    String url = GetMethodURL("topic/TopicReport");
    JSONObject jsonobject = null;
    try
    {
      SyncHttpClient client = new SyncHttpClient();
      JSONHelper jsonhelper = new JSONHelper();
      jsonhelper.add("reportid", reportid);
      jsonhelper.add("memberid", memberid);
      jsonhelper.add("content", content);
      jsonhelper.add("category", category);
      jsonobject = client.postJsonToServer(this.ct, url, jsonhelper.rqparams());
    } catch (Exception e) {
    }
    return jsonobject;
  }

  /**
   * Methods that take no arguments, like this one, still post a body: whatever rqparams() returns
   * with no fields added.
   */
  public JSONObject getTopicAll() {
    String url = GetMethodURL("topic/getTopicAll");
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

  /**
   * No date is sent; memberid is the only field in the body.
   */
  public JSONObject getTodayTopicCount(String memberid) {
    String url = GetMethodURL("topic/getTodayTopicCount");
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

  public JSONObject getNewHotTopic()
  {
    String url = GetMethodURL("topic/getNewHotTopic");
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

  /**
   * Paged like getTopicPraisz, with index added before size.
   */
  public JSONObject getHotTopic(String index, String size)
  {
    String url = GetMethodURL("topic/getHotTopic");
    JSONObject jsonobject = null;
    try
    {
      SyncHttpClient client = new SyncHttpClient();
      JSONHelper jsonhelper = new JSONHelper();
      jsonhelper.add("index", index);
      jsonhelper.add("size", size);
      jsonobject = client.postJsonToServer(this.ct, url, jsonhelper.rqparams());
    } catch (Exception e) {
    }
    return jsonobject;
  }

  public JSONObject getHotTopicById(String id, String memberid) {
    String url = GetMethodURL("topic/getHotTopicById");
    JSONObject jsonobject = null;
    try
    {
      SyncHttpClient client = new SyncHttpClient();
      JSONHelper jsonhelper = new JSONHelper();
      jsonhelper.add("id", id);
      jsonhelper.add("memberid", memberid);
      jsonobject = client.postJsonToServer(this.ct, url, jsonhelper.rqparams());
    } catch (Exception e) {
    }
    return jsonobject;
  }

  public JSONObject getTopicPraisz(String memberid, String topicid, String index, String size) {
    String url = GetMethodURL("topic/getTopicPraisz");
    JSONObject jsonobject = null;
    try
    {
      SyncHttpClient client = new SyncHttpClient();
      JSONHelper jsonhelper = new JSONHelper();
      jsonhelper.add("memberid", memberid);
      jsonhelper.add("topicid", topicid);
      jsonhelper.add("index", index);
      jsonhelper.add("size", size);
      jsonobject = client.postJsonToServer(this.ct, url, jsonhelper.rqparams());
    } catch (Exception e) {
    }
    return jsonobject;
  }

  /**
   * Like getTopicAll and getNewHotTopic, this call posts a body with no fields added.
   */
  public JSONObject getTags()
  {
    String url = GetMethodURL("topic/getTags");
    JSONObject jsonobject = null;
    try
    {
      SyncHttpClient client = new SyncHttpClient();
      JSONHelper jsonhelper = new JSONHelper();
      jsonobject = client.postJsonToServer(this.ct, url, jsonhelper.rqparams());
    } catch (Exception e) {
    }
    return jsonobject;
  }
}
