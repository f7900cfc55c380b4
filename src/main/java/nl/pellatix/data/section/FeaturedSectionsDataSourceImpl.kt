/*
 * Supplies the featured section menu for the injected brand. Nothing is loaded from outside:
 * fetchSections only picks one of the fixed lists held in a private object, so the result depends
 * on the brand alone. Every brand's list starts with bookmarks, edition, a newsletters entry with
 * that brand's own link, and puzzles, in that order. Libelle and Volkskrant each add one more
 * entry at the end.
 */
package nl.pellatix.data.section

import javax.inject.Inject
import nl.pellatix.common.DpgBrand
import nl.pellatix.data.datasource.FeaturedSectionsDataSource
import nl.pellatix.domain.sections.model.FeaturedSectionItem

class FeaturedSectionsDataSourceImpl @Inject constructor(
  private val brand: DpgBrand,
) : FeaturedSectionsDataSource {

  override suspend fun fetchSections(): List<FeaturedSectionItem> {
    // The when has no else branch, so every DpgBrand value must be listed here; a new brand will
    // not compile until it has a list.
    return when (brand) {
      DpgBrand.DeMorgen -> SectionMenu.demorgen
      DpgBrand.Humo -> SectionMenu.humo
      DpgBrand.Libelle -> SectionMenu.libelle
      DpgBrand.Margriet -> SectionMenu.margriet
      DpgBrand.Parool -> SectionMenu.parool
      DpgBrand.Trouw -> SectionMenu.trouw
      DpgBrand.Volkskrant -> SectionMenu.volkskrant
    }
  }

  /**
   * The lists are built once, when the object is first used, and each call returns those same list
   * instances.
   */
  private object SectionMenu {

    val demorgen = listOf(
      FeaturedSectionItem.Bookmarks,
      FeaturedSectionItem.Edition,
      FeaturedSectionItem.Newsletters(url = "https://www.news-a.example/nieuwsbrieven"),
      FeaturedSectionItem.Puzzles,
    )
    val humo = listOf(
      FeaturedSectionItem.Bookmarks,
      FeaturedSectionItem.Edition,
      FeaturedSectionItem.Newsletters(url = "https://news-b.example/nieuwsbrief"),
      FeaturedSectionItem.Puzzles,
    )
    /**
     * Libelle is the only brand with a video entry, placed after puzzles.
     */
    val libelle = listOf(
      FeaturedSectionItem.Bookmarks,
      FeaturedSectionItem.Edition,
      FeaturedSectionItem.Newsletters(url = "https://www.magazine-a.example/nieuwsbrief"),
      FeaturedSectionItem.Puzzles,
      FeaturedSectionItem.Video(url = "https://www.magazine-a.example/video"),
    )
    val margriet = listOf(
      FeaturedSectionItem.Bookmarks,
      FeaturedSectionItem.Edition,
      FeaturedSectionItem.Newsletters(url = "https://www.magazine-b.example/nieuwsbrief"),
      FeaturedSectionItem.Puzzles,
    )
    val parool = listOf(
      FeaturedSectionItem.Bookmarks,
      FeaturedSectionItem.Edition,
      FeaturedSectionItem.Newsletters(url = "https://mobile2.news-c.example/nieuwsbrief"),
      FeaturedSectionItem.Puzzles,
    )
    val trouw = listOf(
      FeaturedSectionItem.Bookmarks,
      FeaturedSectionItem.Edition,
      FeaturedSectionItem.Newsletters(url = "https://www.news-d.example/nieuwsbrief"),
      FeaturedSectionItem.Puzzles,
    )
    /**
     * Volkskrant is the only brand whose list ends with an About link.
     */
    val volkskrant = listOf(
      FeaturedSectionItem.Bookmarks,
      FeaturedSectionItem.Edition,
      FeaturedSectionItem.Newsletters(url = "https://www.news-e.example/nieuwsbrief"),
      FeaturedSectionItem.Puzzles,
      FeaturedSectionItem.About(url = "https://www.news-e.example/overons"),
    )
  }
}
