package net.pellatix.pipoidcsdk.model

import java.io.Serializable

/**
 * @param pipSession is the existing PIPSESSION.
 * @param appNames is the list of applications that share this SSOSESSION
 */
class SsoSession(
    val pipSession: PipSession,
    appNames: List<String>
) : Serializable {

    /**
     * A set drops duplicate app names, and joinToString follows insertion order.
     */
    private val applicationNames = mutableSetOf<String>()

    /**
     * This returns a copy, so callers cannot change the internal set.
     */
    val applications: Set<String>
        get() = applicationNames.toSet()

    init {
        applicationNames.addAll(appNames)
    }

    fun add(appName: String) {
        applicationNames.add(appName)
    }

    /**
     * The output includes the email and the session id.
     */
    override fun toString(): String {
        val apps = applicationNames.joinToString("|")
        return "${pipSession.email} PIPSESSION (${pipSession.sessionId}) [$apps]"
    }
}
