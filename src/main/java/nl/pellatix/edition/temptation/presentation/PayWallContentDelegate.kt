/*
 * Presentation-side entry point for paywall state: one suspending lookup by article id, and one
 * for any caller-built configuration.
 */
package nl.pellatix.edition.temptation.presentation

import nl.pellatix.edition.temptation.domain.model.PayWallConfiguration
import nl.pellatix.edition.temptation.domain.model.PayWallState

/**
 * See [PayWallContentDelegateImpl]
 */
interface PayWallContentDelegate {

    suspend fun getArticlePayWallState(articleId: String): PayWallState

    suspend fun getPayWallState(config: PayWallConfiguration): PayWallState
}
