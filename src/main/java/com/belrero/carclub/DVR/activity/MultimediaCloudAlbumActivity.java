/*
 * Hosts a single CloudAlbumFragment. It sets the common layout and a title bar whose back button
 * finishes the activity, and it passes the launching intent's extras to the fragment unchanged.
 */
package com.belrero.carclub.DVR.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.belrero.carclub.DVR.fragment.CloudAlbumFragment;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.util.UIUtil;

/**
 * 云相册（云服务）：hosts CloudAlbumFragment with the intent extras (jlyNo) as its arguments.
 */
public class MultimediaCloudAlbumActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common);
        initView();
    }

    private void initView() {
        // Binding needs the views to exist, so it has to run after setContentView in onCreate.
        ButterKnife.bind(this);
        setTabActionBarTitle("云相册");
        setTabActionBarLeftBackBtn(tabActionBarLeftClick, true);

        CloudAlbumFragment fragment = new CloudAlbumFragment();
        // The fragment reads only what the caller put into the intent; if the intent carries no
        // extras, this passes null.
        UIUtil.replaceContentWithFragment(this, fragment, getIntent().getExtras());
    }

    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };
}
