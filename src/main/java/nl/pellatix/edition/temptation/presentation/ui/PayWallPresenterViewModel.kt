package nl.pellatix.edition.temptation.presentation.ui

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import nl.pellatix.edition.temptation.domain.TemptationAnalyticsDelegate

/**
 * Hands the paywall views of [PayWallPresenter] the app's analytics delegate.
 */
@HiltViewModel
class PayWallPresenterViewModel @Inject constructor(
    val temptationAnalyticsDelegate: TemptationAnalyticsDelegate,
) : ViewModel()
