/*
 * Shows the player's error as an overlay by listening for content state changes on an attached
 * PlayerManager. setPlayerManager registers the view as a state listener. The first Error state
 * builds a human-readable message, which the module's transformer may replace. That message is
 * shown together with the device id, and the whole view becomes a tap target that calls play. Any
 * other state hides the view and re-arms it for the next error, and release detaches the listener
 * and hides the view.
 */
package nl.garnolin.mcdpg.amalia.video.ui.view.error

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.core.view.isVisible
import nl.garnolin.mcdpg.amalia.assets.setMcdpgFont
import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider
import nl.garnolin.mcdpg.amalia.common.data.deviceid.AmaliaDeviceIdProvider
import nl.garnolin.mcdpg.amalia.model.exception.AmaliaException
import nl.garnolin.mcdpg.amalia.model.exception.HumanReadableErrorMessage
import nl.garnolin.mcdpg.amalia.module.AmaliaModuleRegistry
import nl.garnolin.mcdpg.amalia.player.common.exception.AmaliaVideoHttpNotFoundExoException
import nl.garnolin.mcdpg.amalia.player.common.exception.toHumanReadable
import nl.garnolin.mcdpg.amalia.player.compat.playermanager.PlayerManager
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types.VideoAmaliaMediaSource
import nl.garnolin.mcdpg.amalia.player.legacy.state.listener.DefaultStateListener
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.ContentState
import nl.garnolin.mcdpg.amalia.util.platform.ext.forceLayoutChildren
import nl.garnolin.mcdpg.amalia.video.ui.AmaliaVideoUiModule
import nl.garnolin.mcdpg.amalia.video.ui.data.error.MCDPGVideoUiErrorMessageTransformer
import nl.garnolin.mcdpg.amalia.video.ui.data.error.MCDPGVideoUiException
import nl.garnolin.mcdpg.amalia.video.ui.databinding.McdpgErrorViewBinding
import nl.garnolin.mcdpg.amalia.video.ui.view.fonts.AmaliaVideoUiFontsProvider
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinComponent
import nl.garnolin.mcdpg.amalia.di.injectAmaliaModule
import org.koin.core.component.inject

/**
 * This view is used to show the default Error View for the player with the error message.
 * Clicking on it calls play on the attached PlayerManager.
 *
 * @constructor Create empty error view
 * @param context Context for View
 * @param attrs Optional AttributeSet for View
 * @param defStyleAttr Optional StyleAttr for View
 */

public class ErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    DefaultStateListener,
    AmaliaKoinComponent {

    /**
     * PlayerManager instance attached to this View.
     */
    var playerManager: PlayerManager? = null
    /**
     * Set by the first Error state and cleared by reset, so repeated Error states do not re-render
     * or re-log until a non-error state arrives.
     */
    var errorSet = false

    private val binding = McdpgErrorViewBinding.inflate(LayoutInflater.from(context), this, true)

    private val deviceIdProvider by inject<AmaliaDeviceIdProvider>()
    private val fontsProvider by inject<AmaliaVideoUiFontsProvider>()
    private val module by injectAmaliaModule<AmaliaVideoUiModule>()
    private val moduleRegistry by inject<AmaliaModuleRegistry>()
    private val stringProvider by inject<StringProvider>()

    /**
     * Read once when the view is built; when true, setError forces the children to lay out again
     * after changing their text.
     */
    private val containsRn = moduleRegistry.hasInstalledContainingRn
    /**
     * When null, getTransformedMessage never replaces a message.
     */
    private val errorMessageTransformer: MCDPGVideoUiErrorMessageTransformer? = module.settings.errorMessageTransformer

    init {
        binding.errorMessage.setMcdpgFont(fontsProvider.errorMessage)
        binding.errorRef.setMcdpgFont(fontsProvider.errorMessage)
    }

    override fun onStateChanged(state: ContentState) {
        super.onStateChanged(state)
        when (state) {
            is ContentState.Error -> {
                // A different error arriving while still in the Error state is ignored, because
                // only a non-error state or release clears the flag.
                if (!errorSet) {
                    errorSet = true
                    setError(state.error)
                }
            }

            else -> reset()
        }
    }

    /**
     * Release StateListeners etc on this view.
     *
     */
    public fun release() {
        playerManager?.removeStateListener(this)
        reset()
    }

    /**
     * Attach a new PlayerManager instance to this View.
     *
     * @param pm New PlayerManager or null if removing
     */
    @JvmName("setPlayerManagerKt")
    public fun setPlayerManager(pm: PlayerManager?) {
        // A non-null manager replaces the field and detaches this view from the previous one.
        pm?.let {
            // The view is detached from the old manager first, so it never receives state from two
            // managers at once.
            playerManager?.removeStateListener(this)
            playerManager = pm
            pm.addStateListener(this)
        } ?: run {
            playerManager?.removeStateListener(this)
        }
    }

    private fun setError(error: AmaliaException) {
        binding.root.isVisible = true
        val errorMessage = error.toErrorMessage()
        // A message M with code C is displayed as "M (C)".
        binding.errorMessage.text = "${errorMessage.message} (${errorMessage.errorCode})"
        binding.errorRef.text = deviceIdProvider.deviceId
        errorMessage.cause.printStackTrace()
        // The listener reads playerManager when tapped, so play goes to whichever manager is
        // attached at that moment.
        binding.root.setOnClickListener { playerManager?.play() }
        if (containsRn) forceLayoutChildren()
    }

    /**
     * The transformer replaces only the message text; the error code and cause from
     * toHumanReadable are kept by copy.
     */
    private fun AmaliaException.toErrorMessage(): HumanReadableErrorMessage = toHumanReadable(stringProvider).let { humanReadableMessage ->
        getTransformedMessage(this)?.let { message ->
            humanReadableMessage.copy(message = message)
        } ?: humanReadableMessage
    }

    private fun getTransformedMessage(error: AmaliaException): String? {
        // Without an attached manager or a VideoAmaliaMediaSource there is nothing to transform
        // against, so the base message is used.
        val mediaSource = playerManager?.src as? VideoAmaliaMediaSource ?: return null

        // Only HTTP not-found errors reach the transformer, wrapped with their original cause; a
        // null result from it also falls back to the base message.
        return when (error) {
            is AmaliaVideoHttpNotFoundExoException -> errorMessageTransformer?.transform(
                exception = MCDPGVideoUiException.VideoNotFoundException(error.cause),
                mediaSource
            )

            else -> null
        }
    }

    /**
     * Hiding the view and clearing errorSet together lets the next Error state render again.
     */
    private fun reset() {
        errorSet = false
        binding.root.isVisible = false
    }
}
