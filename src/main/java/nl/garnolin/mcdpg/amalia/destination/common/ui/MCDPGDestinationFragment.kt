package nl.garnolin.mcdpg.amalia.destination.common.ui

import android.content.Context
import androidx.fragment.app.Fragment
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaIllegalStateException

/**
 * A fragment that represents a destination and should be hosted in an activity that implements [MCDPGDestinationHost].
 */
public open class MCDPGDestinationFragment : Fragment() {

    /**
     * Fails fast at attach time if the host activity does not implement MCDPGDestinationHost,
     * rather than later when onFinish is called.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        requireDestinationHost()
    }

    /**
     * Call this method to indicate that the destination is finishing its flow.
     */
    public fun onFinish(): Unit = requireDestinationHost().onDestinationFinish()

    /**
     * activity is null while detached, so calling this outside the attached lifecycle also throws.
     */
    private fun requireDestinationHost(): MCDPGDestinationHost {
        val message = "${this::class.simpleName} must be hosted in an Activity that implements ${MCDPGDestinationHost::class.simpleName}"
        return (activity as? MCDPGDestinationHost) ?: throw AmaliaIllegalStateException(message)
    }
}
