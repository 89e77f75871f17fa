package com.umeng.message.meizu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for Umeng push's Meizu receiver (com.umeng.umsdk:meizu, not served by the registry; a
 * push channel that is not rebuilt): broadcasts from the Meizu push service are taken and dropped.
 */
public class UmengMeizuPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
