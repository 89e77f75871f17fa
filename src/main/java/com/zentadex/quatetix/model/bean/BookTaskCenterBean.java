/*
 * Bundles a task-center screen's data: two task lists sharing the TaskBean type, activity numbers,
 * and the user's id, name and avatar. first_task_list and task_list are stored separately, while
 * BookTaskSectionBean wraps single TaskBean items with a FIRST or DAILY type. Numeric fields mix
 * int and String types, and no method here converts between them or checks ranges.
 */
package com.zentadex.quatetix.model.bean;

import java.util.List;

public class BookTaskCenterBean {
    /**
     * Both lists hold the same TaskBean type and may be null until set. Nothing here merges them
     * or removes duplicates.
     */
    private List<TaskBean> first_task_list;
    private List<TaskBean> task_list;

    /**
     * activity_level and progress_activity are ints that stay 0 when never set, while
     * daily_activity is a String.
     */
    private int activity_level;

    private int progress_activity;

    private String daily_activity;

    private String v_user;

    /**
     * The streak is kept as text, unlike the int continue_sign in BookUserBean, so comparing the
     * two needs a parse.
     */
    private String continue_sign_days;

    private String user;

    private String user_avatar;

    public int getActivity_level() {
        return activity_level;
    }

    public void setActivity_level(int activity_level) {
        this.activity_level = activity_level;
    }

    public String getContinue_sign_days() {
        return continue_sign_days;
    }

    public void setContinue_sign_days(String continue_sign_days) {
        this.continue_sign_days = continue_sign_days;
    }

    public String getDaily_activity() {
        return daily_activity;
    }

    public void setDaily_activity(String daily_activity) {
        this.daily_activity = daily_activity;
    }

    public List<TaskBean> getFirst_task_list() {
        return first_task_list;
    }

    public void setFirst_task_list(List<TaskBean> first_task_list) {
        this.first_task_list = first_task_list;
    }

    public int getProgress_activity() {
        return progress_activity;
    }

    public void setProgress_activity(int progress_activity) {
        this.progress_activity = progress_activity;
    }

    public List<TaskBean> getTask_list() {
        return task_list;
    }

    public void setTask_list(List<TaskBean> task_list) {
        this.task_list = task_list;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public String getV_user() {
        return v_user;
    }

    public void setV_user(String v_user) {
        this.v_user = v_user;
    }

    /**
     * One task row. finished_count and task_count are separate ints with no check that the first
     * stays within the second. is_finished is stored on its own rather than derived from them, so
     * all three can disagree.
     */
    public static class TaskBean {

        private String icon;
        private boolean is_finished;
        private int task;
        private int task_count;
        private String name;
        private String intro;
        private int finished_count;

        public int getFinished_count() {
            return finished_count;
        }

        public void setFinished_count(int finished_count) {
            this.finished_count = finished_count;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        /**
         * Follows the bean naming pattern, so the boolean field is_finished gets the prefix is,
         * giving isIs_finished.
         */
        public boolean isIs_finished() {
            return is_finished;
        }

        public void setIs_finished(boolean is_finished) {
            this.is_finished = is_finished;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getTask() {
            return task;
        }

        public void setTask(int task) {
            this.task = task;
        }

        public int getTask_count() {
            return task_count;
        }

        public void setTask_count(int task_count) {
            this.task_count = task_count;
        }
    }
}
