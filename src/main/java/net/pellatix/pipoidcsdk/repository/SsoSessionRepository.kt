/*
 * Stores SSO sessions as Android AccountManager accounts of one country-specific type, one account
 * per email address. The session id and the list of application names are kept as auth tokens on
 * that account. save writes them, list reads every account of the type back into SsoSession
 * objects, getBySessionId searches that list, and delete removes accounts by email. Account
 * manager failures are logged under the PIPOIDC_MODULE tag rather than thrown.
 */
package net.pellatix.pipoidcsdk.repository

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import android.util.Log

import net.pellatix.pipoidcsdk.model.PipSession
import net.pellatix.pipoidcsdk.model.SsoSession

import java.util.Locale

/**
 * Repository responsible for persisting access credentials when performing SSO.
 * @param context android context
 * @param appCountryCode country set on the application, used to build the account type
 * @param accountManager manager used to insert data, defaults to the default account manager of this device.
 */
open class SsoSessionRepository(
    context: Context,
    appCountryCode: String,
    private val accountManager: AccountManager = AccountManager.get(context)
) {
    /**
     * Lower-casing with Locale.ROOT keeps the type the same across device locales: "NL" becomes
     * "nl.garnolin".
     */
    private val accountType = "${appCountryCode.toLowerCase(Locale.ROOT)}.garnolin"

    /**
     * Save the provided SSO session to the account manager
     * @param ssoSession the object containing relevant session info
     */
    fun save(ssoSession: SsoSession) {
        val account = Account(ssoSession.pipSession.email, accountType)

        try {
            accountManager.addAccountExplicitly(account, null, null)
            // Application names are joined with a pipe, so ["a", "b"] is stored as "a|b" and list
            // splits it back into two names.
            accountManager.setAuthToken(account, "appNames", ssoSession.applications.joinToString(separator = "|"))
            accountManager.setAuthToken(account, "sessionId", ssoSession.pipSession.sessionId)
        } catch (e: SecurityException) {
            Log.w(
                "PIPOIDC_MODULE",
                "Unable to add the PIP session to the account manager",
                e
            )
        }
    }

    /**
     * Read all SSO sessions stored in the account manager
     * @return the SSO sessions
     */
    fun list(): Set<SsoSession> {
        val sessions: MutableSet<SsoSession> = mutableSetOf()

        accountManager.getAccountsByType(accountType).forEach { account ->
            try {
                // If an account lacks either token, peekAuthToken returns null and split or the !!
                // throws NullPointerException. That account is skipped with a warning while the
                // others are still returned.
                val sessionId = accountManager.peekAuthToken(account, "sessionId")
                val applicationNames =
                    accountManager.peekAuthToken(account, "appNames").split("|")

                sessions += SsoSession(PipSession(sessionId!!, account.name), applicationNames)
            } catch (e: NullPointerException) {
                val errorMsg =
                    "Unable to use the PIP session from DPG Account %s because some tokens are missing".format(
                        account.name
                    )
                Log.w("PIPOIDC_MODULE", errorMsg)
            }
        }

        return sessions
    }

    /**
     * Return the [SsoSession] with a specific [sessionId], or null if none is found
     * @param sessionId the session id of the object to return
     * @return the SsoSession corresponding to the provided sessionId, or null if none is found
     */
    fun getBySessionId(sessionId: String): SsoSession? {
        // Each call rereads every account of the type from the account manager.
        return this.list().firstOrNull { it.pipSession.sessionId == sessionId }
    }

    fun delete(ssoSession: SsoSession) = deleteBy {
        it.name == ssoSession.pipSession.email
    }

    /**
     * Delete an account from the AccountManager,
     * @param filterPredicate rule on which to filter accounts to delete.
     */
    private fun deleteBy(filterPredicate: (Account) -> Boolean) {
        val accounts = accountManager.getAccountsByType(accountType)

        try {
            // A failure on one account stops removal of the accounts after it, and the exception
            // is only logged.
            accounts.filter(filterPredicate).forEach(accountManager::removeAccountExplicitly)
        } catch (e: Exception) {
            Log.w("PIPOIDC_MODULE", "Unable to delete PIP account from account manager", e)
        }
    }
}
