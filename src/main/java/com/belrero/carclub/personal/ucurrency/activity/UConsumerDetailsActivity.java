/*
 * Lists the user's U-coin consumption records in a paged pull-to-refresh list. doPostWallet sets
 * the page number and posts page and pageSize. The isRefresh flag travels in the CallbackMessage,
 * so handleWallet knows whether to replace or append rows in walletDetailInfos. Pulling from the
 * top requests page 1; reaching the last visible item requests the next page while page is below
 * page_total. An empty or refused result swaps the list for a no-data view, and a network failure
 * shows the error state unless the request was cancelled.
 */
package com.belrero.carclub.personal.ucurrency.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.R;
import com.belrero.carclub.base.activity.BaseActivity;
import com.belrero.carclub.base.listener.ReloadInterface;
import com.belrero.carclub.personal.ucurrency.adapter.UConsumerDetailsAdapter;
import com.belrero.carclub.personal.ucurrency.bean.WalletDetailBean;
import com.belrero.carclub.personal.ucurrency.bean.WalletDetailInfo;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.widget.MabangPullToRefresh;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class UConsumerDetailsActivity extends BaseActivity implements OKHttpUtil.CustomRequestCallback, ReloadInterface {
    @BindView(R.id.consumption_details_pulltorefreshlistview)
    MabangPullToRefresh pullTolistView;
    @BindView(R.id.top_line_view)
    View top_line_view;
    @BindView(R.id.no_data_interface_id)
    LinearLayout no_data_interface_id;
    @BindView(R.id.no_data_interface_description)
    TextView no_data_interface_description;
    @BindView(R.id.no_data_interface_image)
    ImageView no_data_interface_image;

    /**
     * The same list instance is handed to the adapter and to changeStatue. It is cleared and
     * appended in place and never reassigned.
     */
    private List<WalletDetailInfo> walletDetailInfos = new ArrayList<>();
    private UConsumerDetailsAdapter adapter;
    /**
     * page is 1-based and holds the last page requested; a load-more that fails or is refused steps
     * it back. page_total comes from the latest response and stays 0 until the first success.
     */
    private int page = 1, page_total;
    /**
     * Rows per page, sent as pageSize on every request.
     */
    private int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_consumption_details);
        initView();
        initData();
        initRefresh();
    }

    private void initView() {
        ButterKnife.bind(this);
        setReloadInterface(this);
        setTabActionBarTitle("消费明细");
        setTabActionBarLeftBackBtn(tabActionBarLeftClick, true);
        initNoDataView();
    }

    private View.OnClickListener tabActionBarLeftClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };

    private void initData() {
        doPostWallet(true);
    }

    /**
     * Sets the no-data text and image once and keeps the view hidden until showNoDataLayout(true).
     */
    private void initNoDataView() {
        no_data_interface_id.setVisibility(View.GONE);
        no_data_interface_description.setText("你还没有消费明细");
        no_data_interface_image.setBackgroundResource(R.drawable.no_data_interface_u_currency_detail_icon);
    }

    private void sendRequest(String url_Path, HashMap<String,String> params, boolean isRefresh) {
        showLoading();
        // isRefresh travels with the CallbackMessage; onSuccess reads it back to choose
        // between replacing and appending.
        OKHttpUtil.sendRequest(url_Path, OKHttpUtil.HttpMethod.POST, params, new CallbackMessage(0, this, this, isRefresh));
    }

    /**
     * 查询消费明细，isRefresh 为 true 时从第一页重新加载
     */
    private void doPostWallet(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            // Example: with page at 1, a load-more sends page=2; if that request fails, the
            // handlers step page back to 1, so the next attempt asks for page 2 again.
            page += 1;
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        String url_Path = "https://g.carclub.example/m/unitoll/wallet/walletConsumeDetail";
        sendRequest(url_Path, map, isRefresh);
    }

    private void handleWallet(String response, boolean isRefresh) {
        // Runs before any early return, so the pull indicator stops on every outcome.
        pullTolistView.onRefreshComplete();
        int code = StringUtils.getIntFromJson(response, "code");
        if (code != 0) {
            // The page > 1 guard keeps page at 1 or more.
            if (!isRefresh && page > 1)
                page -= 1;
            // On a refresh, or when no rows are listed, the no-data view replaces the list. During
            // a load-more with rows already shown, those rows stay visible.
            showNoDataLayout(isRefresh || walletDetailInfos.isEmpty());
            return;
        }
        String data = StringUtils.getStringFromJson(response, "data");
        WalletDetailBean wallet = StringUtils.getObjFromJsonString(data, WalletDetailBean.class);
        if (wallet == null) {
            showNoDataLayout(isRefresh || walletDetailInfos.isEmpty());
            return;
        }
        List<WalletDetailInfo> info = wallet.getInfo();
        // page_total is updated before the empty check, so even an empty page changes when
        // load-more stops.
        page_total = wallet.getPageTotal();
        // A null or empty info list shows the no-data view unless earlier rows are already listed.
        if (info == null || info.size() <= 0) {
            showNoDataLayout(isRefresh || walletDetailInfos.isEmpty());
            return;
        }
        // The clear happens only after info is known to be non-empty. A refresh that returns no
        // rows keeps the old rows in memory but hides the list behind the no-data view.
        if (isRefresh)
            walletDetailInfos.clear();
        walletDetailInfos.addAll(info);

        showNoDataLayout(false);
        showData();
        // Example: with page_total 3, loading page 2 keeps more data enabled and page 3 turns it
        // off. A page_total of 0 also turns it off, because page 1 >= 0.
        if (page >= page_total) {
            pullTolistView.setHasMoreData(false);
            return;
        } else {
            pullTolistView.setHasMoreData(true);
        }
    }

    private void initRefresh() {
        pullTolistView.init(this);
        pullTolistView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullTolistView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                doPostWallet(true);
            }

        });
        pullTolistView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // page_total stays 0 until the first success, so load-more does nothing before
                // then.
                if (page >= page_total)
                    return;
                doPostWallet(false);
            }
        });
    }

    private void showNoDataLayout(boolean show) {
        no_data_interface_id.setVisibility(show ? View.VISIBLE : View.GONE);
        // The top line and the list are always shown or hidden as the opposite of the no-data
        // layout.
        top_line_view.setVisibility(show ? View.GONE : View.VISIBLE);
        pullTolistView.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    private void showData() {
        // The adapter is created on the first non-empty page; later pages only pass the same list
        // to changeStatue.
        if (adapter == null) {
            adapter = new UConsumerDetailsAdapter(this, walletDetailInfos);
            pullTolistView.setAdapter(adapter);
        } else {
            adapter.changeStatue(walletDetailInfos);
        }
    }

    @Override
    public void onSuccess(String content, CallbackMessage message) {
        hideLoading();
        changePageState(PageState.NORMAL);
        handleWallet(content, message.isRefresh);
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage message) {
        hideLoading();
        pullTolistView.onRefreshComplete();
        // The step back runs before the cancel check, so a cancelled load-more also rolls page
        // back.
        if (!message.isRefresh && page > 1)
            page -= 1;
        // -1: request was cancelled
        if (message.type == -1)
            return;
        changePageState(PageState.ERROR);
    }

    @Override
    public void reloadClickListener() {
        // Reload goes through initData, so it always restarts from page 1.
        initData();
    }
}
