/*
 * One H5 entry from config.json's halls or h5UrlInfo lists: picture, title and url, read through
 * getters only.
 */
package com.velrodex.easy.iom.entities;

public class H5urlBean {
    private String pic;
    private String title;
    private String url;

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
