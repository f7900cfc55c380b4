/*
 * Shows the game overlay as a Compose view built from the GameOverlayConfig stored in the fragment
 * arguments. Closing goes through the overlay close listener found from this fragment. The Root
 * close callback calls it directly. A back press first hands the localized confirm-exit text and a
 * close callback to the exit confirmation dispatcher.
 */
package nl.garnolin.mcdpg.amalia.game.overlay.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment

import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.game.overlay.ui.components.Root
import nl.garnolin.mcdpg.amalia.game.overlay.ui.config.GameOverlayConfig
import nl.garnolin.mcdpg.amalia.overlay.ext.findOverlayCloseListener
import nl.garnolin.mcdpg.amalia.util.platform.actionconfirmation.AmaliaActionConfirmationDispatcher
import nl.garnolin.mcdpg.amalia.util.platform.ext.findOnBackPressedDispatcherOwner
import nl.garnolin.mcdpg.amalia.util.platform.ext.onBackPressed

public class GameOverlayFragment : Fragment() {

    /**
     * This is read lazily, first when Root is composed. A missing or mistyped argument throws at
     * that moment, not at construction.
     */
    private val config by args<GameOverlayConfig>("ARG_GAME_OVERLAY_CONFIG")
    /**
     * This is resolved when the fragment is constructed, so the Koin instance must already be
     * available then.
     */
    private val exitConfirmationDispatcher: AmaliaActionConfirmationDispatcher = AmaliaKoinContext.getInstance()
        .requireKoin("Inject koin instances")
        .get()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            // The safe call makes closing a no-op when no close listener is found.
            Root(config, { findOverlayCloseListener()?.onOverlayCloseClicked() })
        }
        // The view lifecycle owner is passed, so the handler is scoped to this fragment's view,
        // not to the fragment itself.
        setupExitConfirmationDispatcher()
    }

    private fun setupExitConfirmationDispatcher(
        stringProvider: StringProvider = AmaliaKoinContext.getInstance()
            .requireKoin("Inject koin instances")
            .get<StringProvider>()
    ) {
        // When no dispatcher owner is found, no back handler is installed.
        findOnBackPressedDispatcherOwner()?.onBackPressed(viewLifecycleOwner) {
            exitConfirmationDispatcher.invoke(stringProvider
.getString(StringKey.Media.Game.ConfirmExitGame)) {
                findOverlayCloseListener()?.onOverlayCloseClicked()
            }
        }
    }

}
