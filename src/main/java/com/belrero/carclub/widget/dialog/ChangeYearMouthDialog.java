/*
 * Two-wheel year and month picker. The constructor builds both label arrays from the clock and
 * preselects this year and month. onCreate binds each array to its wheel and adds listeners that
 * keep yearItem and monthItem in step with the wheels, and sure hands the strings at those indexes
 * to the listener. The window setters act only after onCreate.
 */
package com.belrero.carclub.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.widget.androidwheel.OnWheelChangedListener;
import com.belrero.carclub.wheel.WheelView;
import com.belrero.carclub.wheel.adapter.ArrayWheelAdapter;

import java.util.Calendar;

/**
 * 描述：年月选择对话框（车辆注册日期）. A year wheel (FIRST_YEAR to this year) and a month wheel
 * ("01" to "12"), starting on the current month; sure hands both to the listener, which dismisses
 * the dialog.
 */
public class ChangeYearMouthDialog extends Dialog implements View.OnClickListener {

    private static final int[] SHADOWS_COLORS = new int[]{
            0x00FFFFFF, 0x00FFFFFF, 0x00FFFFFF
    };
    /**
     * Earliest year offered; the year list runs from here to the current year inclusive.
     */
    private static final int FIRST_YEAR = 1990;
    private static final int MAX_VISIBLE_COUNT = 5;

    private Context context;
    private DateListener dateListener;
    private String[] years;
    private String[] months;
    private int yearItem, monthItem;
    private ArrayWheelAdapter<String> yearAdapter, monthAdapter;
    private Window window;

    public interface DateListener {
        void onSureClick(String year, String month);

        void onCancelClick();
    }

    public ChangeYearMouthDialog(Context context, DateListener dateListener) {
        super(context, R.style.viewDialog);
        this.context = context;
        this.dateListener = dateListener;
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        // The count is inclusive: a current year 35 years after FIRST_YEAR gives 36 entries, with
        // index 0 being FIRST_YEAR.
        years = new String[currentYear - FIRST_YEAR + 1];
        for (int i = 0; i < years.length; i++) {
            years[i] = String.valueOf(FIRST_YEAR + i);
        }
        months = new String[12];
        for (int i = 0; i < months.length; i++) {
            // Labels are two digits, zero-padded: i = 0 gives "01", i = 8 gives "09" and i = 11
            // gives "12".
            months[i] = String.format("%02d", i + 1);
        }
        // The last year entry is the current year, so the wheel starts there.
        yearItem = years.length - 1;
        // Calendar.MONTH counts from 0, which matches the array index directly: March is 2,
        // pointing at "03".
        monthItem = calendar.get(Calendar.MONTH);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_peccancy_carcode_dialog);
        window = getWindow();
        ((TextView) findViewById(R.id.dialog_title)).setText("选择日期");
        findViewById(R.id.peccancy_carcode_sure_btn).setOnClickListener(this);
        findViewById(R.id.peccancy_carcode_cancel_btn).setOnClickListener(this);

        // The year and month wheels reuse the province and city wheel views of the car-code
        // layout.
        WheelView wvYear = findViewById(R.id.peccancy_carcode_province_wv);
        WheelView wvMonth = findViewById(R.id.peccancy_carcode_city_wv);
        wvYear.setTopBottomColor(SHADOWS_COLORS);
        wvMonth.setTopBottomColor(SHADOWS_COLORS);

        yearAdapter = new ArrayWheelAdapter<>(context, years, R.layout.item_peccany_carcode_layout,
                R.id.peccancy_carcode_item_text, 16, 14);
        wvYear.setVisibleItems(MAX_VISIBLE_COUNT);
        wvYear.setViewAdapter(yearAdapter);
        wvYear.setCurrentItem(yearItem);
        yearAdapter.setCurrentIndex(yearItem);
        yearAdapter.initTextStyle(0xFF222222, 0xFF666666, true);
        wvYear.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                yearItem = wheel.getCurrentItem();
                yearAdapter.setCurrentIndex(yearItem);
                yearAdapter.notifyDataChangedEvent();
            }
        });

        monthAdapter = new ArrayWheelAdapter<>(context, months, R.layout.item_peccany_carcode_layout,
                R.id.peccancy_carcode_item_text, 16, 14);
        wvMonth.setVisibleItems(MAX_VISIBLE_COUNT);
        wvMonth.setViewAdapter(monthAdapter);
        wvMonth.setCurrentItem(monthItem);
        monthAdapter.setCurrentIndex(monthItem);
        monthAdapter.initTextStyle(0xFF222222, 0xFF666666, true);
        wvMonth.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                monthItem = wheel.getCurrentItem();
                monthAdapter.setCurrentIndex(monthItem);
                monthAdapter.notifyDataChangedEvent();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Without a listener, neither button does anything and the dialog stays open.
        if (dateListener == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.peccancy_carcode_sure_btn:
                // The indexes start in range and are afterwards taken from the wheels that show
                // these same arrays.
                dateListener.onSureClick(years[yearItem], months[monthItem]);
                break;
            case R.id.peccancy_carcode_cancel_btn:
                dateListener.onCancelClick();
                break;
        }
    }

    /**
     * 设置 dialog 高度和宽度
     */
    public void setDialogWidthAndHeight() {
        // window is assigned only in onCreate, so before the first show this and the setters below
        // return without effect.
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    /**
     * 设置位置
     */
    public void setGravity(int gravity) {
        if (window == null) {
            return;
        }
        window.setGravity(gravity);
    }

    /**
     * 设置出现、隐藏的动画效果
     */
    public void setWindowAnimations(int style) {
        if (window == null) {
            return;
        }
        window.setWindowAnimations(style);
    }
}
