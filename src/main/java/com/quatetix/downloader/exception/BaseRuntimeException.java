package com.quatetix.downloader.exception;

/**
 * Why a download operation failed, as the download manager reports it to its callers.
 */
public class BaseRuntimeException extends RuntimeException {

    public BaseRuntimeException(String message) {
        super(message);
    }

    public BaseRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}
