/*
 * Describes a fixed error dialog for failed dossier loads. Every text is read from string
 * resources through the given Context. The dialog is cancelable, shows a positive button labelled
 * from the retry string and supplies no negative intent. Being an object, one shared instance
 * serves every error state DossierViewModel emits.
 */
package nl.pellatix.edition.viewmodel.dossier

import android.content.Context
import android.content.Intent

import nl.pellatix.edition.R
import nl.pellatix.edition.viewmodel.OptionalErrorMapper

object DossierResultsErrorMapper : OptionalErrorMapper {
    override val showPositiveButton: Boolean = true

    override fun message(context: Context): CharSequence {
        return context.getString(R.string.Loader_error_unknown_title)
    }

    override fun title(context: Context): CharSequence {
        return context.getString(R.string.Loader_error_failed_title)
    }

    override fun negativeButtonText(context: Context): CharSequence {
        return context.getString(R.string.Loader_error_close)
    }

    override fun positiveButtonText(context: Context): CharSequence {
        return context.getString(R.string.Loader_error_retry)
    }

    override fun isCancelable(): Boolean {
        return true
    }

    /**
     * A null result means the close button comes with no Intent from this mapper.
     */
    override fun negativeIntent(context: Context): Intent? {
        return null
    }

    override fun overridesValues(): Boolean {
        return true
    }
}
