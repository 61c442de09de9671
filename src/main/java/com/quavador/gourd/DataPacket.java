package com.quavador.gourd;

/**
 * Input for Gourd.getConfigInfo. The logIds array is stored as given, not copied, so later
 * changes by the caller are visible. timeOut is 0 unless set.
 */
public class DataPacket {
    private String deviceId;
    private String description;
    private int[] logIds;
    private String productId;
    private int timeOut;

    public DataPacket(int[] logIds) {
        this.logIds = logIds;
    }

    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDescription() {
        return description;
    }

    public int[] getLogIds() {
        return logIds;
    }

    public String getProductId() {
        return productId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getTimeOut() {
        return timeOut;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

}
