/*
 * A group reduced to a single name, read through getName.
 */
package com.velrodex.easy.iom.entities;

public class GroupEntivity {
    private String name;

    public String getName() {
        return name;
    }
}
