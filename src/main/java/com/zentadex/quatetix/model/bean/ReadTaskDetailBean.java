/*
 * Holds reading-task detail parsed by Gson: beans already obtained, the time and beans of the next
 * stage, a type and a level. Numbers are boxed Integer, so a key missing from the JSON leaves null
 * rather than 0, and callers that unbox these values must check for null first.
 */
package com.zentadex.quatetix.model.bean;

import com.google.gson.annotations.SerializedName;

public class ReadTaskDetailBean {

    @SerializedName(value = "obtained_beans")
    public Integer obtainedBeans;
    @SerializedName(value = "next_stage_time")
    public Integer nextStageTime;
    /**
     * Unlike the Integer fields, this is a String and is kept exactly as the JSON gives it. Any
     * arithmetic with obtainedBeans needs a parse first.
     */
    @SerializedName(value = "next_stage_beans")
    public String nextStageBeans;
    @SerializedName(value = "type")
    public Integer type;
    @SerializedName(value = "level")
    public Integer level;

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public Integer getObtainedBeans() {
        return obtainedBeans;
    }

    public void setObtainedBeans(Integer obtainedBeans) {
        this.obtainedBeans = obtainedBeans;
    }

    public Integer getNextStageTime() {
        return nextStageTime;
    }

    public void setNextStageTime(Integer nextStageTime) {
        this.nextStageTime = nextStageTime;
    }

    public String getNextStageBeans() {
        return nextStageBeans;
    }

    public void setNextStageBeans(String nextStageBeans) {
        this.nextStageBeans = nextStageBeans;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * Prints all five fields. A null Integer shows as the text null rather than throwing.
     */
    @Override
    public String toString() {
        return "ReadTaskDetailBean{" +
                "obtainedBeans=" + obtainedBeans +
                ", nextStageTime=" + nextStageTime +
                ", nextStageBeans='" + nextStageBeans + '\'' +
                ", type=" + type +
                ", level=" + level +
                '}';
    }
}
