package com.belrero.carclub;

/**
 * The user agreement (from About us and from registration), the app's agreement page.
 */
public class ServiceContractActivity extends WebViewDetailActivity {
	private static final String USER_AGREEMENT_URL = "https://app.example/m/member/agreement-user.html";

	@Override
	protected String getPageTitle() {
		return "服务协议";
	}

	@Override
	protected String getPageUrl() {
		return USER_AGREEMENT_URL;
	}
}
