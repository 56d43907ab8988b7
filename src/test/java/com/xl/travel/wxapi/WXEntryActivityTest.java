/*
 * Starts WXEntryActivity with intents from OrderTestCase.fromWeChat that carry WeChat SDK answers,
 * then checks the toast and whether the screen finishes for each combination of share
 * (SendMessageToWX) or sign-in (SendAuth) answer and error code.
 */
package com.xl.travel.wxapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.xl.travel.OrderTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

public class WXEntryActivityTest extends OrderTestCase {

    @Test
    public void handlesShareAndSignInAnswers() throws Exception {
        // The four arrays are read in parallel by index. For example, case 1 is a successful
        // sign-in: it expects no toast (null) and a screen that stays open, while case 2, a
        // cancelled sign-in, shows 登录取消了 and closes.
        BaseResp[] answers = {new SendMessageToWX.Resp(), new SendAuth.Resp(), new SendAuth.Resp(), new SendMessageToWX.Resp(), new SendAuth.Resp()};
        int[] codes = {BaseResp.ErrCode.ERR_OK, BaseResp.ErrCode.ERR_OK, BaseResp.ErrCode.ERR_USER_CANCEL,
                BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_AUTH_DENIED};
        String[] toasts = {null, null, "登录取消了", "分享取消了", "失败"};
        boolean[] closes = {true, false, true, true, false};
        for (int i = 0; i < answers.length; i++) {
            // The reset makes toastText report only this case's toast.
            ShadowToast.reset();
            answers[i].errCode = codes[i];
            WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class,
                    fromWeChat(answers[i], WXEntryActivity.class.getName())).setup().get();
            assertEquals(toasts[i], toastText());
            assertEquals(closes[i], activity.isFinishing());
        }
        // a later answer reaching the open screen is handled and closes it
        ActivityController<WXEntryActivity> open = Robolectric.buildActivity(WXEntryActivity.class).setup();
        SendAuth.Resp denied = new SendAuth.Resp();
        denied.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        ShadowToast.reset();
        // newIntent delivers the answer to the already created activity, not to a new one.
        open.newIntent(fromWeChat(denied, WXEntryActivity.class.getName()));
        assertEquals("失败", toastText());
        assertEquals(true, open.get().isFinishing());
    }
}
