/*
 * Downloads the print edition for a date and shows its progress in one screen whose text,
 * percentage, progress bar and button all follow the view model's state. Loading shows the
 * progress, and the button cancels the download and closes the screen. Success starts the intent
 * it carries and finishes this screen. Error shows a message, and the button either retries the
 * download or closes. The download starts only when the view model has no state yet, so a
 * recreated activity keeps the running one.
 */
package nl.pellatix.edition.ui.cnv

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import kotlin.math.roundToInt
import nl.pellatix.edition.R
import nl.pellatix.edition.viewmodel.cnv.PdfLoadingViewModel
import nl.pellatix.edition.viewmodel.cnv.PdfLoadingViewModel.ViewState

/**
 * Downloads the print edition of a date as PDF, showing the progress, and then opens it in the PDF
 * viewer. A failed download says why and, where it can, offers to try again.
 */
@AndroidEntryPoint
class PdfLoadingActivity : Hilt_PdfLoadingActivity() {

    private val viewModel: PdfLoadingViewModel by viewModels()

    /**
     * The date arrives as epoch milliseconds; lazy, because the intent can only be read once the
     * activity exists.
     */
    private val date by lazy { Date(intent.getLongExtra(EXTRA_DATE, 0)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pdf_loading_screen)
        val text = findViewById<TextView>(R.id.fragment_pdf_loading_screen_txt)!!
        val percentage = findViewById<TextView>(R.id.fragment_pdf_loading_screen_percentage_txt)!!
        val progress = findViewById<ProgressBar>(R.id.fragment_pdf_loading_screen_progbar)!!
        val button = findViewById<Button>(R.id.fragment_pdf_loading_screen_btn)!!
        // Covers the time before the first state arrives; each state sets the button's own handler
        // later.
        button.setOnClickListener {
            viewModel.cancelDownload()
            finish()
        }
        viewModel.viewState.observe(this) { state ->
            progress.isVisible = state is ViewState.IsLoading
            percentage.isVisible = state is ViewState.IsLoading
            when (state) {
                is ViewState.IsLoading -> {
                    text.setText(R.string.pdf_loading_text)
                    // Progress is a float rounded to the nearest whole number; 42.6 shows as 43 in
                    // the text and the bar.
                    percentage.text = getString(R.string.pdf_loading_percentage, state.downloadProgress.roundToInt())
                    progress.progress = state.downloadProgress.roundToInt()
                    button.setText(R.string.Loader_error_close)
                    button.setOnClickListener {
                        viewModel.cancelDownload()
                        finish()
                    }
                }
                is ViewState.Success -> {
                    startActivity(state.intentToOpen)
                    finish()
                }
                is ViewState.Error -> {
                    // A message override from the state wins over the string resource.
                    text.text = state.messageOverride ?: getString(state.messageResId)
                    button.setText(if (state.canRetry) R.string.Loader_error_retry else R.string.Loader_error_close)
                    // A retry restarts loading for the same date, and the observer above then
                    // shows the new loading states.
                    button.setOnClickListener { if (state.canRetry) viewModel.loadForDate(date) else finish() }
                }
            }
        }
        // A view model retained across recreation already has a state, so the download is not
        // started a second time.
        if (viewModel.viewState.value == null) viewModel.loadForDate(date)
    }

    companion object {
        private const val EXTRA_DATE = "date"

        /**
         * The date is sent as its millisecond time, which the date property turns back into a
         * Date.
         */
        fun createIntent(context: Context, date: Date): Intent =
            Intent(context, PdfLoadingActivity::class.java).putExtra(EXTRA_DATE, date.time)
    }
}
