/*
 * Keeps a phone number in an EditText grouped 3-4-4 with spaces as the user types, by rewriting
 * the text after each change.
 */
package com.xl.travel.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 手机号输入按3-4-4分隔,如"138 1234 5678";PhoneEditTextView.getPhoneText去掉空格
 */
public class PhoneTextWatcher implements TextWatcher {

    private EditText editText;

    public PhoneTextWatcher(EditText editText) {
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
        // Spaces are stripped and put back before the 4th and 8th digit, so "13812345678" becomes
        // "138 1234 5678"; longer input keeps growing the last group.
        String digits = s.toString().replace(" ", "");
        StringBuilder formatted = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i == 3 || i == 7) {
                formatted.append(' ');
            }
            formatted.append(digits.charAt(i));
        }
        // After a rewrite the cursor always goes to the end.
        if (!formatted.toString().equals(s.toString())) {
            // 重新设置文本时会再次回调,此时文本已格式化,不再修改
            editText.setText(formatted);
            editText.setSelection(formatted.length());
        }
    }
}
