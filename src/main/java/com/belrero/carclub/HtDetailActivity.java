/*
 * Shows one topic in detail. The topic arrives as a serialized TopicMDL in the launching intent,
 * and the screen shows its author, its text with a tag icon and its picture grid, with two paged
 * lists below: replies and praises. init binds the views, wires one shared click listener for the
 * action bar and the reply editor, and starts the first page of both lists. Background tasks call
 * TopicService, then update the shared lists, page counters and loading flags on the UI thread in
 * onPostExecute. A praise, reply or share that succeeds writes new counts into one result Intent,
 * which setResult hands back to the caller.
 */
package com.belrero.carclub;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.belrero.carclub.adapter.ReplayDetailAdapter;
import com.belrero.carclub.adapter.TopicDianZanAdapter;
import com.belrero.carclub.callback.TopicShareCallback;
import com.belrero.carclub.common.BaseActivity;
import com.belrero.carclub.common.CurrApplication;
import com.belrero.carclub.model.ReplayMDL;
import com.belrero.carclub.model.TopicDianZanMDL;
import com.belrero.carclub.model.TopicMDL;
import com.belrero.carclub.util.DialogHelper;
import com.belrero.carclub.util.ImageLoadHelper;
import com.belrero.carclub.util.JUtil;
import com.belrero.carclub.util.ShowUserInfoHelper;
import com.belrero.carclub.util.TimeUtil;
import com.belrero.carclub.util.UIUtil;
import com.belrero.util.DensityHelper;
import com.belrero.webservice.TopicService;

import in.srain.cube.views.ptr.util.PtrCLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Overrides rightclicklistener from BaseActivity so the title bar's right button, labelled in
 * init, opens the report screen.
 */
public class HtDetailActivity extends BaseActivity{
    /**
     * Intent extra key for the name of the list screen that opened this one. openShare compares
     * its value with the titles of CarFrendActivity, QuickHelpActivity and TrafficAboutActivity.
     */
    public static String MODULE = "MODULE";

    /**
     * This key, the next two and IS_PRAISZ are the extras put into intentResult. Each one holds a
     * count or a "0"/"1" flag as a string.
     */
    public static final String PIN_LUN = "PING";
    public static final String DIAN_ZAN = "ZAN";
    public static final String FEN_XIANG = "FEN";
    public static final String IS_PRAISZ = "IS_PRAISZ";
    /**
     * Toast text shown when the praise button is tapped on a topic that is already praised.
     */
    public static final String IS_PRAISZ_PROPMT = "已经点过赞了";

    /**
     * Category codes. openShare writes them onto topicmdl according to module, and shareTitle
     * reads them back to pick a screen title for the share text.
     */
    public static final String QUICK_MOD = "3";
    public static final String CAR_MOD = "2";
    public static final String TRAFFIC_MOD = "1";

    public static final String TAG = "HtDetailActivity";

    /**
     * Read from the "topicmdl" intent extra. Every task and listener reads its id, and the praise
     * and share code change its fields in place.
     */
    TopicMDL topicmdl = null;

    TextView tvtimes, tvcontent, tvaddress, tvclose, tvreplaycount, tvpraiszcount, tvnickname, tvlevel;
    LinearLayout llimgone, llimgtwo;
    ImageView ivtxiang, ivjinghua, ivzding, img_etc;
    ImageView ivcaricon;
    RadioGroup rgpselect;
    ReplayDetailAdapter replaydetailadapter;
    ListView lvreplay;
    TopicDianZanAdapter topicdianzanadapter;
    ListView lvtopicdianzan;
    protected ImageLoader imageLoader = ImageLoader.getInstance();

    int screenwidth = 0;


    /**
     * 0 means the editor replies to the topic itself, 1 means it replies to one reply. A list item
     * click sets 1 and the comment button sets 0; tvSend reads it.
     */
    int whichreplay = 0;//当前哪则消息被回复

    /**
     * Sent as the last addreplay argument. tvSend forces it back to "0" when whichreplay is 0, so
     * a reply id left over from an earlier item click is not reused.
     */
    String posiid = "0";//回复id

    public static final int REQUEST_HT_DETAIL = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout id is handed to BaseActivity before its onCreate runs. Keep this order when
        // editing.
        setBaseContentLayout(R.layout.ht_detail_layout);
        super.onCreate(savedInstanceState);
        // Width left for the picture grid. For example, a 1080 px screen at density 3 gives 1080 -
        // 150 = 930, so a single image gets 465 px square and several images get 232 px each.
        screenwidth = DensityHelper.getScreenWidth(this) - DensityHelper.dip2px(this, 50);
        init();
    }

    View rl_dianzan, rl_pinglun, rl_share;

    TextView tv_dianzan, tv_pinlun;

    /**
     * Reads the intent extras, binds every view, then fills the header from topicmdl. Only at the
     * end does it start page 1 of both lists, so the adapters and footers exist before any task
     * returns.
     */
    private void init() {
        setCenterTitle("话题详情");
        setrightstyle("举报", 0);
        // Everything below reads topicmdl, so the launching intent must carry this extra.
        topicmdl = (TopicMDL) getIntent().getSerializableExtra("topicmdl");
        PtrCLog.e("MainActivity", "topicmdl:"+topicmdl);

        // Kept only for openShare, which turns it into a category code before sharing.
        module = getIntent().getStringExtra(MODULE);

        tvtimes = (TextView) findViewById(R.id.tvtimes);
        tvcontent = (TextView) findViewById(R.id.tvcontent);
        tvaddress = (TextView) findViewById(R.id.tvaddress);
        llimgone = (LinearLayout) findViewById(R.id.llimgone);
        llimgtwo = (LinearLayout) findViewById(R.id.llimgtwo);
        tvclose = (TextView) findViewById(R.id.tvclose);
        tvreplaycount = (TextView) findViewById(R.id.tvreplaycount);
        tvpraiszcount = (TextView) findViewById(R.id.tvpraiszcount);
        ivtxiang = (ImageView) findViewById(R.id.ivtxiang);
        ivzding = (ImageView) findViewById(R.id.zding);
        ivjinghua = (ImageView) findViewById(R.id.jinghua);
        img_etc = (ImageView) findViewById(R.id.img_etc);
        ivcaricon = (ImageView)findViewById(R.id.ivcaricon);
        tv_dianzan = (TextView) findViewById(R.id.tv_dianzan);
        tv_pinlun = (TextView) findViewById(R.id.tv_pinlun);
        rl_dianzan = findViewById(R.id.rl_dianzan);
        rl_pinglun = findViewById(R.id.rl_pinglun);
        rl_share = findViewById(R.id.rl_share);


        llEditPinglun = findViewById(R.id.llEditPinglun);
        tvSend = (TextView) findViewById(R.id.tvSend);
        tvCancel = (TextView) findViewById(R.id.tvCancel);
        editContent = (EditText) findViewById(R.id.editContent);
        tvSend.setOnClickListener(onclicklistener);
        tvCancel.setOnClickListener(onclicklistener);

        // setCompoundDrawables draws a drawable only within bounds it already has, so each icon is
        // given its own minimum size here once and reused by the praise tasks.
        hasDrawable = getResources().getDrawable(R.drawable.my_list_item_up_yes);
        hasDrawable.setBounds(0, 0, hasDrawable.getMinimumWidth(), hasDrawable.getMinimumHeight());

        noDrawable = getResources().getDrawable(R.drawable.my_list_item_up_no);
        noDrawable.setBounds(0, 0, noDrawable.getMinimumWidth(), noDrawable.getMinimumHeight());

        // Only the exact string "0" shows the empty icon. Any other value, null included, shows
        // the filled one.
        if ("0".equals(topicmdl.getIspraisz())) {//是否点赞 0:否 1:是
            tvpraiszcount.setCompoundDrawables(noDrawable, null, null, null);
        } else {
            tvpraiszcount.setCompoundDrawables(hasDrawable, null, null, null);
        }

        if(!TextUtils.isEmpty(topicmdl.getCarlogo())){
            ivcaricon.setVisibility(View.VISIBLE);
            imageLoader.displayImage(topicmdl.getCarlogo(), ivcaricon, ImageLoadHelper.getoptions(HtDetailActivity.this));
        }else{
            ivcaricon.setVisibility(View.GONE);
        }

        // INVISIBLE, not GONE, so the icon keeps its space in the row even when hidden.
        if (!TextUtils.isEmpty(topicmdl.getUnitollobu())) {
            img_etc.setVisibility(View.VISIBLE);
        } else {
            img_etc.setVisibility(View.INVISIBLE);
        }

        ivtxiang.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                ShowUserInfoHelper.showUserInfo(topicmdl.getMemberid(), HtDetailActivity.this);
            }
        });

        tvnickname = (TextView) findViewById(R.id.tvnickname);
        tvlevel = (TextView) findViewById(R.id.tvlevel);

        lvreplay = (ListView) findViewById(R.id.lvreplay);
        // Inflated with no parent. Its text view is kept in tvlvfooter so getTopicReplay can
        // change it to the no-more-data message.
        View footerview = LayoutInflater.from(this).inflate(R.layout.view_listbottomitemlayout, null);
        tvlvfooter = (TextView) footerview.findViewById(R.id.tvlvfooter);
        footerview.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each footer tap asks for the next page. The tap is ignored while the
                // guard is set.
                if (!loadBool) {
                    pageindex++;
                    loadreplaydata();
                }
            }
        });

        // The reply tasks add to replaylist and then call notifyDataSetChanged on this adapter,
        // which is how new pages appear.
        replaydetailadapter = new ReplayDetailAdapter(replaylist, this, topicmdl.getId());
        // The footer is added before setAdapter, because ListView before API 19 rejects a footer
        // added after an adapter is set.
        lvreplay.addFooterView(footerview);
        lvreplay.setAdapter(replaydetailadapter);
        lvreplay.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // arg2 indexes replaylist directly. That is correct only because no header view is
                // added to lvreplay.
                if(CurrApplication.getInstance_2().islogin){
                    // Switches the editor to reply-to-a-reply mode: posiid becomes the tapped
                    // reply's id, the old text is cleared and the hint names that reply's author.
                    whichreplay = 1;
                    posiid = replaylist.get(arg2).getId();//post
                    llEditPinglun.setVisibility(View.VISIBLE);
                    editContent.requestFocus();
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editContent, 0);
                    editContent.setText("");
                    editContent.setHint("回复:"+replaylist.get(arg2).getNickname());
                }else{
                    UIUtil.LoginNormal(HtDetailActivity.this);
                }
            }
        });

        rgpselect = (RadioGroup) findViewById(R.id.rgtag);
        // Switching tabs shows one list and hides the other, then reloads the shown list from page
        // 1, dropping what it held.
        rgpselect.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rbpinglun) {
                    lvreplay.setVisibility(View.VISIBLE);
                    // This callback runs only on a later user check, by which time lvtopicdianzan
                    // has been found further down.
                    lvtopicdianzan.setVisibility(View.GONE);
                    resetreplaydata();
                } else if (checkedId == R.id.rbdianzan) {
                    lvtopicdianzan.setVisibility(View.VISIBLE);
                    lvreplay.setVisibility(View.GONE);
                    resetdzdata();
                }
            }
        });

        lvtopicdianzan = (ListView) findViewById(R.id.lvdianzan);
        View footerview1 = LayoutInflater.from(this).inflate(R.layout.view_listbottomitemlayout, null);
        tvfooter1 = (TextView) footerview1.findViewById(R.id.tvlvfooter);
        // Each tap asks for the next praise page through loaddzdata, which starts a task only
        // while loadBool1 is clear.
        footerview1.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                pageindex1++;
                loaddzdata();
            }
        });

        topicdianzanadapter = new TopicDianZanAdapter(this, dzanlist);
        lvtopicdianzan.addFooterView(footerview1);
        lvtopicdianzan.setAdapter(topicdianzanadapter);
        lvtopicdianzan.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // As with replies, the position indexes dzanlist directly because the list has no
                // header view.
                ShowUserInfoHelper.showUserInfo(dzanlist.get(arg2).getMemberid(), HtDetailActivity.this);
            }
        });

        // These four views, tvSend and tvCancel all share onclicklistener, which dispatches on the
        // view id.
        rl_dianzan.setOnClickListener(onclicklistener);
        rl_pinglun.setOnClickListener(onclicklistener);
        rl_share.setOnClickListener(onclicklistener);
        tvclose.setOnClickListener(onclicklistener);

        if (topicmdl != null) {
            tvtimes.setText(TimeUtil.timeAgoForum(topicmdl.getReleasetime()));
            tvcontent.setText(topicmdl.getContent());
            tvaddress.setText(topicmdl.getAddress());
            tvaddress.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // 讨论地点点击
                }
            });
            // The counts go in as text. TopicPraisz, cancelPraisz and addreplay later parse these
            // TextViews with Integer.parseInt, so they must hold plain integers.
            tv_dianzan.setText(topicmdl.getPraiszcount());
            tv_pinlun.setText(topicmdl.getPostcount());
            String picimgs = "";

            // Thumbnails are preferred. A tap still opens the full-size getJpg list at the same
            // position, so both comma lists must keep the same order.
            if (!TextUtils.isEmpty(topicmdl.getSmall_jpg())) {
                picimgs = topicmdl.getSmall_jpg();
            } else {
                picimgs = topicmdl.getJpg();
            }
            //--加载图片处理--start
            if(picimgs!=null&&!picimgs.trim().equals("")){
                // One ImageView per comma-separated URL. A blank string is skipped by the check
                // above.
                String[] imgs = picimgs.split(",");
                int marginDip = UIUtil.dip2px(this, 5);
                for (int i = 0; i < imgs.length; i++) {
                    String imgurl = imgs[i];
                    ImageView imageview = new ImageView(this);
                    LayoutParams lp;

                    // One image gets a half-width square and several get quarter-width squares.
                    // Both crop to fill the square.
                    if (imgs.length == 1) {
                        lp = new LayoutParams(screenwidth / 2, screenwidth / 2);
                        imageview.setScaleType(ScaleType.CENTER_CROP);
                    } else {
                        lp = new LayoutParams(screenwidth / 4, screenwidth / 4);
                        imageview.setScaleType(ScaleType.CENTER_CROP);
                    }
                    lp.setMargins(0, 0, marginDip, 0);
                    imageview.setLayoutParams(lp);

                    imageLoader.displayImage(imgurl, imageview, ImageLoadHelper.getCenterOptions(0, HtDetailActivity.this));

                    // Rows: up to 3 images all go in row one, exactly 4 go 2 and 2, and 5 or more
                    // put the first 3 in row one and the rest in row two. For example, 6 images
                    // give 3 and 3, and 9 give 3 and 6.
                    if (imgs.length <= 3) {
                        llimgone.addView(imageview);
                    } else if (imgs.length == 4) {
                        if (i < 2) {
                            llimgone.addView(imageview);
                        } else {
                            llimgtwo.addView(imageview);
                        }
                    } else {
                        if (i < 3) {
                            llimgone.addView(imageview);
                        } else {
                            llimgtwo.addView(imageview);
                        }
                    }
                    // The loop variable changes on every pass, so the anonymous listener captures
                    // a final copy of it.
                    final int imgPosition = i;
                    imageview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The full-size list is read again at tap time. If it is empty, the
                            // tap does nothing.
                            String bigImgs = topicmdl.getJpg();
                            if (!TextUtils.isEmpty(bigImgs)) {
                                String[] bigImgArr = bigImgs.split(",");
                                Intent intent = new Intent(HtDetailActivity.this, ImagePagerActivity.class);
                                intent.putExtra("image_urls", bigImgArr);
                                intent.putExtra("image_index", imgPosition);
                                startActivity(intent);
                            }
                        }
                    });
                }
            }

            //--加载图片处理--end
            if (topicmdl.getIcon() != null
                    && !topicmdl.getIcon().equals("")) {
                imageLoader.displayImage(topicmdl.getIcon(), ivtxiang,
                        ImageLoadHelper.getoptions(25,HtDetailActivity.this));
            } else {
                ivtxiang.setImageResource(R.drawable.detaulticon);
            }
            if (topicmdl.getNickname() != null
                    && !topicmdl.getNickname().equals("")) {
                tvnickname.setText(topicmdl.getNickname());
            } else {
                tvnickname.setText("匿名");
            }

            // String concatenation, so a null level shows as "LVnull".
            tvlevel.setText("LV" + topicmdl.getBbslevel());// 等级
            // Default tag icon. A tag that matches none of the strings below, null included, keeps
            // it.
            int resid = R.drawable.tagqita;
            if ("查车".equals(topicmdl.getTags())) {
                resid = R.drawable.tagcc;
            } else if ("车生活".equals(topicmdl.getTags())) {
                resid = R.drawable.tagcheshenghuo;
            } else if ("大事件".equals(topicmdl.getTags())) {
                resid = R.drawable.tagdashijian;
            } else if ("管制".equals(topicmdl.getTags())) {
                resid = R.drawable.tagguanzhi;
            } else if ("旅游".equals(topicmdl.getTags())) {
                resid = R.drawable.tagliyou;
            } else if ("奇葩".equals(topicmdl.getTags())) {
                resid = R.drawable.tagqipai;
            } else if ("其他".equals(topicmdl.getTags())) {
                resid = R.drawable.tagqita;
            } else if ("求助".equals(topicmdl.getTags())) {
                resid = R.drawable.tagqiuzhu;
            } else if ("施工".equals(topicmdl.getTags())) {
                resid = R.drawable.tagsg;
            } else if ("晒脸".equals(topicmdl.getTags())) {
                resid = R.drawable.tagshailian;
            } else if ("事故".equals(topicmdl.getTags())) {
                resid = R.drawable.tagshigu;
            } else if ("顺畅".equals(topicmdl.getTags())) {
                resid = R.drawable.tagshunchan;
            } else if ("问路".equals(topicmdl.getTags())) {
                resid = R.drawable.tagwenlu;
            } else if ("用车".equals(topicmdl.getTags())) {
                resid = R.drawable.tagyongche;
            } else if ("拥堵".equals(topicmdl.getTags())) {
                resid = R.drawable.tagyongdu;
            } else if ("晒单".equals(topicmdl.getTags())) {
                resid = R.drawable.tagshaidan;
            } else if ("粤通卡".equals(topicmdl.getTags())) {
                resid = R.drawable.tag_unitoll;
            }

            // Passes the chosen tag drawable together with the topic content that was already set
            // on tvcontent.
            UIUtil.setImageToText(this, tvcontent, resid, topicmdl.getContent());

            // The pinned badge shows for any value other than "0", null included.
            if (!"0".equals(topicmdl.getIstop())) {
                ivzding.setVisibility(View.VISIBLE);
            } else {
                ivzding.setVisibility(View.GONE);
            }

            // The featured badge shows unless isgood equals "0".
            if (!topicmdl.getIsgood().equals("0")) {
                ivjinghua.setVisibility(View.VISIBLE);
            } else {
                ivjinghua.setVisibility(View.GONE);
            }
        }


        // Both lists load page 1 at start, whichever tab is checked. Later tab switches go through
        // the reset methods instead.
        loadreplaydata();
        loaddzdata();

    }

    private String module = "";

    private OnClickListener onclicklistener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.rl_pinglun) {// 评论
                // islogin opens the login screen itself and returns false when no user is logged
                // in.
                if(islogin()){
                    // Comment button: switches to reply-to-topic mode and clears the hint. It
                    // opens the panel and keyboard only if the panel is hidden.
                    whichreplay = 0;
                    editContent.setHint("");
                    if(llEditPinglun.getVisibility() == View.GONE){
                        llEditPinglun.setVisibility(View.VISIBLE);
                        editContent.requestFocus();
                        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editContent, 0);
                    }
                }
            } else if (v.getId() == R.id.tvclose) {
                // Hides the panel only while it is shown. Unlike tvCancel, it does this only in
                // that case.
                if(llEditPinglun.getVisibility()!=View.GONE){
                    llEditPinglun.setVisibility(View.GONE);
                    editContent.clearFocus();
                    hideKeyBoard();
                }
            } else if (v.getId() == R.id.tvSend) {
                // TextUtils.isEmpty checks only the length, so text made of spaces passes and is
                // sent.
                if (TextUtils.isEmpty(editContent.getText().toString())) {
                    editContent.setError("不能回复空内容");
                } else {
                    if(whichreplay==0){
                        posiid = "0";
                    }
                    // A tap while a send is still running is ignored, so only one reply is
                    // posted and the reply count and the list update once for it.
                    if (addReplayAsyn != null && addReplayAsyn.getStatus() == AsyncTask.Status.RUNNING) {
                        return;
                    }
                    addReplayAsyn = new addreplay();
                    // The argument order matches addreplay.doInBackground: content, topic id,
                    // member id, longitude, latitude, reply id. Longitude and latitude are always
                    // sent as "0".
                    addReplayAsyn.execute(editContent.getText().toString(), topicmdl.getId(), CurrApplication.getInstance_2().getUsermdl().getMemberid(), "0", "0",
                            posiid);
                    // The keyboard hides at once, but the panel closes only when the post
                    // succeeds, so a failed post keeps the text for another try.
                    hideKeyBoard();
                }
            } else if (v.getId() == R.id.rl_dianzan) {
                if (islogin()) {
                    // Only an unpraised topic is praised here. "0" as the post id makes
                    // TopicPraisz update the topic-level count and icon on success.
                    if ("0".equals(topicmdl.getIspraisz())) {
                        loadTopicPraisz("0");
                    } else {
                        DialogHelper.showTost(HtDetailActivity.this,
                                IS_PRAISZ_PROPMT);
                    }
                }
            } else if (v.getId() == R.id.tvCancel) {// 取消
                llEditPinglun.setVisibility(View.GONE);
                editContent.clearFocus();
                hideKeyBoard();
            }else if (v.getId() == R.id.rl_share) {//分享
                openShare();
            }
        }
    };

    Drawable hasDrawable, noDrawable;
    View llEditPinglun;
    TextView tvSend, tvCancel;
    EditText editContent;

    TextView tvlvfooter, tvfooter1;

    /**
     * Reply paging: pagesize rows per request, and pageindex counts from 1.
     */
    int pagesize = 10;
    int pageindex = 1;
    boolean isRefreshFoot = false;
    boolean loadBool = false;
    List<ReplayMDL> replaylist = new ArrayList<ReplayMDL>();

    /**
     * Used on tab switch and after a reply is posted. Clearing the guard first lets the page 1
     * request start even if a footer load had set it.
     */
    private void resetreplaydata() {
        replaylist.clear();
        pageindex = 1;
        loadBool = false;
        loadreplaydata();
    }

    private void loadreplaydata() {
        // loadBool blocks a second reply request while one is in flight. A finished request clears
        // it, except an empty page past the first, which keeps it set, so footer clicks load nothing
        // until resetreplaydata runs.
        if (!loadBool) {
            loadBool = true;
            new getTopicReplay().execute(topicmdl.getId(), pagesize + "", pageindex + "");
        }
    }

    int pagesize1 = 10;
    int pageindex1 = 1;
    boolean isRefreshFoot1 = false;
    boolean loadBool1 = false;
    List<TopicDianZanMDL> dzanlist = new ArrayList<TopicDianZanMDL>();

    /**
     * Same reset for the praise list: clears it, returns to page 1, clears loadBool1 and loads
     * again.
     */
    private void resetdzdata() {
        dzanlist.clear();
        pageindex1 = 1;
        loadBool1 = false;
        loaddzdata();
    }

    /**
     * Starts a praise page only when no earlier request has left loadBool1 set.
     */
    private void loaddzdata() {
        if (!loadBool1) {
            loadBool1 = true;
            new getTopicPraisz().execute(topicmdl.getId(), pagesize1 + "", pageindex1 + "");
        }
    }

    private boolean islogin() {
        if (CurrApplication.getInstance_2().islogin) {
            return true;
        }
        UIUtil.LoginNormal(this);
        return false;
    }

    /**
     * The post id goes to the task's constructor. The topic id and the member id go as execute
     * parameters, in the order doInBackground reads them.
     */
    private void loadTopicPraisz(String postid) {
        new TopicPraisz(postid).execute(topicmdl.getId(), CurrApplication.getInstance_2().getUsermdl()
                .getMemberid());
    }

    /**
     * Mirror of loadTopicPraisz using the cancelPraisz task. Its success path lowers the count and
     * clears the praised state.
     */
    private void cancelPraisz(String postid) {
        new cancelPraisz(postid).execute(topicmdl.getId(), CurrApplication.getInstance_2().getUsermdl()
                .getMemberid());
    }

    @Override
    public void rightclicklistener() {
        // Reporting needs a logged-in user. Otherwise the login screen opens instead.
        if (CurrApplication.getInstance_2().islogin) {
            Intent reportintent = new Intent(HtDetailActivity.this, ReportActivity.class);
            reportintent.putExtra("topicid", topicmdl.getId());
            startActivity(reportintent);
        } else {
            UIUtil.LoginNormal(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * A single Intent collects every result extra. Each setResult passes it with everything added
     * so far, so a praise followed by a reply returns DIAN_ZAN, IS_PRAISZ and PIN_LUN together.
     */
    private Intent intentResult = new Intent();

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Sharing needs topicmdl and a logged-in user. A module that matches no title leaves the
     * topic's category unchanged.
     */
    private void openShare() {
        if (topicmdl != null && UIUtil.isLogin(this)) {
            if (CarFrendActivity.title.equals(module)) {
                topicmdl.setCategory(CAR_MOD);
            } else if (QuickHelpActivity.title.equals(module)) {
                topicmdl.setCategory(QUICK_MOD);
            } else if (TrafficAboutActivity.title.equals(module)) {
                topicmdl.setCategory(TRAFFIC_MOD);
            }
             showShare();
        }
    }

    /**
     * Builds the share title from the "owernickname" of the first object in the response's "data"
     * array and shares the topic content with the first full-size image. It passes no share
     * callback, so it never updates the share count.
     */
    private class GetMyReplay extends AsyncTask<String, Void, JSONObject> {
        @Override
        protected JSONObject doInBackground(String... params) {
            return new TopicService(HtDetailActivity.this).getMyReplay(params[0], params[1], params[2]);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            DialogHelper.showLoading(HtDetailActivity.this, "");
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            super.onPostExecute(result);
            DialogHelper.closeLoading();
            String owernickname = null;
            if (result != null) {
                PtrCLog.e("MainActivity", "result:" + result);
                try {
                    // org.json throws JSONException for a missing "data" key or an empty array.
                    // The nickname then stays null and the generic title is used.
                    owernickname = result.getJSONArray("data").getJSONObject(0).getString("owernickname");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            String sTitle = "话题分享";
            if (!TextUtils.isEmpty(owernickname)) {
                sTitle = shareTitle(owernickname);
            }
            String shareImg = null;
            String imgs = topicmdl.getJpg();
            if (!TextUtils.isEmpty(imgs)) {
                try {
                    // A string made only of commas splits into an empty array. Index 0 then
                    // throws, shareImg stays null, and the default logo below is used.
                    shareImg = imgs.split(",")[0];
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (TextUtils.isEmpty(shareImg)) {
                shareImg = "http://share.example/AppServer/images/logo.png";
            }
            PtrCLog.e("MainActivity", "sTitle:" + sTitle);
            PtrCLog.e("MainActivity", "shareImg:" + shareImg);
            UIUtil.ShowShare(HtDetailActivity.this, sTitle, topicmdl.getContent(), shareImg, "http://share.example/AppServer/share/showHotTopic?id=" + topicmdl.getId());
        }
    }

    /**
     * Same title and image rules as GetMyReplay, but the nickname comes from topicmdl.
     * topicShareCallback is passed so a share that succeeds is counted.
     */
    private void showShare() {
        String sTitle = "话题分享";
        String owernickname = topicmdl.getOwernickname();
        if (!TextUtils.isEmpty(owernickname)) {
            sTitle = shareTitle(owernickname);
        }
        String imgs = topicmdl.getJpg();
        String shareImg = "http://share.example/AppServer/images/logo.png";
        if (!TextUtils.isEmpty(imgs)) {
            try {
                // For input such as "," the split gives no elements and the exception is caught.
                // shareImg keeps the default logo set above.
                shareImg = imgs.split(",")[0];
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        UIUtil.ShowShare(HtDetailActivity.this, sTitle, topicmdl.getContent(), shareImg, "http://share.example/AppServer/share/showTopic?id=" + topicmdl.getId(), topicShareCallback);
    }

    /**
     * Builds the share title from the nickname and the screen title for the topic's category. For
     * example, nickname "A" with category "2" puts CarFrendActivity.title after "A". An unknown
     * category adds nothing between them.
     */
    private String shareTitle(String nick) {
        String module = "";
        if (TRAFFIC_MOD.equals(topicmdl.getCategory())) {
            module = TrafficAboutActivity.title;
        } else if (CAR_MOD.equals(topicmdl.getCategory())) {
            module = CarFrendActivity.title;
        } else if (QUICK_MOD.equals(topicmdl.getCategory())) {
            module = QuickHelpActivity.title;
        }

        return "我分享了" + nick + module + "的帖子";
    }

    /**
     * On success, tells the server through ShareTopicTask and returns the share count plus one to
     * the caller, so "4" becomes "5".
     */
    TopicShareCallback topicShareCallback = new TopicShareCallback() {
        @Override
        public void onShareSuccess() {
            new ShareTopicTask().execute(topicmdl.getId());
            try {
                // A null or non-numeric share count throws here. The catch skips the result extra,
                // but ShareTopicTask has already been started.
                int shareCount = Integer.parseInt(topicmdl.getSharecount());
                shareCount++;
                intentResult.putExtra(FEN_XIANG, shareCount + "");
                setResult(RESULT_OK, intentResult);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Only records the share with the server. The response is logged and not otherwise used.
     */
    class ShareTopicTask extends AsyncTask<String, Void, JSONObject> {

        @Override
        protected JSONObject doInBackground(String... params) {
            return new TopicService(HtDetailActivity.this).shareTopic(params[0]);
        }

        @Override
        protected void onPostExecute(JSONObject jsonObject) {
            super.onPostExecute(jsonObject);
            PtrCLog.e(TAG, "分享成功 result:" + jsonObject);
        }
    }

    // 回复
    private class getTopicReplay extends AsyncTask<String, Void, JSONObject> {
        @Override
        protected JSONObject doInBackground(String... params) {

            String topicid = params[0];
            String size = params[1];
            String index = params[2];

            // When no user model exists, the member id is sent as "0".
            return new TopicService(HtDetailActivity.this).getTopicReplay(
                    CurrApplication.getInstance_2().getUsermdl() == null ? "0" : CurrApplication
                            .getInstance_2().getUsermdl().getMemberid(), topicid, size, index);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            DialogHelper.showLoading(HtDetailActivity.this, "");
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            super.onPostExecute(result);
            DialogHelper.closeLoading();
            loadBool = false;
            PtrCLog.e("MainActivity", "result:" + result);
            if (result != null) {
                if (JUtil.GetJsonStatu(result)) {
                    List<ReplayMDL> replays = (List<ReplayMDL>) JUtil.fromJson(result,
                            new TypeToken<List<ReplayMDL>>() {
                            }.getType());

                    // A non-empty page is appended and the list height is recomputed so the whole
                    // list fits in its parent. An empty page 1 changes nothing.
                    if (replays != null && replays.size() > 0) {

                        replaylist.addAll(replays);
                        replaydetailadapter.notifyDataSetChanged();
                        UIUtil.setListViewHeight(lvreplay);
                        loadBool = false;

                    } else if (pageindex > 1) {
                        loadBool = true;
                        tvlvfooter.setText("没有更多数据");
                    }
                } else {
                    // On a server error, the page counter steps back so the next footer tap asks
                    // for the same page again.
                    if (pageindex > 1) {
                        pageindex--;
                    }
                    DialogHelper.showTost(HtDetailActivity.this, JUtil.GetErrorString(result, "msg"));
                }
            } else if (pageindex > 1) {
                // A failed page is asked for again by the next footer tap.
                pageindex--;
            }
        }
    }

    // 点赞
    private class getTopicPraisz extends AsyncTask<String, Void, JSONObject> {
        @Override
        protected JSONObject doInBackground(String... params) {

            String topicid = params[0];
            String size = params[1];
            String index = params[2];

            // Passes index before size, the reverse of the getTopicReplay call. Keep this order
            // matched to TopicService.getTopicPraisz.
            return new TopicService(HtDetailActivity.this).getTopicPraisz(
                    CurrApplication.getInstance_2().getUsermdl() == null ? "0" : CurrApplication
                            .getInstance_2().getUsermdl().getMemberid(), topicid, index, size);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            super.onPostExecute(result);
            if (result != null) {
                if (JUtil.GetJsonStatu(result)) {
                    List<TopicDianZanMDL> datas = (List<TopicDianZanMDL>) JUtil.fromJson(result,
                            new TypeToken<List<TopicDianZanMDL>>() {
                            }.getType());

                    if (datas != null && datas.size() > 0) {
                        dzanlist.addAll(datas);
                        topicdianzanadapter.notifyDataSetChanged();
                        UIUtil.setListViewHeight(lvtopicdianzan);
                        loadBool1 = false;
                    } else if (pageindex1 > 1) {
                        loadBool1 = true;
                        tvfooter1.setText("没有更多数据");
                    }
                } else {
                    DialogHelper.showTost(HtDetailActivity.this, JUtil.GetErrorString(result, "msg"));
                }
            }
        }

    }

    private class TopicPraisz extends AsyncTask<String, Void, JSONObject> {
        /**
         * The post id being praised. "0" stands for the topic itself, and only then does
         * onPostExecute update the screen.
         */
        String pid = "";

        public TopicPraisz(String postid) {
            pid = postid;
        }

        @Override
        protected JSONObject doInBackground(String... params) {

            String topicid = params[0];
            String memberid = params[1];

            return new TopicService(HtDetailActivity.this).TopicPraisz(topicid, memberid, pid);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            DialogHelper.showLoading(HtDetailActivity.this, "");
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            super.onPostExecute(result);
            DialogHelper.closeLoading();
            if (result != null) {
                if (JUtil.GetJsonStatu(result)) {
                    JUtil.showCreditNews(result, HtDetailActivity.this, false, null);
                    if (pid.equals("0")) {
                        topicmdl.setIspraisz("1");
                        // The new count comes from the shown text, not from the model. For
                        // example, "12" becomes 13, and the caller receives DIAN_ZAN "13" with
                        // IS_PRAISZ "1".
                        int count = Integer.parseInt(tv_dianzan.getText().toString()) + 1;
                        tv_dianzan.setText(count + "");
                        tvpraiszcount.setCompoundDrawables(hasDrawable, null, null, null);
                        intentResult.putExtra(DIAN_ZAN, count+"");
                        intentResult.putExtra(IS_PRAISZ, "1");
                        setResult(RESULT_OK, intentResult);
                    }
                } else {
                    DialogHelper.showTost(HtDetailActivity.this, JUtil.GetErrorString(result, "msg"));
                }
            }
        }
    }

    private class cancelPraisz extends AsyncTask<String, Void, JSONObject> {
        String pid = "";

        public cancelPraisz(String postid) {
            pid = postid;
        }

        @Override
        protected JSONObject doInBackground(String... params) {

            String topicid = params[0];
            String memberid = params[1];

            return new TopicService(HtDetailActivity.this).cancelPraisz(topicid, memberid, pid);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            DialogHelper.showLoading(HtDetailActivity.this, "");
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            super.onPostExecute(result);
            DialogHelper.closeLoading();
            if (result != null) {
                if (JUtil.GetJsonStatu(result)) {
                    if (pid.equals("0")) {
                        topicmdl.setIspraisz("0");
                        // The reverse of TopicPraisz: "12" becomes 11, the empty icon returns, and
                        // IS_PRAISZ goes back as "0".
                        int count = Integer.parseInt(tv_dianzan.getText().toString()) - 1;
                        tv_dianzan.setText(count + "");
                        tvpraiszcount.setCompoundDrawables(noDrawable, null, null, null);
                        intentResult.putExtra(DIAN_ZAN, count+"");
                        intentResult.putExtra(IS_PRAISZ, "0");
                        setResult(RESULT_OK, intentResult);
                    }
                } else {
                    DialogHelper.showTost(HtDetailActivity.this, JUtil.GetErrorString(result, "msg"));
                }
            }
        }
    }

    /**
     * Kept so tvSend can check whether the last send is still running.
     */
    private addreplay addReplayAsyn;

    // 添加回复
    private class addreplay extends AsyncTask<String, Void, JSONObject> {
        @Override
        protected JSONObject doInBackground(String... params) {

            String content = params[0];
            String topicid = params[1];
            String creatememberid = params[2];
            String longitude = params[3];// 经度
            String latitude = params[4];// 纬度
            String postid = params[5];// 回复id 非必填

            return new TopicService(HtDetailActivity.this).addReplay(content, topicid,
                    creatememberid, longitude, latitude, postid);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            DialogHelper.showLoading(HtDetailActivity.this, "");
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            super.onPostExecute(result);
            DialogHelper.closeLoading();
            if (result != null) {
                if (JUtil.GetJsonStatu(result)) {
                    // The count comes from the shown text. For example, 7 becomes 8, and the
                    // caller receives PIN_LUN "8".
                    int repcount = Integer.parseInt(tv_pinlun.getText().toString());
                    tv_pinlun.setText((repcount + 1) + "");
                    DialogHelper.showTost(HtDetailActivity.this, "回复成功");
                    editContent.setText("");
                    JUtil.showCreditNews(result, HtDetailActivity.this, false, null);
                    llEditPinglun.setVisibility(View.GONE);
                    // Reloads replies from page 1 so the new reply appears in the list.
                    resetreplaydata();
                    intentResult.putExtra(PIN_LUN, (repcount + 1)+"");
                    setResult(RESULT_OK, intentResult);
                } else {
                    DialogHelper.showTost(HtDetailActivity.this, JUtil.GetErrorString(result, "msg"));
                }
            }
        }
    }

    /**
     * 隐藏虚拟键盘
     */
    protected void hideKeyBoard() {
        try {
            InputMethodManager manager = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
            // Uses editContent's window token. HIDE_NOT_ALWAYS leaves a keyboard that was forced
            // open with SHOW_FORCED showing, and any exception is only printed.
            manager.hideSoftInputFromWindow(editContent.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void openInput() {
        try {
            // Makes the field focusable in both modes before requesting focus. toggleSoftInput
            // flips the keyboard's state, so it hides a keyboard that is already showing.
            editContent.setFocusable(true);
            editContent.setFocusableInTouchMode(true);
            editContent.requestFocus();
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
