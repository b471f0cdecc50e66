/*
 * Shows a prize page that asks the user to bind an account and then claim a prize. Each onResume
 * posts one request, and onSuccess routes the reply by its CallbackMessage type.
 * handleGuideFollowWxAccount then loads the prize image, stores the jump target, and disables and
 * greys out each button whose step is done. The bind button starts weChatAuthorizeLogin. Its state
 * is also updated from UpdateBindWXStatusEvent on the main thread, which the activity receives
 * while it is registered on EventBus, from onCreate to onDestroy.
 */
package com.belrero.carclub.personal.message.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import com.belrero.carclub.HttpUtil.CallbackMessage
import com.belrero.carclub.HttpUtil.OKHttpUtil
import com.belrero.carclub.R
import com.belrero.carclub.base.IPresenter
import com.belrero.carclub.base.activity.BaseActivity
import com.belrero.carclub.common.manager.NewDataCountManager
import com.belrero.carclub.databinding.ActivityFollowPublicAccountBinding
import com.belrero.carclub.login.manager.WXLoginManager
import com.belrero.carclub.personal.setting.event.UpdateBindWXStatusEvent
import com.belrero.carclub.util.ImageLoader
import com.belrero.carclub.util.StringUtils
import com.belrero.carclub.util.UIUtil

import java.util.HashMap

import okhttp3.Call

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @desc “有一份奖品待领取”
 */
class FollowPublicAccountActivity : BaseActivity<IPresenter>(), OKHttpUtil.CustomRequestCallback,
    View.OnClickListener {

    private lateinit var binding: ActivityFollowPublicAccountBinding

    companion object {
        /**
         * Type tag carried in CallbackMessage so onSuccess can tell this reply apart from others.
         */
        private const val REQUEST_GUIDE_FOLLOW_WX_ACCOUNT = 1
    }
    /**
     * Filled from the latest successful reply; before that, the claim button passes 0 and null to
     * UIUtil.jump.
     */
    private var jumpType = 0

    private var jumpUrl: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFollowPublicAccountBinding.inflate(layoutInflater, rootBaseView as ViewGroup?, true)
        setTabActionBarTitle("您有一份奖品待领取")
        setPageEventName("bind-concern-page_pagelist_Whole_Other_477_Page_show")
        val listener: View.OnClickListener = this
        binding.bindWxTv.setOnClickListener(listener)
        binding.followPublicAccountTv.setOnClickListener(listener)
        binding.bindExplanationIv.setOnClickListener(listener)
        binding.bindExplanationTv.setOnClickListener(listener)
        setTabActionBarLeftBackBtn(listener, true)
        EventBus.getDefault().register(this)
    }

    override fun onResume() {
        super.onResume()
        // Requesting here rather than in onCreate reloads the button states each time the page
        // comes back to the foreground, such as after binding or claiming elsewhere.
        requestGuideFollowWxAccount()
    }

    /**
     * 引导关注公众号跳转关注模块数据获取
     */
    private fun requestGuideFollowWxAccount() {
        sendRequest(
            "https://push.service.example/guid-subscribe/guide-activity",
            OKHttpUtil.HttpMethod.POST,
            null,
            REQUEST_GUIDE_FOLLOW_WX_ACCOUNT
        )
    }

    /**
     * 发送请求
     */
    private fun sendRequest(url: String, requestType: OKHttpUtil.HttpMethod, mParamsMap: HashMap<String, String>?, type: Int) {
        // The activity is passed twice to CallbackMessage, and the type rides along so onSuccess
        // can route the reply.
        OKHttpUtil.sendRequest(url, requestType, mParamsMap, CallbackMessage(type, this, this))
    }

    /**
     * Failed requests are ignored, so the buttons keep their layout state or their last loaded
     * state.
     */
    override fun onFailure(call: Call?, e: Exception?, params: CallbackMessage?) {}

    override fun onSuccess(responseStr: String?, params: CallbackMessage?) {
        when (params?.type) {
            REQUEST_GUIDE_FOLLOW_WX_ACCOUNT -> handleGuideFollowWxAccount(responseStr)
            else -> {}
        }
    }

    /**
     * 引导关注公众号处理
     */
    private fun handleGuideFollowWxAccount(result: String?) {
        // Any code other than 0 leaves the page unchanged.
        val code = StringUtils.getIntFromJson(result, "code")
        when (code) {
            0 -> {
                val responseData = StringUtils.getStringFromJson(result, "data")
                val guideImages = StringUtils.getStringFromJson(responseData, "guide_images")
                ImageLoader.load(this,binding.prizeIv, guideImages)
                val wxIsBind = StringUtils.getIntFromJson(responseData, "wx_is_bind")
                // Only the value 1 means a step is done; any other value, such as 0 or 2, leaves
                // that step open with an enabled button.
                val isBind = wxIsBind == 1
                val wxIsSubscribe = StringUtils.getIntFromJson(responseData, "wx_is_subscribe")
                val isSubscribe = wxIsSubscribe == 1
                jumpType = StringUtils.getIntFromJson(responseData, "jumpType")
                jumpUrl = StringUtils.getStringFromJson(responseData, "jumpUrl")
                // A disabled view dispatches no clicks, so finished steps never reach onClick.
                binding.bindWxTv.isEnabled = !isBind
                binding.followPublicAccountTv.isEnabled = !isSubscribe
                binding.bindWxTv.setBackgroundResource(if (isBind) R.drawable.bg_cccccc_corners36 else R.drawable.bg_ff5c2a_corners36)
                binding.followPublicAccountTv.setBackgroundResource(if (isSubscribe) R.drawable.bg_cccccc_corners36 else R.drawable.bg_ff5c2a_corners36)
                binding.bindWxTv.text = if (isBind) "已绑定" else "立即绑定"
                binding.followPublicAccountTv.text = if (isSubscribe) "已领取" else "领取奖品"
            }
            else -> {}
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The action bar's back area is wired to this listener in onCreate, so tapping it
            // closes the page.
            R.id.tab_actionbar_left_ll -> finish()
            R.id.bind_wx_tv -> {
                WXLoginManager.getInstance(this).weChatAuthorizeLogin(this, 2)
                NewDataCountManager.getInstance(this).doPostClickCount("bind-concern-page_pagelist_Whole_Other_477_Button_click")
            }
            R.id.follow_public_account_tv -> {
                // Uses the jumpType and jumpUrl from the last successful reply.
                UIUtil.jump(this,jumpType,jumpUrl)
                NewDataCountManager.getInstance(this).doPostClickCount("bind-concern-page_button_Whole_Other_477_Button_click")
            }
            // The icon and the text both toggle the same explanation between visible and gone.
            R.id.bind_explanation_iv, R.id.bind_explanation_tv -> binding.explanationTv.visibility = if (binding.explanationTv.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
    }

    /**
     * 更新绑定微信状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateBindStatus(event: UpdateBindWXStatusEvent) {
        val bindType = event.bindType
        // Only bindType 1 marks success; any other value re-enables the bind button with its
        // unbound text.
        val bindSuccess = bindType == 1
        binding.bindWxTv.setBackgroundResource(if (bindSuccess) R.drawable.bg_cccccc_corners36 else R.drawable.bg_ff5c2a_corners36)
        binding.bindWxTv.isEnabled = !bindSuccess
        binding.bindWxTv.text = if (bindSuccess) "已绑定" else "立即绑定"
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering only when registered keeps EventBus from being asked to drop a subscriber
        // it does not hold.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
