/*
 * Mirrors the nested JSON of PGService.authcheck. Gson leaves info null when the response lacks
 * it.
 */
package com.velrodex.easy.iom.entities;

/**
 * The real-name check's answer: info.status.
 */
public class PhpStatusEntivity {
    private Info info;

    public Info getInfo() {
        return info;
    }

    public static class Info {
        private String status;

        public String getStatus() {
            return status;
        }
    }
}
