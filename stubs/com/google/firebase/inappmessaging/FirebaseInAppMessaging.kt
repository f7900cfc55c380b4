// Stand-in for Firebase In-App Messaging (not served here): campaigns come from a Google service
// that is not rebuilt, so no message is ever shown and suppressing them changes nothing.
package com.google.firebase.inappmessaging

class FirebaseInAppMessaging private constructor() {

    @Suppress("UNUSED_PARAMETER")
    fun setMessagesSuppressed(suppressed: Boolean) = Unit

    companion object {
        private val shared by lazy { FirebaseInAppMessaging() }

        @JvmStatic
        fun getInstance(): FirebaseInAppMessaging = shared
    }
}
