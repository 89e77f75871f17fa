package com.zentadex.quatetix.util;

import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;

/**
 * Asks how to pay. For a membership (102): Alipay, WeChat or the coin balance; for a guild's
 * crowdfunding (104): WeChat, Alipay or QQ wallet. The screens name the choices differently;
 * PayChannelListener holds each screen's names, all told of the choice.
 */
public class PayChannelPicker {
    public static final int FOR_VIP = 102;
    public static final int FOR_GUILD = 104;

    public interface PayChannelListener {
        default void onPayAlipay() {
        }

        default void onPayWeixin() {
        }

        default void onPayBalance() {
        }

        default void onAlipaySelected() {
        }

        default void onWeixinPaySelected() {
        }

        default void onQpaySelected() {
        }
    }

    private final Context context;
    private final int purpose;
    private PayChannelListener listener;

    public PayChannelPicker(Context context, int purpose) {
        this.context = context;
        this.purpose = purpose;
    }

    public void setListener(PayChannelListener listener) {
        this.listener = listener;
    }

    public void show(View anchor) {
        PopupMenu menu = new PopupMenu(context, anchor);
        menu.getMenu().add(0, 1, 0, "支付宝");
        menu.getMenu().add(0, 2, 1, "微信支付");
        menu.getMenu().add(0, 3, 2, purpose == FOR_GUILD ? "QQ钱包" : "余额支付");
        menu.setOnMenuItemClickListener(item -> {
            if (listener == null) {
                return true;
            }
            if (item.getItemId() == 1) {
                listener.onPayAlipay();
                listener.onAlipaySelected();
            } else if (item.getItemId() == 2) {
                listener.onPayWeixin();
                listener.onWeixinPaySelected();
            } else if (purpose == FOR_GUILD) {
                listener.onQpaySelected();
            } else {
                listener.onPayBalance();
            }
            return true;
        });
        menu.show();
    }
}
