package com.yq.chain.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

/**
 * Shows the clear icon next to an input while it holds text and hides it when it is empty.
 */
public class MyTextWatcher implements TextWatcher {

    private ImageView ivDel;

    public MyTextWatcher(ImageView ivDel) {
        this.ivDel = ivDel;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (ivDel == null) {
            return;
        }
        ivDel.setVisibility(s == null || s.length() == 0 ? View.GONE : View.VISIBLE);
    }
}
