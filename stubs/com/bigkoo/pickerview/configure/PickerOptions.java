// Stand-in for Android-PickerView PickerOptions: the settings the builders collect and the picker views read.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;
    /**
     * Six flags in year, month, day, hour, minute, second order; TimePickerView makes a wheel only
     * for each true entry.
     */
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date, startDate, endDate;
    /**
     * One array of six unit labels in wheel order here, while the library keeps a separate label
     * field for each unit.
     */
    public String[] label;
    public String textTitle = "", textCancel = "", textSubmit = "";
    public int titleSize = 18, contentSize = 18;
    public int colorTitle = 0xff000000, colorSubmit = 0xff057dff, colorCancel = 0xff057dff;
    public int bgTitle = 0xfff5f5f5, bgWheel = 0xffffffff, textColorCenter = 0xff2a2a2a;
    public boolean cancelable = true, cyclic;
}
