/*
 * Rows of the service menu list. A HeaderItem carries only a title, and a ServiceItem mirrors one
 * menu entry with its type, links, optional submenu, enabled flag and email.
 */
package nl.pellatix.edition.viewmodel.menu

import nl.pellatix.edition.domain.servicemenu.ServiceMenu
import nl.pellatix.edition.domain.servicemenu.ServiceMenuItemType

sealed class ServiceMenuListItem {
    abstract val title: String
    /**
     * isEnabled defaults to false only for GOAL_ALERT rows. LiveServiceMenuViewModel fills email
     * on the logout row of logged-in users.
     */
    data class ServiceItem(
        override val title: String,
        val subtitle: String,
        val type: ServiceMenuItemType,
        val url: String?,
        val extra: String?,
        val submenu: ServiceMenu? = null,
        val isEnabled: Boolean = type != ServiceMenuItemType.GOAL_ALERT,
        val email: String? = null,
    ): ServiceMenuListItem()
    data class HeaderItem(override val title: String): ServiceMenuListItem()
}
