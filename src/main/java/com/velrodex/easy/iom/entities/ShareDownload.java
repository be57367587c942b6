package com.velrodex.easy.iom.entities;

/**
 * A share entry: the button's icon and title, and what is shared.
 */
public class ShareDownload {
    private String appBtnIcon;
    private String appBtnTitle;
    private String shareTitle;
    private String shareLinkUrl;
    private String shareDesc;

    public String getAppBtnIcon() {
        return appBtnIcon;
    }

    public String getAppBtnTitle() {
        return appBtnTitle;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareLinkUrl() {
        return shareLinkUrl;
    }

    public String getShareDesc() {
        return shareDesc;
    }
}
