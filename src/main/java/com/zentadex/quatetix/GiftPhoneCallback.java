package com.zentadex.quatetix;

/** A gift exchanged, sent to a phone: the gifts load again. */
class GiftPhoneCallback extends GiftAddressCallback {

    GiftPhoneCallback(BeanGiftActivity s) {
        super(s);
    }
}
