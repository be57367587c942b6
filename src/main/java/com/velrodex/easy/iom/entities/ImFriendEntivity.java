/*
 * A friend as a list shows it: avatar url, name and signature, each read through a getter.
 */
package com.velrodex.easy.iom.entities;

public class ImFriendEntivity {
    private String headUrl;
    private String name;
    private String sign;

    public String getHeadUrl() {
        return headUrl;
    }

    public String getName() {
        return name;
    }

    public String getSign() {
        return sign;
    }
}
