package com.zentadex.quatetix.network.error;

/**
 * The server answered, but its header result was not 0 (success): the result code and the
 * server's message.
 */
public class ServerException extends RuntimeException {
    private final int code;

    public ServerException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
