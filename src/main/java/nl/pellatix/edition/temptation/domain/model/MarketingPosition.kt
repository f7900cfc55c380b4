/*
 * Models one paywall placement. Each subtype carries the resolve response plus the shared content
 * type, extra params and a view. Invalid stands for a placement that matched no other kind.
 */
package nl.pellatix.edition.temptation.domain.model

import com.pellatix.temptationsdk.data.model.ResolveResponse
import com.pellatix.temptationsdk.data.model.TemptationView

/**
 * The view is private and nullable, so only Invalid passes null and subclasses cannot read it
 * back.
 */
@Deprecated("Deprecated")
sealed class MarketingPosition(
    val params: List<MarketingPositionExtraParams>,
    val contentType: TemptationContentType,
    private val view: TemptationView?
) {
    /**
     * The five view-bearing subtypes share one constructor shape and differ only in class, so the
     * placement kind is carried by the type alone.
     */
    class FullScreen(
        val response: ResolveResponse,
        contentType: TemptationContentType,
        params: List<MarketingPositionExtraParams>,
        view: TemptationView
    ) : MarketingPosition(params, contentType, view)

    class Overlay(
        val response: ResolveResponse,
        contentType: TemptationContentType,
        params: List<MarketingPositionExtraParams>,
        view: TemptationView
    ) : MarketingPosition(params, contentType, view)

    class Popup(
        val response: ResolveResponse,
        contentType: TemptationContentType,
        params: List<MarketingPositionExtraParams>,
        view: TemptationView
    ) : MarketingPosition(params, contentType, view)

    class PayWall(
        val response: ResolveResponse,
        contentType: TemptationContentType,
        params: List<MarketingPositionExtraParams>,
        view: TemptationView
    ) : MarketingPosition(params, contentType, view)

    class Toast(
        val response: ResolveResponse,
        contentType: TemptationContentType,
        params: List<MarketingPositionExtraParams>,
        view: TemptationView
    ) : MarketingPosition(params, contentType, view)

    /**
     * Singleton with no params, no view and no response, used when a paywall's position maps to no
     * other subtype.
     */
    data object Invalid : MarketingPosition(
        params = emptyList(),
        contentType = TemptationContentType.Article(""),
        view = null
    )
}
