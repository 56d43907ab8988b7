/*
 * Checks that AppConfig.checkUserAuth gives 0 with no auth record and otherwise the record's
 * status, for each status 0 to 3, building each record from JSON with Gson.
 */
package com.xl.travel;

import com.google.gson.Gson;
import com.xl.travel.beans.UserAuthInfoModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {

    @Test
    public void userAuthIsTheRecordsStatusOrNotVerifiedWithoutOne() {
        AppConfig.userAuthInfoModel = null;
        assertEquals(0, AppConfig.checkUserAuth());
        for (int status = 0; status <= 3; status++) {
            AppConfig.userAuthInfoModel = new Gson().fromJson("{\"status\":" + status + "}", UserAuthInfoModel.class);
            assertEquals(status, AppConfig.checkUserAuth());
        }
    }
}
