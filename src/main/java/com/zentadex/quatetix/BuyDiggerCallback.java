package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;

/** The diggers 买到: on success the screen closes; a refusal (too few coins or diggers) is shown. */
class BuyDiggerCallback extends RequestListener<String> {
    private final RightWaActivity s;
    private final int count;

    BuyDiggerCallback(RightWaActivity s, int count) {
        this.s = s;
        this.count = count;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String r) {
        if (code == CODE_OK) {
            s.showToast("购买成功" + count + "台", s);
            s.finish();
        } else {
            s.showToast(handledMsg, s);
        }
    }
}
