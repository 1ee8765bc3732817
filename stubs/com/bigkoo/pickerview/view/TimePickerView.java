// Stand-in for Android-PickerView TimePickerView: one wheel per enabled field (year, month, day, hour, minute,
// second) within the range years; the day wheel follows the month. Confirm reports the picked Date.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private final NumberPicker[] w = new NumberPicker[6];
    private final int[] min = new int[6], cur;

    public TimePickerView(PickerOptions o) {
        super(o);
        Calendar d = o.date != null ? o.date : Calendar.getInstance();
        cur = new int[]{d.get(Calendar.YEAR), d.get(Calendar.MONTH) + 1, d.get(Calendar.DAY_OF_MONTH),
                d.get(Calendar.HOUR_OF_DAY), d.get(Calendar.MINUTE), d.get(Calendar.SECOND)};
        // Only the years of startDate and endDate bound the wheels here. The library also limits
        // the months, days and times at both ends of the range.
        int[][] range = {{o.startDate != null ? o.startDate.get(Calendar.YEAR) : 1900,
                o.endDate != null ? o.endDate.get(Calendar.YEAR) : 2100}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            if (!o.type[i]) continue;
            w[i] = wheel();
            set(i, range[i][0], range[i][1]);
            w[i].setValue(cur[i] - min[i]);
            if (i < 2) w[i].setOnValueChangedListener((p, a, b) -> days());
        }
        days();
    }

    public void setTitleText(String text) {
        title.setText(text);
    }

    private int get(int i) {
        return w[i] == null ? cur[i] : w[i].getValue() + min[i];
    }

    private void set(int i, int from, int to) {
        min[i] = from;
        String label = options.label != null ? options.label[i] : "";
        String[] s = new String[to - from + 1];
        for (int k = 0; k < s.length; k++) s[k] = (from + k) + label;
        values(w[i], s);
    }

    private void days() {
        if (w[2] == null) return;
        int day = get(2);
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(get(0), get(1) - 1, 1);
        set(2, 1, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        w[2].setValue(day - 1);
    }

    @Override
    protected void onSubmit(View v) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(get(0), get(1) - 1, get(2), get(3), get(4), get(5));
        if (options.timeSelectListener != null) options.timeSelectListener.onTimeSelect(c.getTime(), v);
    }
}
