/*
 * Binds a list of topic posts to list rows and handles the row's click actions. getView fills a
 * recycled row through ViewHolder with the avatar, nickname, level, car logo, time, address,
 * thumbnails, tag-prefixed content, badges and the comment, praise and share counts. Praise and
 * share clicks change the shared TopicMDL entries in data first. After that they call the server
 * through the TopicPraisz and ShareTopicTask background tasks. The adapter stores the caller's
 * list itself, not a copy, so those changes also reach the caller and survive when a row is
 * rebound. The two praise drawables are built once in the constructors and reused for every row.
 */
package com.belrero.carclub.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.belrero.carclub.CarFrendActivity;
import com.belrero.carclub.ImagePagerActivity;
import com.belrero.carclub.QuickHelpActivity;
import com.belrero.carclub.R;
import com.belrero.carclub.TrafficAboutActivity;
import com.belrero.carclub.callback.KeyboardCallback;
import com.belrero.carclub.callback.TopicShareCallback;
import com.belrero.carclub.common.CurrApplication;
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

import java.util.List;

import org.json.JSONObject;

/**
 * Adapter over a caller-owned list of TopicMDL. Rows come from traffic_list_item_layout and keep
 * their child views in a ViewHolder tag.
 */
public class TrafficAboutAdapter extends BaseAdapter {

    private static final String TAG = "TrafficAboutAdapter";
    /**
     * One Universal Image Loader instance serves thumbnails, avatars and car logos.
     */
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    private Context ct;
    private List<TopicMDL> data;
    private LayoutInflater lflter;
    /**
     * Praised and not-praised icons for the praise counter. Their bounds are set in initDrawable,
     * because setCompoundDrawables draws nothing without bounds.
     */
    private Drawable hasDrawable;
    private Drawable noDrawable;
    /**
     * Receives comment clicks. It must be set before a logged-in user taps comment, since that
     * handler calls it without a null check.
     */
    private KeyboardCallback keyboardCallback;
    /**
     * Module name placed in share titles. The second constructor leaves it null, so shareTitle
     * falls back to the topic category.
     */
    private String title;
    /**
     * When true, the img_etc marker shows on rows whose getUnitollobu value is non-empty. It stays
     * true with the title constructor.
     */
    private boolean isEtc = true;

    /**
     * Right margin after each thumbnail: 5dp converted to pixels.
     */
    private int marginDip = 0;
    /**
     * Screen width minus 50dp, the base for thumbnail sizes. For example, a 1080px screen at
     * density 3 gives 930, so one image is 465px square and several are 232px each.
     */
    int screenwidth;
    private boolean isFirstCal = true;

    private int imgArrWidth = 0;

    /**
     * Constructor for a fixed module title used in share titles; the ETC marker stays enabled.
     */
    public TrafficAboutAdapter(Context ct, List<TopicMDL> data,
                               String title) {
        super();
        this.ct = ct;
        this.data = data;
        this.title = title;
        lflter = LayoutInflater.from(ct);
        marginDip = UIUtil.dip2px(ct, 5);
        screenwidth = (DensityHelper.getScreenWidth(ct) - DensityHelper
                .dip2px(ct, 50));
        initDrawable();
    }

    /**
     * Constructor without a module title. shareTitle then picks the module from each topic's
     * category.
     */
    public TrafficAboutAdapter(Context ct, List<TopicMDL> data, boolean isEtc
    ) {
        super();
        this.ct = ct;
        this.data = data;
        lflter = LayoutInflater.from(ct);
        screenwidth = (DensityHelper.getScreenWidth(ct) - DensityHelper
                .dip2px(ct, 50));
        marginDip = UIUtil.dip2px(ct, 5);
        this.isEtc = isEtc;
        initDrawable();
    }

    public void setKeyboardCallback(KeyboardCallback mCallback) {
        keyboardCallback = mCallback;
    }

    /**
     * Loads both praise icons and sizes them to their minimum width and height, so they can be
     * passed to setCompoundDrawables as-is.
     */
    private void initDrawable() {
        hasDrawable = ct.getResources().getDrawable(
                R.drawable.my_list_item_up_yes);
        hasDrawable.setBounds(0, 0, hasDrawable.getMinimumWidth(),
                hasDrawable.getMinimumHeight());
        noDrawable = ct.getResources().getDrawable(
                R.drawable.my_list_item_up_no);
        noDrawable.setBounds(0, 0, noDrawable.getMinimumWidth(),
                noDrawable.getMinimumHeight());
    }

    @Override
    public int getCount() {
        // Reads the stored list directly, so changes the caller makes show up after
        // notifyDataSetChanged.
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The list position doubles as the item id.
        return position;
    }

    /**
     * Fills one row: it reuses the convert view's holder when one exists, rebuilds the thumbnails,
     * and rebinds every click listener to the current position and model.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vholder;
        if (convertView == null) {
            // Inflated without a parent, so the root layout parameters of the item layout are not
            // applied.
            convertView = lflter.inflate(R.layout.traffic_list_item_layout,
                    null);

            vholder = new ViewHolder();
            vholder.tvtime = (TextView) convertView.findViewById(R.id.tvtimes);
            vholder.tvaddress = (TextView) convertView
                    .findViewById(R.id.tvaddress);
            vholder.llimgone = (LinearLayout) convertView
                    .findViewById(R.id.llimgone);
            vholder.llimgtwo = (LinearLayout) convertView
                    .findViewById(R.id.llimgtwo);

            vholder.tvcontent = (TextView) convertView
                    .findViewById(R.id.tvcontent);
            vholder.ivtxiang = (ImageView) convertView
                    .findViewById(R.id.ivtxiang);
            vholder.tvnickname = (TextView) convertView
                    .findViewById(R.id.tvnickname);

            vholder.tvlevel = (TextView) convertView.findViewById(R.id.tvlevel);
            vholder.tvpinglun = (TextView) convertView
                    .findViewById(R.id.tvpinglun);
            vholder.tvdianzhan = (TextView) convertView
                    .findViewById(R.id.tvdianzhan);
            vholder.tvShare = (TextView) convertView.findViewById(R.id.tv_share);
            vholder.ivcaricon = (ImageView) convertView
                    .findViewById(R.id.ivcaricon);
            vholder.ivzding = (ImageView) convertView.findViewById(R.id.zding);
            vholder.ivjinghua = (ImageView) convertView
                    .findViewById(R.id.jinghua);
            vholder.img_etc = (ImageView) convertView.findViewById(R.id.img_etc);

            vholder.rlDianzan = convertView.findViewById(R.id.rl_dianzan);

            vholder.rlPinglun = convertView.findViewById(R.id.rl_pinglun);

            vholder.rlShare = convertView.findViewById(R.id.rl_share);
            // Stores the holder so later calls can skip the findViewById lookups.
            convertView.setTag(vholder);
        } else {
            vholder = (ViewHolder) convertView.getTag();
            // A recycled row still holds the previous item's thumbnail views. Without this
            // clearing, the new ones would be added after them.
            vholder.llimgone.removeAllViews();
            vholder.llimgtwo.removeAllViews();
        }
        final TopicMDL topicmdl = data.get(position);
        // A null entry leaves the row as inflated or last bound, apart from the cleared thumbnail
        // rows.
        if (topicmdl != null) {
            if (isEtc) {
                if (!TextUtils.isEmpty(topicmdl.getUnitollobu()))
                    vholder.img_etc.setVisibility(View.VISIBLE);
                else
                    vholder.img_etc.setVisibility(View.GONE);
            } else
                vholder.img_etc.setVisibility(View.GONE);

            // timeAgoForum turns the release time into a relative label; it is only called for a
            // non-empty value.
            if (!TextUtils.isEmpty(topicmdl.getReleasetime()))
                vholder.tvtime.setText(TimeUtil.timeAgoForum(topicmdl
                        .getReleasetime()));
            if (TextUtils.isEmpty(topicmdl.getAddress())) {
                vholder.tvaddress.setVisibility(View.GONE);
            } else {
                vholder.tvaddress.setVisibility(View.VISIBLE);
                vholder.tvaddress.setText(topicmdl.getAddress());
            }

            topicmdl.getLatitude();
            topicmdl.getLongitude();
            vholder.tvaddress.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                }
            });
            // 这里进行图片的加载
            String picimgs = "";
            // Thumbnails prefer the comma-separated small_jpg list and fall back to the full-size
            // jpg list.
            if (!TextUtils.isEmpty(topicmdl.getSmall_jpg())) {
                picimgs = topicmdl.getSmall_jpg();
            } else {
                picimgs = topicmdl.getJpg();
            }
            PtrCLog.e("TrafficAboutAdapter", "picimgs:" + picimgs);
            if (picimgs != null && !picimgs.trim().equals("")) {
                // Each comma-separated URL becomes a new ImageView, sized by the image count and
                // loaded asynchronously.
                final String[] imgs = picimgs.split(",");
                for (int i = 0; i < imgs.length; i++) {
                    String imgurl = imgs[i];
                    // This index is later used against the split of getJpg, so the thumbnail list
                    // and the full-size list are expected to be in the same order.
                    final int imgPosition = i;
                    ImageView imageview = new ImageView(ct);
                    LinearLayout.LayoutParams lp;
                    // One image is shown large (half of screenwidth). Two or more are shown at a
                    // quarter each, so four fit across a row.
                    if (imgs.length == 1) {
                        lp = new LinearLayout.LayoutParams(screenwidth / 2,
                                screenwidth / 2);
                        imageview.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    } else {
                        lp = new LinearLayout.LayoutParams(screenwidth / 4,
                                screenwidth / 4);
                        imageview.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    }
                    lp.setMargins(0, 0, marginDip, 0);
                    imageview.setLayoutParams(lp);
                    imageLoader
                            .displayImage(imgurl, imageview,
                                    ImageLoadHelper.getCenterOptions(0f, ct));

                    // Placement rule: with 1 to 3 images all go in the first row. With exactly 4,
                    // indices 0 and 1 go in the first row and indices 2 and 3 in the second. With
                    // 5 or more, the first three go on top and the rest below.
                    if (imgs.length <= 3)
                        vholder.llimgone.addView(imageview);
                    else if (imgs.length == 4) {
                        if (i < 2)
                            vholder.llimgone.addView(imageview);
                        else
                            vholder.llimgtwo.addView(imageview);
                    } else {
                        if (i < 3)
                            vholder.llimgone.addView(imageview);
                        else
                            vholder.llimgtwo.addView(imageview);
                    }

                    // Opens ImagePagerActivity on the full-size URL array at the tapped index. If
                    // jpg is empty, the tap does nothing, even when small_jpg thumbnails are
                    // shown.
                    imageview.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View arg0) {
                            if (!TextUtils.isEmpty(topicmdl.getJpg())) {
                                String[] bigImg = topicmdl.getJpg().split(",");
                                Intent intent = new Intent(ct,
                                        ImagePagerActivity.class);
                                intent.putExtra("image_urls", bigImg);
                                intent.putExtra("image_index", imgPosition);
                                ct.startActivity(intent);
                            }
                        }
                    });
                }
            }

            // Loads the avatar with the rounded-corner option of 25. Without an icon URL it shows
            // a bundled default image.
            if (!TextUtils.isEmpty(topicmdl.getIcon())) {
                imageLoader.displayImage(topicmdl.getIcon(), vholder.ivtxiang,
                        ImageLoadHelper.getoptions((float) 25, ct));
            } else {
                vholder.ivtxiang.setImageResource(R.drawable.test111);
            }
            // The member id is captured so the avatar tap opens that member's info through
            // ShowUserInfoHelper.
            final String mId = topicmdl.getMemberid();
            vholder.ivtxiang.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    ShowUserInfoHelper.showUserInfo(mId, ct);
                }
            });
            // The car logo is shown only when its string is longer than 36 characters. A null,
            // empty or shorter value hides the view.
            if (topicmdl.getCarlogo() != null
                    && topicmdl.getCarlogo().length() > 36) {
                PtrCLog.e("TrafficAboutAdapter", "topicmdl.getCarlogo:" + topicmdl.getCarlogo());
                vholder.ivcaricon.setVisibility(View.VISIBLE);
                imageLoader.displayImage(topicmdl.getCarlogo(),
                        vholder.ivcaricon, ImageLoadHelper.getoptions(ct));
            } else {
                vholder.ivcaricon.setVisibility(View.GONE);
            }

            // A null or empty nickname is replaced by a fixed anonymous label.
            if (topicmdl.getNickname() != null
                    && !topicmdl.getNickname().equals("")) {
                vholder.tvnickname.setText(topicmdl.getNickname());
            } else {
                vholder.tvnickname.setText("匿名");
            }
            // The counts are shown as the raw strings from the model. The praise handler later
            // parses the displayed praise text as an integer.
            vholder.tvpinglun.setText(topicmdl.getPostcount());
            vholder.tvdianzhan.setText(topicmdl.getPraiszcount());
            vholder.tvlevel.setText("LV" + topicmdl.getBbslevel());
            // Maps the tag text to a tag icon. For example, 施工 selects tagsg. A null or unmatched
            // tag keeps the default tagqita.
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
            // Content longer than 144 characters is cut to 144 and given "...". For example, 200
            // characters become 147. UIUtil.setImageToText then combines the text with the tag
            // icon.
            if (!TextUtils.isEmpty(topicmdl.getContent()) && topicmdl.getContent().length() > 144) {
                String content = topicmdl.getContent().substring(0, 144);
                content += "...";
                UIUtil.setImageToText(ct, vholder.tvcontent, resid, content);
            } else
                UIUtil.setImageToText(ct, vholder.tvcontent, resid, topicmdl.getContent());
            // The pinned badge shows for any istop value other than "0". The featured badge below
            // follows the same rule with isgood.
            if (!topicmdl.getIstop().equals("0")) {
                vholder.ivzding.setVisibility(View.VISIBLE);
            } else {
                vholder.ivzding.setVisibility(View.GONE);
            }
            if (!topicmdl.getIsgood().equals("0")) {
                vholder.ivjinghua.setVisibility(View.VISIBLE);
            } else {
                vholder.ivjinghua.setVisibility(View.GONE);
            }

            // Final copy of the position for the anonymous listeners below.
            final int myPosition = position;

            vholder.tvShare.setText(topicmdl.getSharecount());
            //分享
            vholder.rlShare.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Sharing only starts when UIUtil.isLogin reports a logged-in user.
                    if (UIUtil.isLogin(ct)) {
                        showShare(myPosition, topicmdl);
                    }
                }
            });

            final String topicId = topicmdl.getId();
            // An ispraisz value of "0" means the current user has not praised the topic. Any other
            // value shows the praised icon and color.
            if ("0".equals(topicmdl.getIspraisz())) {
                vholder.tvdianzhan.setCompoundDrawables(noDrawable, null, null,
                        null);
                vholder.tvdianzhan.setTextColor(ct.getResources().getColor(
                        R.color.traffic_about_text_color));
            } else {
                vholder.tvdianzhan.setCompoundDrawables(hasDrawable, null,
                        null, null);
                vholder.tvdianzhan.setTextColor(ct.getResources().getColor(
                        R.color.dianzan_success));
            }
            // Final local reference so the praise listener can update this row's counter.
            final TextView tvdianzhan = vholder.tvdianzhan;

            vholder.rlDianzan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UIUtil.isLogin(ct)) {
                        // Updates the row optimistically: the request is sent in the background
                        // while the icon, color and count change at once. For example, "12"
                        // becomes "13". ispraisz is set to "1", so a second tap only shows a
                        // toast.
                        if ("0".equals(topicmdl.getIspraisz())) {
                            loadTopicPraisz("0", topicId);
                            tvdianzhan.setCompoundDrawables(hasDrawable, null, null, null);
                            tvdianzhan.setTextColor(ct.getResources().getColor(R.color.dianzan_success));
                            int count = Integer.parseInt(tvdianzhan.getText()
                                    .toString()) + 1;
                            tvdianzhan.setText(count + "");
                            tvdianzhan.setTextColor(ct.getResources().getColor(R.color.dianzan_success));
                            tvdianzhan.setCompoundDrawables(hasDrawable, null, null, null);
                            topicmdl.setIspraisz("1");
                            topicmdl.setPraiszcount(count + "");
                            // The same object is written back. Together with the fields set above,
                            // this keeps the praised state when the row is rebound.
                            data.set(myPosition, topicmdl);
                        } else {
                            DialogHelper.showTost(ct, "已经点过赞了");
                        }
                    }
                }
            });

            vholder.rlPinglun.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UIUtil.isLogin(ct)) {
                        // The position and model go to the callback, which handles comment input.
                        keyboardCallback.keyborad(myPosition, topicmdl);
                    }
                }
            });

        }
        return convertView;
    }

    /**
     * Runs TopicPraisz with the topic id and the logged-in member's id from CurrApplication.
     * postid is forwarded to the service as its third argument.
     */
    private void loadTopicPraisz(String postid, String topicId) {
        TopicPraisz tp = new TopicPraisz(postid);
        tp.execute(topicId,
                CurrApplication.getInstance_2().getUsermdl().getMemberid());
    }

    /**
     * Builds the share title, image and topic link. It then opens the share UI with a callback
     * that updates this topic's share count when sharing succeeds.
     */
    private void showShare(final int position, final TopicMDL topicmdl) {

        String owernickname = topicmdl.getOwernickname();

        // A generic title is used when the topic has no owner nickname.
        String sTitle = "话题分享";
        if (!TextUtils.isEmpty(owernickname)) {
            sTitle = shareTitle(owernickname, topicmdl.getCategory());
        }
        // The share image is the first full-size URL when there is one. Otherwise a fixed logo
        // image is used.
        String imgs = topicmdl.getJpg();
        String shareImg = "http://share.example/AppServer/images/logo.png";
        if (!TextUtils.isEmpty(imgs)) {
            try {
                shareImg = imgs.split(",")[0];
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        TopicShareCallbackImpl callbackImpl = new TopicShareCallbackImpl(position, topicmdl);
        UIUtil.ShowShare(ct, sTitle, topicmdl.getContent(), shareImg, "http://share.example/AppServer/share/showTopic?id=" + topicmdl.getId(), callbackImpl);
    }

    /**
     * Remembers which list position and model a share belongs to, so the count can be updated once
     * the share UI reports success.
     */
    class TopicShareCallbackImpl implements TopicShareCallback {

        private int position;
        private TopicMDL topicMdl;

        public TopicShareCallbackImpl(int position, TopicMDL topicMdl) {
            this.position = position;
            this.topicMdl = topicMdl;
        }

        /**
         * Increments the share count on the model, redraws the list and reports the share to the
         * server. If the count is not numeric, the exception is caught: nothing is updated and no
         * report is sent.
         */
        @Override
        public void onShareSuccess() {
            String shareCount = topicMdl.getSharecount();
            try {
                int count = Integer.parseInt(shareCount);
                count++;
                topicMdl.setSharecount(count + "");
                data.set(position, topicMdl);
                notifyDataSetChanged();
                PtrCLog.e("TrafficAboutAdapter", "分享成功------adapter----");
                new ShareTopicTask().execute(topicMdl.getId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses the adapter title when one is set. Otherwise categories "1", "2" and "3" pick the
     * static title of the matching activity, and any other category gives an empty module name.
     */
    private String shareTitle(String owernickname, String category) {
        String module = "";
        if (TextUtils.isEmpty(title)) {
            if ("1".equals(category))
                module = TrafficAboutActivity.title;
            else if ("2".equals(category))
                module = CarFrendActivity.title;
            else if ("3".equals(category))
                module = QuickHelpActivity.title;
        } else
            module = title;
        // The owner nickname and module name are placed between fixed Chinese text to form the
        // share title.
        return "我分享了" + owernickname + module + "的帖子";
    }

    /**
     * Reports a share to the server off the UI thread; the JSON result is only logged.
     */
    class ShareTopicTask extends AsyncTask<String, Void, JSONObject> {

        @Override
        protected JSONObject doInBackground(String... params) {
            return new TopicService(ct).shareTopic(params[0]);
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            super.onPostExecute(result);
            PtrCLog.e("TrafficAboutAdapter", "分享成功 result:" + result);
        }
    }

    /**
     * Sends a praise request in the background. The constructor argument is passed through as the
     * service's third parameter.
     */
    private class TopicPraisz extends AsyncTask<String, Void, JSONObject> {
        String pid = "";

        public TopicPraisz(String postid) {
            pid = postid;
        }

        @Override
        protected void onPostExecute(JSONObject result) {
            super.onPostExecute(result);
            // Any loading dialog is closed when the request finishes, whatever the result.
            DialogHelper.closeLoading();
            // A null result is ignored. A success status shows credit news through JUtil. A
            // failure shows the result's msg text in a toast.
            if (result != null) {
                if (JUtil.GetJsonStatu(result)) {
                    JUtil.showCreditNews(result, ct, false, null);
                    pid.equals("0");
                } else {
                    DialogHelper.showTost(ct,
                            JUtil.GetErrorString(result, "msg"));
                }
            }
        }

        /**
         * params must be the topic id followed by the member id, which is the order
         * loadTopicPraisz passes them in.
         */
        @Override
        protected JSONObject doInBackground(String... params) {
            String topicid = params[0];
            String memberid = params[1];
            TopicService ts = new TopicService(ct);
            return ts.TopicPraisz(topicid, memberid, pid);
        }
    }

    /**
     * Caches a row's child views after the first inflate, so recycled rows skip the lookups.
     */
    class ViewHolder {
        TextView tvtime;
        TextView tvaddress;
        LinearLayout llimgone;
        LinearLayout llimgtwo;
        TextView tvcontent;
        ImageView ivtxiang;
        TextView tvnickname;
        TextView tvlevel;
        /**
         * Comment, praise and share counters.
         */
        TextView tvpinglun, tvdianzhan, tvShare;
        /**
         * Car logo, pinned badge, featured badge and ETC marker.
         */
        ImageView ivcaricon, ivzding, ivjinghua, img_etc;

        /**
         * Clickable areas for praise, comment and share.
         */
        View rlDianzan, rlPinglun, rlShare;
    }
}
