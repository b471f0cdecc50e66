/*
 * Shows a privacy-consent dialog built from a PrivacyBean that newInstance places in the fragment
 * arguments. onCreate stores the host activity, onCreateView inflates the layout and has initView
 * fill the texts, and onStart sizes the window and blocks cancelling. The agree button dismisses
 * the dialog and, only when the host is SplashActivity, calls its agreePrivacy. The secondary
 * button's behaviour is chosen by the parsed show_type: 1 opens the tips page, 2 dismisses and
 * calls the registered listener, and 3 acts like agree.
 */
package com.belrero.carclub.homepage.widget;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.belrero.carclub.R;
import com.belrero.carclub.homepage.bean.PrivacyBean;
import com.belrero.carclub.homepage.viewutils.WebLinkMethod;
import com.belrero.carclub.splash.SplashActivity;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

public class PrivacyDialogFragment extends DialogFragment implements View.OnClickListener {

    public static final String PRIVACY_PROTOCOL_AGREED = "privacyProtocolAgreed";//隐私条款默认设置

    public static final String PRIVACY_ID = "privacyId";//隐私编号
    public static final String POST_PRIVACY_AGREED_SUCCESS = "postPrivacyAgreedSuccess"; //提交隐私确认成功

    private Context mContext;

    /**
     * The bean is stored under "privacyBean", the key initView reads back; keeping it in the
     * arguments lets it survive fragment re-creation.
     */
    public static PrivacyDialogFragment newInstance(PrivacyBean privacyBean) {
        PrivacyDialogFragment privacyDialogFragment = new PrivacyDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("privacyBean", privacyBean);
        privacyDialogFragment.setArguments(bundle);
        return privacyDialogFragment;
    }

    /**
     * Read only by secondary-button type 2; when it is null, that button neither dismisses nor
     * does anything else.
     */
    private SubBtnClickListener listener;

    public void setSubBtnClickListener(SubBtnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_privacy, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so agreeProtocol can check whether the host is SplashActivity.
        mContext = getActivity();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog exists by onStart, so its window can be made transparent, wrap-content and
        // vertically centred here.
        setWidthAndHeight();
        //点击外部无法取消
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
    }

    private void setWidthAndHeight() {
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER_VERTICAL;
        dialogWindow.setAttributes(lp);
    }

    private String tips;
    /**
     * Parsed from show_type in initView and used by handleSubBtnClicked; 0 and -1 hide the button
     * and make its click do nothing.
     */
    private int subBtnType;

    private void initView(View view) {
        TextView explanationTv = view.findViewById(R.id.privacy_explanation_tv);
        TextView contentTv = view.findViewById(R.id.privacy_content_tv);
        TextView agreeBtn = view.findViewById(R.id.agree_btn);
        TextView subBtn = view.findViewById(R.id.sub_btn);

        explanationTv.setLongClickable(false);//长按无效果
        Bundle bundle = getArguments();
        if (null != bundle) {
            PrivacyBean privacyBean = bundle.getParcelable("privacyBean");
            // Returning here skips every text and the listener setup below, so no button reacts.
            // When the whole bundle is null, the listeners are still attached.
            if (null == privacyBean) {
                return;
            }
            String content = privacyBean.getContent();
            String userUrl = privacyBean.getUser_url();
            String privacyUrl = privacyBean.getPrivacy_url();

            contentTv.setText(content);

            agreeBtn.setText(privacyBean.getMain_btn());

            subBtnType = StringUtils.stringToInt(privacyBean.getShow_type());
            // For example, show_type "2" parses to 2, so the button is shown.
            subBtn.setVisibility(subBtnType == 0 || subBtnType == -1 ? View.GONE : View.VISIBLE);
            subBtn.setText(privacyBean.getSub_btn());

            tips = privacyBean.getTips();

            // On N and later, the flags overload is called with 0. Both branches format the same
            // string resource with the user and privacy URLs.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                explanationTv.setText(Html.fromHtml(getString(R.string.user_and_privacy_protocol, userUrl, privacyUrl), 0));
            } else {
                explanationTv.setText(Html.fromHtml(getString(R.string.user_and_privacy_protocol, userUrl, privacyUrl)));
            }
            // Taps on links in the explanation are handled by WebLinkMethod.
            explanationTv.setMovementMethod(WebLinkMethod.getInstance(getActivity()));
        }
        agreeBtn.setOnClickListener(this);
        subBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.agree_btn:
                agreeProtocol();
                break;
            case R.id.sub_btn:
                handleSubBtnClicked();
                break;
            default:
                break;
        }
    }

    /**
     * 同意隐私条款
     */
    private void agreeProtocol() {
        // The dialog is dismissed before anything else, so it closes even when the host is not
        // SplashActivity. Allowing state loss keeps the dismiss from throwing after the activity
        // state is saved.
        dismissAllowingStateLoss();
        if (!(mContext instanceof SplashActivity)) {
            return;
        }
        SplashActivity mActivity = (SplashActivity) mContext;
        mActivity.agreePrivacy();
    }

    private void handleSubBtnClicked() {
        switch (subBtnType) {
            case 0://无
            case -1:
                break;
            case 1://跳转条款
                // The tips value is opened as a web page, and the dialog stays open.
                UIUtil.gotoJpWeb(getActivity(), tips, null, null);
                break;
            case 2:
                // The dialog is dismissed only when a listener exists, and that listener is called
                // after the dismiss.
                if (null != listener) {
                    dismissAllowingStateLoss();
                    listener.subBtnClick();
                }
                break;
            case 3:
                // Type 3 gives the secondary button the same effect as agree.
                agreeProtocol();
                break;
        }
    }

    public interface SubBtnClickListener {
        void subBtnClick();
    }
}
