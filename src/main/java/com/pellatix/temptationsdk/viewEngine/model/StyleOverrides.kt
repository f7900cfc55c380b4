/*
 * Four helpers share one rule for merging an optional style part with an optional override; each
 * type's own overrideNonNullParams is reached only when both sides are present.
 */
package com.pellatix.temptationsdk.viewEngine.model

/*
 * Merge a style part with its override: the override's non-null fields win; when one side is
 * missing the other is taken as it is.
 */

internal fun overrideNonNullLayout(base: Layout?, override: Layout?): Layout? =
    if (base == null || override == null) override ?: base else base.overrideNonNullParams(override)

/**
 * Example: base null and override set gives the override; both null gives null; both set defers to
 * Font.overrideNonNullParams.
 */
internal fun overrideNonNullFont(base: Font?, override: Font?): Font? =
    if (base == null || override == null) override ?: base else base.overrideNonNullParams(override)

internal fun overrideNonNullMargins(base: Margins?, override: Margins?): Margins? =
    if (base == null || override == null) override ?: base else base.overrideNonNullParams(override)

internal fun overrideNonNullPaddings(base: Paddings?, override: Paddings?): Paddings? =
    if (base == null || override == null) override ?: base else base.overrideNonNullParams(override)
