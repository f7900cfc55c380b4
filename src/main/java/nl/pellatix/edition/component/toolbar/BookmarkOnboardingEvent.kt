package nl.pellatix.edition.component.toolbar

/**
 * Event indicating a successfully added bookmark.
 * @param userLogin whether the user is logged in
 */
data class BookmarkOnboardingEvent(val userLogin: Boolean)
