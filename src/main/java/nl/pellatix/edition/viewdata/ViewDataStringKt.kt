/*
 * Turns argument lists into format arrays, resolving nested view strings, and wraps plain strings
 * as view data.
 */
@file:JvmName("ViewDataStringKt")

package nl.pellatix.edition.viewdata

import android.content.res.Resources

/**
 * A null list stays null, which is how callers know to skip formatting.
 */
internal fun List<Any>?.toVarargs(resources: Resources): Array<Any>? =
    this?.map {
        when (it) {
            is ViewDataString -> it(resources)
            else -> it
        }
    }?.toTypedArray()

fun String.toViewData() = RawString(this)
