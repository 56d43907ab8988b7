/*
 * Checks the home screen's bell: while logged out it starts LoginActivity, and after logIn the
 * same tap starts MessageActivity. That screen is rebuilt from the captured intent and must show
 * its title and an empty message list for the new account.
 */
package com.xl.travel.activities;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.xl.travel.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MessageActivityTest extends UserScreensTestCase {

    @Test
    public void homesBellOpensLoginThenTheMessages() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.imgv_notice));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        logIn("13800138040");
        click(main.findViewById(R.id.imgv_notice));
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("消息", ((TextView) messages.findViewById(R.id.txv_tittle)).getText().toString());
        // A freshly logged-in account has no messages, so the adapter must hold zero rows.
        assertEquals(0, ((RecyclerView) messages.findViewById(R.id.rclv_message)).getAdapter().getItemCount());
    }
}
