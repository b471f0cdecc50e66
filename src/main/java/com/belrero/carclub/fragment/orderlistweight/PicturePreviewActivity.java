/*
 * Shows a swipeable pager of images passed in through the intent, opening on the image the caller
 * chose and setting the title text to "position/total". getBundleDatas runs at the end of
 * initView, so datas and clickPosition are set before initDatas attaches the pager adapter. The
 * inner adapter loads each page's image by URL with xUtils BitmapUtils, and the page-change
 * listener rewrites the title after each swipe.
 */
package com.belrero.carclub.fragment.orderlistweight;

import android.content.Context;
import android.os.Bundle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.fragment.orderlistweight.bean.PicturePreviewBean;
import com.belrero.carclub.personal.orders.bean.PicturePreviewListBean;
import com.belrero.carclub.util.StringUtils;

import java.util.List;

public class PicturePreviewActivity extends BaseActivity {
    @ViewInject(R.id.tab_actiobar_title)
    private TextView actiobarTitle;

    @ViewInject(R.id.tab_actiobar_left)
    private LinearLayout tabActionLeft;

    @ViewInject(R.id.tab_actiobar_leftimage)
    private ImageView tab_actiobar_leftimage;

    @ViewInject(R.id.picturepreview_vp)
    private ViewPager mViewPager;

    @ViewInject(R.id.tab_linear)
    private View tab_linear;

    private String entranceType;
    private PicturePreviewBean bean;//数据
    private List<PicturePreviewListBean> datas;
    /**
     * Stays 0 when no bean arrives, so the pager opens on the first image.
     */
    private int clickPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picturepreview_layout);
        isShowTabActionBar(false);
        initView();
        initDatas();
        initListener();
    }

    private void initView() {
        ViewUtils.inject(this);
        actiobarTitle.setText("标题");
        tabActionLeft.setVisibility(View.VISIBLE);
        tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
        tabActionLeft.setOnClickListener(tabActionLeftClick);
        tab_linear.setVisibility(View.GONE);
        // Must run before initDatas, which needs datas and clickPosition.
        getBundleDatas();
    }

    private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };
    private ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            changeTitle(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };


    private void getBundleDatas() {
        // The data sits in a nested bundle under "picturePreviewBundle". If it is missing, or the
        // bean is null, datas stays null and the pager gets no adapter.
        Bundle bundle = this.getIntent().getBundleExtra("picturePreviewBundle");
        if (bundle != null) {
            entranceType = StringUtils.getStringText(bundle.getString("entranceTypeToPreview"));
            bean = (PicturePreviewBean) bundle.getSerializable("picturePreviewBean");
            if (bean != null) {
                clickPosition = bean.getClickPosition();
                datas = bean.getDatas();
            }
        }
    }

    private void initDatas() {
        if (datas != null) {
            // The title is set by hand because the page listener is attached only later, in
            // initListener, and does not report this first position.
            changeTitle(clickPosition);
            mViewPager.setAdapter(new PicturePreviewAdapter(this));
            // Jumps straight to the chosen image; for example, clickPosition 2 opens the third
            // page.
            mViewPager.setCurrentItem(clickPosition);
        }
    }

    private void initListener() {
        mViewPager.setOnPageChangeListener(listener);
    }

    private void changeTitle(int position) {
        // An empty or null list leaves the title unchanged. For example, position 0 of 3 images
        // gives "1/3".
        if (datas != null && datas.size() != 0) {
            int len = datas.size();
            String text = String.valueOf((position + 1) + "/" + len);
            actiobarTitle.setText(text);
        }
    }

    private class PicturePreviewAdapter extends PagerAdapter {
        private Context mContext;
        private BitmapUtils mBitmapUtils;

        public PicturePreviewAdapter(Context context) {
            mContext = context;
            // Each adapter has its own BitmapUtils, which shows the given drawable while an image
            // loads.
            mBitmapUtils = new BitmapUtils(context);
            mBitmapUtils.configDefaultLoadingImage(R.drawable.image_rtyu);
        }

        @Override
        public int getCount() {
            return datas != null ? datas.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page is keyed by its own view, which instantiateItem returns.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The page is inflated without a parent and then added to the container by hand,
            // matching the removeView in destroyItem.
            View view = View.inflate(mContext, R.layout.item_picturepreview, null);
            ImageView iv = (ImageView) view.findViewById(R.id.item_picturepreview);
            PicturePreviewListBean bean = datas.get(position);
            // The URL goes through StringUtils.getStringText before BitmapUtils loads it into the
            // page's ImageView.
            mBitmapUtils.display(iv, StringUtils.getStringText(bean.getUrl()));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
