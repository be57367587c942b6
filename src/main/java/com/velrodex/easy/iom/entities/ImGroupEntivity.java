/*
 * A group with id and name. It is Serializable so GroupDetailsActivity can receive it as the
 * "groupSeri" extra.
 */
package com.velrodex.easy.iom.entities;

import java.io.Serializable;

public class ImGroupEntivity implements Serializable {
    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
