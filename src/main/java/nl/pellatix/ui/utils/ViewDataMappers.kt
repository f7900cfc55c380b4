/*
 * Maps domain states to the view data that screens render: an error becomes an illustration, a
 * message and an optional action, and a list's load-more state becomes its branded button. Only
 * the three named general errors get their own texts. Any other DomainError, including subclasses
 * not listed, falls to the generic retry view.
 */
package nl.pellatix.ui.utils

import nl.pellatix.domain.base.DomainError
import nl.pellatix.domain.base.GeneralDomainError
import nl.pellatix.edition.common.ui.R
import nl.pellatix.edition.ui.components.error.ErrorViewData
import nl.pellatix.edition.ui.components.load.LoadMoreButtonViewData
import nl.pellatix.edition.ui.components.load.LoadMoreState
import nl.pellatix.edition.ui.components.load.LoadMoreViewDataMapper
import nl.pellatix.edition.viewdata.ResourceString
import nl.pellatix.ui.di.DpgBrandModule

/**
 * How an error is shown: no connection and the rest each with their illustration and message; an
 * error the reader can act on (update the app, log in) says so.
 */
fun DomainError.toViewData(): ErrorViewData = when (this) {
    GeneralDomainError.NoConnection -> ErrorViewData(
        illustration = R.drawable.error_no_connection_icon,
        message = ResourceString(R.string.Loader_error_noInternet),
        actionText = ResourceString(R.string.Loader_error_retry),
    )
    // Update-required reuses the generic illustration; its action text points to the store, and
    // isUpdateRequired marks the case.
    GeneralDomainError.UpdateRequired -> ErrorViewData(
        illustration = R.drawable.error_generic_icon,
        message = ResourceString(R.string.AppUpdateRequired_message),
        actionText = ResourceString(R.string.AppUpdateRequired_toPlayStore),
        isUpdateRequired = true,
    )
    // actionText is null, so no retry is offered; the isLoginRequired flag is what marks the case
    // for the screen.
    GeneralDomainError.LoginRequired -> ErrorViewData(
        illustration = R.drawable.error_generic_icon,
        message = ResourceString(R.string.Loader_error_notAuthenticated),
        actionText = null,
        isLoginRequired = true,
    )
    else -> ErrorViewData(
        illustration = R.drawable.error_generic_icon,
        message = ResourceString(R.string.Loader_error_unknownError),
        actionText = ResourceString(R.string.Loader_error_retry),
    )
}

/** The "more" button of a list in this state, in the app's brand style. */
fun LoadMoreState.toViewData(): LoadMoreButtonViewData =
    LoadMoreViewDataMapper(DpgBrandModule().providesDpgBrand())(this, ResourceString(R.string.Feed_More_Button))
