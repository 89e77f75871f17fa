package com.zentadex.quatetix;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.zentadex.quatetix.api.JsonCallback;
import com.zentadex.quatetix.entity.Chapter;
import com.zentadex.quatetix.entity.Link;
import com.zentadex.quatetix.entity.ReadContentInfo;
import com.zentadex.quatetix.util.StringUtil;

/**
 * The reader's chapter from the server: its text is shown (with its car link and seal) and the
 * catalog's place moves to it. A chapter the server refuses (paid or member-only and not bought)
 * shows the VIP tip with the server's words in place of the text; a paid one it offers for its price
 * (feesn) is bought with the balance, or the balance topped up first when it falls short.
 */
class ChapterContentCallback extends JsonCallback<ReadContentInfo> {
    private final ReadBookActivity activity;

    ChapterContentCallback(ReadBookActivity activity, Class<ReadContentInfo> type) {
        super(type);
        this.activity = activity;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, ReadContentInfo result) {
        ReadBookActivity a = activity;
        a.hideProgress();
        a.isLoading = false;
        a.chapterLoaded = true;
        if (code == CODE_NETWORK) {
            a.showToast(handledMsg, a);
            return;
        }
        if (code != CODE_OK || result == null || result.getBody() == null) {
            a.pageBgImage.setVisibility(View.GONE);
            a.vipPayView.setVisibility(View.VISIBLE);
            a.countDownText.setVisibility(View.GONE);
            a.vipTipText.setText(handledMsg);
            a.feesn = result == null || result.getBody() == null ? null : result.getBody().getFeesn();
            a.buyType = a.feesn == null ? 0 : 1;
            int balance = StringUtil.isEmpty(a.balance) ? 0 : Integer.parseInt(a.balance);
            a.buyVipButton.setText(a.feesn == null ? "开通会员" : balance < Integer.parseInt(a.feesn) ? "余额不足立即充值" : "购买本章");
            a.showChapter("", "", "", "");
            return;
        }
        Chapter chapter = result.getBody();
        for (int i = 0; i < a.catalogChapters.size(); i++) {
            if (a.catalogChapters.get(i).getChapter().equals(a.chapterId)) {
                a.chapterIndex = i;
            }
        }
        if (!StringUtil.isEmpty(chapter.getLink())) {
            a.carLink = JSON.parseObject(chapter.getLink(), Link.class);
        }
        a.vipPayView.setVisibility(View.GONE);
        a.jieHead = chapter.getJ_head();
        a.jieName = chapter.getJ_name();
        a.showChapter(chapter.getContent(), chapter.getPs(), chapter.getJ_head(), chapter.getJ_name());
    }
}
