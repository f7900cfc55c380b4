/*
 * Three event kinds each carry a string-to-string parameter map, and the sealed parent lets a when
 * tell them apart exhaustively.
 */
package be.pellatix.advertising.userprofile.base.model

sealed class UserProfileEvent {
    data class PageView(val parameters: Map<String, String>) : UserProfileEvent()

    data class Performance(val parameters: Map<String, String>) : UserProfileEvent()

    data class LinkUsers(val parameters: Map<String, String>) : UserProfileEvent()
}
