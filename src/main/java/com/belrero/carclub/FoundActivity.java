/*
 * Shows a product list for browsing. init attaches a FoundAdapter to the activity's own lists and
 * starts a getProduct task, which loads products from ProductService. The task refills that same
 * list and notifies the adapter. Tapping a row opens FoundDetailActivity with the product's id and
 * cover picture URL.
 */
package com.belrero.carclub;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.belrero.carclub.adapter.FoundAdapter;
import com.belrero.carclub.common.BaseActivity;
import com.belrero.carclub.model.ProductsMDL;
import com.belrero.carclub.util.DialogHelper;
import com.belrero.carclub.util.JUtil;
import com.belrero.webservice.ProductService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FoundActivity extends BaseActivity {
    ListView lvfound;
    FoundAdapter foundadapter;
    /**
     * The adapter holds this same instance, so the list must be changed in place (clear and
     * addAll), never replaced, or the adapter will not see the changes.
     */
    List<ProductsMDL> lists = new ArrayList<ProductsMDL>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setBaseContentLayout(R.layout.foundlayout);
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        setCenterTitle("发现");
        goneback();
        lvfound = (ListView) findViewById(R.id.lvfound);
        foundadapter = new FoundAdapter(this, lists);
        lvfound.setAdapter(foundadapter);
        lvfound.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Intent intent = new Intent(FoundActivity.this,
                        FoundDetailActivity.class);
                // The position maps straight into lists because the adapter is built over the same
                // list.
                ProductsMDL mdl = lists.get(position);
                intent.putExtra("pid", mdl.getId());
                // The cover picture URL is passed as "shareImgUrl" next to "pid";
                // FoundDetailActivity reads both keys.
                intent.putExtra("shareImgUrl", mdl.getCoverpic());
                startActivity(intent);
            }
        });

        // Runs once per onCreate; there is no refresh, so the list changes only when the activity
        // is created again.
        new getProduct().execute();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private class getProduct extends AsyncTask<String, Void, JSONObject> {

        @Override
        protected void onPostExecute(JSONObject result) {
            super.onPostExecute(result);
            DialogHelper.closeLoading();
            if (result != null) {
                if (JUtil.GetJsonStatu(result)) {
                    List<ProductsMDL> datas = (List<ProductsMDL>) JUtil.fromJson(result,
                            new TypeToken<List<ProductsMDL>>() {
                            }.getType());
                    // A failed status, a null result or an empty list leaves the current rows as
                    // they are (at first an empty list), and no message is shown.
                    if (datas != null && datas.size() > 0) {
                        lists.clear();
                        lists.addAll(datas);
                        foundadapter.notifyDataSetChanged();
                    }
                }
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            DialogHelper.showLoading(FoundActivity.this, "");
        }

        @Override
        protected JSONObject doInBackground(String... params) {
            return new ProductService(FoundActivity.this)
                    .getProducts();
        }

    }

}
