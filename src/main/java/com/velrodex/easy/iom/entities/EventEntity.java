package com.velrodex.easy.iom.entities;

/**
 * An EventBus message; type "3" carries a changed profile as JSON in groupcontent.
 */
public class EventEntity {
    private String type;
    private String groupcontent;

    public String getType() {
        return type;
    }

    public String getGroupcontent() {
        return groupcontent;
    }
}
