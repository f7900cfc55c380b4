package nl.pellatix.edition.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import nl.pellatix.edition.viewmodel.ErrorMapper
import nl.pellatix.edition.viewmodel.ViewModelError

/**
 * Resolves this error with dialogs shown for the fragment.
 */
fun <T> ViewModelError.handlerOf(fragment: T): ErrorResolver where T : Fragment, T : ErrorHandlerDialogCallbacks =
    FragmentErrorResolver(fragment, this)

/**
 * Resolves this error with dialogs shown for the activity.
 */
fun <T> ViewModelError.handlerOf(activity: T): ErrorResolver where T : AppCompatActivity, T : ErrorHandlerDialogCallbacks =
    ActivityErrorResolver(activity, this)

/**
 * The mapper that gives this error's dialog texts.
 */
fun ViewModelError.mapper(): ErrorMapper = obtainErrorMapper()
