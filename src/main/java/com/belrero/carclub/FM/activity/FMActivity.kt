/*
 * Hosts FMHPFragment as the FM entry page. onCreate inflates the common layout into the base view,
 * hides the tab action bar and sets a status bar with dark text. It then places the fragment and
 * asks GlobalDialogManager for an FM dialog. Last, it reports the page entry through the fragment
 * with comeFrom and the fm_homepage_source extra, which may be null.
 */
package com.belrero.carclub.FM.activity

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup

import com.belrero.carclub.base.IPresenter
import com.belrero.carclub.base.activity.BaseActivity
import com.belrero.carclub.common.manager.GlobalDialogManager
import com.belrero.carclub.databinding.ActivityCommonBinding
import com.belrero.carclub.homepage.fragment.FMHPFragment
import com.belrero.carclub.util.StatusUtil
import com.belrero.carclub.util.UIUtil

/**
 * @desc FM的通道页
 */
class FMActivity : BaseActivity<IPresenter>() {
    private lateinit var binding: ActivityCommonBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With attachToRoot true, the layout goes inside the rootBaseView container that
        // BaseActivity provides.
        val rootView = ActivityCommonBinding.inflate(layoutInflater, rootBaseView as ViewGroup?, true)
        binding = rootView
        isShowTabActionBar(false)
        val activity: Activity = this
        StatusUtil.setStatusBar(activity)
        StatusUtil.setStatusBarTextDark(activity, true)

        //展示通道页
        val fragment = FMHPFragment()
        UIUtil.replaceContentWithFragment(this,fragment,null)
        //弹出提示
        GlobalDialogManager.getInstance().requestDialog(this,"FM" ,false,comeFrom)
        //上报页面展现
        val entryType = intent.getStringExtra("fm_homepage_source")
        fragment.countEntryFMHomepage("FMSY_210",comeFrom,entryType,null)
    }

}
