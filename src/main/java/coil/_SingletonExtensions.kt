/*
 * Extensions on ImageView and Context for loading images. load builds an ImageRequest from the
 * view's context, data and view, applies the caller's block, and submits it to an f_2 loader,
 * which defaults to the one a_2.c returns. The deprecated aliases metadata, a and loadAny are at
 * ERROR level, so any call to them fails to compile while ReplaceWith offers the replacement.
 * Because of JvmName, Java callers see these extensions as static methods on _SingletonExtensions.
 */
@file:JvmName("_SingletonExtensions")

package coil

import android.content.Context
import android.widget.ImageView
import coil.request.ImageRequest
import coil.request.c_2
import coil.util.k_2

fun ImageView.dispose() = k_2.b(this)

fun ImageView.load(
    data: Any?,
    imageLoader: f_2 = context.imageLoader,
    builder: ImageRequest.Builder.() -> Unit = {},
): c_2 {
    val request = ImageRequest.Builder(context)
        .j(data)
        .l0(this)
        .apply(builder)
        .f()
    return imageLoader.c(request)
}

@Deprecated(
    message = "Migrate to 'result'.",
    replaceWith = ReplaceWith(
        expression = "result",
        imports = ["coil.result"],
    ),
    level = DeprecationLevel.ERROR,
)
val ImageView.metadata: coil.request.f_2? get() = k_2.c(this)

/**
 * Reads the same k_2.c value as the deprecated metadata property.
 */
val ImageView.result: coil.request.f_2? get() = k_2.c(this)

/**
 * Looked up on every access through a_2.c, which returns the cached loader or builds one on first
 * use.
 */
val Context.imageLoader: f_2 get() = a_2.c(this)

@Deprecated(
    message = "Migrate to 'dispose'.",
    replaceWith = ReplaceWith(
        expression = "dispose()",
        imports = ["coil.dispose"],
    ),
    level = DeprecationLevel.ERROR,
)
fun ImageView.a() = k_2.b(this)

@Deprecated(
    message = "Migrate to 'load'.",
    replaceWith = ReplaceWith("load(data, imageLoader, builder)", "coil.imageLoader", "coil.load"),
    level = DeprecationLevel.ERROR,
)
/**
 * Same body as load, but inline; the ERROR deprecation still blocks every call.
 */
inline fun ImageView.loadAny(
    data: Any?,
    imageLoader: f_2 = context.imageLoader,
    builder: ImageRequest.Builder.() -> Unit = {},
): c_2 {
    val request = ImageRequest.Builder(context)
        .j(data)
        .l0(this)
        .apply(builder)
        .f()
    return imageLoader.c(request)
}
