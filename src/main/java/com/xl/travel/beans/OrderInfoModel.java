/*
 * Holds one car order as plain fields with paired getters and setters: who ordered which car and
 * where, amounts and deposits, start and expected end times, order state and timestamps. It nests
 * the car's details as a CarInfoDetailModel and its cost lines as OrderCostModel entries, so
 * serializing an order walks into both; each is Serializable here. Nothing is computed or checked,
 * and waitPayAmount and totalDaysDesc are stored as received, not derived from amount, the cost
 * list or the times.
 */
package com.xl.travel.beans;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class OrderInfoModel implements Serializable {

    /**
     * carId is a separate field from carVO.getId(); setting one never updates the other, so the
     * two can disagree.
     */
    private String carId;
    private String customerId;
    private String phone;
    private String carAddress;
    private String carLocation;
    /**
     * Money fields are BigDecimal and null until set, so callers that do arithmetic or scaling on
     * them must handle null.
     */
    private BigDecimal amount;
    private BigDecimal depositCar;
    private BigDecimal depositViolation;
    /**
     * Times are raw longs that read 0 when unset; this class does not check that expectedEndTime
     * comes after startTime.
     */
    private long startTime;
    private long expectedEndTime;
    private CarInfoDetailModel carVO;
    /**
     * The cost list is kept and returned by reference, so edits through the getter's result show
     * up in this order.
     */
    private List<OrderCostModel> carOrderCostList;
    /**
     * carOrderId and orderNumber are two independent strings, and nothing here ties one to the
     * other.
     */
    private String carOrderId;
    private String orderNumber;
    /**
     * orderState is a bare int whose values this class does not define.
     */
    private int orderState;
    private long gmtCreate;
    private long gmtModified;
    private BigDecimal waitPayAmount;//待支付金额
    /**
     * Held as text rather than a number, so any day arithmetic needs parsing first.
     */
    private String totalDaysDesc;//总天数
    /**
     * Reads 0 until set, like the other long times.
     */
    private long confirmTime;//接单时间


    public String getCarId() {
        return carId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCarAddress() {
        return carAddress;
    }

    public void setCarAddress(String carAddress) {
        this.carAddress = carAddress;
    }

    public String getCarLocation() {
        return carLocation;
    }

    public void setCarLocation(String carLocation) {
        this.carLocation = carLocation;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public BigDecimal getDepositCar() {
        return depositCar;
    }

    public void setDepositCar(BigDecimal depositCar) {
        this.depositCar = depositCar;
    }

    public BigDecimal getDepositViolation() {
        return depositViolation;
    }

    public void setDepositViolation(BigDecimal depositViolation) {
        this.depositViolation = depositViolation;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getExpectedEndTime() {
        return expectedEndTime;
    }

    public void setExpectedEndTime(long expectedEndTime) {
        this.expectedEndTime = expectedEndTime;
    }

    public CarInfoDetailModel getCarVO() {
        return carVO;
    }

    public void setCarVO(CarInfoDetailModel carVO) {
        this.carVO = carVO;
    }

    public List<OrderCostModel> getCarOrderCostList() {
        return carOrderCostList;
    }

    public void setCarOrderCostList(List<OrderCostModel> carOrderCostList) {
        this.carOrderCostList = carOrderCostList;
    }

    public String getCarOrderId() {
        return carOrderId;
    }

    public void setCarOrderId(String carOrderId) {
        this.carOrderId = carOrderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public long getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(long gmtModified) {
        this.gmtModified = gmtModified;
    }

    public long getConfirmTime() {
        return confirmTime;
    }

    public void setConfirmTime(long confirmTime) {
        this.confirmTime = confirmTime;
    }

    public String getTotalDaysDesc() {
        return totalDaysDesc;
    }

    public void setTotalDaysDesc(String totalDaysDesc) {
        this.totalDaysDesc = totalDaysDesc;
    }

    public BigDecimal getWaitPayAmount() {
        return waitPayAmount;
    }

    public void setWaitPayAmount(BigDecimal waitPayAmount) {
        this.waitPayAmount = waitPayAmount;
    }
}
