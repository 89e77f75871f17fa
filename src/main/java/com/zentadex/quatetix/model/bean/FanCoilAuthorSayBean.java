/*
 * Gson model holding two lists of FanCoilQuestionBean, one under answers and one read from the
 * JSON key no_answers.
 */
package com.zentadex.quatetix.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FanCoilAuthorSayBean {


    private List<FanCoilQuestionBean> answers;
    @SerializedName("no_answers")
    private List<FanCoilQuestionBean> noAnswers;

    public List<FanCoilQuestionBean> getAnswers() {
        return answers;
    }

    public void setAnswers(List<FanCoilQuestionBean> answers) {
        this.answers = answers;
    }


    public List<FanCoilQuestionBean> getNoAnswers() {
        return noAnswers;
    }

    public void setNoAnswers(List<FanCoilQuestionBean> noAnswers) {
        this.noAnswers = noAnswers;
    }


}
