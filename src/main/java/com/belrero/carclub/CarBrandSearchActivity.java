/*
 * Shows a searchable, letter-grouped list of car brands fetched from a server, then a panel of
 * sub-brands for the tapped brand. The parent list is built once in getParentBrand: every letter
 * A–Z gets a header row, followed by the brands whose initial (from getFirstChar) matches it. A
 * copy is kept in all, and the text filter rebuilds sortLists from it. Tapping a brand starts
 * getSubBrand, which fills listsub. Tapping a sub-brand ends the flow in one of three ways picked
 * by the launch intent: return it as a result (followadd or EXTRA_IS_SELECT), or open
 * AddCarActivity with its id.
 */
package com.belrero.carclub;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.belrero.carclub.adapter.CarBrandAdapter;
import com.belrero.carclub.adapter.CarSubBrandAdapter;
import com.belrero.carclub.adapter.LetterAdapter;
import com.belrero.carclub.common.BaseActivity;
import com.belrero.carclub.model.CarBrandMDL;
import com.belrero.carclub.util.DialogHelper;
import com.belrero.carclub.util.JUtil;
import com.belrero.carclub.util.UIUtil;
import com.belrero.webservice.CarService;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;

import org.json.JSONObject;

public class CarBrandSearchActivity extends BaseActivity implements OnItemClickListener {
    public static final String EXTRA_IS_ORDER = "IS_ORDER";
    public static final String EXTRA_SUB_BRAND = "EXTRA_SUB_BRAND";
    public static final String EXTRA_IS_SELECT = "EXTRA_IS_SELECT";//是否只是选择车辆
    ListView lvcarbrand, lvsubcar;
    TextView tvclose, tvsearch;
    EditText etsearch;
    LinearLayout llsearch, llsubcar;
    CarBrandAdapter carbrandadapter;
    CarSubBrandAdapter csubadapter;
    /**
     * all holds the full grouped list from the last parent-brand reply; sortLists backs
     * carbrandadapter and is either a copy of all or the current search matches, so positions in
     * the brand list always index sortLists.
     */
    List<CarBrandMDL> all = new ArrayList<CarBrandMDL>();
    List<CarBrandMDL> sortLists = new ArrayList<CarBrandMDL>();
    String carname = "", carplatecolor, carplate,carNum;
    /**
     * Backs csubadapter; refilled by getSubBrand each time a brand is tapped.
     */
    List<CarBrandMDL> listsub = new ArrayList<CarBrandMDL>();
    boolean followAdd = false;
    boolean selectCar=false;//是否只是选择车辆
    private ListView lvLetter;
    Intent intentFollow,intentSelectCar;
    /**
     * Order of the section headers and of the index; a brand appears in the grouped list only if
     * getFirstChar returns one of these 26 letters, so a "#" initial matches no section.
     */
    String[] letter = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q",
            "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setBaseContentLayout(R.layout.searchcarbrandlayout);
        super.onCreate(savedInstanceState);
        carplatecolor = getIntent().getStringExtra("carplatecolor");
        carplate = getIntent().getStringExtra("carplate");
        init();

    }

    private void init() {
        setCenterTitle("车辆品牌");
        // followadd makes the screen return BRAND/SUB_BRAND as a result and adds the "不限" rows;
        // EXTRA_IS_SELECT returns only the sub-brand; with neither set, a sub-brand tap opens
        // AddCarActivity. The result intents exist only in their own mode.
        followAdd = getIntent().getBooleanExtra("followadd", false);
        selectCar=getIntent().getBooleanExtra(EXTRA_IS_SELECT,false);
        carNum=getIntent().getStringExtra("put_car_num");
        if (followAdd)
            intentFollow = new Intent();
        if(selectCar)
            intentSelectCar=new Intent();
        lvcarbrand = (ListView) findViewById(R.id.lvcarbrand);
        lvsubcar = (ListView) findViewById(R.id.lvsubcar);
        lvLetter = (ListView) findViewById(R.id.lv_letter);
        tvclose = (TextView) findViewById(R.id.tvclose);
        tvsearch = (TextView) findViewById(R.id.tv_search);
        etsearch = (EditText) findViewById(R.id.et_search);
        llsearch = (LinearLayout) findViewById(R.id.ll_search);
        llsubcar = (LinearLayout) findViewById(R.id.llsubcar);
        csubadapter = new CarSubBrandAdapter(listsub, this);
        carbrandadapter = new CarBrandAdapter(sortLists, this);
        lvcarbrand.setAdapter(carbrandadapter);
        lvsubcar.setAdapter(csubadapter);
        lvLetter.setAdapter(new LetterAdapter(this));
        lvLetter.setOnItemClickListener(this);
        tvclose.setOnClickListener(clicklistener);
        llsearch.setOnClickListener(clicklistener);
        etsearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke rebuilds sortLists from all instead of narrowing the previous
                // result, so deleting characters widens the list again.
                sortLists.clear();
                if (!TextUtils.isEmpty(s.toString())) {
                    for (CarBrandMDL brandmdl : all) {
                        // contains is case-sensitive and also checks header rows, so typing "B"
                        // keeps the header "B" together with every brand whose name contains an
                        // uppercase B.
                        if (brandmdl.getName().contains(s.toString())) {
                            sortLists.add(brandmdl);
                        }
                    }
                    // The letter index is hidden while a filter is active, and shown again once
                    // the text is cleared and the full grouped list is back.
                    if (lvLetter.getVisibility() == View.VISIBLE)
                        lvLetter.setVisibility(View.GONE);
                } else {
                    sortLists.addAll(all);
                    if (lvLetter.getVisibility() == View.GONE)
                        lvLetter.setVisibility(View.VISIBLE);
                }
                carbrandadapter.notifyDataSetChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        lvcarbrand.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                CarBrandMDL carbrandmdl = sortLists.get(position);
                if (!"不限".equals(carbrandmdl.getName())) {
                    boolean isLetter=false;//是不是字母的下标
                    // Header rows are named with a single letter, so a match here means a header
                    // was tapped and nothing happens; a brand whose name is a single letter is
                    // treated the same way.
                    for(int i=0;i<letter.length;i++){
                        if(letter[i].equalsIgnoreCase(sortLists.get(position).getName())){
                            isLetter=true;
                            break;
                        }
                    }
                    if(!isLetter){
                        if (followAdd) {
                            // setResult stays in force until the activity finishes, so the caller
                            // gets BRAND even if no sub-brand is picked; a later sub-brand tap
                            // adds SUB_BRAND to this same intent.
                            intentFollow.putExtra("BRAND", carbrandmdl);
                            setResult(RESULT_OK, intentFollow);
                        }
                        // The sub-brand panel opens at once and shows the old list until the
                        // request returns.
                        new getSubBrand().execute(sortLists.get(position).getId());
                        llsubcar.setVisibility(View.VISIBLE);
                    }
                } else {
                    // The "不限" row exists only when followAdd is set, so intentFollow is not null
                    // on this path.
                    setResult(RESULT_OK, intentFollow);
                    finish();
                }
            }
        });

        lvsubcar.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                if (followAdd) {
                    // Tapping the sub-brand "不限" finishes with whatever result was already set,
                    // which is the intent carrying only BRAND from the brand tap.
                    if (!"不限".equals(listsub.get(position).getName())) {
                        intentFollow.putExtra("SUB_BRAND", listsub.get(position));
                        setResult(RESULT_OK, intentFollow);
                    }
                    finish();
                } else if (selectCar){
                    intentSelectCar.putExtra(EXTRA_SUB_BRAND,listsub.get(position));
                    setResult(RESULT_OK, intentSelectCar);
                    finish();
                }else {
                    // Forwards the order flag, the sub-brand id as "brand", and the plate colour,
                    // plate and car number it was given; each of the last three is passed on only
                    // when non-empty.
                    Intent intent = new Intent(CarBrandSearchActivity.this, AddCarActivity.class);
                    boolean isOrder = getIntent().getBooleanExtra(EXTRA_IS_ORDER, false);
                    intent.putExtra(EXTRA_IS_ORDER, isOrder);
                    intent.putExtra("brand", listsub.get(position).getId());
                    if (carplatecolor != null && !carplatecolor.equals(""))
                        intent.putExtra("carplatecolor", carplatecolor);
                    if (carplate != null && !carplate.equals(""))
                        intent.putExtra("carplate", carplate);
                    if(!TextUtils.isEmpty(carNum)){
                        intent.putExtra("put_car_num",carNum);
                    }
                    startActivity(intent);
                    finish();
                }

            }

        });
        // The brand list stays empty until this request's reply arrives.
        new getParentBrand().execute();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //当ListView数据发生变化时，setSelection(position)方法将使新的数据从position位置开始显示。
        switch (parent.getId()) {
            case R.id.lv_letter:
                ListView lv = (ListView) parent;
                String letter = (String) lv.getItemAtPosition(position);
                UIUtil.ShowToastLetter(letter + "", this);
                int select = 0;
                // Scans the whole list and keeps the last row whose name equals the letter. Each
                // letter has exactly one header in the full list, so that header's position is
                // found; 0 is the fallback.
                for (int i = 0; i < sortLists.size(); i++) {
                    CarBrandMDL carBrandMDL = sortLists.get(i);
                    if (letter.equals(carBrandMDL.getName())) {
                        select = i;
                    }
                }
                lvcarbrand.setSelection(select);
                break;
        }

    }

    private OnClickListener clicklistener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tvclose)
                llsubcar.setVisibility(View.GONE);
            else if (v.getId() == R.id.ll_search) {
                etsearch.setVisibility(View.VISIBLE);
                tvsearch.setVisibility(View.GONE);
            }
        }
    };
    private class getParentBrand extends AsyncTask<String, Void, JSONObject> {

        @Override
        protected void onPostExecute(JSONObject result) {
            super.onPostExecute(result);
            if (result != null) {
                if (JUtil.GetJsonStatu(result)) {
                    List<CarBrandMDL> datas = (List) JUtil.fromJson(result,new TypeToken<List<CarBrandMDL>>(){}.getType());
                    if (datas != null && datas.size() > 0) {
                        all.clear();
                        sortLists.clear();
                        // The header is added on the first pass of the inner loop, and datas is
                        // non-empty here, so every letter gets a header even when no brand matches
                        // it. For brands starting with B and C the list runs A, B, B-brands…, C,
                        // C-brands…, D … Z.
                        for (int i = 0; i < letter.length; i++) {
                            String let = letter[i];
                            boolean isAddLetter=false;
                            for (CarBrandMDL carBrandMDL : datas) {
                                if(!isAddLetter){
                                    CarBrandMDL car=new CarBrandMDL();
                                    car.setName(let);
                                    sortLists.add(car);
                                    isAddLetter=true;
                                }
                                String firstChar = getFirstChar(carBrandMDL.getName());
                                if (let.equalsIgnoreCase(firstChar)) {
                                    sortLists.add(carBrandMDL);
                                }
                            }
                        }
                        // Inserted after grouping so "不限" sits at position 0, above header A.
                        if (followAdd) {
                            CarBrandMDL carbrandmdl = new CarBrandMDL();
                            carbrandmdl.setName("不限");
                            sortLists.add(0, carbrandmdl);
                        }
                        // all is filled from the finished sortLists, so it includes the headers
                        // and "不限", and search results can contain them too.
                        all.addAll(sortLists);
                        carbrandadapter.notifyDataSetChanged();
                    }
                } else {
                    DialogHelper.showTost(CarBrandSearchActivity.this, JUtil.GetErrorString(result,"msg"));
                }
            }
            // Reached on success, error and null replies alike, so the loading dialog opened in
            // onPreExecute is always closed.
            DialogHelper.closeLoading();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            DialogHelper.showLoading(CarBrandSearchActivity.this, "");
        }

        @Override
        protected JSONObject doInBackground(String... params) {
            return new CarService(CarBrandSearchActivity.this).getParentBrand();
        }

    }

    private class getSubBrand extends AsyncTask<String, Void, JSONObject> {

        @Override
        protected void onPostExecute(JSONObject result) {
            super.onPostExecute(result);
            DialogHelper.closeLoading();
            // Clearing before the status check means a null or failed reply leaves the sub-brand
            // panel empty instead of showing the previous brand's list.
            listsub.clear();
            csubadapter.notifyDataSetChanged();
            if (result != null) {
                if (JUtil.GetJsonStatu(result)) {
                    List<CarBrandMDL> datas = (List) JUtil.fromJson(result,new TypeToken<List<CarBrandMDL>>(){}.getType());
                    if (datas != null && datas.size() > 0) {
                        listsub.clear();
                        // The "不限" row goes first so the caller can accept any sub-brand of the
                        // chosen brand.
                        if (followAdd) {
                            CarBrandMDL car = new CarBrandMDL();
                            car.setName("不限");
                            listsub.add(car);
                        }
                        listsub.addAll(datas);
                        csubadapter.notifyDataSetChanged();
                    }
                } else {
                    DialogHelper.showTost(CarBrandSearchActivity.this, JUtil.GetErrorString(result,"msg"));
                }
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            DialogHelper.showLoading(CarBrandSearchActivity.this, "");
        }

        @Override
        protected JSONObject doInBackground(String... params) {
            // The only parameter is the id of the tapped parent brand.
            String pid = params[0];
            return new CarService(CarBrandSearchActivity.this).getSubBrand(pid);
        }

    }

    /**
     * 得到一个中文首字母
     *
     * @param value
     * @return #表示非以上情况
     */
    public String getFirstChar(String value) {
        // value must be non-empty. pinyin4j returns null for characters that are not Chinese,
        // which sends ASCII letters, digits and symbols down the first branch.
        char firstChar = value.charAt(0);
        String first = "";
        String[] print = PinyinHelper.toHanyuPinyinStringArray(firstChar);
        if (print == null) { //非汉字
            // ASCII lowercase is shifted to uppercase: 'a' (97) minus 32 gives 'A' (65); anything
            // outside A–Z afterwards becomes "#".
            if (firstChar >= 97 && firstChar <= 122){
                firstChar -= 32;
            }
            if(firstChar >= 65 && firstChar <= 90){
                first = String.valueOf(firstChar);
            }else{
                first = "#";
            }
        } else {
            // Only the first pinyin reading is used, and its lowercase first letter is shifted by
            // 32 to uppercase: a reading starting with 'm' (109) gives 'M' (77).
            first = String.valueOf((char) (print[0].charAt(0) - 32));
        }
        first = first == null ? "?" : first;
        return first;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
