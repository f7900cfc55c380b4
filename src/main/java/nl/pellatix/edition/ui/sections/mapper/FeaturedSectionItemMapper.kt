/*
 * Turns each domain featured-section item into its UI model, with a localized title read from the
 * application context's string resources and an icon resource id. The Newsletters, About and Video
 * items also copy their url across. Only the About icon depends on the injected brand, through
 * aboutIcon().
 */
package nl.pellatix.edition.ui.sections.mapper

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.compose.material.icons.Icons
import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import nl.pellatix.common.DpgBrand
import nl.pellatix.common.utils.Mapper
import nl.pellatix.domain.sections.model.FeaturedSectionItem
import nl.pellatix.edition.R
import nl.pellatix.edition.ui.sections.model.FeaturedSectionUiModel
import nl.pellatix.ui.icon.dpg

class FeaturedSectionItemMapper @Inject constructor(
    @ApplicationContext private val context: Context,
    private val brand: DpgBrand
) : Mapper<FeaturedSectionItem, FeaturedSectionUiModel> {

    /**
     * Edition, Puzzles, Bookmarks and TvGids are matched by equality, while the items that carry a
     * url are matched with is checks. The when is an expression with no else branch, so a new item
     * type will not compile until it is handled here.
     */
    override fun map(item: FeaturedSectionItem): FeaturedSectionUiModel =
        when (item) {
            FeaturedSectionItem.Edition -> FeaturedSectionUiModel.Edition(
                title = context.getString(R.string.SectionList_editionLandingPage_title),
                drawableResource = Icons.dpg.rubriek.edition
            )

            FeaturedSectionItem.Puzzles -> FeaturedSectionUiModel.Puzzles(
                title = context.getString(R.string.SectionList_puzzles_title),
                drawableResource = Icons.dpg.rubriek.puzzles
            )

            FeaturedSectionItem.Bookmarks -> FeaturedSectionUiModel.Bookmarks(
                title = context.getString(R.string.SectionList_bookmarks_title),
                drawableResource = Icons.dpg.rubriek.bookmarking
            )

            FeaturedSectionItem.TvGids -> FeaturedSectionUiModel.TvGids(
                title = context.getString(R.string.SectionList_tvGuide_title),
                drawableResource = Icons.dpg.rubriek.tv_gids
            )

            is FeaturedSectionItem.Newsletters -> FeaturedSectionUiModel.Newsletters(
                title = context.getString(R.string.SectionList_newsletters_title),
                drawableResource = Icons.dpg.rubriek.newsletter,
                url = item.url
            )

            is FeaturedSectionItem.About -> FeaturedSectionUiModel.About(
                title = context.getString(R.string.SectionList_aboutUs_title),
                drawableResource = aboutIcon(),
                url = item.url
            )

            is FeaturedSectionItem.Video -> FeaturedSectionUiModel.Video(
                title = context.getString(R.string.SectionList_video_title),
                drawableResource = Icons.dpg.rubriek.video,
                url = item.url
            )
        }

    /**
     * The when on brand has no else branch, so adding a DpgBrand value forces a choice of icon
     * here.
     */
    @DrawableRes
    private fun aboutIcon(): Int =
        when (brand) {
            DpgBrand.DeMorgen,
            DpgBrand.Humo,
            DpgBrand.Libelle,
            DpgBrand.Margriet,
            DpgBrand.Parool,
            DpgBrand.Trouw -> {
                // This error is logged on every map call for an About item under these brands, not
                // just once.
                Tolbaaken.error {
                    "No About icon available for ${brand.name} fallback is used"
                }
                // As a fallback these brands show the newsletter icon, so their About and
                // Newsletters rows look the same.
                Icons.dpg.rubriek.newsletter
            }

            DpgBrand.Volkskrant -> Icons.dpg.rubriek.about_vk
        }

}
