/*
 * Adapts ErrorResolver to an activity by forwarding each error id and optional tracking category,
 * together with that activity, to ViewModelError's dialog display.
 */
package nl.pellatix.edition.ui

import androidx.appcompat.app.AppCompatActivity
import nl.pellatix.edition.viewmodel.ViewModelError
import unnamed.DialogMessageCategory

class ActivityErrorResolver<T>(
    private val activity: T,
    private val viewModelError: ViewModelError
) : ErrorResolver where T : AppCompatActivity, T : ErrorHandlerDialogCallbacks {
    override fun resolveError(
        id: Int,
        trackingCategory: DialogMessageCategory?
    ) {
        // A null trackingCategory is passed through unchanged.
        viewModelError.showErrorDialogForActivity(
            id,
            activity,
            trackingCategory
        )
    }
}
