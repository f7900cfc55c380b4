/*
 * createIntent packs a fragment class, its arguments and an AmaliaOverlayStyle into extras.
 * onCreate reads them back only on a fresh start and hands the fragment to a bottom sheet dialog,
 * a modal dialog or the layout's fragment container. A fragment shown this way can find the
 * activity as its AmaliaOverlayCloseListener. Closing finishes the activity with a fixed exit
 * transition.
 */
package nl.garnolin.mcdpg.amalia.overlay.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import androidx.fragment.app.Fragment
import nl.garnolin.mcdpg.amalia.overlay.R
import nl.garnolin.mcdpg.amalia.overlay.ui.style.AmaliaOverlayStyle
import nl.garnolin.mcdpg.amalia.util.platform.ext.show

/**
 * A see-through activity that shows one fragment in the style it was started with: in a bottom
 * sheet, in a modal dialog, or over the whole screen. Closing the overlay ends the activity.
 */
class AmaliaOverlayActivity : AppCompatActivity(), AmaliaOverlayCloseListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mcdpg_activity_overlay)
        // A recreated activity finds its dialog or fragment restored by the fragment manager.
        if (savedInstanceState != null) return

        // The class travels as a Serializable extra and is cast back unchecked; an extra that is
        // missing or is not a Class yields null.
        @Suppress("UNCHECKED_CAST")
        val fragmentClass = IntentCompat.getSerializableExtra(intent, EXTRA_FRAGMENT_CLASS, Class::class.java)
            as? Class<Fragment>
        val fragmentArgs = intent.getBundleExtra(EXTRA_FRAGMENT_ARGS) ?: Bundle()
        val style = IntentCompat.getParcelableExtra(intent, EXTRA_FRAGMENT_STYLE, AmaliaOverlayStyle::class.java)
        // Without a fragment class or a style there is nothing to show, so the activity ends at
        // once instead of staying up empty.
        if (fragmentClass == null || style == null) {
            finish()
            return
        }

        when (style) {
            is AmaliaOverlayStyle.BottomSheet ->
                AmaliaOverlayBottomSheetDialogFragment.create(fragmentClass, fragmentArgs, style.isDraggable)
                    .show(supportFragmentManager, OVERLAY_TAG)

            AmaliaOverlayStyle.Modal ->
                AmaliaOverlayModalDialogFragment.create(fragmentClass, fragmentArgs)
                    .show(supportFragmentManager, OVERLAY_TAG)

            AmaliaOverlayStyle.Fullscreen ->
                supportFragmentManager.show(OVERLAY_TAG, R.id.fragment_container_view, fragmentClass, fragmentArgs)
        }
    }

    override fun onOverlayCloseClicked() {
        finish()
    }

    override fun finish() {
        super.finish()
        // The transition is set after super.finish, with no enter animation and R.anim.still as
        // the exit animation.
        overridePendingTransition(0, R.anim.still)
    }

    companion object {
        private const val OVERLAY_TAG = "AmaliaOverlayTag"
        private const val EXTRA_FRAGMENT_CLASS = "EXTRA_FRAGMENT_CLASS"
        private const val EXTRA_FRAGMENT_ARGS = "EXTRA_FRAGMENT_ARGS"
        private const val EXTRA_FRAGMENT_STYLE = "EXTRA_FRAGMENT_STYLE"

        /**
         * FLAG_ACTIVITY_NEW_TASK lets the intent be started from a context that is not an
         * activity. The style must be Parcelable, because onCreate reads it back as a parcelable
         * extra.
         */
        fun createIntent(
            context: Context,
            fragmentClass: Class<out Fragment>,
            fragmentStyle: AmaliaOverlayStyle,
            fragmentArgs: Bundle = Bundle(),
        ): Intent = Intent(context, AmaliaOverlayActivity::class.java)
            .putExtra(EXTRA_FRAGMENT_CLASS, fragmentClass)
            .putExtra(EXTRA_FRAGMENT_ARGS, fragmentArgs)
            .putExtra(EXTRA_FRAGMENT_STYLE, fragmentStyle)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
