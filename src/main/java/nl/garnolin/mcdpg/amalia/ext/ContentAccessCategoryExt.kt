package nl.garnolin.mcdpg.amalia.ext

import nl.garnolin.mcdpg.amalia.model.ContentAccessCategory

/**
 * Whether the [ContentAccessCategory] represents a premium state, i.e. not having access to the
 * full content.
 */
public fun ContentAccessCategory.isPremium(): Boolean {
    // The when is exhaustive with no else branch, so a new category forces a decision here at
    // compile time.
    return when (this) {
        ContentAccessCategory.PayWall -> true
        ContentAccessCategory.Free, ContentAccessCategory.LoginWall -> false
    }
}
