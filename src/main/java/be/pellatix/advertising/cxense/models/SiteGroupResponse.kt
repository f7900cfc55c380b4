/*
 * Holds the list of site groups carried by one response.
 */
package be.pellatix.advertising.cxense.models

data class SiteGroupResponse(
    val siteGroups: List<SiteGroup>
)
