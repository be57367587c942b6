package com.velrodex.easy.iom.entities;

import com.orm.SugarRecord;

/**
 * A circle notice for user unicid; isread "0" while unread, type "36" marks a new post.
 */
public class CircleNums extends SugarRecord {
    private String unicid;
    private String isread;
    private String type;
    private String fromuserimgurl;

    public String getFromuserimgurl() {
        return fromuserimgurl;
    }
}
