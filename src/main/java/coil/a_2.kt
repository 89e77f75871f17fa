/*
 * Holds one shared f_2 loader, created lazily on the first c call. An explicitly set g_2 factory
 * is used first, then an application context that implements g_2, and otherwise h_2.a. Calling f
 * installs a loader directly, g installs a factory and clears the loader so the next c builds a
 * new one, and e clears both. Writers are synchronized, while c reads b without the lock and only
 * locks inside d.
 */
package coil

import android.content.Context
import coil.request.ImageRequest
import coil.request.c_2

object a_2 {

    private var b: f_2? = null
    private var c: g_2? = null

    @JvmStatic
    fun c(context: Context): f_2 {
        // When b is null, d checks b again under the lock, so concurrent first calls create just
        // one loader.
        return b ?: d(context)
    }

    @JvmStatic
    @Synchronized
    fun f(imageLoader: f_2) {
        // Dropping the pending factory means d cannot later build a loader over the one set here.
        this.c = null
        this.b = imageLoader
    }

    @JvmStatic
    @Synchronized
    fun g(factory: g_2) {
        this.c = factory
        this.b = null
    }

    @JvmStatic
    @Synchronized
    fun e() {
        b = null
        c = null
    }

    @Synchronized
    private fun d(context: Context): f_2 {
        b?.let { return it }
        // Factory set explicitly first, then an application implementing the factory, else a new loader
        val newImageLoader = c?.a() ?: (context.applicationContext as? g_2)?.a() ?: h_2.a(context)

        // The factory is cleared after one use, so each factory builds at most one loader.
        c = null
        b = newImageLoader
        return newImageLoader
    }

    @Deprecated(
        message = "Replace with 'context.imageLoader.enqueue(request)'.",
        replaceWith = ReplaceWith("request.context.imageLoader.enqueue(request)", "coil.imageLoader"),
        level = DeprecationLevel.ERROR
    )
    @JvmStatic
    fun a(request: ImageRequest): c_2 {
        throw IllegalStateException("Unsupported")
    }

    @Deprecated(
        message = "Replace with 'context.imageLoader.execute(request)'.",
        replaceWith = ReplaceWith("request.context.imageLoader.execute(request)", "coil.imageLoader"),
        level = DeprecationLevel.ERROR
    )
    @JvmStatic
    suspend fun b(request: ImageRequest): coil.request.f_2 {
        throw IllegalStateException("Unsupported")
    }
}
