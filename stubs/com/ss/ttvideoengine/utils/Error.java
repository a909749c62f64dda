package com.ss.ttvideoengine.utils;

/** Stand-in for the video engine's error: a domain, a code and a description. */
public class Error {
    public final String domain;
    public final int code;
    public final int internalCode;
    public final String description;

    public Error(String domain, int code, String description) {
        this(domain, code, 0, description);
    }

    public Error(String domain, int code, int internalCode, String description) {
        this.domain = domain;
        this.code = code;
        this.internalCode = internalCode;
        this.description = description;
    }

    @Override
    public String toString() {
        return domain + " " + code + " " + internalCode + " " + description;
    }
}
