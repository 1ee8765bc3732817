/*
 * Shows short toasts from text or a string resource. It also attaches a TextWatcher that trims
 * digits after the first decimal point in an EditText.
 */
package com.eltavex.usermanage.dyh.tool;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

public class ShowToast {

    public static void ShowShorttoast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void ShowShorttoast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * 输入框小数点后最多保留 digits 位，多输入的位数被截掉。
     */
    public static void MoneyAfterDot(final EditText editText, final int digits) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                int dot = str.indexOf('.');
                // With digits 2, typing 12.345 gives dot 2 and three digits after it, so
                // characters from index 5 on are deleted, leaving 12.34; with digits 0 the dot
                // itself stays, so 12.5 becomes 12.
                if (dot >= 0 && str.length() - dot - 1 > digits) {
                    // Deleting inside afterTextChanged fires the watcher again; that pass finds no
                    // excess and changes nothing, so it does not loop.
                    s.delete(dot + digits + 1, str.length());
                }
            }
        });
    }
}
