package com.velrodex.easy.iom.entities;

/**
 * One receiver of a red packet; isZui is "1" for the luckiest draw.
 */
public class RedPacketUserEntivity {
    private String isZui;
    private String name;
    private String createTime;
    private String amount;
    private String headUrl;

    public String getIsZui() {
        return isZui;
    }

    public String getName() {
        return name;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getAmount() {
        return amount;
    }

    public String getHeadUrl() {
        return headUrl;
    }
}
