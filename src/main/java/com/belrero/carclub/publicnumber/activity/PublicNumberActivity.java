/*
 * Hosts two tabs in one container, a public-number center and a followed list, switched through a
 * bottom radio group. onCreate first finds the views and places the starting tab from the "pos"
 * extra, then sets the title bar and attaches the radio listener. Each switch records a fragment
 * id in the shared Constant singleton (1 for center, 0 for follow) and begins a fresh transaction.
 * The follow tab needs a non-empty LoginManager.token; without one the login screen opens and the
 * center tab is shown instead.
 */
package com.belrero.carclub.publicnumber.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.login.activity.LoginMainActivity;
import com.belrero.carclub.manager.LoginManager;
import com.belrero.carclub.publicnumber.fragment.MyFollowFragment;
import com.belrero.carclub.publicnumber.fragment.PublicNumberCenterFragment;

public class PublicNumberActivity extends FragmentActivity {
    private RadioGroup bottomRg;
    private RadioButton publicnumber_follow, publicnumber_center;
    /**
     * Holds the latest transaction; setMyCare commits through it, so a transaction must have been
     * begun and not yet committed when setMyCare is called.
     */
    private FragmentTransaction mTransaction;
    private PublicNumberCenterFragment publicNumberCenterFragment;
    private MyFollowFragment myFollowFragment;

    private TextView actiobarTitle;
    private ImageView tab_actiobar_leftimage;
    private LinearLayout tabActionLeft;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publicnumber);
        init();
        initData();
    }

    private void init() {
        Constant.getInstance().setFragId(1);
        publicnumber_follow = (RadioButton) findViewById(R.id.publicnumber_follow);
        publicnumber_center = (RadioButton) findViewById(R.id.publicnumber_center);
        actiobarTitle = (TextView) findViewById(R.id.tab_actiobar_title);
        tab_actiobar_leftimage = (ImageView) findViewById(R.id.tab_actiobar_leftimage);
        tabActionLeft = (LinearLayout) findViewById(R.id.tab_actiobar_left);
        bottomRg = (RadioGroup) findViewById(R.id.publicnumber_radioGroup);

        // Runs before setFragmentIndicator attaches the listener, so the setChecked calls in
        // setMyCare at startup do not trigger the tab-switch listener.
        setDefaultFragment();
    }

    private void setDefaultFragment() {
        int pos = 1;
        Bundle b = this.getIntent().getExtras();
        if (b != null) {
            // Only pos 0 opens the follow list; a missing bundle or any other value shows the
            // center.
            pos = b.getInt("pos", 1);
        }
        FragmentManager fm = getSupportFragmentManager();
        mTransaction = fm.beginTransaction();
        // Created up front because the no-login fallback in both the listener and setMyCare puts
        // this fragment back.
        publicNumberCenterFragment = new PublicNumberCenterFragment();
        if (pos == 0) {
            setMyCare();
        } else {
            mTransaction.replace(R.id.id_content, publicNumberCenterFragment);
            mTransaction.commit();
        }
    }

    private void initData() {
        actiobarTitle.setText("公众号");
        tabActionLeft.setVisibility(View.VISIBLE);
        tab_actiobar_leftimage.setBackgroundResource(R.drawable.fanhui_my_car);
        tabActionLeft.setOnClickListener(tabActionLeftClick);
        setFragmentIndicator();
    }

    private void setFragmentIndicator() {
        bottomRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                mTransaction = transaction;
                switch (checkedId) {
                    case R.id.publicnumber_follow:
                        Constant.getInstance().setFragId(0);
                        if (Constant.getInstance().getFragId() == 0) {
                            if (LoginManager.token == null || LoginManager.token.equals("")) {
                                Intent intent = new Intent(PublicNumberActivity.this, LoginMainActivity.class);
                                startActivity(intent);
                                // Without a token, the center button is checked and its fragment
                                // committed, so the follow list is not shown.
                                publicnumber_center.setChecked(true);
                                transaction.replace(R.id.id_content, publicNumberCenterFragment).commit();

                            } else {
                                // Fragments are created on first use and kept, so switching back
                                // reuses the same instance.
                                if (myFollowFragment == null) {
                                    myFollowFragment = new MyFollowFragment();
                                }
                                transaction.replace(R.id.id_content, myFollowFragment).commit();
                            }
                        }
                        break;
                    case R.id.publicnumber_center:
                        Constant.getInstance().setFragId(1);
                        if (publicNumberCenterFragment == null) {
                            publicNumberCenterFragment = new PublicNumberCenterFragment();
                        }
                        transaction.replace(R.id.id_content, publicNumberCenterFragment).commit();

                        break;

                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Shows the follow list through a new transaction, with no token check and no change to the
     * radio buttons.
     */
    public void setPublicCenter() {
        Constant.getInstance().setFragId(0);
        if (myFollowFragment == null) {
            myFollowFragment = new MyFollowFragment();
        }
        mTransaction = getSupportFragmentManager().beginTransaction();
        mTransaction.replace(R.id.id_content, myFollowFragment).commit();
    }

    /**
     * Called at startup when pos is 0, using the transaction begun in setDefaultFragment; without
     * a token it opens login and commits the center fragment instead.
     */
    public void setMyCare() {
        Constant.getInstance().setFragId(0);
        if (Constant.getInstance().getFragId() == 0) {
            if (LoginManager.token == null || LoginManager.token.equals("")) {
                Intent intent = new Intent(PublicNumberActivity.this, LoginMainActivity.class);
                startActivity(intent);
                publicnumber_center.setChecked(true);
                mTransaction.replace(R.id.id_content, publicNumberCenterFragment).commit();
            } else {
                if (myFollowFragment == null) {
                    myFollowFragment = new MyFollowFragment();
                }
                mTransaction.replace(R.id.id_content, myFollowFragment).commit();
                // Checked after the commit; at startup the listener is not attached yet, so this
                // only updates the button.
                publicnumber_follow.setChecked(true);
            }
        }

    }

    private View.OnClickListener tabActionLeftClick = new View.OnClickListener() {

        @Override
        public void onClick(View arg0) {
            finish();
        }
    };

}
