package nl.pellatix.edition.ui.cnv

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import nl.pellatix.edition.databinding.FragmentCnvPageErrorBinding

/**
 * Fragment that shows an error with an icon, a title, a message and a retry option.
 */
class CnvPageErrorFragment : Fragment() {

    private lateinit var binding: FragmentCnvPageErrorBinding
    /**
     * Not kept in the arguments, so it is null after the fragment is recreated until setCallbacks
     * is called again.
     */
    private var callbacks: CnvPageErrorRetryCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCnvPageErrorBinding.inflate(inflater, container, false)
        // Read once here, so callbacks set after the view is created do not reach this binding.
        binding.callbacks = callbacks
        // requireArguments throws if the fragment was not created through instance().
        binding.title = requireArguments().getString(KEY_ERROR_TITLE_STRING)
        binding.message = requireArguments().getString(KEY_ERROR_MESSAGE_STRING)
        // getInt yields 0 when the key is absent.
        binding.icon = requireArguments().getInt(KEY_ERROR_ICON_RESOURCE)

        return binding.root
    }

    /**
     * Set the callbacks to be notified of events that happen to the buttons inside the fragment.
     */
    fun setCallbacks(callbacks: CnvPageErrorRetryCallback?) {
        this.callbacks = callbacks
    }

    /**
     * Companion object for creating the [Fragment].
     */
    companion object {

        private const val KEY_ERROR_ICON_RESOURCE = "KEY_ERROR_ICON_RESOURCE"
        private const val KEY_ERROR_TITLE_STRING = "KEY_ERROR_TITLE_STRING"
        private const val KEY_ERROR_MESSAGE_STRING = "KEY_ERROR_MESSAGE_STRING"

        /**
         * Creates a new [CnvPageErrorFragment] with its associated icon, title and error description.
         * @param icon Icon to be shown as image.
         * @param title Title to be shown as main-text.
         * @param message Message to describe the error.
         */
        fun instance(
            @DrawableRes icon: Int,
            title: String,
            message: String
        ): Fragment {
            val fragment = CnvPageErrorFragment()
            val arguments = bundleOf(
                KEY_ERROR_ICON_RESOURCE to icon,
                KEY_ERROR_TITLE_STRING to title,
                KEY_ERROR_MESSAGE_STRING to message
            )
            fragment.arguments = arguments
            return fragment
        }
    }
}
