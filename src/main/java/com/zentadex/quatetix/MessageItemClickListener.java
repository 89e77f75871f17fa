package com.zentadex.quatetix;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zentadex.quatetix.entity.Msg;

/** A letter opens the conversation with its sender (SiXinActivity); the other kinds answer through their reply button. */
class MessageItemClickListener implements AdapterView.OnItemClickListener {
    private final MessageListActivity s;

    MessageItemClickListener(MessageListActivity s) {
        this.s = s;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!"letter".equals(s.type) || position >= s.messages.size()) {
            return;
        }
        Msg msg = s.messages.get(position);
        s.startActivity(new Intent(s, SiXinActivity.class).putExtra("sender", msg.getSender()).putExtra("name", msg.getV_sender()));
    }
}
