/*
 * Moshi qualifier; annotated values use an adapter registered for this annotation.
 */
package nl.pellatix.data.datamodel.eom

import com.squareup.moshi.JsonQualifier

@JsonQualifier
annotation class JsonFlexWrap
