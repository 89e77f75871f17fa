package com.zentadex.quatetix.model.bean;

/**
 * The server's response envelope: {"header":{"result":0,"message":"..."},"body":...}. A result of 0
 * means success; any other code is an error the callers handle (3: not enough coins, -2: the phone
 * is already bound, with the conflict in the body).
 */
public class HttpResult<T> {

    private Header header;
    private T body;

    public Header getHeader() {
        return header;
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    public T getBody() {
        return body;
    }

    public void setBody(T body) {
        this.body = body;
    }

    public static class Header {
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
}
