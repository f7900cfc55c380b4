/*
 * Models one site group; only its id is readable outside the class.
 */
package be.pellatix.advertising.cxense.models

data class SiteGroup(
    val id: String,
    private val name: String,
    private val description: String,
    private val siteIds: List<String>,
    private val childSiteGroupIds: List<String>,
    private val parentSiteGroupIds: List<String>
)
