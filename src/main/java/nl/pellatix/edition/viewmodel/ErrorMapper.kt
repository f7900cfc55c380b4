/*
 * Describes what an error dialog needs: message, optional title, button texts, whether the
 * positive button shows, an optional Intent for the negative action, and whether it can be
 * cancelled.
 */
package nl.pellatix.edition.viewmodel

import android.content.Context
import android.content.Intent

interface ErrorMapper {
    fun message(context: Context): CharSequence

    val showPositiveButton: Boolean

    fun title(context: Context): CharSequence?

    fun positiveButtonText(context: Context): CharSequence

    fun negativeButtonText(context: Context): CharSequence

    fun negativeIntent(context: Context): Intent?

    fun isCancelable(): Boolean
}
