/*
 * Wraps member-related server endpoints as one method each: login, verification codes, passwords,
 * profile, addresses, orders, tasks, relations and sharing. Every method follows the same path. It
 * resolves the endpoint URL through the inherited GetMethodURL, puts its arguments into a fresh
 * JSONHelper under fixed key names, posts them with a new SyncHttpClient using the stored Context,
 * and returns the server's JSONObject from that same call. Apart from the Context, no state is
 * shared between calls, so the methods can be called in any order. Any exception during a request
 * is caught and the method returns null, so callers must null-check every result.
 */
package com.belrero.webservice;

import android.content.Context;
import android.util.Log;

import com.belrero.carclub.util.JSONHelper;
import com.belrero.carclub.util.MD5Helper;
import com.belrero.net.SyncHttpClient;

import in.srain.cube.views.ptr.util.PtrCLog;

import org.json.JSONObject;

public class UserService extends BaseWS {
	/**
	 * Kept so each request can hand it to postJsonToServer; the constructor also passes the same
	 * instance up to BaseWS.
	 */
	Context context;

	public UserService(Context context) {
		super(context);
		this.context = context;
	}

	/*** 会员登录 ****/
	public JSONObject login(String loginaccount, String password) {
		// GetMethodURL comes from BaseWS and turns the relative path into the endpoint address;
		// only this path string differs from one method to the next.
		String url = GetMethodURL("member/login");
		JSONObject json = null;
		try {
			// A new client is created per call, so this class keeps no connection or client object
			// between requests.
			SyncHttpClient httpClient = new SyncHttpClient();
			JSONHelper json1 = new JSONHelper();
			json1.add("loginaccount", loginaccount);
			// The password is sent exactly as passed, with no MD5 step here, whereas register and
			// forgetPassword hash theirs; the caller decides what form reaches the server.
			json1.add("password", password);
			// The response comes back as the return value, so this call does not return until the
			// post completes or throws.
			json = httpClient.postJsonToServer(this.context, url, json1.rqparams());
		} catch (Exception err) {
			// On any exception the error is logged and json stays null, which is what the caller
			// receives.
			Log.e("UserService", "login failed", err);

		}
		return json;
	}

	/*** 获取验证码 ****/
	public JSONObject getVerifyCode(String phone, String type) {
		String url = GetMethodURL("sms/getVerifyCode");
		JSONObject json = null;
		try {
			SyncHttpClient httpClient = new SyncHttpClient();
			JSONHelper json1 = new JSONHelper();
			json1.add("phone", phone);
			// type is forwarded untouched; checkVerifyCode sends a key of the same name alongside
			// the phone and code.
			json1.add("type", type);
			// Unlike login, a failure here is caught without logging, so a null return leaves
			// nothing in the log about the cause.
			json = httpClient.postJsonToServer(this.context, url, json1.rqparams());
		} catch (Exception err) {

		}
		return json;
	}

	/*** 检查验证码 ****/
	public JSONObject checkVerifyCode(String phone, String code, String type) {
		String url = GetMethodURL("sms/checkVerifyCode");
		JSONObject json = null;
		try {
			SyncHttpClient httpClient = new SyncHttpClient();
			JSONHelper json1 = new JSONHelper();
			json1.add("phone", phone);
			json1.add("code", code);
			json1.add("type", type);
			// The code is not validated locally; the server's answer is returned as JSON, or null
			// if the request throws.
			json = httpClient.postJsonToServer(this.context, url, json1.rqparams());
		} catch (Exception err) {

		}
		return json;
	}

	/*** 修改密码 ****/
	public JSONObject modifyps(String memberid, String oldpassword, String newpassword) {
		String url = GetMethodURL("member/modifyPassword");
		JSONObject json = null;
		try {
			SyncHttpClient httpClient = new SyncHttpClient();
			JSONHelper json1 = new JSONHelper();
			json1.add("memberid", memberid);
			json1.add("oldpassword", oldpassword);
			// Both passwords go out as given, without the MD5 step that register and
			// forgetPassword apply.
			json1.add("newpassword", newpassword);
			json = httpClient.postJsonToServer(this.context, url, json1.rqparams());
		} catch (Exception err) {
			Log.e("UserService", "modifyps failed", err);

		}
		return json;
	}

	/*** 注册 ****/
	public JSONObject register(String invitecode, String phone, String verifycode, String password) {
		String url = GetMethodURL("member/register");
		// These two values are written to the PtrCLog log before the request is built, so they
		// appear even when the request later fails.
		PtrCLog.e("UserService", "invitecode:" + invitecode);
		PtrCLog.e("UserService", "phone:" + phone);

		JSONObject json = null;
		try {
			SyncHttpClient httpClient = new SyncHttpClient();
			JSONHelper json1 = new JSONHelper();
			json1.add("invitecode", invitecode);
			json1.add("phone", phone);
			json1.add("verifycode", verifycode);
			// comefrom is fixed to the string "1" for every registration; callers cannot change
			// it.
			json1.add("comefrom", "1");
			// Only the MD5 digest of the password is sent; GetMD5 runs inside the try, so a
			// failure there also ends in a logged error and a null result.
			json1.add("password", MD5Helper.GetMD5(password));
			json = httpClient.postJsonToServer(this.context, url, json1.rqparams());
		} catch (Exception err) {
			Log.e("UserService", "register failed", err);

		}
		return json;
	}

	/*** 忘记密码 ****/
	public JSONObject forgetPassword(String phone, String verifycode, String newpassword) {
		String url = GetMethodURL("member/forgetPassword");
		JSONObject json = null;
		try {
			SyncHttpClient httpClient = new SyncHttpClient();
			JSONHelper json1 = new JSONHelper();
			json1.add("phone", phone);
			json1.add("verifycode", verifycode);
			// As in register, the new password is replaced by its MD5 digest before posting, and a
			// hashing failure is caught by the same handler.
			json1.add("newpassword", MD5Helper.GetMD5(newpassword));
			json = httpClient.postJsonToServer(this.context, url, json1.rqparams());
		} catch (Exception err) {
			Log.e("UserService", "forgetPassword failed", err);

		}
		return json;
	}

	/*** 上传图片 ****/
	public JSONObject uploadImage(String imagebase64) {
		String url = GetMethodURL("member/uploadImage");
		JSONObject json = null;
		try {
			SyncHttpClient httpClient = new SyncHttpClient();
			JSONHelper json1 = new JSONHelper();
			// The whole image travels as a single Base64 string field in the JSON body, so a large
			// image makes the request body correspondingly large.
			json1.add("imagebase64", imagebase64);
			json = httpClient.postJsonToServer(this.context, url, json1.rqparams());
		} catch (Exception err) {

		}
		return json;
	}

	/*** 修改信息 ****/
	public JSONObject modifyInfo(String memberid, String icon, String gender, String nickname, String signature) {
		String url = GetMethodURL("member/modifyInfo");
		JSONObject json = null;
		try {
			SyncHttpClient httpClient = new SyncHttpClient();
			JSONHelper json1 = new JSONHelper();
			json1.add("memberid", memberid);
			json1.add("icon", icon);
			json1.add("gender", gender);
			json1.add("nickname", nickname);
			json1.add("signature", signature);
			// All five keys are added on every call, whatever their values, and failures are
			// swallowed without logging.
			json = httpClient.postJsonToServer(this.context, url, json1.rqparams());
		} catch (Exception err) {

		}
		return json;
	}

	// 获取会员信息
	public JSONObject getMemberInfo(String memberid) {
		// This one-argument form sends only memberid; the two-argument overload further down posts
		// to the same endpoint and adds mymemberid.
		String url = GetMethodURL("member/getMemberInfo");
		JSONObject json = null;
		try {
			SyncHttpClient httpClient = new SyncHttpClient();
			JSONHelper json1 = new JSONHelper();
			json1.add("memberid", memberid);
			json = httpClient.postJsonToServer(this.context, url, json1.rqparams());
		} catch (Exception err) {

		}
		return json;
	}

	// 添加地址
	public JSONObject addAddress(String memberid, String province, String city, String area, String address,
			String name, String phone, String postno) {
		String url = GetMethodURL("member/addAddress");
		JSONObject json = null;
		try {
			SyncHttpClient httpClient = new SyncHttpClient();
			JSONHelper json1 = new JSONHelper();
			json1.add("memberid", memberid);
			json1.add("province", province);
			json1.add("city", city);
			json1.add("area", area);
			json1.add("address", address);
			json1.add("name", name);
			json1.add("phone", phone);
			// Here each argument goes under the key with its own name, unlike editAddress, where
			// the names are shifted by one level.
			json1.add("postno", postno);
			json = httpClient.postJsonToServer(this.context, url, json1.rqparams());
		} catch (Exception err) {

		}
		return json;
	}

	// 获取我的地址列表
	public JSONObject getMyAddress(String memberid) {
		String url = GetMethodURL("member/getMyAddress");
		JSONObject json = null;
		try {
			SyncHttpClient httpClient = new SyncHttpClient();
			JSONHelper json1 = new JSONHelper();
			json1.add("memberid", memberid);
			json = httpClient.postJsonToServer(this.context, url, json1.rqparams());
		} catch (Exception err) {

		}
		return json;
	}

	// 删除地址
	public JSONObject delAddress(String memberid, String id) {
		String url = GetMethodURL("member/delAddress");
		JSONObject json = null;
		try {
			SyncHttpClient httpClient = new SyncHttpClient();
			JSONHelper json1 = new JSONHelper();
			json1.add("memberid", memberid);
			json1.add("id", id);
			json = httpClient.postJsonToServer(this.context, url, json1.rqparams());
		} catch (Exception err) {

		}
		return json;
	}

	// 设置默认地址
	public JSONObject setDefaultAddress(String memberid, String id) {
		String url = GetMethodURL("member/setDefaultAddress");
		JSONObject json = null;
		try {
			SyncHttpClient httpClient = new SyncHttpClient();
			JSONHelper json1 = new JSONHelper();
			json1.add("memberid", memberid);
			json1.add("id", id);
			json = httpClient.postJsonToServer(this.context, url, json1.rqparams());
		} catch (Exception err) {

		}
		return json;
	}

	// 编辑地址
	public JSONObject editAddress(String id, String memberid, String isdefault, String area, String city, String county,
			String address, String name, String phone, String postno) {
		String url = GetMethodURL("member/editAddress");
		JSONObject json = null;
		try {
			SyncHttpClient httpClient = new SyncHttpClient();
			JSONHelper json1 = new JSONHelper();
			// In the signature, id comes before memberid, while delAddress and setDefaultAddress
			// take memberid first, so positional calls must follow each signature.
			json1.add("memberid", memberid);
			json1.add("id", id);
			json1.add("isdefault", isdefault);
			// The argument named area is sent as province and the one named county is sent as
			// area. For example, editAddress(id, mid, "1", "Guangdong", "Shenzhen", "Nanshan",
			// ...) posts province=Guangdong, city=Shenzhen, area=Nanshan.
			json1.add("province", area);
			json1.add("city", city);
			json1.add("area", county);
			json1.add("address", address);
			json1.add("name", name);
			json1.add("phone", phone);
			json1.add("postno", postno);
			json = httpClient.postJsonToServer(this.context, url, json1.rqparams());
		} catch (Exception err) {

		}
		return json;
	}

	// 获取我的订单
	public JSONObject getMyOrders(String memberid, String status, String index, String size) {
		String url = GetMethodURL("order/getMyOrders");
		JSONObject json = null;
		try {
			SyncHttpClient httpClient = new SyncHttpClient();
			JSONHelper json1 = new JSONHelper();
			json1.add("memberid", memberid);
			json1.add("status", status);
			// Paging values are strings, so the caller formats the numbers; this method takes
			// index before size, while mygolds and getMySpreadCodeLog take size before index.
			json1.add("index", index);
			json1.add("size", size);
			json = httpClient.postJsonToServer(this.context, url, json1.rqparams());
		} catch (Exception err) {

		}
		return json;
	}

	// 获取订单详情
	public JSONObject getOrder(String memberid, String id) {
		String url = GetMethodURL("order/getOrderById");
		JSONObject json = null;
		try {
			SyncHttpClient httpClient = new SyncHttpClient();
			JSONHelper json1 = new JSONHelper();
			json1.add("memberid", memberid);
			// The order is requested with both the member id and the order id, posted under
			// memberid and id.
			json1.add("id", id);
			json = httpClient.postJsonToServer(this.context, url, json1.rqparams());
		} catch (Exception err) {

		}
		return json;
	}

	// 取消订单
	public JSONObject cancelOrder(String memberid, String id) {
		String url = GetMethodURL("order/cancelOrder");
		JSONObject json = null;
		try {
			SyncHttpClient httpClient = new SyncHttpClient();
			JSONHelper json1 = new JSONHelper();
			json1.add("memberid", memberid);
			json1.add("id", id);
			json = httpClient.postJsonToServer(this.context, url, json1.rqparams());
		} catch (Exception err) {
			// Cancel failures are logged, while refundOrder below catches its failures silently.
			Log.e("UserService", "cancelOrder failed", err);

		}
		return json;
	}

	// 申请退款
	public JSONObject refundOrder(String memberid, String id) {
		String url = GetMethodURL("order/refundOrder");
		JSONObject json = null;
		try {
			SyncHttpClient httpClient = new SyncHttpClient();
			JSONHelper json1 = new JSONHelper();
			json1.add("memberid", memberid);
			json1.add("id", id);
			json = httpClient.postJsonToServer(this.context, url, json1.rqparams());
		} catch (Exception err) {

		}
		return json;
	}

	// 重新付款
	public JSONObject againPay(String orderid) {
		String url = GetMethodURL("order/againPay");
		JSONObject json = null;
		try {
			SyncHttpClient httpClient = new SyncHttpClient();
			JSONHelper json1 = new JSONHelper();
			// Only the order id is sent here, with no memberid, unlike the other order calls in
			// this class.
			json1.add("orderid", orderid);
			json = httpClient.postJsonToServer(this.context, url, json1.rqparams());
		} catch (Exception err) {
			Log.e("UserService", "againPay failed", err);

		}
		return json;
	}

	// 签到
	public JSONObject dosign(String memberid) {
		String url = GetMethodURL("task/dosign");
		JSONObject json = null;
		try {
			SyncHttpClient httpClient = new SyncHttpClient();
			JSONHelper json1 = new JSONHelper();
			// Posts to the task path rather than member; the returned JSON is handed back as is
			// and nothing is cached here.
			json1.add("memberid", memberid);
			json = httpClient.postJsonToServer(this.context, url, json1.rqparams());
		} catch (Exception err) {

		}
		return json;
	}

	// 我的金币
	public JSONObject mygolds(String memberid, String size, String index) {
		String url = GetMethodURL("task/mygolds");
		JSONObject json = null;
		try {
			SyncHttpClient httpClient = new SyncHttpClient();
			JSONHelper json1 = new JSONHelper();
			json1.add("memberid", memberid);
			// Parameter order is size then index. For example, mygolds(id, "10", "1") sends
			// size=10 and index=1; swapping the last two arguments swaps which key each value
			// lands in.
			json1.add("size", size);
			json1.add("index", index);
			json = httpClient.postJsonToServer(this.context, url, json1.rqparams());
		} catch (Exception err) {

		}
		return json;
	}

	// 获取会员信息(附带当前用户id)
	public JSONObject getMemberInfo(String memberid, String myid) {
		String url = GetMethodURL("member/getMemberInfo");
		JSONObject json = null;
		try {
			SyncHttpClient httpClient = new SyncHttpClient();
			JSONHelper json1 = new JSONHelper();
			json1.add("memberid", memberid);
			// The two ids go under separate keys, memberid and mymemberid; passing them the other
			// way round swaps which key each id is sent under.
			json1.add("mymemberid", myid);
			json = httpClient.postJsonToServer(this.context, url, json1.rqparams());
		} catch (Exception err) {

		}
		return json;
	}
	
	//设置备注名
	public JSONObject setRemarkName(String memberid, String othermemberid, String name) {
		String url = GetMethodURL("memberrelation/setRemarkName");
		JSONObject json = null;
		try {
			SyncHttpClient httpClient = new SyncHttpClient();
			JSONHelper json1 = new JSONHelper();
			json1.add("memberid", memberid);
			json1.add("othermemberid", othermemberid);
			json1.add("name", name);
			// Posts to the memberrelation path with the pair memberid and othermemberid plus the
			// chosen name, returning null on any failure.
			json = httpClient.postJsonToServer(this.context, url, json1.rqparams());
		} catch (Exception err) {

		}
		return json;
	}
	
	// 获取推广码记录
	public JSONObject getMySpreadCodeLog(String memberid, String size, String index) {
		String url = GetMethodURL("member/getMySpreadCodeLog");
		JSONObject json = null;
		try {
			SyncHttpClient httpClient = new SyncHttpClient();
			JSONHelper json1 = new JSONHelper();
			json1.add("memberid", memberid);
			json1.add("size", size);
			// Same size-then-index order as mygolds, so callers paging both lists can reuse one
			// argument order.
			json1.add("index", index);
			json = httpClient.postJsonToServer(this.context, url, json1.rqparams());
		} catch (Exception err) {

		}
		return json;
	}
	
	// 分享任务
	public JSONObject shareTask(String memberid) {
		String url = GetMethodURL("share/shareTask");
		JSONObject json = null;
		try {
			SyncHttpClient httpClient = new SyncHttpClient();
			JSONHelper json1 = new JSONHelper();
			json1.add("memberid", memberid);
			// Only the member id is sent; as in most methods here, a failure yields null with
			// nothing logged.
			json = httpClient.postJsonToServer(this.context, url, json1.rqparams());
		} catch (Exception err) {

		}
		return json;
	}
}
