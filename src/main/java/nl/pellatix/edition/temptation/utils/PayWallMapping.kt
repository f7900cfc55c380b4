/*
 * Turns a temptation response into the app's paywall models. Each SDK paywall gets a type from its
 * position, and invalid or unwanted types are dropped. Only the PayWall type blocks content and
 * can't be dismissed. Example: with reducedContent false and an empty filter, an Overlay is kept
 * as dismissible, a NoPosition paywall becomes a blocker, and any other position is dropped as
 * Invalid.
 */
package nl.pellatix.edition.temptation.utils

import com.pellatix.temptationsdk.data.model.Position
import com.pellatix.temptationsdk.data.model.ResolveResponse
import nl.pellatix.edition.temptation.domain.model.PayWall
import nl.pellatix.edition.temptation.domain.model.PayWallType
import nl.pellatix.edition.temptation.domain.model.TemptationResponse
import com.pellatix.temptationsdk.data.model.PayWall as SdkPayWall

/**
 * The paywalls of the response; none when the parsed response carries no list.
 */
fun ResolveResponse.getSafePayWalls(): List<SdkPayWall> {
    // The type declares the list non-null, hence the suppressed warning; the elvis still covers a
    // null at run time.
    @Suppress("USELESS_ELVIS")
    return payWalls ?: emptyList()
}

/**
 * How the paywall shows: by its position, or as a paywall over reduced content; a position that
 * fits none of these is Invalid.
 */
fun SdkPayWall.getPaywallType(reducedContent: Boolean): PayWallType = when (position) {
    is Position.Overlay -> PayWallType.Overlay
    is Position.Popup -> PayWallType.Popup
    is Position.Toast -> PayWallType.Toast
    is Position.FullScreen -> PayWallType.FullScreen
    else -> if (reducedContent || position is Position.NoPosition) PayWallType.PayWall else PayWallType.Invalid
}

/**
 * The paywalls of the response whose type is in [typeFilter] (every valid type when it is empty).
 * A paywall over reduced content blocks it and can't be dismissed.
 */
fun TemptationResponse.toModel(typeFilter: List<PayWallType>): List<PayWall> {
    // No response at all gives no paywalls.
    val resolveResponse = response ?: return emptyList()
    return resolveResponse.getSafePayWalls().mapNotNull { payWall ->
        val type = payWall.getPaywallType(resolveResponse.reducedContent)
        if (type == PayWallType.Invalid || (typeFilter.isNotEmpty() && type !in typeFilter)) return@mapNotNull null
        PayWall(
            canBeDismissed = type != PayWallType.PayWall,
            isBlocker = type == PayWallType.PayWall,
            type = type,
            view = payWall.view,
        )
    }
}
