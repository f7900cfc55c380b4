// Stand-in for the consent-management platform's library (its server and SDK can't be had): the
// reader's consent as the library reports it.
package com.lorrefen.gdpr_cmplibrary

/**
 * [TCData] holds the IAB TCF values the library stores in the app's default preferences
 * (IABTCF_TCString, IABTCF_PolicyVersion, ...); [acceptedCategories] the names of the accepted
 * consent categories.
 */
class GDPRUserConsent(
    val uuid: String?,
    val consentString: String?,
    val acceptedCategories: List<String>,
    val TCData: Map<String, Any?>
)
