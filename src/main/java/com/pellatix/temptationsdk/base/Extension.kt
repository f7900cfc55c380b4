/*
 * Null-safe helpers, a bridge from the callback-based Call into a suspending Result, chaining
 * helpers over that Result, and screen-density utilities. Network data moves in one direction:
 * getResult suspends until the callback fires and wraps the outcome as Success or Failure. Callers
 * then chain onSuccess, onError and mapOnSuccess, which pass the same Result along. The scoped
 * variants launch their action in a coroutine instead of running it inline. The density helpers
 * read display metrics either from a nullable Context or from the system Resources.
 */
package com.pellatix.temptationsdk.base

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import com.pellatix.temptationsdk.data.model.SdkErrorType
import com.pellatix.temptationsdk.data.network.Call
import com.pellatix.temptationsdk.data.network.Callback
import com.pellatix.temptationsdk.data.network.Failure
import com.pellatix.temptationsdk.data.network.HttpException
import com.pellatix.temptationsdk.data.network.Mappable
import com.pellatix.temptationsdk.data.network.Result
import com.pellatix.temptationsdk.data.network.Success
import com.pellatix.temptationsdk.data.network.TmsResponse
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Returns the callback's result, or null when the receiver is null, so a non-null receiver whose
 * callback returns null also yields null.
 */
fun <T, R> T?.ifNotNull(callback: (T) -> R) = this?.let(callback)

/**
 * Unlike ifNotNull, this returns nothing and is used only for side effects.
 */
fun <T> T?.notNull(f: (T) -> Unit) {
    if (this != null) f(this)
}

/**
 * Suspends until the call reports its outcome through the callback and wraps it in a [Result].
 * A response without a body, with or without an error body, is reported as a parse error.
 */
internal suspend inline fun <T : Mappable<out R>, R : Any> Call<T>.getResult(): Result<T> {
    return suspendCoroutine { cont ->
        enqueue(object : Callback<T> {
            override fun onResponse(
                    call: Call<T>?,
                    response: TmsResponse<T>?
            ) {
                // A null response and a response without a body both go to the else branch.
                val body = response?.body()
                if (body != null) {
                    cont.resume(Success(body))
                } else {
                    cont.resume(Failure(HttpException(SdkErrorType.PARSE_RESPONSE_ERROR, "")))
                }
            }

            // The throwable is wrapped as given, so it may be null, and the error handlers below
            // then skip it.
            override fun onFailure(call: Call<T>?, t: Throwable?) {
                cont.resume(Failure(t))
            }
        })
    }
}

/**
 * Returns the receiver unchanged so it can be chained with onError.
 */
internal inline fun <T : Any> Result<T>.onSuccess(action: (T) -> Unit): Result<T> {
    if (this is Success<T>) action(data)
    return this
}

/**
 * The action runs later on the scope, not before this returns, so code after the call cannot rely
 * on it having run.
 */
internal inline fun <T : Any> Result<T>.onScopedSuccess(scope: CoroutineScope, crossinline action: (T) -> Unit): Result<T> {
    if (this is Success<T>) scope.launch {
        action(data)
    }
    return this
}

/**
 * Does nothing for a Failure whose error is null, and returns Unit, so it must come last in a
 * chain.
 */
internal inline fun <T : Any> Result<T>.onScopedError(scope: CoroutineScope, crossinline action: (Throwable) -> Unit) {
    if (this is Failure) error?.let {
        scope.launch {
            action(
                    it
            )
        }
    }
}

internal inline fun <T : Any>  Result<T>.onError(action: (Throwable) -> Unit) {
    if (this is Failure) error?.let {
        action(
                it
        )
    }
}

/**
 * A Failure is returned as is, because it carries no data of type T, so only the type parameter
 * changes.
 */
internal inline fun <T : Any, R : Any> Result<T>.mapOnSuccess(map: (T) -> R): Result<R> = when (this) {
    is Success -> Success(map(data))
    is Failure -> this
}

/**
 * The result is truncated toward zero, for example 10 at density 1.5 gives 15, and 3 at density
 * 1.5 gives 4.
 */
val Int.toPx : Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

val Int.toDp: Int
    get() = (this / Resources.getSystem().displayMetrics.density).toInt()


fun Context?.displayMetrics(): DisplayMetrics? = this?.resources?.displayMetrics

fun Context?.deviceDensity(): Int? = this?.displayMetrics()?.densityDpi

fun Context?.getDynamicDeviceDensity(): String? = deviceDensity()?.getDeviceDensityString()

fun Context?.getScreenWidth(): Int? = displayMetrics()?.widthPixels

fun Context?.getScreenHeight(): Int? = displayMetrics()?.heightPixels

/**
 * Returns the receiver when it is non-null; otherwise it returns the block's result under the lock
 * without storing it, so any re-check or assignment must happen inside the block.
 */
fun <T> T?.sync(lock: Any, block: () -> T): T = this ?: synchronized(lock, block)

fun Int.getDeviceDensityString(): String? {
    return when (this) {
        DisplayMetrics.DENSITY_DEFAULT -> "mdpi"
        DisplayMetrics.DENSITY_LOW -> "ldpi"
        DisplayMetrics.DENSITY_TV, DisplayMetrics.DENSITY_HIGH -> "hdpi"
        // Densities that are not listed, such as 200, fall through to null.
        260, 280, 300, DisplayMetrics.DENSITY_XHIGH -> "xhdpi"
        340, 360, 400, 420, 440, DisplayMetrics.DENSITY_XXHIGH -> "xxhdpi"
        560, DisplayMetrics.DENSITY_XXXHIGH -> "xxxhdpi"
        else -> null
    }
}

/**
 * This is not the exact inverse of getDeviceDensityString: "xhdpi" maps back to DENSITY_XHIGH even
 * when the original value was 280. Matching is case-sensitive.
 */
fun String.getDeviceDensityInt(): Int? {
    return when (this) {
        "mdpi" -> DisplayMetrics.DENSITY_DEFAULT
        "ldpi" -> DisplayMetrics.DENSITY_LOW
        "hdpi" -> DisplayMetrics.DENSITY_HIGH
        "xhdpi" -> DisplayMetrics.DENSITY_XHIGH
        "xxhdpi" -> DisplayMetrics.DENSITY_XXHIGH
        "xxxhdpi" -> DisplayMetrics.DENSITY_XXXHIGH
        else -> null
    }
}
