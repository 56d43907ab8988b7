/*
 * One page of a list answer as Gson fills it; result stays null if absent.
 */
package com.xl.travel.net;

import java.io.Serializable;
import java.util.List;

/**
 * 分页列表:result为当前页的数据
 */
public class OkHttpListResponse<T> implements Serializable {

    private List<T> result;

    public List<T> getResult() {
        return result;
    }
}
