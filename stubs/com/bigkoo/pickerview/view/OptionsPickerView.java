// Stand-in for Android-PickerView OptionsPickerView: up to three linked wheels (level 2 and 3 follow the level
// above). Items show getPickerViewText() when they have it, else toString(). Confirm reports the three indexes.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private List<T> l1;
    private List<List<T>> l2;
    private List<List<List<T>>> l3;
    private NumberPicker w1, w2, w3;

    public OptionsPickerView(PickerOptions o) {
        super(o);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        l1 = options1Items;
        l2 = options2Items;
        l3 = options3Items;
        w1 = wheel();
        fill(w1, l1);
        w1.setOnValueChangedListener((p, a, b) -> level2());
        if (l2 != null) {
            w2 = wheel();
            w2.setOnValueChangedListener((p, a, b) -> level3());
        }
        if (l3 != null) w3 = wheel();
        level2();
    }

    private void level2() {
        if (w2 == null) return;
        fill(w2, at(l2, w1.getValue()));
        level3();
    }

    private void level3() {
        if (w3 == null) return;
        fill(w3, at(at(l3, w1.getValue()), w2.getValue()));
    }

    private static <E> List<E> at(List<List<E>> l, int i) {
        return i < l.size() && l.get(i) != null ? l.get(i) : Collections.<E>emptyList();
    }

    private void fill(NumberPicker p, List<?> items) {
        String[] s = new String[items.size()];
        for (int i = 0; i < s.length; i++) {
            Object it = items.get(i);
            try {
                // Any item class with a public no-argument getPickerViewText is shown through it,
                // found by reflection. The library uses that text only for items that implement
                // its IPickerViewData interface, and falls back to toString otherwise.
                s[i] = String.valueOf(it.getClass().getMethod("getPickerViewText").invoke(it));
            } catch (Exception e) {
                s[i] = String.valueOf(it);
            }
        }
        values(p, s);
    }

    @Override
    protected void onSubmit(View v) {
        if (options.optionsSelectListener != null && w1 != null)
            options.optionsSelectListener.onOptionsSelect(w1.getValue(), w2 == null ? 0 : w2.getValue(),
                    w3 == null ? 0 : w3.getValue(), v);
    }
}
