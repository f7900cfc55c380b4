package nl.pellatix.edition.bookmark.data

/**
Make a lifetime contract to start and control the BookmarkSystem
 */
interface BookmarkController{
    /** Attach the Bookmarking listeners
     * 1. update the bookmarks remote
     * 2. observe if the user logs in to update the bookmarks
     * 3. clear the failed bookmarks
     */
    fun onAppInitialize()
}
