package nl.pellatix.edition.feed.ui.view.teasers

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** App-wide state that triggers clearing cached feed advertisements and tracks feed resumes. */
object FeedAdvertisementRefreshState {
    /**
     * Set true to ask the next composed slot to clear cached ads; the slot sets it back to false.
     */
    var clearAdvertisementsTrigger by mutableStateOf(false)

    /**
     * Incremented on feed resume; each change recreates every feed ad slot.
     */
    var feedResumeCount by  mutableIntStateOf(0)
}
