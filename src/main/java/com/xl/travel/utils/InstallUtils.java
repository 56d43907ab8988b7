/*
 * Reports whether the package named in the call is installed, by asking PackageManager and
 * treating NameNotFoundException as absent.
 */
package com.xl.travel.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class InstallUtils {

    /**
     * 是否安装了微信
     */
    public static boolean checkWeixinAvilible(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
