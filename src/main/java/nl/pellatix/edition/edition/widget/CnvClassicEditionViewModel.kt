/*
 * Loads a cover image for the classic edition UI. loadCnvCoverImage runs the fetch use case in the
 * view model scope, and the PDF converter turns a fetched file into a bitmap. The outcome goes
 * into a Compose state that starts as Empty and becomes Success, or Error when the fetch fails or
 * no bitmap comes back.
 */
package nl.pellatix.edition.edition.widget

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.asImageBitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.launch
import nl.pellatix.domain.base.ResultOf
import nl.pellatix.edition.domain.usecase.FetchCnvCoverUseCase
import nl.pellatix.ui.utils.PdfFileConverter

@HiltViewModel
class CnvClassicEditionViewModel @Inject constructor(
    private val fetchCnvCoverUseCase: FetchCnvCoverUseCase,
    private val pdfFileConverter: PdfFileConverter,
) : ViewModel() {

    private val _cnvCoverImageState = mutableStateOf<CnvCoverImageState>(CnvCoverImageState.Empty)
    /**
     * Exposed read-only, so only this class can change it.
     */
    val cnvCoverImageState: State<CnvCoverImageState> = _cnvCoverImageState

    fun loadCnvCoverImage(url: String) {
        // Each call starts its own coroutine, so when calls overlap, the last one to finish sets
        // the state.
        viewModelScope.launch {
            _cnvCoverImageState.value = when (val result = fetchCnvCoverUseCase(url)) {
                is ResultOf.Success -> result.value.convertToBitmap()

                is ResultOf.Error -> CnvCoverImageState.Error
            }
        }
    }

    private fun File.convertToBitmap(): CnvCoverImageState {
        val coverImage = pdfFileConverter.getBitmapFromPdf(this)?.asImageBitmap()

        return if (coverImage != null) {
            CnvCoverImageState.Success(coverImage)
        } else {
            CnvCoverImageState.Error
        }
    }
}
