/*
 * Header item carrying only the responsive spacing to insert between items.
 */
package nl.pellatix.edition.article.model.header

import nl.pellatix.edition.ui.components.system.ResponsiveSpacing

data class HeaderSpacerViewData(val spacing: ResponsiveSpacing) : HeaderItemContentViewData()
