/*
 * Loads the complaint options into a ComplaintView and submits a filled-in complaint as a
 * parameter map. A successful submit shows a toast and closes the current activity.
 */
package com.zentadex.quatetix.presenter;

import app.contract.ComplaintView;

import android.content.Context;

import com.zentadex.quatetix.model.ComplaintModel;
import com.zentadex.quatetix.navigation.ActivityNavigator;
import com.zentadex.quatetix.utils.ToastUtils;

import java.util.Map;

public class ComplaintPresenter extends BasePresenter<ComplaintView> {

    private final ComplaintModel complaintRepository = new ComplaintModel();

    public ComplaintPresenter(Context context) {
        super(context);
    }

    public void loadComplaintList() {
        // Load failures go to an empty handler, so the view gets neither bindComplaint nor an
        // error.
        addDisposable(complaintRepository.getAllComplaints()
                .subscribe(complaints -> ifViewAttached(view -> view.bindComplaint(complaints)), throwable -> {}));
    }

    public void submitComplaint(Map<String, String> params) {
        addDisposable(complaintRepository.submitComplaint(params)
                .subscribe(result -> {
                    ToastUtils.show("举报成功");
                    // The screen is closed right after the toast, without going through
                    // ifViewAttached.
                    ActivityNavigator.finishCurrentActivity();
                }, throwable -> ToastUtils.show(throwable.getMessage())));
    }

}
