/*
 * Fetches one banner ad for a plan and renders it into a container supplied by the caller.
 * showBanner refuses early if AdConfig's emulator or init-failure flag is set, and otherwise posts
 * the plan request. The network callback never touches views; it sends Messages to the handler,
 * which renders the ad (what 1), reports an error code through ODListener (what 2), or records a
 * one-time exposure (what 3). showAd inflates the layout, sizes it to the image aspect ratio,
 * attaches the click and close listeners, and schedules the exposure message once the banner is
 * visible.
 */
package com.od.banner;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.od.util.AdConfig;
import com.od.util.EventReporter;
import com.od.util.HttpClient;
import com.od.util.ImageLoader2;
import com.od.util.Logger;
import com.od.util.ODData;
import com.od.util.ODJSONHelper;
import com.od.util.ODListener;
import com.od.util.ResourceUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ODBannerView  {

    /**
     * The most recently inflated banner. Case 3 checks its parent to confirm it is still attached
     * before counting an exposure.
     */
    View bannerView;
    private ViewGroup container;

    /**
     * Listener from the latest showBanner call; handler messages report to it.
     */
    private ODListener listener;

    private ODBannerView(){}

    /**
     * Returns a new instance on every call, so each banner has its own handler, container and
     * listener.
     */
    public synchronized static ODBannerView getInstance(){

        return new ODBannerView();
    }

    public void showBanner(final Context context, ViewGroup container,String planId, ODListener listener){

        if(AdConfig.isSimulator){
            Logger.getInstance().logError("odInitError","模拟器不能展示广告");
            // Errors reach onNo as codes: 70009 for an emulator, 70010 for failed init, 70001 for
            // network failure, 70008 for a JSON parse failure, and otherwise the server's own
            // code.
            listener.onNo(70009,"od模拟器不能展示广告");
            return;
        }
        if(AdConfig.initFailed){
            Logger.getInstance().logError("odInitError","初始化失败了，不能调用广告");
            listener.onNo(70010,"od初始化失败了，不能调用广告");
            return;
        }
        this.container = container;
        this.listener = listener;
        // Any previous banner is removed right away, before the request completes.
        this.container.removeAllViews();
        String url = "http://ads.example/adplan/search_plan";
        HttpClient.getInstance().postPlan(url, planId, 1, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                call.clone();
                Logger.getInstance().log("odhttpresponse--", e.getMessage());
                // The failure is passed through the handler as what 2 with a code and message map,
                // because OkHttp calls back on a background thread and removeAllViews must run on
                // the handler's thread.
                Message msg = new Message();
                msg.what = 2;
                Map<String, Object> param = new HashMap<String, Object>();
                param.put("code", 70001 );
                param.put("message", e.getMessage());
                msg.obj = param;
                handler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                try {
                    String reponseString = response.body().string();
                    JSONObject baseData = new JSONObject(reponseString);
                    ODData ODData = ODJSONHelper.parseObject(baseData, ODData.class);
                    Logger.getInstance().log("odhttpresponse", reponseString);
                    // A non-success code and a missing data payload are both reported with the
                    // server's code and message.
                    if(ODData.getCode() != 1 || ODData.getData()==null){
                        Message msg = new Message();
                        msg.what = 2;
                        Map<String, Object> param = new HashMap<String, Object>();
                        param.put("code", ODData.getCode());
                        param.put("message", ODData.getMessage());
                        msg.obj = param;
                        handler.sendMessage(msg);
                        return;
                    }

                    Message msg = new Message();
                    // On success the parsed Data object is the message payload, and case 1 casts
                    // it back.
                    msg.obj = ODData.getData();
                    msg.what = 1;
                    handler.sendMessage(msg);

                } catch (JSONException e) {
                    e.printStackTrace();
                    Message msg = new Message();
                    msg.what = 2;
                    Map<String, Object> param = new HashMap<String, Object>();
                    param.put("code", 70008);
                    param.put("message", "od:JSONException数据解析失败，请联系开发人员");
                    msg.obj = param;
                    handler.sendMessage(msg);
                } catch (IOException e) {
                    // An IOException while reading the body goes to onFailure, so it is reported
                    // as code 70001.
                    onFailure(call, e);
                }
            }
        });
    }

    /**
     * The Handler binds to the looper of the thread that creates this object, so creating it on
     * the main thread is what puts the view work on the main thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    showAd(container, (ODData.Data) msg.obj, listener);
                    break;
                case 2:
                    container.removeAllViews();
                    // Clears the container and passes the map's code, boxed as an Integer when it
                    // was put in, and its message to onNo.
                    Map<String,Object> param  = (Map<String,Object>)msg.obj;
                    listener.onNo((Integer) param.get("code"),(String)param.get("message"));
                    break;
                // Runs one second after the banner first becomes visible. It reports only if the
                // banner is still attached, and the impression id plus "show" key in
                // AdConfig.shownFlags limits each impression to one show post and one report while
                // the key is present.
                case 3:

                    if(bannerView.getParent()!=null) {
                        ODData.Data dataContent = (ODData.Data) msg.obj;
                        if (AdConfig.shownFlags.get(dataContent.getImpId() + "show") == null) {
                            HttpClient.getInstance().postEvent("http://ads.example/event/show", dataContent);
                            EventReporter.getInstance().report(dataContent,"曝光");
                        }
                        AdConfig.shownFlags.put(dataContent.getImpId() + "show", "111");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private void showAd(ViewGroup container, final ODData.Data data, final ODListener listener) {
        //渲染
        int containerWidth = container.getWidth();
        int containerHeight = container.getHeight();
        BannerHolder holder = new BannerHolder();
        Context context = container.getContext();
        // ResourceUtil is initialized with this context before the name-based layout and id
        // lookups below.
        ResourceUtil.init(context);
        View view = LayoutInflater.from(context).inflate(ResourceUtil.getLayoutId("od_view_banner"), null);
        holder.areaLayout = (RelativeLayout) view.findViewById(ResourceUtil.getId("rl_area_one"));
        holder.imageView = (ImageView) view.findViewById(ResourceUtil.getId("iv_one"));
        holder.logoScrollView = (ScrollView) view.findViewById(ResourceUtil.getId("sv_logo"));
        holder.logoTextView = (TextView) view.findViewById(ResourceUtil.getId("tv_logo"));
        holder.closeTextView = (TextView) view.findViewById(ResourceUtil.getId("tv_close"));
        // 按图片宽高比根据容器宽度计算广告区域高度
        double imageWidth = data.getImage().getW();
        double imageHeight = data.getImage().getH();
        ViewGroup.LayoutParams layoutParams = holder.areaLayout.getLayoutParams();
        layoutParams.width = containerWidth;
        layoutParams.height = containerHeight;
        double layoutWidth = layoutParams.width;
        // Height comes from width and the image aspect ratio, replacing the container height set
        // above. For example, a 1080-pixel container with a 640x100 image gives 1080 * (100/640) =
        // 168.75, truncated to 168.
        layoutParams.height = (int) (layoutWidth * (imageHeight / imageWidth));
        holder.areaLayout.setLayoutParams(layoutParams);
        ImageLoader2.load(context, holder.imageView, data.getImage().getUrl());
        holder.imageView.setOnClickListener(new BannerClickListener(holder, data, context, listener));
        holder.closeTextView.setOnClickListener(new BannerCloseListener(holder, view, listener));
        // The logo area is always hidden for banners.
        holder.logoScrollView.setVisibility(View.GONE);
        bannerView = view;
        //显示广告
        container.addView(bannerView);
        // onShow fires as soon as the view is added, before any exposure is confirmed.
        listener.onShow();
        //判断广告是否曝光到用户
        final ODData.Data dataContent = data;
        // getLocalVisibleRect returns true once any part of the banner is on screen. On the first
        // such layout the listener removes itself, so only one exposure message is scheduled per
        // banner.
        bannerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener(){
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                boolean isShow = bannerView.getLocalVisibleRect(rect);
                if (isShow) {
                    Message msg = new Message();
                    msg.what = 3;
                    msg.obj = dataContent;
                    handler.sendMessageDelayed(msg,1000);
                    bannerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }


}
