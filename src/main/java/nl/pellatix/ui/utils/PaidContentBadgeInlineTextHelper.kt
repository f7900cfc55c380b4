/*
 * Builds the inline content map that lets Compose text show a paid-content badge image in a
 * reserved placeholder. The badge is added only when both the caller's paid-flow flag and the
 * is_paid_content_available resource boolean are true. Otherwise the map is empty, so text
 * referring to the inline id gets no badge. The placeholder size comes from AppTheme dimensions,
 * and its vertical alignment comes from the decorations of the other AppTheme.
 */
package nl.pellatix.ui.utils

import androidx.compose.foundation.Image
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.booleanResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Placeholder
import nl.pellatix.edition.common.ui.R
import nl.pellatix.edition.ui.components.system.AppTheme

object PaidContentBadgeInlineTextHelper {

    /**
     * This is the only key in the returned map, and text must use the same id for the badge to
     * fill its placeholder.
     */
    private const val PAID_CONTENT_INLINE_ID = "paidBadgeId"

    /**
     * Verifies whether the paid content icon is available and if the required preference is enabled.
     */
    @Composable
    fun isPaidContentBadgeAvailable(isPaidFlowEnabled: Boolean): Boolean {
        val isPaidContentAvailable = booleanResource(R.bool.is_paid_content_available)
        return isPaidFlowEnabled && isPaidContentAvailable
    }

    @Composable
    fun paidInlineContentMap(
        isPaidFlowEnabled: Boolean,
        iconModifier: Modifier = Modifier
    ): Map<String, InlineTextContent> {
        // iconModifier is applied only to the Image, not to the placeholder, whose size stays
        // fixed by the theme dimensions.
        return if (isPaidContentBadgeAvailable(isPaidFlowEnabled)) {
            mapOf(
                PAID_CONTENT_INLINE_ID to InlineTextContent(
                    placeholder = Placeholder(
                        width = AppTheme.dimensions.paidContentBadgePlaceholderWidth,
                        height = AppTheme.dimensions.paidContentBadgePlaceholderHeight,
                        placeholderVerticalAlign = nl.pellatix.ui.compose.AppTheme.decorations.paidBadgeAlign
                    )
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_paid_content_badge),
                        contentDescription = String(),
                        modifier = iconModifier
                    )
                }
            )
        } else {
            emptyMap()
        }
    }
}
