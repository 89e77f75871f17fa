/*
 * Holds only OnOptionsListener, which adds onSetBlock. Its defaults narrow ShequtwoReplyAdapter's
 * reply-and-position callbacks to callbacks that take only the position.
 */
package com.zentadex.quatetix.adapter;

import com.zentadex.quatetix.entity.ShequtwoReply;

/** The reply thread's options, by the reply's position in ShequtwoReplyAdapter's list. */
public class ShequReplyAdapter {

    public interface OnOptionsListener extends ShequtwoReplyAdapter.ReplyOptionListener {
        void onReply(int pos);

        void onDelete(int pos);

        void onSetBlock(int pos);

        /**
         * Both defaults drop the ShequtwoReply argument, so an implementer such as
         * ReplyOptionBinder looks the reply up again by position.
         */
        @Override
        default void onReply(ShequtwoReply reply, int position) {
            onReply(position);
        }

        @Override
        default void onDelete(ShequtwoReply reply, int position) {
            onDelete(position);
        }
    }
}
