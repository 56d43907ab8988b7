/*
 * Serializable page of orders. getResult returns the held list as is, which is null if none was
 * set.
 */
package com.xl.travel.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 订单分页列表:result为当前页的订单
 */
public class OrderListInfoModel implements Serializable {

    private List<OrderInfoModel> result;

    public List<OrderInfoModel> getResult() {
        return result;
    }
}
