/*
 * Serializable pair of order id and task type for a pick-up or return code. It has setters only,
 * so this class never reads the values back.
 */
package com.xl.travel.beans;

import java.io.Serializable;

/**
 * 取车、还车二维码的内容
 */
public class TaskPushInfoModel implements Serializable {

    private String orderId;
    private String taskType;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }
}
