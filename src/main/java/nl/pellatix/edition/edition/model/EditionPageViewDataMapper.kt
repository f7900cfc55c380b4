/*
 * Builds the edition page's view data from a domain result, the user's toggle choice, names known
 * from the archive and the coach-mark state. invoke picks a loading, error or content state by the
 * kind of result. It then pairs that state with a toolbar whose decoration comes from the injected
 * brand. For a successful result, the paywall state decides between a blocking paywall and the
 * full page content. The full content is assembled from the top-level mappers in
 * EditionPageViewDataMapperKt.
 */
package nl.pellatix.edition.edition.model

import javax.inject.Inject
import nl.pellatix.common.DpgBrand
import nl.pellatix.edition.component.toolbar.mapper.mapToToolbarTitleDecoration
import nl.pellatix.edition.domain.model.EditionDomainResult
import nl.pellatix.edition.domain.model.ToggleCoachMarkState
import nl.pellatix.edition.domain.usecase.EditionToggleSelection
import nl.pellatix.edition.temptation.domain.model.PayWallState

class EditionPageViewDataMapper @Inject constructor(
    private val brand: DpgBrand,
) {
    operator fun invoke(
        mobileEditionResult: EditionDomainResult,
        toggleSelection: EditionToggleSelection,
        editionNameFromArchive: Map<String, String>,
        toggleCoachMarkState: ToggleCoachMarkState
    ): EditionPageViewData {
        // Initial and Loading both become a loading state that still carries the toggle selection,
        // while an error keeps only the edition id.
        val editionContentResponse = when (mobileEditionResult) {
            EditionDomainResult.Initial -> EditionPageContent.Loading(toggleSelection)
            is EditionDomainResult.Loading -> EditionPageContent.Loading(toggleSelection)
            is EditionDomainResult.Error -> EditionPageContent.Error(mobileEditionResult.editionId)
            is EditionDomainResult.Success -> mobileEditionResult.mapSuccessfulResponse(
                toggleSelection = toggleSelection,
                editionNameFromArchive = editionNameFromArchive,
                toggleCoachMarkState = toggleCoachMarkState
            )
        }

        return EditionPageViewData(
            toolbarViewData = EditionToolbarViewData(
                decoration = brand.mapToToolbarTitleDecoration()
            ),
            editionPageContent = editionContentResponse
        )
    }

    internal fun EditionDomainResult.Success.mapSuccessfulResponse(
        toggleSelection: EditionToggleSelection,
        editionNameFromArchive: Map<String, String>,
        toggleCoachMarkState: ToggleCoachMarkState
    ): EditionPageContent {
        // An Available paywall replaces all page content, so the archive header, toggle, coach
        // mark and edition content are not built in that case.
        return when (val payWallState = payWallState) {
            is PayWallState.Available -> EditionPageContent.BlockingPayWall(payWallState = payWallState)
            PayWallState.None -> {
                // contentData is computed first because the background color depends on whether
                // the classic edition turned out to be unavailable.
                val contentData = mapToDigitalEditionViewData(toggleSelection, brand)
                EditionPageContent.ShowContent(
                    editionPageControlViewData = EditionPageControlViewData(
                        editionArchiveViewData = mapToEditionArchiveViewData(editionNameFromArchive),
                        toggleViewData = toggleSelection.mapToToggleViewData(),
                        toggleCoachMarkViewData = toggleCoachMarkState.toViewData(),
                        backgroundColor = toggleSelection.mapToBackgroundColor(
                            isCnvUnavailable = contentData is EditionViewData.ClassicEditionNotAvailable
                        )
                    ),
                    editionViewData = contentData
                )
            }
        }
    }
}
