/*
 * Shows one card's monthly payment records as a list whose rows expand when tapped.
 * onActivityCreated takes the member id from the application's user model and the card number from
 * the fragment arguments, then starts SixMonthMoney. That task shows a loading dialog, fetches
 * JSON on a background thread and parses it into CardMonth items. Back on the UI thread it fills
 * the list with one of two adapters, chosen by MonthBillActivity.isCzCard(cardNo). The fragment is
 * registered as the item-click listener only after rows exist, and mActivity, set in onAttach and
 * cleared in onDestroy, is the context for the service, dialogs and adapters.
 */
package com.belrero.carclub.fragments;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.belrero.carclub.MonthBillActivity;
import com.belrero.carclub.R;
import com.belrero.carclub.adapter.CheckFragmentCzAdapter;
import com.belrero.carclub.adapter.CheckFragmentJzAdapter;
import com.belrero.carclub.common.CurrApplication;
import com.belrero.carclub.model.CardMonth;
import com.belrero.carclub.util.DialogHelper;
import com.belrero.carclub.util.JUtil;
import com.belrero.webservice.UnitollCardService;

import in.srain.cube.views.ptr.util.PtrCLog;

import java.util.List;

import org.json.JSONObject;

/**
 * 通卡缴费记录
 */
public class CheckFragment extends Fragment implements AdapterView.OnItemClickListener {
	private Activity mActivity;
	private View currentView;
	private ListView lvCheck;
	private List<CardMonth> lists;
	/**
	 * Filled from the arguments in onActivityCreated and read again in onPostExecute to pick the
	 * adapter.
	 */
	String cardNo;//卡号
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mActivity=activity;
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		mActivity=null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		currentView = inflater.inflate(R.layout.fragment_check, container,
				false);
		return currentView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// currentView must already be inflated by onCreateView, which runs before this callback.
		lvCheck = (ListView) currentView.findViewById(R.id.lv_check);
		
		String mId = CurrApplication.getInstance_2().getUsermdl().getMemberid();
		Bundle bundle = getArguments();
		// The fragment must be created with an arguments Bundle holding the card number under
		// "cardNo".
		cardNo  = bundle.getString("cardNo");
		// The order matters: doInBackground reads params[0] as the member id and params[1] as the
		// card number.
		new SixMonthMoney().execute(mId,cardNo);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Expansion state lives in the row view itself: a visible llayout_more is hidden and the
		// icon set to check_false, otherwise it is shown with check_true.
		View childView = view.findViewById(R.id.llayout_more);
		ImageView imgShowMore = (ImageView) view.findViewById(R.id.img_show_more);
		if (childView.getVisibility() == View.VISIBLE) {
			childView.setVisibility(View.GONE);
			imgShowMore.setImageResource(R.drawable.check_false);
		} else {
			childView.setVisibility(View.VISIBLE);
			imgShowMore.setImageResource(R.drawable.check_true);
		}
	}
	
	
	private class SixMonthMoney extends AsyncTask<String, Void, JSONObject>{

		@Override
		protected JSONObject doInBackground(String... params) {
			// Runs off the UI thread; the service call blocks until the JSON reply or null comes
			// back.
			return new UnitollCardService(mActivity).getCardSixEveryMonthMoney(params[0], params[1]);
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			// Closes the dialog opened in onPreExecute first, so it also closes when the result is
			// null.
			DialogHelper.closeLoading();
			super.onPostExecute(result);
			if (result != null) {
				PtrCLog.e("Main_", "result-" + result);
				if (JUtil.GetJsonStatu(result)) {
					// The anonymous TypeToken keeps the generic List<CardMonth> type so the JSON
					// array is parsed into CardMonth items.
					lists = JUtil.fromJson(result,new TypeToken<List<CardMonth>>(){}.getType());
					PtrCLog.e("Main_", "lists-" + lists);
					// A null or empty list leaves the list view with no adapter and no click
					// listener, and no message is shown.
					if (lists != null && lists.size() > 0) {
						if(MonthBillActivity.isCzCard(cardNo)){
							CheckFragmentCzAdapter adapter = new CheckFragmentCzAdapter(mActivity, lists);
							lvCheck.setAdapter(adapter);
						}else{
							CheckFragmentJzAdapter adapter = new CheckFragmentJzAdapter(mActivity, lists);
							lvCheck.setAdapter(adapter);
						}
						lvCheck.setOnItemClickListener(CheckFragment.this);
					}					
				} else {
					// When the reply's status is not success, the server's "msg" text is shown as
					// a toast.
					DialogHelper.showTost(mActivity,JUtil.GetErrorString(result, "msg"));
				}
			}

		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			DialogHelper.showLoading(mActivity,"");
		}		
	}
	
}
