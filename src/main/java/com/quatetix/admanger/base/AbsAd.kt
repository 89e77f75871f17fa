/*
 * Base class for ad implementations that ties an ad's lifetime to its host screen. When built with
 * an AppCompatActivity, it registers itself as a lifecycle observer, so the host's resume, pause
 * and destroy events reach the IAd resume, pause and destroy methods. Subclasses override those
 * three. Here, destroy unregisters the observer and drops the context.
 */
package com.quatetix.admanger.base

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

abstract class AbsAd(context: Context?) : IAd, LifecycleObserver {
    protected var context: Context? = null
    private val TAG = this.javaClass.getSimpleName()

    init {
        this.context = context

        if (this.context is AppCompatActivity) {
            (this.context as AppCompatActivity).getLifecycle().addObserver(this)
        }
    }

    /**
     * 页面是否被释放,实例和context是否被释放
     */
    fun isActivityFinishing(): Boolean {
        // Returns true when context is null or is an Activity that is finishing. A non-null
        // context that is not an Activity makes the as? cast yield null, which is not true, so the
        // result is false.
        var isFinishing = true
        if (context != null) {
            if ((context as? Activity)?.isFinishing() != true) {
                isFinishing = false
            }
        }
        return isFinishing
    }

    override fun resume() {
    }

    override fun pause() {
    }

    override fun destroy() {
        if (context is AppCompatActivity) {
            (context as AppCompatActivity).getLifecycle().removeObserver(this)
            // The context is cleared only for AppCompatActivity hosts; any other context stays
            // referenced. Subclasses overriding destroy need to call super to unregister the
            // observer.
            context = null
        }

        Log.e(TAG, "广告已销毁")
    }


    /**
     * These annotated callbacks are what the lifecycle registration in init drives; ON_DESTROY
     * leads to destroy, which removes this observer again.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    open fun onResume() {
        resume()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    open fun onPause() {
        pause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onDestroy() {
        destroy()
    }
}
