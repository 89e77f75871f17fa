/*
 * Declares two boolean state queries, isReady and isDone, for implementers to answer.
 */
package view.events;

/**
 * 门
 */
public interface Gate {

    boolean isReady();

    boolean isDone();

}
