package com.zentadex.quatetix.entity;

import java.io.Serializable;

/** A reply's header: code 1 is success, msg the server's text. */
public class BaseHeader implements Serializable {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
