/*
 * Shows a form step picked from three fragments that share one container, keeping all of them
 * added and switching only which one is visible. On first creation it adds the three with tags;
 * after a restore it finds them again by tag instead of adding copies. Header images and labels
 * act as tabs: the first tab's pair always opens page 0, and the second tab's pair opens page 1
 * only once isNext is true. The image path is held here so the fragments can share it.
 */
package com.belrero.carclub.test;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.test.fragment.OpenCardOnlinePayFragment;
import com.belrero.carclub.test.fragment.OpenCardUploadImageFragment;
import com.belrero.carclub.test.fragment.OpenCardWriteDataOneFragment;

public class OpenCardWriteDataActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tab_actiobar_title)
    TextView actiobarTitle;
    @BindView(R.id.tab_actiobar_leftimage)
    ImageView tab_actiobar_leftimage;
    @BindView(R.id.tab_actiobar_left)
    LinearLayout tabActionLeft;
    @BindView(R.id.base_message_title_bg)
    ImageView base_message_title_bg;
    @BindView(R.id.open_card_shangchuan_iv)
    ImageView open_card_shangchuan_iv;
    @BindView(R.id.open_card_shangchuan_tv)
    TextView open_card_shangchuan_tv;
    @BindView(R.id.open_card_base_tv)
    TextView open_card_base_tv;

    private FragmentManager mFm = null;
    private FragmentTransaction mTransaction = null;
    /**
     * Slot order is the page number used by showContent; slot 0 holds OpenCardUploadImageFragment,
     * slot 1 OpenCardWriteDataOneFragment and slot 2 OpenCardOnlinePayFragment.
     */
    public Fragment[] mFragments = new Fragment[3];

    /**
     * Starts false, which keeps the page 1 tab inert until other code sets it.
     */
    public boolean isNext = false;

    private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };
    private String path = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_card_write_data);
        ButterKnife.bind(this);
        initView();
        initDatas();
        initListener();
    }

    private void initView() {
        isShowTabActionBar(false);
        actiobarTitle.setText("填写资料");
        //返回
        tabActionLeft.setVisibility(View.VISIBLE);
        tab_actiobar_leftimage.setBackgroundResource(R.drawable.tab_actionbar_back_icon);
        tabActionLeft.setOnClickListener(tabActionLeftClick);
        mFm = getSupportFragmentManager();
        // If the fragment manager already has the tagged fragments, they are reused and nothing is
        // added again. Each tag is looked up into the slot it was added from, so slot order
        // survives the restore, and the restored visibility is left as it was.
        Fragment restored = mFm.findFragmentByTag("openCardWriteDataOneFragment");
        if (restored != null) {
            mFragments[0] = restored;
            mFragments[1] = mFm.findFragmentByTag("openCardUploadImageFragment");
            mFragments[2] = mFm.findFragmentByTag("openCardOnlinePayFragment");
            return;
        }
        mFragments[0] = new OpenCardUploadImageFragment();
        mFragments[1] = new OpenCardWriteDataOneFragment();
        mFragments[2] = new OpenCardOnlinePayFragment();
        // All three are added and hidden in one transaction, then slot 0 is shown, so exactly one
        // page is visible after the first commit.
        mTransaction = mFm.beginTransaction()
                .add(R.id.open_card_write_data_fl, mFragments[0], "openCardWriteDataOneFragment").hide(mFragments[0])
                .add(R.id.open_card_write_data_fl, mFragments[1], "openCardUploadImageFragment").hide(mFragments[1])
                .add(R.id.open_card_write_data_fl, mFragments[2], "openCardOnlinePayFragment").hide(mFragments[2]);
        mTransaction.show(mFragments[0]).commit();
    }

    private void initListener() {
        open_card_shangchuan_iv.setOnClickListener(this);
        base_message_title_bg.setOnClickListener(this);
        open_card_shangchuan_tv.setOnClickListener(this);
        open_card_base_tv.setOnClickListener(this);
    }

    private void initDatas() {

    }

    public void showNextPage(int page) {
        showContent(page);
    }

    /**
     * Hides all three and shows the requested slot in one commit. page must be 0, 1 or 2; any
     * other value throws ArrayIndexOutOfBoundsException.
     */
    public void showContent(int page) {
        mTransaction = mFm.beginTransaction();
        mTransaction.hide(mFragments[0]);
        mTransaction.hide(mFragments[1]);
        mTransaction.hide(mFragments[2]);
        mTransaction.show(mFragments[page]);
        mTransaction.commit();
    }

    /**
     * Holds the image path shared between pages; it starts as an empty string until set.
     */
    public void setImagePath(String path) {
        this.path = path;
    }

    public String getImagePath() {
        return path;
    }


    /**
     * 设置背景，资料填写
     */
    public void setBaseMessageBg() {
        base_message_title_bg.setImageResource(R.drawable.img_order_2_going);
        // The color is a full ARGB int with an opaque alpha of FF; without the alpha byte the text
        // would be transparent.
        open_card_base_tv.setTextColor(0xFFE86E5C);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both the header image and the label for page 1 lead to the same page; each checks
            // isNext separately.
            case R.id.base_message_title_bg:
                if (isNext) {
                    showNextPage(1);
                }
                break;
            case R.id.open_card_base_tv:
                if (isNext) {
                    showNextPage(1);
                }
                break;
            // The page 0 image and label switch back with no condition.
            case R.id.open_card_shangchuan_iv:
                showNextPage(0);
                break;
            case R.id.open_card_shangchuan_tv:
                showNextPage(0);
                break;
        }
    }
}
