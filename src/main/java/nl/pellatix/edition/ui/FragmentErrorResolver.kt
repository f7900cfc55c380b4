/*
 * Resolves errors for a fragment that also handles the dialog callbacks, by handing the id, the
 * fragment and the category to ViewModelError.showErrorDialogForFragment.
 */
package nl.pellatix.edition.ui

import androidx.fragment.app.Fragment
import nl.pellatix.edition.viewmodel.ViewModelError
import unnamed.DialogMessageCategory

class FragmentErrorResolver<T>(
    private val fragment: T,
    private val viewModelError: ViewModelError
) : ErrorResolver where  T: Fragment, T: ErrorHandlerDialogCallbacks {

    override fun resolveError(id: Int, trackingCategory: DialogMessageCategory?) {
        this.viewModelError.showErrorDialogForFragment(id, fragment, trackingCategory)
    }
}
