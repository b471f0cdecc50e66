/*
 * Supplies wheel rows as text views. The wheel calls getItem for each index it shows; getItem
 * reuses or builds a row, finds its text view, fills it from the subclass's getItemText and sizes
 * it by whether the index equals currentIndex. The setters only store fields, so they affect rows
 * built by later getItem calls, not rows already on screen. Observers that the wheel registers are
 * kept in a list and are told of changes by notifyDataChangedEvent.
 */
package com.belrero.carclub.wheel.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belrero.widget.androidwheel.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel adapter whose rows are a layout with a text view (itemTextResource; 0: the row itself is
 * the text view; itemResource 0: a one-line text view in the gravity set). The row of the current
 * index is drawn in maxsize sp, the others in minsize sp;
 * after initTextStyle also in the selected and normal colors, the selected one bold if asked.
 * notifyDataChangedEvent makes the wheel rebuild its rows.
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

    protected Context context;
    protected LayoutInflater inflater;
    protected int itemResourceId;
    protected int itemTextResourceId;

    private int currentIndex;
    private int maxsize;
    private int minsize;
    private int gravity = Gravity.CENTER;
    /**
     * False until initTextStyle runs; while it is false, getItem leaves the color and typeface as
     * the row layout sets them.
     */
    private boolean styled;
    private int selectedColor;
    private int normalColor;
    private boolean selectedBold;

    /**
     * Grows by each distinct text view that getItem fills and is never cleared, so it holds
     * recycled and current rows alike; getTestViews returns this list itself.
     */
    private final ArrayList<View> arrayList = new ArrayList<>();
    private final List<DataSetObserver> observers = new ArrayList<>();

    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource,
                                       int currentIndex, int maxsize, int minsize) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.itemResourceId = itemResource;
        this.itemTextResourceId = itemTextResource;
        this.currentIndex = currentIndex;
        this.maxsize = maxsize;
        this.minsize = minsize;
    }

    /**
     * Text of the row at index.
     */
    protected abstract CharSequence getItemText(int index);

    public void setItemTextResource(int itemTextResourceId) {
        this.itemTextResourceId = itemTextResourceId;
    }

    /**
     * One text size (sp) for every row.
     */
    public void setTextSize(int textSize) {
        this.maxsize = textSize;
        this.minsize = textSize;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    /**
     * Only stored: a row already built keeps its old size until getItem runs for it again.
     */
    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public void initTextStyle(int selectedColor, int normalColor, boolean selectedBold) {
        this.styled = true;
        this.selectedColor = selectedColor;
        this.normalColor = normalColor;
        this.selectedBold = selectedBold;
    }

    /**
     * The text views made so far.
     */
    public ArrayList<View> getTestViews() {
        return arrayList;
    }

    public void notifyDataChangedEvent() {
        for (DataSetObserver observer : observers) {
            observer.onChanged();
        }
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // An out-of-range index gives null instead of a row, so getItemText is never called with
        // that index from here.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        // A recycled row keeps its layout and only a missing one is built; inflate with
        // attachToRoot false uses parent for layout params without adding the row to it.
        if (convertView == null) {
            convertView = itemResourceId == 0 ? newTextView() : inflater.inflate(itemResourceId, parent, false);
        }
        // With itemTextResourceId 0 the whole row must be a TextView; otherwise the id must name a
        // TextView inside the row, or the cast fails.
        TextView textView = itemTextResourceId == 0 ? (TextView) convertView
                : (TextView) convertView.findViewById(itemTextResourceId);
        // contains keeps each view in the list once, even when the wheel reuses it for other
        // indexes.
        if (!arrayList.contains(textView)) {
            arrayList.add(textView);
        }
        textView.setText(getItemText(index));
        // Example: currentIndex 2, maxsize 18, minsize 14 sets row 2 to 18 sp and rows 1 and 3 to
        // 14 sp, since TextView.setTextSize(float) takes sp.
        boolean selected = index == currentIndex;
        textView.setTextSize(selected ? maxsize : minsize);
        if (styled) {
            textView.setTextColor(selected ? selectedColor : normalColor);
            // Without selectedBold, even the selected row gets the default typeface, so a reused
            // row that was bold is reset.
            textView.setTypeface(selected && selectedBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        return convertView;
    }

    private TextView newTextView() {
        TextView textView = new TextView(context);
        // Keeps the horizontal gravity from setGravity and adds vertical centering to it.
        textView.setGravity(gravity | Gravity.CENTER_VERTICAL);
        textView.setLines(1);
        // 8 dp turned into pixels: at density 2.0 the padding is 16 px on each side.
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        return null;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observers.remove(observer);
    }
}
