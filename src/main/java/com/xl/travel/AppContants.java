/*
 * Fixed app-wide values: the Chinese locale and two order time limits, both in minutes.
 */
package com.xl.travel;

import java.util.Locale;

public class AppContants {

    public static final Locale LOCALE = Locale.CHINA;
    /**
     * 订单待支付的分钟数
     */
    public static final int ORDER_PAYTIME = 30;
    /**
     * 租车开始前的准备分钟数
     */
    public static final int ORDER_PREPARETIME = 60;
}
