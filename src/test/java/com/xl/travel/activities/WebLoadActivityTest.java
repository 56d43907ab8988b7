package com.xl.travel.activities;

import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.xl.travel.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebLoadActivityTest extends UserScreensTestCase {

    private static void pressBack(WebLoadActivity page) {
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void showsTheLoginAgreementAndGoesBackInItsHistoryFirst() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor(() -> {
            tap(login.findViewById(R.id.txv_agree));
            return shadowOf(login).peekNextStartedActivity() != null;
        });
        WebLoadActivity page = Robolectric.buildActivity(WebLoadActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        assertEquals("用户协议", ((TextView) page.findViewById(R.id.txv_tittle)).getText().toString());
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.ll_web)).getChildAt(0);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.startsWith("<h3>用户协议</h3>"));

        // the agreement, then a page it leads to
        shadowOf(web).pushEntryToHistory("about:blank");
        shadowOf(web).pushEntryToHistory("https://example.com/terms");
        pressBack(page);
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(page.isFinishing());
        pressBack(page);
        assertTrue(page.isFinishing());
    }
}
