/*
 * Pairs a ViewModelError with an ErrorMapper and takes the default message from the mapper's
 * message(context).
 */
package nl.pellatix.edition.viewmodel

import android.content.Context

internal class ErrorDisplayInformationImpl(
    override val viewModelError: ViewModelError,
    private val mapper: ErrorMapper,
) : ErrorDisplayInformation {

    override fun getDefaultMessage(context: Context): CharSequence =
        mapper.message(context)
}
