/*
 * Checks the phone field's spacing. Digits typed one at a time come out in 3-4-4 groups with the
 * cursor at the end, and reading the phone back strips the spaces. Deleting leaves no trailing
 * space, and text set with other grouping is regrouped.
 */
package com.xl.travel.listener;

import android.text.Editable;

import com.xl.travel.views.PhoneEditTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PhoneTextWatcherTest {

    @Test
    public void phoneIsSpacedThreeFourFourAndReadBackWithoutSpaces() {
        PhoneEditTextView edit = new PhoneEditTextView(RuntimeEnvironment.getApplication());
        assertEquals("", edit.getPhoneText());
        for (char c : "13812345678".toCharArray()) {
            edit.getText().append(c);
        }
        assertEquals("138 1234 5678", edit.getText().toString());
        // Eleven digits plus two spaces make 13 characters, so the cursor sits after the last one.
        assertEquals(13, edit.getSelectionStart());
        assertEquals("13812345678", edit.getPhoneText());
        // deleting back over a group leaves no trailing space
        for (int i = 0; i < 4; i++) {
            Editable text = edit.getText();
            // Four deletions from 138 1234 5678 remove the last four digits; without trimming, the
            // result would be 138 1234 followed by a space.
            text.delete(text.length() - 1, text.length());
        }
        assertEquals("138 1234", edit.getText().toString());
        // pasted text with its own spacing is spaced again
        edit.setText("1381 2345 678");
        assertEquals("138 1234 5678", edit.getText().toString());
    }
}
