package com.zentadex.quatetix;

import android.content.Intent;
import com.zentadex.quatetix.api.RequestListener;

/** The name free: the introduction and then the head picture come next (GuildInfoActivity, whose result 200 closes this screen). */
class GuildNameCallback extends RequestListener<String> {
    private final GuildNameActivity s;

    GuildNameCallback(GuildNameActivity s) {
        this.s = s;
    }

    @Override
    public void onParsedInTime(int code, String handledMsg, String r) {
        if (code == CODE_OK) {
            s.startActivityForResult(new Intent().setClassName(s, "com.zentadex.quatetix.GuildInfoActivity")
                    .putExtra("book", s.bookId).putExtra("name", s.guildName), 1);
        } else {
            s.showToast(handledMsg, s);
        }
    }

    @Override
    public void onPostExecute() {
        s.submitting = false;
        s.refreshLayout.setRefreshing(false);
    }
}
