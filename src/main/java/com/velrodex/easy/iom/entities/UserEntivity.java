/*
 * Profile columns stored by Sugar. App creates the row from config.json and ToolsUtils.getUser
 * reloads it by id. Setters change only this object until save() writes it.
 */
package com.velrodex.easy.iom.entities;

import com.orm.SugarRecord;

/**
 * The signed-in user's profile, stored with the user id as its Sugar id.
 */
public class UserEntivity extends SugarRecord {
    private String name;
    private String headUrl;
    private String city;
    private String sex;
    private String sign;
    private String province;
    /**
     * Has no setter, so only Gson or a Sugar load fills it.
     */
    private int isAuth;

    public String getName() {
        return name;
    }

    /**
     * Like every setter here, this changes memory only; the stored row follows once save() is
     * called on this object.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public int getIsAuth() {
        return isAuth;
    }
}
