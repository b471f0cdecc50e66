/*
 * Shows a public FM account: a header with name, logo and intro, and a pager with an article tab,
 * plus an audio tab when the account has audio. onCreate binds the views, reads the account id and
 * name from the intent, and posts a request for the account. The pager is built only when
 * onSuccess passes a successful response with data to handleResult. The header sits in a
 * ScrollableLayout whose helper follows the current page's fragment, and a scroll listener fades
 * the title bar in as the header scrolls away.
 */
package com.belrero.carclub.FM.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrero.carclub.FM.adapter.ScrollFragmentPagerAdapter;
import com.belrero.carclub.FM.fragment.ArticleFragmentAbstract;
import com.belrero.carclub.FM.fragment.SoundFragmentAbstract;
import com.belrero.carclub.FM.viewUtils.ScrollableHelper;
import com.belrero.carclub.FM.viewUtils.ScrollableLayout;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.common.widget.RoundedCornerImageView;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class FmPublicNumActivity extends BaseActivity implements OKHttpUtil.CustomRequestCallback {

    @BindView(R.id.scrollview_ll)
    ScrollableLayout scrollview_ll;
    @BindView(R.id.activity_article_viewpager)
    ViewPager activity_article_viewpager;
    @BindView(R.id.pagerstrip)
    PagerSlidingTabStrip pagerstrip;
    @BindView(R.id.article_texttwo)
    TextView article_texttwo;
    @BindView(R.id.article_fm_text)
    TextView article_fm_text;
    @BindView(R.id.article_fm_image)
    RoundedCornerImageView article_fm_image;
    @BindView(R.id.article_tab_title)
    TextView actiobarTitle;
    @BindView(R.id.article_tab_id)
    RelativeLayout article_tab_id;
    @BindView(R.id.article_top_ll)
    RelativeLayout article_top_ll;
    @BindView(R.id.article_tab_left)
    RelativeLayout article_tab_left;


    /**
     * Created once in initViews and reused when the pager is built. Both fragments must implement
     * ScrollableHelper.ScrollableContainer, because initFragmentPager casts them to it.
     */
    private ArticleFragmentAbstract articleFragment;
    private ScrollFragmentPagerAdapter mFragmentAdapter;
    private SoundFragmentAbstract soundFragment;
    private boolean clickTrue = true;

    private String accountID;
    private String accountName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article);
        initViews();
        initListener();
    }

    private void initViews() {
        // Binding must come first: every @BindView field used below is null until this call.
        ButterKnife.bind(this);
        isShowTabActionBar(false);
        articleFragment = new ArticleFragmentAbstract();
        soundFragment = new SoundFragmentAbstract();

        accountID = getIntent().getStringExtra("accountID");
        accountName = getIntent().getStringExtra("accountName");
        // The tab strip starts hidden, and the title bar background and title start fully
        // transparent; the scroll listener and handleResult change them later. mutate keeps the
        // alpha change from reaching other users of the same background drawable.
        pagerstrip.setVisibility(View.GONE);
        article_tab_id.getBackground().mutate().setAlpha(0);
        actiobarTitle.setTextColor(Color.argb(0, 255, 255, 255));


        pagerstrip.setTextSize(15);
        pagerstrip.setDividerSelectWidth(10f);
        scrollview_ll.setOnScrollListener(onScrollListener);
        getFmMessage();
    }

    /**
     * Builds the tab list from voiceCount. With 0 or less, only the article tab exists; with 3,
     * both tabs exist, article first. Index 0 is always the article fragment, so the scroll helper
     * points at it before any page is selected.
     */
    public void initFragmentPager(ViewPager mViewPager,
                                  PagerSlidingTabStrip mTabStrip, final ScrollableLayout mScrollLayout, int voiceCount) {
        final List<Fragment> fragmentList = new ArrayList<>();
        List<String> titleList = new ArrayList<>();
        fragmentList.add(articleFragment);
        titleList.add("文章");
        if (voiceCount > 0) {
            fragmentList.add(soundFragment);
            titleList.add("音频");
        }

        mViewPager.setAdapter(new ScrollFragmentPagerAdapter(getSupportFragmentManager(),
                fragmentList, titleList));

        ScrollableHelper helper = mScrollLayout.getHelper();
        helper.setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) fragmentList.get(0));


        mTabStrip.setViewPager(mViewPager);
        mTabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each page change points the scroll helper at the newly visible fragment, so
                // header scrolling follows that page's content. The position matches fragmentList
                // because the adapter was given the same list.
                mScrollLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) fragmentList.get(position));

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mViewPager.setCurrentItem(0);
    }

    private void initListener() {
        article_tab_left.setOnClickListener(tabActionLeftClick);
    }

    private void getFmMessage() {
        HashMap<String, String> params = new HashMap<>();
        params.put("accountId", accountID);
        sendRequest("https://fm.carapp.example/fm/getAccount", params);
    }

    /**
     * Re-reads the extra on every call and overwrites the field. Returns an empty string instead
     * of null when the extra is missing or empty.
     */
    public String getAccountID() {
        if (TextUtils.isEmpty(accountID = getIntent().getStringExtra("accountID"))) {
            return "";
        }
        return accountID;
    }

    public String getAccountName() {
        if (TextUtils.isEmpty(accountName = getIntent().getStringExtra("accountName"))) {
            return "";
        }
        return accountName;
    }

    /**
     * The loading indicator shown here is hidden again in both onSuccess and onFailure.
     */
    private void sendRequest(String url, HashMap<String, String> params) {
        showLoading();
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.POST, params,
                new CallbackMessage(0, this, this));
    }

    /**
     * A nonzero code shows the server's msg as a long toast and stops, and an empty data field
     * stops silently. In both cases the header stays blank and the pager is never built. Otherwise
     * the header is filled, and the tab strip is shown only when voiceCount is above zero.
     */
    private void handleResult(String response) {
        int code = StringUtils.getIntFromJson(response, "code");
        String msg = StringUtils.getStringFromJson(response, "msg");
        if (code != 0) {
            MyToast.show(this, msg, Toast.LENGTH_LONG);
            return;
        }
        String data = StringUtils.getStringFromJson(response, "data");
        if (TextUtils.isEmpty(data)) {
            return;
        }
        String appName = StringUtils.getStringFromJson(data, "appName");
        appName = StringUtils.getStringText(appName);
        String appLogo = StringUtils.getStringFromJson(data, "appLogo");
        appLogo = StringUtils.getStringText(appLogo);
        String appIntro = StringUtils.getStringFromJson(data, "appIntro");
        appIntro = StringUtils.getStringText(appIntro);

        article_fm_text.setText(appName);
        actiobarTitle.setText(appName);
        ImageLoader.load(this, article_fm_image, appLogo, R.drawable.default_image);
        article_texttwo.setText(appIntro);
        int voiceCount = StringUtils.stringToInt(StringUtils.getStringFromJson(data, "voiceCount"));

        if (voiceCount > 0) {
            pagerstrip.setVisibility(View.VISIBLE);
        } else {
            pagerstrip.setVisibility(View.GONE);
        }
        // 设置 pagerstrip 的 fragment
        initFragmentPager(activity_article_viewpager, pagerstrip, scrollview_ll, voiceCount);

    }


    @Override
    public void onSuccess(String response, CallbackMessage callbackMessage) {
        hideLoading();
        handleResult(response);
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage callbackMessage) {
        // Failure only hides the loader; no message is shown and the pager stays unbuilt.
        hideLoading();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    // Fades in the title bar background and title as the header scrolls away
    private ScrollableLayout.OnScrollListener onScrollListener = new ScrollableLayout.OnScrollListener() {

        // h is how far the header can move before the title bar covers it. For example, a 400 px
        // header and a 100 px bar give h 300; at currentY 150 the ratio is 0.5 and the alpha is
        // (int)127.5 = 127. Negative offsets are ignored, and past h the alpha keeps its last
        // value.
        @Override
        public void onScroll(int currentY, int maxY) {
            if (currentY < 0) {
                return;
            }
            int h = article_top_ll.getHeight() - article_tab_id.getHeight();
            if (currentY <= h) {
                float y = currentY;
                float mscal = y / h;
                int alpha = (int) (255 * mscal);
                article_tab_id.getBackground().mutate().setAlpha(alpha);
                actiobarTitle.setTextColor(Color.argb(alpha, 204, 204, 204));
            }
        }
    };

    private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The title bar's back area closes the screen.
            FmPublicNumActivity.this.finish();
        }
    };

}
