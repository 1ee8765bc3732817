// Stand-in for Android-PickerView BasePickerView: a bottom dialog built in code (title bar with cancel, title and
// confirm, then a row of android.widget.NumberPicker wheels). Subclasses fill the wheels and report on confirm.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {
    protected final PickerOptions options;
    private final Dialog dialog;
    private final LinearLayout container, wheels;
    protected final TextView title;

    protected BasePickerView(PickerOptions o) {
        options = o;
        dialog = new Dialog(o.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout root = new FrameLayout(o.context);
        container = new LinearLayout(o.context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(o.bgWheel);
        LinearLayout bar = new LinearLayout(o.context);
        bar.setBackgroundColor(o.bgTitle);
        bar.addView(text(TextUtils.isEmpty(o.textCancel) ? "取消" : o.textCancel, o.colorCancel, 16, v -> dialog.dismiss()));
        title = text(o.textTitle, o.colorTitle, o.titleSize, null);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(text(TextUtils.isEmpty(o.textSubmit) ? "确定" : o.textSubmit, o.colorSubmit, 16, v -> {
            onSubmit(v);
            dialog.dismiss();
        }));
        container.addView(bar);
        wheels = new LinearLayout(o.context);
        container.addView(wheels);
        root.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(o.cancelable);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private TextView text(String s, int color, int sp, View.OnClickListener click) {
        TextView t = new TextView(options.context);
        int pad = (int) (12 * options.context.getResources().getDisplayMetrics().density);
        t.setPadding(pad, pad, pad, pad);
        t.setGravity(Gravity.CENTER);
        t.setText(s);
        t.setTextColor(color);
        t.setTextSize(sp);
        t.setOnClickListener(click);
        return t;
    }

    protected NumberPicker wheel() {
        NumberPicker p = new NumberPicker(options.context);
        p.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // NumberPicker has no text colour or size setters below API 29, so textColorCenter and
        // contentSize are ignored there; the library's own wheel applies them on every version.
        if (Build.VERSION.SDK_INT >= 29) {
            p.setTextColor(options.textColorCenter);
            p.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.contentSize,
                    options.context.getResources().getDisplayMetrics()));
        }
        wheels.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return p;
    }

    /** Shows the given texts on the wheel; its value is then the index. */
    protected void values(NumberPicker p, String[] shown) {
        p.setDisplayedValues(null);
        p.setMinValue(0);
        p.setMaxValue(Math.max(0, shown.length - 1));
        p.setDisplayedValues(shown.length == 0 ? new String[]{""} : shown);
        p.setWrapSelectorWheel(options.cyclic);
    }

    protected abstract void onSubmit(View v);

    public void show() {
        dialog.show();
    }

    /**
     * Never null in this stub. In the library this is null unless the picker was built in dialog
     * mode, because by default it overlays the activity's decor view instead of using a dialog.
     */
    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return container;
    }
}
