/*
 * Keeps a typed decimal number to at most two digits after the point.
 */
package com.oylib.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class EditTextUtils {

    /** Keeps at most two digits after the decimal point of et's number. */
    public static void afterDotTwo(EditText et) {
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int dot = s.toString().indexOf('.');
                // Counts the digits after the first dot. For "3.14159", dot is 1 and the length is
                // 7, so there are 5 digits and delete(4, 7) leaves "3.14". The delete fires the
                // watcher again, and that pass finds two digits and stops.
                if (dot >= 0 && s.length() - dot - 1 > 2) {
                    s.delete(dot + 3, s.length());
                }
            }
        });
    }
}
