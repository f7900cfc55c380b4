/*
 * Builds the banner's look data on every call, using ForegroundPrimary for the border, the
 * message, the button outline and the button label alike.
 */
package nl.pellatix.edition.edition.header

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import javax.inject.Inject
import nl.pellatix.edition.ui.components.system.dimensions.Size
import nl.pellatix.edition.ui.compose.defaultTextStyleWith
import nl.pellatix.edition.viewdata.ThemeColor

/**
 * Gives the push banner of the edition the app's default font, in the theme's foreground colour.
 */
class EditionPushBannerViewDataMapper @Inject constructor() {

    @Composable
    operator fun invoke(): EditionPushBannerViewData {
        // The message uses 14sp text with an 18sp line height and the button 14sp alone. The text
        // is null so the banner falls back to its default copy, and the button corners are rounded
        // by Size.x050.
        return EditionPushBannerViewData(
            pushBannerBoarderColor = ThemeColor.ForegroundPrimary,
            message = EditionPushBannerViewData.Message(
                text = null,
                textColor = ThemeColor.ForegroundPrimary,
                style = defaultTextStyleWith(fontSize = 14.sp, lineHeight = 18.sp),
            ),
            button = EditionPushBannerViewData.Button(
                borderColor = ThemeColor.ForegroundPrimary,
                shape = RoundedCornerShape(Size.x050),
                textColor = ThemeColor.ForegroundPrimary,
                style = defaultTextStyleWith(fontSize = 14.sp),
            ),
        )
    }
}
