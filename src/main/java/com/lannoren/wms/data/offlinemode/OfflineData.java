package com.lannoren.wms.data.offlinemode;

/**
 * One row of the offline queue: the entity's type id, its JSON and the time it was queued (ms).
 */
public class OfflineData {

    private Long id;
    private String type;
    private String data;
    private long timestamp;

    public OfflineData() {
    }

    public OfflineData(Long id, String type, String data, long timestamp) {
        this.id = id;
        this.type = type;
        this.data = data;
        this.timestamp = timestamp;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        return "OfflineData{id=" + id + ", type=" + type + ", timestamp=" + timestamp + "}";
    }
}
