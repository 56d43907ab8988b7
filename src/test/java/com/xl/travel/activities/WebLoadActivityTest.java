/*
 * Checks the page that shows HTML passed in its starting intent. The TITTLE extra becomes the
 * title, and the CONTENT extra is loaded into a WebView held as the first child of ll_web. Back
 * presses step through the WebView's history before they close the page.
 */
package com.xl.travel.activities;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.xl.travel.AppTestCase;
import com.xl.travel.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebLoadActivityTest extends AppTestCase {

    /**
     * Sends a down event and then an up event, as a real key press would, so a handler on either
     * phase sees a complete press.
     */
    private static void pressBack(WebLoadActivity page) {
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void showsTheTitleAndContentAndGoesBackInItsHistoryFirst() {
        Intent intent = new Intent().putExtra("TITTLE", "租赁合同").putExtra("CONTENT", "<p>合同正文</p>");
        WebLoadActivity page = Robolectric.buildActivity(WebLoadActivity.class, intent).setup().get();
        assertEquals("租赁合同", ((TextView) page.findViewById(R.id.txv_tittle)).getText().toString());
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.ll_web)).getChildAt(0);
        assertEquals("<p>合同正文</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);

        // the content, then a page it leads to
        shadowOf(web).pushEntryToHistory("about:blank");
        shadowOf(web).pushEntryToHistory("https://example.com/terms");
        // With two history entries, the first back press goes back once inside the WebView and
        // leaves the page open. The second press comes at the first entry and finishes the
        // activity.
        pressBack(page);
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(page.isFinishing());
        pressBack(page);
        assertTrue(page.isFinishing());
    }
}
