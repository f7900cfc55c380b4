/*
 * Groups the four animation resources used to open and to close a menu screen. The enum is
 * parcelable, so a choice can be put in a Bundle or Intent.
 */
package nl.pellatix.edition.ui.menu

import android.os.Parcelable
import androidx.annotation.AnimRes
import kotlinx.parcelize.Parcelize
import nl.pellatix.edition.R

/**
 * How a menu screen slides in when it opens and out when it closes; the screen below holds still.
 */
@Parcelize
enum class ActivityAnimation(
    @AnimRes val openEnter: Int,
    @AnimRes val openExit: Int,
    @AnimRes val closeEnter: Int,
    @AnimRes val closeExit: Int,
) : Parcelable {
    /**
     * The values follow the constructor order: open enter, open exit, close enter, close exit.
     */
    Horizontal(R.anim.slide_in_from_right, R.anim.hold_position, R.anim.hold_position, R.anim.slide_out_to_right),
    Vertical(R.anim.slide_in_from_bottom, R.anim.hold_position, R.anim.hold_position, R.anim.slide_out_to_bottom),
}
