/*
 * Base BroadcastReceiver that can register itself either with LocalBroadcastManager or with the
 * application context, and unregister from whichever it joined. Both routes use the application
 * context taken in the constructor. Two flags record the registrations, so unregisterReceiver
 * touches only those actually made. onReceive drops calls with a null context, a null intent or an
 * empty action, and hands the rest, with the non-empty action, to the subclass's onActionReceived.
 */
package com.quatetix.reader.readerlib.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.ui.util.Logger2;

public abstract class CommonBroadcastReceiver extends BroadcastReceiver {

    /**
     * Set on registration and cleared on unregistration; Context.unregisterReceiver throws for a
     * receiver it does not hold, so these flags guard both unregister calls.
     */
    private boolean systemRegistered = false;
    private boolean localRegistered = false;
    private final Context appContext;

    public CommonBroadcastReceiver(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * @param context     The Context in which the receiver is running.
     * @param extraIntent The Intent being received.
     * @param action      The non-empty action of the received Intent.
     */
    public abstract void onActionReceived(@NonNull Context context, @NonNull Intent extraIntent, @NonNull String action);

    /**
     * If you use broadcast with specified action, use {@param intent.getAction()} as branch condition.
     *
     * @param context The Context in which the receiver is running.
     * @param intent  The Intent being received.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (null == context) {
            return;
        }
        if (null == intent) {
            return;
        }
        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }

        Logger2.log("broadcast receive action = %s", action);
        onActionReceived(context, intent, action);
    }

    /**
     * 动态注册本地广播接收器
     *
     * @param actions 需要注册的actions
     */
    public void registerReceiver(String... actions) {
        // Always registers locally. Null or empty entries are skipped, and if every entry is empty
        // the filter has no actions and matches nothing, yet it is still registered.
        if (null == actions || actions.length == 0) {
            return;
        }

        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            //过滤掉空值
            if (TextUtils.isEmpty(action)) {
                continue;
            }
            filter.addAction(action);
        }
        registerReceiver(false, filter);
    }

    /**
     * 反注册广播接收器
     */
    public void unregisterReceiver() {
        // Both branches can run, so a receiver registered both ways is removed from both.
        if (localRegistered) {
            LocalBroadcastManager.getInstance(appContext).unregisterReceiver(this);
            localRegistered = false;
        }
        if (systemRegistered) {
            appContext.unregisterReceiver(this);
            systemRegistered = false;
        }
    }

    @Nullable
    public Intent registerReceiver(boolean sticky, IntentFilter filter) {
        if (null == filter) {
            return null;
        }

        Intent intent = null;
        // true registers with the application context, which returns a matching sticky broadcast
        // if one exists; false registers locally, and the method then returns null.
        if (sticky) {
            systemRegistered = true;
            intent = appContext.registerReceiver(this, filter);
        } else {
            localRegistered = true;
            LocalBroadcastManager.getInstance(appContext).registerReceiver(this, filter);
        }
        return intent;
    }

    @Nullable
    public Intent registerReceiver(boolean sticky, String... actions) {
        if (null == actions || actions.length == 0) {
            return null;
        }

        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            //过滤掉空值
            if (TextUtils.isEmpty(action)) {
                continue;
            }
            filter.addAction(action);
        }
        return registerReceiver(sticky, filter);
    }
}
