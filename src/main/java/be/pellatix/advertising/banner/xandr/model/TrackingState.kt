/*
 * Keeps Int-keyed Boolean flags in a Compose snapshot map, so composables reading them recompose
 * on change.
 */
package be.pellatix.advertising.banner.xandr.model

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap

class TrackingState {

    val carouselPages: SnapshotStateMap<Int, Boolean> = mutableStateMapOf()
}
