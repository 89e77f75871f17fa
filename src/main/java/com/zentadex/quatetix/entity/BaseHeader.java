package com.zentadex.quatetix.entity;

import java.io.Serializable;

/** A reply's header: result 0 is success, message the server's text. */
public class BaseHeader implements Serializable {
    private int result;
    private String message;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
