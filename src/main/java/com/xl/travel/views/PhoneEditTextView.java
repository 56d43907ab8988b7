/*
 * An EditText for phone numbers that attaches a PhoneTextWatcher to itself in every constructor
 * and, through getPhoneText, returns its text with spaces removed.
 */
package com.xl.travel.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;

import com.xl.travel.listener.PhoneTextWatcher;

@SuppressLint("AppCompatCustomView")
public class PhoneEditTextView extends EditText {
    public PhoneEditTextView(Context context) {
        super(context);
        addTextChangedListener(new PhoneTextWatcher(this));
    }

    public PhoneEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new PhoneTextWatcher(this));
    }

    public PhoneEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new PhoneTextWatcher(this));
    }


    public String getPhoneText() {
        // Empty or null text gives "". Otherwise every space is stripped, so "123 4567 8901"
        // becomes "12345678901".
        if (!TextUtils.isEmpty(getText())) {
            return getText().toString().replace(" ", "");
        } else {
            return "";
        }

    }
}
