package com.zentadex.quatetix.model.bean;

/**
 * A task of the task center: its id, state (finished, collected: 1 or 0), description and date.
 */
public class TaskBean {
    private int task_id;
    private int finished;
    private int collected;
    private String description;
    private String date;

    public int getTask_id() {
        return task_id;
    }

    public int getFinished() {
        return finished;
    }

    public int getCollected() {
        return collected;
    }

    public String getDescription() {
        return description;
    }

    public String getDate() {
        return date;
    }
}
