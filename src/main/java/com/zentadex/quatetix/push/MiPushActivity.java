/*
 * Notification-click screen built on Umeng's click activity. It shows the activity_mipush layout,
 * and when the base class hands it a message intent, a non-empty "body" extra is passed with this
 * activity to a toast runnable on the UI thread.
 */
package com.zentadex.quatetix.push;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.zentadex.quatetix.R;
import com.umeng.message.UmengNotifyClickActivity;

public class MiPushActivity extends UmengNotifyClickActivity {

     TextView messageView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mipush);
        messageView = (TextView)findViewById(R.id.tv_mipush);
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        String body = intent.getStringExtra("body");
        // An absent or empty body skips the UI step, so only real text reaches the runnable.
        if (!TextUtils.isEmpty(body)) {
            runOnUiThread(new MessageToastRunnable(this, body));
        }
    }
}
