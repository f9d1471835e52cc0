/*
 * Collects device facts through setters only; with no getters, its private fields can only be read
 * by reflection when the object is serialized.
 */
package com.calrodex.zjpt.networkService.module;

/**
 * 设备信息，只用 setter 填值后由 Gson 转成 JSON。
 */
public class DeviceInfo {
    /**
     * An unset available or virtual flag stays false, not absent, while unset string fields stay
     * null.
     */
    private boolean available;
    private String platform;
    private String version;
    private String uuid;
    private String model;
    private String manufacturer;
    private String serial;
    private boolean virtual;

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public void setVirtual(boolean virtual) {
        this.virtual = virtual;
    }
}
