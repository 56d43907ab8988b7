/*
 * Checks the wallet screen's three amount lines: the total, the car deposit and the violation
 * deposit. One test opens the wallet from the mine tab after two paid orders. A second feeds one
 * reply with amounts finer than a cent and expects the extra digits dropped. A third checks that
 * the title bar's right icon and right text each reach their own listener. The last two tests set
 * AppConfig.token themselves before building the activity.
 */
package com.xl.travel.activities;

import android.view.View;
import android.widget.TextView;

import com.xl.travel.AppConfig;
import com.xl.travel.R;
import com.xl.travel.views.CustomTittleTranLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class UserWalletActivityTest extends UserScreensTestCase {

    /**
     * Reads a label's current text by id; the cast requires every id passed here to name a
     * TextView.
     */
    private static String text(UserWalletActivity wallet, int id) {
        return ((TextView) wallet.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheBalanceAndTheDepositsOfPaidOrders() throws Exception {
        MainActivity main = mineTab("13800138020");
        paidOrder(AppConfig.token, "1001");
        paidOrder(AppConfig.token, "1007");
        click(main.findViewById(R.id.txv_wallet));
        UserWalletActivity wallet = Robolectric.buildActivity(UserWalletActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // The amounts load asynchronously, so the test waits until the car deposit leaves its
        // starting ¥0.00. Waiting on the total would never end, because the balance stays ¥0.00 in
        // this case.
        waitFor(() -> !"¥0.00".equals(text(wallet, R.id.txv_car)));
        assertEquals("¥0.00", text(wallet, R.id.txv_total));
        // The deposits are summed over both paid orders, while the balance itself is unchanged.
        assertEquals("¥8000.00", text(wallet, R.id.txv_car));
        assertEquals("¥4000.00", text(wallet, R.id.txv_violation));
    }

    /** The stand-in keeps whole cents, so a back end with finer amounts answers this one call. */
    @Test
    public void roundsEveryAmountDownToCents() throws Exception {
        answeringEveryCall("{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"amount\":12.349,"
                + "\"depositCarAmount\":0.999,\"depositViolationAmount\":2000}}", () -> {
            AppConfig.token = "token";
            UserWalletActivity wallet = Robolectric.buildActivity(UserWalletActivity.class).setup().get();
            // Here the wait is on the total, because this reply makes the total non-zero.
            waitFor(() -> !"¥0.00".equals(text(wallet, R.id.txv_total)));
            // 12.349 becomes 12.34 and 0.999 becomes 0.99, so digits past the cent are cut, not
            // rounded; the whole 2000 gains two zero decimals.
            assertEquals("¥12.34", text(wallet, R.id.txv_total));
            assertEquals("¥0.99", text(wallet, R.id.txv_car));
            assertEquals("¥2000.00", text(wallet, R.id.txv_violation));
        });
    }

    @Test
    public void theTranslucentBarsRightIconAndTextAnswerTaps() {
        AppConfig.token = "token";
        CustomTittleTranLayout bar = Robolectric.buildActivity(UserWalletActivity.class).setup().get().findViewById(R.id.ll_tittle);
        // Index 0 counts icon taps and index 1 counts text taps. The expected {1, 1} shows that
        // each tap reached only its own listener.
        final int[] taps = new int[2];
        bar.setOnRightButtonListener(() -> taps[0]++);
        bar.setOnRightTextViewListener(() -> taps[1]++);
        assertEquals(View.VISIBLE, bar.findViewById(R.id.txv_right).getVisibility());
        click(bar.findViewById(R.id.imgv_right));
        click(bar.findViewById(R.id.txv_right));
        assertArrayEquals(new int[]{1, 1}, taps);
    }
}
