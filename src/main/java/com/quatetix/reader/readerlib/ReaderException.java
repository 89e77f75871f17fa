package com.quatetix.reader.readerlib;

/**
 * A reader failure with its code (e.g. -6: no page for the chapter after typesetting).
 */
public class ReaderException extends RuntimeException {

    public ReaderException(int code, String message) {
        super(code + ": " + message);
    }
}
