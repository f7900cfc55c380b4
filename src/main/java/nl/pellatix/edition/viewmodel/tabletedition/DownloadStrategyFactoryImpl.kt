/*
 * Maps each factory method one-to-one onto the matching EditionDownloadStrategy subclass and
 * passes the arguments through unchanged. The factory holds no state, so one instance can build
 * any number of strategies.
 */
package nl.pellatix.edition.viewmodel.tabletedition

import kotlin.coroutines.CoroutineContext

import nl.pellatix.data.datamodel.EditionArchiveItem
import nl.pellatix.edition.repositories.edition.CachingTabletEditionRepository
import nl.pellatix.edition.repositories.edition.DraftEditionRepository
import nl.pellatix.edition.repositories.edition.PreflightEditionRepository

class DownloadStrategyFactoryImpl: DownloadStrategyFactory {
    override fun createDefaultStrategy(
        coco: CoroutineContext,
        editionArchiveItem: EditionArchiveItem,
        cachingTabletEditionRepository: CachingTabletEditionRepository
    ): DownloadStrategyFactory.DownloadStrategy {
        // The default strategy builds its edition loader during construction, so this archive item
        // is the one every later load reads.
        return EditionDownloadStrategy.DefaultStrategy(coco, editionArchiveItem, cachingTabletEditionRepository)
    }

    override fun createDraftStrategy(
        coco: CoroutineContext,
        preflightId: String,
        draftEditionRepository: DraftEditionRepository
    ): DownloadStrategyFactory.DownloadStrategy {
        // The draft strategy registers its repository observer as soon as it is constructed.
        return EditionDownloadStrategy.DraftStrategy(coco, preflightId, draftEditionRepository)
    }

    override fun createPreflightStrategy(
        coco: CoroutineContext,
        preflightId: String,
        apiKey: String,
        preflightEditionRepository: PreflightEditionRepository
    ): DownloadStrategyFactory.DownloadStrategy {
        // The strategy keeps the API key and sends it with every preflight fetch.
        return EditionDownloadStrategy.PreflightStrategy(coco, preflightId, apiKey, preflightEditionRepository)
    }
}
