/*
 * Holds the status of a reading task parsed by Gson: a message, total beans, reading duration,
 * next-stage beans and time, a type, a level, and a list of LevelInfo stages. Each stage has a
 * duration, a bean count and a finished flag. All numbers and flags are boxed, so absent keys
 * arrive as null. Fields are public and also have accessors, so both paths read the same value.
 */
package com.zentadex.quatetix.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReadTaskStatusBean {


    @SerializedName(value = "msg")
    public String msg;
    @SerializedName(value = "total_beans")
    public Integer totalBeans;
    @SerializedName(value = "reading_duration")
    public Integer readingDuration;
    /**
     * The key is next_stage_bean (singular), while ReadTaskDetailBean uses next_stage_beans. The
     * annotation value must match the JSON key exactly, or the field stays null.
     */
    @SerializedName(value = "next_stage_bean")
    public String nextStageBean;
    @SerializedName(value = "next_stage_time")
    public Integer nextStageTime;
    @SerializedName(value = "type")
    public Integer type;
    @SerializedName(value = "level")
    public Integer level;
    /**
     * Null when level_info is missing; an empty JSON array gives an empty list instead.
     */
    @SerializedName(value = "level_info")
    public List<LevelInfo> levelInfo;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Integer getTotalBeans() {
        return totalBeans;
    }

    public void setTotalBeans(Integer totalBeans) {
        this.totalBeans = totalBeans;
    }

    public Integer getReadingDuration() {
        return readingDuration;
    }

    public void setReadingDuration(Integer readingDuration) {
        this.readingDuration = readingDuration;
    }

    public String getNextStageBean() {
        return nextStageBean;
    }

    public void setNextStageBean(String nextStageBean) {
        this.nextStageBean = nextStageBean;
    }

    public Integer getNextStageTime() {
        return nextStageTime;
    }

    public void setNextStageTime(Integer nextStageTime) {
        this.nextStageTime = nextStageTime;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public List<LevelInfo> getLevelInfo() {
        return levelInfo;
    }

    public void setLevelInfo(List<LevelInfo> levelInfo) {
        this.levelInfo = levelInfo;
    }

    /**
     * One stage of the task. Its duration and beans arrive as strings, so any numeric use requires
     * parsing.
     */
    public static class LevelInfo {

        @SerializedName(value = "stage_duration")
        public String stageDuration;
        @SerializedName(value = "stage_beans")
        public String stageBeans;
        /**
         * Boxed Boolean: null when is_finished is absent. getFinished returns it as is, so using
         * it directly in a condition throws NullPointerException on unboxing.
         */
        @SerializedName(value = "is_finished")
        public Boolean isFinished;

        public String getStageDuration() {
            return stageDuration;
        }

        public void setStageDuration(String stageDuration) {
            this.stageDuration = stageDuration;
        }

        public String getStageBeans() {
            return stageBeans;
        }

        public void setStageBeans(String stageBeans) {
            this.stageBeans = stageBeans;
        }

        /**
         * Named getFinished rather than isFinished. Gson reads the field itself, so the accessor's
         * name has no effect on parsing.
         */
        public Boolean getFinished() {
            return isFinished;
        }

        public void setFinished(Boolean finished) {
            isFinished = finished;
        }
    }
}
