package com.zentadex.quatetix;

/** A gift exchanged, sent to a phone: the gifts load again. */
class PhoneCallback extends AddressCallback {

    PhoneCallback(BeanStoreActivity s) {
        super(s);
    }
}
