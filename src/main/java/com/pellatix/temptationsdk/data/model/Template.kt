/*
 * Sealed parcelable base giving every template an id, scroll flag and position.
 */
package com.pellatix.temptationsdk.data.model

import android.os.Parcelable

sealed class Template : Parcelable {
  abstract val id: String
  abstract val scrollable: Boolean
  abstract val position: Position
}
