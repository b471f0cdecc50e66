/*
 * Hosts MemoryCardAlbumFragment inside the shared activity_common layout under a device-album
 * title, and passes this activity's intent extras unchanged as the fragment's arguments. The back
 * button just finishes. Like DeviceSuperviseActivity, it calls
 * setNeedJlyWifiChangeListener(false).
 */
package com.belrero.carclub.DVR.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.belrero.carclub.DVR.fragment.MemoryCardAlbumFragment;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.util.UIUtil;

public class MemoryCardAlbumActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common);
        setNeedJlyWifiChangeListener(false);
        initView();
    }

    private void initView() {
        ButterKnife.bind(this);
        setTabActionBarTitle("设备相册");
        setTabActionBarLeftBackBtn(tabActionBarLeftClick, true);

        MemoryCardAlbumFragment fragment = new MemoryCardAlbumFragment();
        // getExtras returns null when the intent has no extras, and that value is forwarded as it
        // is.
        Bundle args = getIntent().getExtras();
        UIUtil.replaceContentWithFragment(this, fragment, args);
    }

    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

}
