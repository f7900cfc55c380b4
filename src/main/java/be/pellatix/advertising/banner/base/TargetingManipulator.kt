/*
 * Defines the step that rewrites targeting parameters using the Context, the consents and the
 * device mappings, returning a new map.
 */
package be.pellatix.advertising.banner.base

import android.content.Context
import be.pellatix.advertising.banner.base.model.Consents

interface TargetingManipulator {
  fun manipulateTargetingMap(
    context: Context,
    consents: Consents,
    targetingParams: Map<String, String>,
    deviceTargetingMappings: Map<String, String>
  ): Map<String, String>
}
