/*
 * Works like the general overlay activity, but is fixed to landscape and always full screen.
 * createIntent packs the fragment class and its arguments. onCreate shows the fragment in the
 * layout's container only on a fresh start. Closing finishes the activity with the default
 * transition.
 */
package nl.garnolin.mcdpg.amalia.overlay.ui

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import androidx.fragment.app.Fragment
import nl.garnolin.mcdpg.amalia.overlay.R
import nl.garnolin.mcdpg.amalia.util.platform.ext.show

/**
 * Shows one fragment over the whole screen in landscape; closing it ends the activity.
 */
class AmaliaOverlayLandscapeFullscreenActivity : AppCompatActivity(), AmaliaOverlayCloseListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the layout is inflated; sensor landscape allows either landscape side but
        // never portrait.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        setContentView(R.layout.mcdpg_activity_overlay_landscape_fullscreen)
        // After recreation the fragment manager has already restored the fragment, so adding it
        // again would show two.
        if (savedInstanceState != null) return

        @Suppress("UNCHECKED_CAST")
        val fragmentClass = IntentCompat.getSerializableExtra(intent, EXTRA_FRAGMENT_CLASS, Class::class.java)
            as? Class<Fragment>
        if (fragmentClass == null) {
            finish()
            return
        }
        // Missing arguments become an empty Bundle, so the fragment always receives one.
        val fragmentArgs = intent.getBundleExtra(EXTRA_FRAGMENT_ARGS) ?: Bundle()
        supportFragmentManager.show(FRAGMENT_TAG, R.id.fragment_container_view, fragmentClass, fragmentArgs)
    }

    override fun onOverlayCloseClicked() {
        finish()
    }

    companion object {
        private const val FRAGMENT_TAG = "AmaliaLandscapeFullscreenTag"
        private const val EXTRA_FRAGMENT_CLASS = "EXTRA_FRAGMENT_CLASS"
        private const val EXTRA_FRAGMENT_ARGS = "EXTRA_FRAGMENT_ARGS"

        /**
         * The extra keys have the same names as the other overlay activity's, but each intent
         * targets its own activity.
         */
        fun createIntent(
            context: Context,
            fragmentClass: Class<out Fragment>,
            fragmentArgs: Bundle = Bundle(),
        ): Intent = Intent(context, AmaliaOverlayLandscapeFullscreenActivity::class.java)
            .putExtra(EXTRA_FRAGMENT_CLASS, fragmentClass)
            .putExtra(EXTRA_FRAGMENT_ARGS, fragmentArgs)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
