/*
 * Carries an error's illustration, message, optional action label and flags; the random default id
 * makes each new instance show a fresh snackbar.
 */
package nl.pellatix.edition.ui.components.error

import androidx.annotation.DrawableRes
import java.util.UUID
import nl.pellatix.edition.viewdata.ViewDataString

data class ErrorViewData(
    @DrawableRes val illustration: Int,
    val message: ViewDataString,
    val actionText: ViewDataString?,
    val isUpdateRequired: Boolean = false,
    val isLoginRequired: Boolean = false,
    val id: String = UUID.randomUUID().toString()
)
