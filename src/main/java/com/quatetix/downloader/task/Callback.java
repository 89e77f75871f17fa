package com.quatetix.downloader.task;

/**
 * The download task's callback types.
 */
public interface Callback {

    /**
     * A task stopped before it was done: paused or cancelled by the user.
     */
    class CancelledException extends RuntimeException {

        public CancelledException(String message) {
            super(message);
        }
    }
}
