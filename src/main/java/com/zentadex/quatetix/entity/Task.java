/*
 * Holds an int task_id, ints finished and collected, a description and a date string. The ints
 * default to 0 when never set, so a Task built without calling setters has task_id 0, finished 0
 * and collected 0.
 */
package com.zentadex.quatetix.entity;

import java.io.Serializable;

public class Task implements Serializable {
    private int task_id;
    /**
     * Any int is accepted, and nothing here limits finished or collected to 0 and 1.
     */
    private int finished;
    private int collected;
    private String description;
    private String date;

    public int getTask_id() {
        return task_id;
    }

    public void setTask_id(int task_id) {
        this.task_id = task_id;
    }

    public int getFinished() {
        return finished;
    }

    public void setFinished(int finished) {
        this.finished = finished;
    }

    public int getCollected() {
        return collected;
    }

    public void setCollected(int collected) {
        this.collected = collected;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
