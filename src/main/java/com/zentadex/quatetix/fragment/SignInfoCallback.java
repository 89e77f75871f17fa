package com.zentadex.quatetix.fragment;

import android.view.View;

import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.SignInfo;

import java.util.Map;

/** Signed in to the book: the points, days and rank show, and the sign button gives way to the streak. */
class SignInfoCallback extends RequestListener<SignInfo> {
    private final BookInfoFragment f;

    SignInfoCallback(BookInfoFragment f, Class<SignInfo> type) {
        super(type);
        this.f = f;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, SignInfo r) {
        if (code != CODE_OK || r == null || r.getBody() == null) {
            f.showToast(handledMsg, f.activity);
            return;
        }
        Map<String, String> body = r.getBody();
        f.isSigned = true;
        f.signView.setVisibility(View.GONE);
        f.continueSignView.setVisibility(View.VISIBLE);
        f.continueSignView.setText("连签" + body.get("qiandaocount") + "天");
        f.showSignDialog(body.get("huoyuezhi"), body.get("qiandaocount"), body.get("qdsort"));
    }
}
