package nl.pellatix.ui.compose.decoration

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.dp

@Suppress("PropertyName")
open class BaseBrandDecoration {

    /**
     * Vertical alignment of the PaidBadge relative to the text.
     */
    open val paidBadgeAlign = PlaceholderVerticalAlign.TextCenter

    /**
     * Width of underline to black bar.
     */
    val pushBoxTitleUnderlineWidth = 0.0.dp

    /**
     * Corner radius of push box item box.
     */
    val pushBoxItemCornerRadius = 0.dp

    /**
     * Thickness of line under title separating title and content
     */
    val underTitleSeparatorThickness = 0.dp

    /**
     * Size of toolbar shadow
     */
    val toolbarShadow = 0.dp

    /**
     * Extra padding around the toolbar shadow
     */
    val toolbarShadowPadding = 4.dp

    /**
     * Styling specific for timeline
     */
    val timelineDecoration = BaseTimelineDecoration()

    /**
     * Identity transforms; subclasses can return styled text while callers always go through these
     * hooks.
     */
    fun String.pushBoxTagTextModifier() = this

    fun String.pushBoxTitleModifier() = this

    fun AnnotatedString.toolbarTextModifier() = this

    /**
     * Setters are private and nothing here writes them, so these stay false for every instance of
     * this class.
     */
    var isImageRightAligned = false
        private set
    var isTeaserLabelColorStatic = false
        private set
    var pushBoxBackgroundBracketsEnabled = false
        private set
}
