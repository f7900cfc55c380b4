package nl.pellatix.data.datamodel.eom

import com.squareup.moshi.JsonQualifier

/**
 * A string identifier referring to the font family / font list of associated RichText
 * content.
 *
 * Usually the same reference that can be found in the associated
 * [VisibleMarkupContainer.fonts][nl.pellatix.data.datamodel.eom.VisibleMarkupContainer.fonts]
 * property.
 *
 * @see nl.pellatix.data.datamodel.eom.VisibleMarkupContainer.fonts
 */
@JsonQualifier
annotation class JsonFontReference
