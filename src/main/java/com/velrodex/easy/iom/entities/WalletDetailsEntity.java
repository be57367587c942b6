/*
 * One wallet line as the server sends it. Every field, amount included, stays a string, so any
 * arithmetic must parse it first.
 */
package com.velrodex.easy.iom.entities;

/**
 * One wallet movement; moneyDirect "1" is income, moneyType 1 to 8 its kind.
 */
public class WalletDetailsEntity {
    private String occurTime;
    private String moneyDirect;
    private String amount;
    private String content;
    private String moneyType;

    public String getOccurTime() {
        return occurTime;
    }

    public String getMoneyDirect() {
        return moneyDirect;
    }

    public String getAmount() {
        return amount;
    }

    public String getContent() {
        return content;
    }

    public String getMoneyType() {
        return moneyType;
    }
}
