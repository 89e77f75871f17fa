/*
 * Once the server confirms a gift can be exchanged, shows the bean gift screen's popup with only
 * the fields the selected gift's type needs.
 */
package com.zentadex.quatetix;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.zentadex.quatetix.api.RequestListener;

/**
 * A gift's detail checked (it can still be exchanged): the popup asks where to send it, a phone
 * (type "0"), an address (type "1") or a mail address (type "3").
 */
class GiftExchangeCallback extends RequestListener<String> {
    private final BeanGiftActivity activity;

    GiftExchangeCallback(BeanGiftActivity activity, int position) {
        this.activity = activity;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String result) {
        if (code != CODE_OK) {
            activity.showToast(handledMsg, activity);
            return;
        }
        String type = activity.selectedGift.getType();
        // Fields by type: "1" shows name, address and phone; "3" shows mail only; "0" or any other
        // type shows phone only.
        activity.popupView.findViewById(R.id.et_name).setVisibility("1".equals(type) ? View.VISIBLE : View.GONE);
        activity.popupView.findViewById(R.id.et_address).setVisibility("1".equals(type) ? View.VISIBLE : View.GONE);
        activity.popupView.findViewById(R.id.et_phone).setVisibility("3".equals(type) ? View.GONE : View.VISIBLE);
        activity.popupView.findViewById(R.id.et_mail).setVisibility("3".equals(type) ? View.VISIBLE : View.GONE);
        // The popup is built once, focusable, and reused for later exchanges on the same screen.
        if (activity.popupWindow == null) {
            activity.popupWindow = new PopupWindow(activity.popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        // Shown centred over the window's decor view.
        activity.popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
}
