/*
 * Reports a shown error dialog to analytics. trackDialog converts the message to a String and
 * sends it through newDialogMessageEvent with the Unknown category, using the injected
 * AnalyticsDispatcher.
 */
package nl.pellatix.edition.viewmodel

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsDispatcher
import unnamed.DialogMessageCategory
import unnamed.newDialogMessageEvent

@HiltViewModel
class ErrorViewModel @Inject constructor(
    private val analyticsDispatcher: AnalyticsDispatcher,
) : ViewModel() {

    fun trackDialog(messageText: CharSequence) {
        newDialogMessageEvent(
            analyticsDispatcher = analyticsDispatcher,
            category = DialogMessageCategory.Unknown,
            message = messageText.toString(),
        )
    }
}
