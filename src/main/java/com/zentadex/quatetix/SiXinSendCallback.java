/*
 * Once the server accepts a private message, builds a local copy from the activity's input text
 * and current user and appends it to the chat list instead of reloading the conversation. It
 * creates the adapter if none exists yet and scrolls to the new last row.
 */
package com.zentadex.quatetix;

import com.zentadex.quatetix.api.RequestListener;
import com.zentadex.quatetix.entity.SiXin;
import com.zentadex.quatetix.adapter.SiXinAdapter;

/** A letter sent: it shows at the conversation's end as the user's own. */
class SiXinSendCallback extends RequestListener<String> {
    private final SiXinActivity s;

    SiXinSendCallback(SiXinActivity s) {
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String r) {
        if (code != CODE_OK) {
            s.showToast(handledMsg, s);
            return;
        }
        SiXin letter = new SiXin();
        // With no current user, the sender and the avatar become empty strings instead of null.
        letter.setSender(s.currentUser == null ? "" : s.currentUser.getUser());
        // inputText must still hold the sent text when the reply arrives, because the message body
        // is taken from it here.
        letter.setReply_content(s.inputText);
        // The time is the device clock when the reply arrives, formatted to the minute using the
        // default locale and time zone.
        letter.setCreate_on(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
        letter.setSender_img_url(s.currentUser == null ? "" : s.currentUser.getAvatar());
        s.messages.add(letter);
        // An adapter is created and attached here if the conversation never had one; otherwise the
        // existing one gets the list and is notified.
        if (s.adapter == null) {
            s.adapter = new SiXinAdapter(s, s.messages);
            s.chatList.setAdapter(s.adapter);
        } else {
            s.adapter.setData(s.messages);
            s.adapter.notifyDataSetChanged();
        }
        // Selecting size minus one moves the list to the new message; with a single message that
        // is row 0.
        s.chatList.setSelection(s.messages.size() - 1);
    }
}
