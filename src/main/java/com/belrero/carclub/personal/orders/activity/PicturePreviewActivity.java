/*
 * Displays a swipeable gallery of images passed in through the intent, titling the bar with the
 * current position such as 3/7. initView binds views and reads the bundle into datas and
 * clickPosition. initDatas then installs the pager adapter and jumps to the tapped image, and
 * initListener keeps the title in step as pages change. The inner adapter reads the activity's
 * datas list directly, so that list must stay unchanged while the pager is shown.
 */
package com.belrero.carclub.personal.orders.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.personal.orders.bean.PicturePreviewBean;
import com.belrero.carclub.personal.orders.bean.PicturePreviewListBean;
import com.belrero.carclub.util.ImageLoader;
import com.belrero.carclub.util.StringUtils;

import java.util.List;

public class PicturePreviewActivity extends BaseActivity {
    @BindView(R.id.picturepreview_vp)
    ViewPager mViewPager;
    private List<PicturePreviewListBean> datas;
    /**
     * Index of the image to open first; stays 0 when the bundle or bean is missing.
     */
    private int clickPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picturepreview_layout);

        // Order matters: initView fills datas before initDatas reads it, and the page listener is
        // only attached afterwards.
        initView();
        initDatas();
        initListener();
    }

    private void initView() {
        ButterKnife.bind(this);
        setTabActionBarTitle("标题");
        setTabActionBarLeftBackBtn(tabActionBarLeftClick, true);
        getBundleDatas();
    }

    private void getBundleDatas() {
        Bundle bundle = getIntent().getBundleExtra("picturePreviewBundle");
        // A missing bundle or bean leaves datas null, and initDatas then skips the adapter,
        // leaving the default title.
        if (bundle == null) return;
        PicturePreviewBean bean = (PicturePreviewBean) bundle.getSerializable("picturePreviewBean");
        if (bean == null) return;
        clickPosition = bean.getClickPosition();
        this.datas = bean.getDatas();

    }

    private void initDatas() {
        if (datas == null) return;
        // The page listener is not attached yet at this point, so the first title has to be set
        // directly here.
        changeTitle(clickPosition);
        mViewPager.setAdapter(new PicturePreviewAdapter(PicturePreviewActivity.this));
        mViewPager.setCurrentItem(clickPosition);
    }

    private void initListener() {
        mViewPager.addOnPageChangeListener(listener);
    }

    /**
     * 返回按钮
     */
    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            finish();
        }
    };
    private ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            changeTitle(position);
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    };

    /**
     * The title is one-based: position 0 of a five-image list shows 1/5 and position 4 shows 5/5;
     * a null or empty list leaves the title untouched.
     */
    private void changeTitle(int position) {
        if (datas == null || datas.size() <= 0) return;
        setTabActionBarTitle(String.valueOf(((position + 1) + "/" + datas.size())));
    }

    /**
     * Creates one page per entry of the activity's datas list, inflating a fresh view each time
     * rather than reusing one.
     */
    private class PicturePreviewAdapter extends PagerAdapter {
        private Context mContext;

        public PicturePreviewAdapter(Context mContext) {
            super();
            this.mContext = mContext;
        }

        @Override
        public int getCount() {
            if (datas != null) {
                return datas.size();
            } else {
                return 0;
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the page view itself as the key object, so identity
            // comparison is enough.
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated with no parent; the view is attached by addView below and removed again in
            // destroyItem.
            View view = View.inflate(mContext, R.layout.item_picturepreview, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.item_picturepreview);
            PicturePreviewListBean bean = datas.get(position);
            // The URL passes through StringUtils.getStringText before loading, and default_image
            // is the placeholder drawable.
            ImageLoader.load(container.getContext(), imageView, StringUtils.getStringText(bean.getUrl()), R.drawable.default_image);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

}
