/*
 * Shows a repository error as a dialog no more than once per instance. The title, message, button
 * texts, negative intent and cancelability all come from a DelegatingErrorMapper built from an
 * optional caller mapper and a GenericErrorMapper for the exception. The two show methods build an
 * ErrorDialogFragment from that mapper and show it with the fragment's child manager or the
 * activity's support manager, then set the handled flag so repeat calls do nothing. The companion
 * factories wrap fixed texts and a placeholder exception into an instance, then turn it into an
 * ErrorResolver via handlerOf.
 */
package nl.pellatix.edition.viewmodel

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import nl.pellatix.domain.RepositoryException
import nl.pellatix.edition.ui.ErrorDialogFragment
import nl.pellatix.edition.ui.ErrorHandlerDialogCallbacks
import nl.pellatix.edition.ui.ErrorResolver
import nl.pellatix.edition.ui.handlerOf
import unnamed.DialogMessageCategory

/**
 * This class displays an error dialog for the given [RepositoryException].
 */
class ViewModelError(
    private val repositoryException: RepositoryException,
    repositoryErrorMapper: OptionalErrorMapper? = null
) {

    /**
     * Becomes true only after a dialog has been shown; it is never reset, so a second show call on
     * the same instance does nothing.
     */
    private var handled = false

    /**
     * The caller's mapper may be null; the generic mapper is always built from the wrapped
     * exception.
     */
    private val errorMapper: ErrorMapper =
        DelegatingErrorMapper(repositoryErrorMapper, GenericErrorMapper(repositoryException))

    /**
     * Returns the same mapper the dialog reads, so callers see the texts the dialog would use.
     */
    fun obtainErrorMapper() = errorMapper

    /**
     * Each text is resolved with the given context when the fragment is created, while
     * showPositiveButton is read as a property without context.
     */
    private fun createErrorDialogFragment(
        id: Int,
        context: Context,
        trackingCategory: DialogMessageCategory?
    ) = ErrorDialogFragment.create(
        id,
        trackingCategory,
        errorMapper.title(context),
        errorMapper.message(context),
        errorMapper.negativeButtonText(context),
        errorMapper.negativeIntent(context),
        errorMapper.showPositiveButton,
        errorMapper.positiveButtonText(context),
        errorMapper.isCancelable()
    )

    /**
     * If the fragment is not attached, requireContext throws before the flag is set, so a later
     * call can still show the dialog.
     */
    fun <T> showErrorDialogForFragment(
        dialogId: Int,
        fragment: T,
        trackingCategory: DialogMessageCategory?
    ) where T : Fragment, T : ErrorHandlerDialogCallbacks{
        if (!handled) {
            val context = fragment.requireContext()
            createErrorDialogFragment(dialogId, context, trackingCategory)
                .show(fragment.childFragmentManager, null)
            handled = true
        }
    }


    /**
     * The activity itself serves as the context for resolving the texts.
     */
    fun <T> showErrorDialogForActivity(
        dialogId: Int,
        activity: T,
        trackingCategory: DialogMessageCategory?
    ) where T : AppCompatActivity, T : ErrorHandlerDialogCallbacks {
        if (!handled) {
            createErrorDialogFragment(dialogId, activity, trackingCategory)
                .show(activity.supportFragmentManager, null)
            handled = true
        }
    }

    companion object {

        /**
         * Builds a fixed-text instance and binds it to the fragment through handlerOf.
         */
        fun <T> dialogResolverForFragment(
            source: T,
            message: CharSequence,
            title: CharSequence?,
            positiveButtonText: CharSequence,
            negativeButtonText: CharSequence,
            isCancelable: Boolean
        ): ErrorResolver where T : Fragment, T: ErrorHandlerDialogCallbacks =
            toViewModelError(message, title, positiveButtonText, negativeButtonText, isCancelable)
                .handlerOf(source)


        /**
         * Same as the fragment variant, but binds to an activity.
         */
        fun <T> dialogResolverForActivity(
            source: T,
            message: CharSequence,
            title: CharSequence?,
            positiveButtonText: CharSequence,
            negativeButtonText: CharSequence,
            isCancelable: Boolean
        ): ErrorResolver where T: AppCompatActivity, T : ErrorHandlerDialogCallbacks =
            toViewModelError(message, title, positiveButtonText, negativeButtonText, isCancelable)
                .handlerOf(source)

        /**
         * @param message The message to display
         * @param title The dialog title.
         * @param positiveButtonText If blank no positive button will be shown.
         * @param negativeButtonText The negative button text.
         * @param isCancelable Whether the dialog can be cancelled.
         */
        private fun toViewModelError(
            message: CharSequence,
            title: CharSequence?,
            positiveButtonText: CharSequence,
            negativeButtonText: CharSequence,
            isCancelable: Boolean
        ): ViewModelError = ViewModelError(
            RepositoryException.of(Exception()),
            object : OptionalErrorMapper {
                // The anonymous mapper ignores the context and returns the captured arguments as
                // they are.
                override fun message(context: Context): CharSequence = message

                // For example, a positive text of " " is blank, so this returns false and no
                // positive button is requested.
                override val showPositiveButton: Boolean
                    get() = positiveButtonText.isNotBlank()

                override fun positiveButtonText(context: Context): CharSequence =
                    positiveButtonText

                override fun title(context: Context): CharSequence? = title

                override fun negativeButtonText(context: Context): CharSequence =
                    negativeButtonText

                override fun isCancelable(): Boolean = isCancelable

                // Fixed-text dialogs never attach an intent to the negative button.
                override fun negativeIntent(context: Context): Intent? = null

                // Returns true for every mapper built by this factory.
                override fun overridesValues(): Boolean = true
            }
        )
    }
}
