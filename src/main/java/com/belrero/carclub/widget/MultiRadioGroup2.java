/*
 * Joins RadioButtons at any depth into one group. After inflation, hookButtons walks the whole
 * tree: it gives buttons without an id a generated one, records a button that is already checked
 * and installs one shared listener on each. When a button turns on, the listener unchecks the
 * recorded button by id, then records the new id and notifies the group's listener. Only buttons
 * present when inflation finishes take part; buttons added later, or a group built in code, are
 * never hooked.
 */
package com.belrero.carclub.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * Radio group whose buttons may sit in nested layouts (several rows): all RadioButtons inside it
 * are one group, checking one unchecks the others.
 */
public class MultiRadioGroup2 extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(MultiRadioGroup2 group, int checkedId);
    }

    /**
     * NO_ID while no button is checked.
     */
    private int checkedId = View.NO_ID;
    /**
     * Set while the previous button is being unchecked, so that any listener call made in the
     * meantime returns at once.
     */
    private boolean protectFromCheckedChange;
    private OnCheckedChangeListener onCheckedChangeListener;

    private final CompoundButton.OnCheckedChangeListener childListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Only a button turning on changes the selection; events for a button turning off are
            // ignored.
            if (protectFromCheckedChange || !isChecked) {
                return;
            }
            protectFromCheckedChange = true;
            if (checkedId != View.NO_ID && checkedId != buttonView.getId()) {
                // findViewById searches the whole subtree, so a button in another nested row is
                // found. If two buttons share an id, the first one found is the one unchecked.
                View previous = findViewById(checkedId);
                if (previous instanceof RadioButton) {
                    ((RadioButton) previous).setChecked(false);
                }
            }
            protectFromCheckedChange = false;
            setCheckedId(buttonView.getId());
        }
    };

    public MultiRadioGroup2(Context context) {
        super(context);
    }

    public MultiRadioGroup2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        hookButtons(this);
    }

    private void hookButtons(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            if (button.getId() == View.NO_ID) {
                // A generated id lets the listener find this button later by id.
                button.setId(View.generateViewId());
            }
            // If several buttons start checked, the last one visited depth-first is recorded, and
            // the others stay checked.
            if (button.isChecked()) {
                checkedId = button.getId();
            }
            // Replaces any checked-change listener the button already had.
            button.setOnCheckedChangeListener(childListener);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                hookButtons(group.getChildAt(i));
            }
        }
    }

    /**
     * The id is stored before the listener runs, so getCheckedRadioButtonId called inside the
     * listener returns the new id. The state found at inflation is recorded without calling the
     * listener.
     */
    private void setCheckedId(int id) {
        checkedId = id;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, checkedId);
        }
    }

    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }
}
