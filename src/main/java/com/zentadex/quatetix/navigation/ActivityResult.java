/*
 * Holds one activity result, its result code and the returned Intent, which can be null;
 * AvoidOnResultFragment emits it through its PublishSubject.
 */
package com.zentadex.quatetix.navigation;

import android.content.Intent;

public class ActivityResult {
    private int resultCode;
    private Intent data;

    public ActivityResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public Intent getData() {
        return data;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setData(Intent data) {
        this.data = data;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }
}
