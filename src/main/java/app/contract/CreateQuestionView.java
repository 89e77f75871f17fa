/*
 * Extends MvpView with one no-argument callback, createQuestionSuccess, and declares nothing else.
 */
package app.contract;

import com.quatetix.mvp.MvpView;

public interface CreateQuestionView extends MvpView {
    void createQuestionSuccess();
}
