/*
 * Answers one application from the dialog's buttons. It passes the applicant, book, vbook and
 * result text it was built with to submitApproval.
 */
package com.zentadex.quatetix;

import android.content.DialogInterface;

/** "同意" answers an application with agree 1, "不同意" with 0. */
class ApprovalDialogListener implements DialogInterface.OnClickListener {
    private final MessageListActivity s;
    private final String applyUid;
    private final String bookId;
    private final String vbook;
    private final String resultContent;

    ApprovalDialogListener(MessageListActivity s, String applyUid, String bookId, String vbook, String resultContent) {
        this.s = s;
        this.applyUid = applyUid;
        this.bookId = bookId;
        this.vbook = vbook;
        this.resultContent = resultContent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the positive button sends "1"; the negative button, or any other button, sends "0".
        s.submitApproval(applyUid, bookId, vbook, which == DialogInterface.BUTTON_POSITIVE ? "1" : "0", resultContent);
    }
}
