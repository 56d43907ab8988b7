package com.xl.travel.beans;

import java.io.Serializable;

/**
 * 预约下单的返回
 */
public class OrderReverationModel implements Serializable {

}
