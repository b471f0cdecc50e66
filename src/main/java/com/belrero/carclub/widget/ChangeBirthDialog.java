/*
 * Shows a dialog at the bottom of the screen, at full width, with year, month and day wheels that
 * start on today's date or on what setDate stored. One change listener, shared by all three
 * wheels, keeps the year, month and day fields in step with the wheels and swaps in a new day list
 * when the month length changes. The set button hands those fields to the OnBirthListener and
 * closes the dialog; a tap on the outer layout only closes it. setDate has to run before the
 * dialog is first shown, since the wheels read the fields only in onCreate.
 */
package com.belrero.carclub.widget;

import android.app.Dialog;
import android.content.Context;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.belrero.carclub.R;
import com.belrero.widget.androidwheel.OnWheelChangedListener;
import com.belrero.carclub.wheel.WheelView;
import com.belrero.widget.androidwheel.WheelViewAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 年、月、日三个滚轮的日期选择框，点“确定”把选中的日期（月、日两位）交给 OnBirthListener
 */
public class ChangeBirthDialog extends Dialog implements View.OnClickListener {

    /**
     * With current year Y, the year list runs from Y − 60 to Y + 10, which is 71 rows, and Y sits
     * at index 60.
     */
    private static final int YEARS_BEFORE = 60;
    private static final int YEARS_AFTER = 10;

    private Context context;
    private WheelView wvYear;
    private WheelView wvMonth;
    private WheelView wvDay;
    private TextAdapter yearAdapter;
    private TextAdapter monthAdapter;
    private TextAdapter dayAdapter;

    /**
     * First year on the wheel; wheel index i stands for year startYear + i.
     */
    private int startYear;
    private int year;
    private int month;
    private int day;

    private OnBirthListener onBirthListener;

    public interface OnBirthListener {
        void onClick(String year, String month, String day);
    }

    public ChangeBirthDialog(Context context) {
        super(context, R.style.viewDialog);
        this.context = context;
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to keep month in 1..12, as the wheels and
        // twoDigits use it.
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        startYear = year - YEARS_BEFORE;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_myinfo_changebirth);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        wvYear = (WheelView) findViewById(R.id.wv_birth_year);
        wvMonth = (WheelView) findViewById(R.id.wv_birth_month);
        wvDay = (WheelView) findViewById(R.id.wv_birth_day);
        findViewById(R.id.set).setOnClickListener(this);
        findViewById(R.id.ly_myinfo_changebirth).setOnClickListener(this);
        // The inner panel gets the listener too, and onClick has no branch for its id, so taps on
        // the panel are taken without closing the dialog.
        findViewById(R.id.ly_myinfo_changebirth_child).setOnClickListener(this);

        List<String> years = new ArrayList<>();
        // Both bounds are inclusive, giving YEARS_BEFORE + YEARS_AFTER + 1 entries.
        for (int y = startYear; y <= startYear + YEARS_BEFORE + YEARS_AFTER; y++) {
            years.add(y + "年");
        }
        List<String> months = new ArrayList<>();
        for (int m = 1; m <= 12; m++) {
            months.add(m + "月");
        }
        yearAdapter = new TextAdapter(years);
        monthAdapter = new TextAdapter(months);
        dayAdapter = new TextAdapter(getDays(year, month));
        wvYear.setViewAdapter(yearAdapter);
        wvMonth.setViewAdapter(monthAdapter);
        wvDay.setViewAdapter(dayAdapter);
        // Wheel indexes are zero-based: month 3 selects row 2 and day 15 selects row 14.
        wvYear.setCurrentItem(year - startYear);
        wvMonth.setCurrentItem(month - 1);
        wvDay.setCurrentItem(day - 1);

        OnWheelChangedListener dateChanged = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                year = startYear + wvYear.getCurrentItem();
                month = wvMonth.getCurrentItem() + 1;
                List<String> days = getDays(year, month);
                // Only a year or month move can change the month length. January (31 rows) to
                // February of a common year (28) replaces the day adapter, while January to March
                // (31) keeps it. A new adapter is needed because TextAdapter keeps no observers
                // and cannot announce a changed list.
                if (wheel != wvDay && days.size() != dayAdapter.getItemsCount()) {
                    dayAdapter = new TextAdapter(days);
                    wvDay.setViewAdapter(dayAdapter);
                }
                // Read after any swap, so day follows the day wheel as it now stands.
                day = wvDay.getCurrentItem() + 1;
            }
        };
        wvYear.addChangingListener(dateChanged);
        wvMonth.addChangingListener(dateChanged);
        wvDay.addChangingListener(dateChanged);
    }

    private List<String> getDays(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time fields so the date set is exactly the first of the month;
        // getActualMaximum then gives 29 for February of a leap year and 28 otherwise.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int count = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<String> days = new ArrayList<>();
        for (int d = 1; d <= count; d++) {
            days.add(d + "日");
        }
        return days;
    }

    public void setDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
        // Moves the start down so that an earlier year stays on the wheel: with start S, setDate(S
        // − 5) makes the list run from S − 5 to S + 65.
        if (year < startYear) {
            startYear = year;
        }
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public void setBirthdayListener(OnBirthListener onBirthListener) {
        this.onBirthListener = onBirthListener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.set) {
            if (onBirthListener != null) {
                // The year goes as plain digits and the month and day are padded, so month 3 and
                // day 7 arrive as "03" and "07".
                onBirthListener.onClick(String.valueOf(year), twoDigits(month), twoDigits(day));
            }
            dismiss();
        } else if (id == R.id.ly_myinfo_changebirth) {
            dismiss();
        }
    }

    /**
     * Pads a one-digit value with a leading zero: 7 gives "07", while 12 stays "12".
     */
    private static String twoDigits(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    /**
     * Plain text rows from item_birth_year. getItem does no range check, so an index outside
     * 0..getItemsCount() − 1 fails in items.get.
     */
    private class TextAdapter implements WheelViewAdapter {
        private final List<String> items;

        TextAdapter(List<String> items) {
            this.items = items;
        }

        @Override
        public int getItemsCount() {
            return items.size();
        }

        @Override
        public View getItem(int index, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_birth_year, parent, false);
            }
            TextView text = (TextView) convertView.findViewById(R.id.tempValue);
            text.setText(items.get(index));
            return convertView;
        }

        @Override
        public View getEmptyItem(View convertView, ViewGroup parent) {
            return null;
        }

        /**
         * Observers are ignored, so this adapter never reports changes; a changed list needs a new
         * adapter.
         */
        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
        }
    }
}
