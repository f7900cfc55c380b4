/*
 * Combines two error mappers. Each value comes from the optional first mapper when it is present
 * and its overridesValues() returns true, and from the second otherwise. The check runs again on
 * every call, so each read follows the current result of overridesValues().
 */
package nl.pellatix.edition.viewmodel

import android.content.Context
import android.content.Intent

internal class DelegatingErrorMapper(
    private val first: OptionalErrorMapper?,
    private val second: ErrorMapper
) : ErrorMapper {

    /**
     * Applies a member reference such as ErrorMapper::message to whichever mapper wins the check.
     * For example, a null first, or overridesValues() returning false, gives the second mapper's
     * value.
     */
    private infix fun <T : CharSequence?> ((ErrorMapper, Context) -> T).withFallback(
        context: Context
    ): T {
        val first = first
        return if (first != null && first.overridesValues()) invoke(first, context) else invoke(second, context)
    }

    override fun message(context: Context) =
        ErrorMapper::message withFallback context

    /**
     * The same choice is made through takeIf and elvis, since this is a property rather than a
     * function taking Context.
     */
    override val showPositiveButton: Boolean
        get() =
            first
                ?.takeIf(OptionalErrorMapper::overridesValues)
                ?.showPositiveButton
                ?: second.showPositiveButton

    override fun title(context: Context): CharSequence? =
        ErrorMapper::title withFallback context

    override fun positiveButtonText(context: Context) =
        ErrorMapper::positiveButtonText withFallback context

    override fun negativeButtonText(context: Context) =
        ErrorMapper::negativeButtonText withFallback context

    override fun negativeIntent(context: Context): Intent? {
        val first = first
        return if (first != null && first.overridesValues()) first.negativeIntent(context) else second.negativeIntent(context)
    }

    override fun isCancelable(): Boolean =
        first
            ?.takeIf(OptionalErrorMapper::overridesValues)
            ?.isCancelable()
            ?: second.isCancelable()
}
