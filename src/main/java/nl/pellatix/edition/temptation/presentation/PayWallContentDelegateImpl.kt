/*
 * Implements the content delegate by forwarding each call unchanged to its matching use case.
 * Presentation code depends only on the interface, while user lookup and type filtering stay in
 * the use cases.
 */
package nl.pellatix.edition.temptation.presentation

import javax.inject.Inject

import nl.pellatix.edition.temptation.domain.model.PayWallConfiguration
import nl.pellatix.edition.temptation.domain.model.PayWallState
import nl.pellatix.edition.temptation.domain.usecase.GetArticlePayWallStateUseCase
import nl.pellatix.edition.temptation.domain.usecase.GetPayWallStateUseCase

class PayWallContentDelegateImpl @Inject constructor(
    private val getArticlePayWallStateUseCase: GetArticlePayWallStateUseCase,
    private val getPayWallStateUseCase: GetPayWallStateUseCase,
) : PayWallContentDelegate {

    override suspend fun getArticlePayWallState(articleId: String): PayWallState {
        // Article lookups go through the use case that restricts the request to PayWall and
        // FullScreen types.
        return getArticlePayWallStateUseCase.invoke(articleId = articleId)
    }

    override suspend fun getPayWallState(config: PayWallConfiguration): PayWallState {
        return getPayWallStateUseCase.invoke(payWallConfig = config)
    }
}
