/*
 * Wraps a Context so that a receiver whose filter lists a package added, removed or replaced
 * action, or the app's own replaced action, is dropped instead of being registered on the base
 * context. Both overridden registerReceiver overloads run the same scan over the filter's actions.
 * The first match logs and returns null without registering anything. A null filter, or one with
 * no matching action, is passed to the wrapped context unchanged.
 */
package com.zentadex.quatetix

import android.content.BroadcastReceiver
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import com.zentadex.quatetix.utils.LogUtils

/**
 * Context wrapper that refuses to register receivers listening for package install, update or removal events.
 */
class PackageEventReceiverGuard(base: Context) : ContextWrapper(base) {

    override fun registerReceiver(receiver: BroadcastReceiver?, filter: IntentFilter?): Intent? {
        if (filter != null) {
            // One matching action rejects the whole filter, even if it also lists other actions,
            // so a filter with ACTION_SCREEN_ON and ACTION_PACKAGE_ADDED is refused entirely.
            for (i in 0 until filter.countActions()) {
                when (filter.getAction(i)) {
                    Intent.ACTION_PACKAGE_REPLACED,
                    Intent.ACTION_PACKAGE_REMOVED,
                    Intent.ACTION_PACKAGE_ADDED,
                    Intent.ACTION_MY_PACKAGE_REPLACED -> {
                        LogUtils.debug("ReceiverTracking", "拦截注册安装/卸载监听: $receiver, 过滤器: $filter")
                        // Callers receive null, which is also what registerReceiver returns when
                        // no sticky broadcast matched, so they cannot tell a refusal from a normal
                        // registration.
                        return null
                    }
                }
            }
        }
        return super.registerReceiver(receiver, filter)
    }

    /**
     * Same check as the two-argument overload; flags reach the base context only when no package
     * action matched.
     */
    override fun registerReceiver(receiver: BroadcastReceiver?, filter: IntentFilter?, flags: Int): Intent? {
        if (filter != null) {
            for (i in 0 until filter.countActions()) {
                when (filter.getAction(i)) {
                    Intent.ACTION_PACKAGE_REPLACED,
                    Intent.ACTION_PACKAGE_REMOVED,
                    Intent.ACTION_PACKAGE_ADDED,
                    Intent.ACTION_MY_PACKAGE_REPLACED -> {
                        LogUtils.debug("ReceiverTracking", "拦截注册安装/卸载监听:（带 flags）: $receiver, 过滤器: $filter")
                        return null
                    }
                }
            }
        }
        return super.registerReceiver(receiver, filter, flags)
    }
}
