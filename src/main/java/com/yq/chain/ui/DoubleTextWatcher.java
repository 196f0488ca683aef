package com.yq.chain.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps an amount input a plain decimal with at most two decimals: a leading "." becomes "0.",
 * a leading zero before another digit is dropped, and digits past the second decimal are cut.
 */
public class DoubleTextWatcher implements TextWatcher {

    private static final int DECIMAL_DIGITS = 2;

    private EditText editText;
    private boolean editing = false;

    public DoubleTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (editing || s == null) {
            return;
        }
        editing = true;
        try {
            String text = s.toString();
            if (text.startsWith(".")) {
                s.insert(0, "0");
                text = s.toString();
            }
            while (text.length() > 1 && text.charAt(0) == '0' && text.charAt(1) != '.') {
                s.delete(0, 1);
                text = s.toString();
            }
            int dot = text.indexOf('.');
            if (dot >= 0 && text.length() - dot - 1 > DECIMAL_DIGITS) {
                s.delete(dot + DECIMAL_DIGITS + 1, text.length());
            }
        } finally {
            editing = false;
        }
    }
}
