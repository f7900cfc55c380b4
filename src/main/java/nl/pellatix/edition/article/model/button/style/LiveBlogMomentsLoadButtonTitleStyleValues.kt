/*
 * Builds each brand's title by copying that brand's compact paragraph style and changing only the
 * font weight. Size, colour and spacing still come from the paragraph style.
 */
package nl.pellatix.edition.article.model.button.style

import androidx.compose.ui.text.font.FontWeight
import nl.pellatix.edition.article.model.body.style.ParagraphStyleCompact

/**
 * The live blog's load-more button title: the brand's paragraph text in bold.
 */
internal object LiveBlogMomentsLoadButtonTitleStyle {
    val deMorgen = ParagraphStyleCompact.DeMorgen.copy(fontWeight = FontWeight.Bold)
    val humo = ParagraphStyleCompact.Humo.copy(fontWeight = FontWeight.Bold)
    val libelle = ParagraphStyleCompact.Libelle.copy(fontWeight = FontWeight.Bold)
    val margriet = ParagraphStyleCompact.Margriet.copy(fontWeight = FontWeight.Bold)
    val parool = ParagraphStyleCompact.Parool.copy(fontWeight = FontWeight.Bold)
    val trouw = ParagraphStyleCompact.Trouw.copy(fontWeight = FontWeight.Bold)
    val volkskrant = ParagraphStyleCompact.Volkskrant.copy(fontWeight = FontWeight.Bold)
    /**
     * Built like the brand entries, so any change to ParagraphStyleCompact.Neutral also reaches
     * this style.
     */
    val neutral = ParagraphStyleCompact.Neutral.copy(fontWeight = FontWeight.Bold)
}
