package com.telvovia.stbemu.database;

/** A value the portal page stored under a key, per profile and owner. */
public class PortalDataEntry extends Entity {
    private Long recordId;
    private String ownerId;
    private String key;
    private String value;

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
