/*
 * Fills the user page's coin and bean text views from a balance reply. The raw body string is
 * parsed into a User, and only its amount and bean are read.
 */
package com.zentadex.quatetix.fragment;

import com.alibaba.fastjson.JSON;
import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.User;
import com.zentadex.quatetix.util.StringUtils;

/** The user's coins and beans, body {"amount", "bean"}. */
class BalanceCallback extends RequestListener<String> {
    private final UserFragment fragment;

    BalanceCallback(UserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String result) {
        // A failed call or an empty body leaves both text views showing whatever they held before.
        if (code != CODE_OK || StringUtils.isEmpty(result)) {
            return;
        }
        // Every other User field stays null here, because the body only has amount and bean.
        User balance = JSON.parseObject(result, User.class);
        fragment.moneyText.setText(balance.getAmount());
        fragment.beanNumText.setText(balance.getBean());
    }
}
