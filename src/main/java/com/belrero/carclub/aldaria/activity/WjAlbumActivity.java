/*
 * Shows the device album screen. The body is a WjAlbumFragment placed by
 * UIUtil.replaceContentWithFragment, under a titled action bar whose back button finishes the
 * activity.
 */
package com.belrero.carclub.aldaria.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.util.StatusUtil;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.aldaria.fragement.WjAlbumFragment;

/**设备相册
 */

public class WjAlbumActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_common);
        setNeedJlyWifiChangeListener(false);
        setStatus(true);
        StatusUtil.setStatusBarTextDark(this,true);
        initView();
    }

    private void initView() {
        ButterKnife.bind(this);

        setTabActionBarTitle("设备相册");
        setTabActionBarLeftBackBtn(tabActionBarLeftClick, true);

        WjAlbumFragment registerFragment = new WjAlbumFragment();
        // The launching intent's extras are handed over with the fragment, which is how a caller's
        // settings reach the album view.
        UIUtil.replaceContentWithFragment(this, registerFragment, getIntent().getExtras());
    }

    // 左边按钮
    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };
}
