package nl.pellatix.edition.viewmodel.menu

import nl.pellatix.edition.domain.servicemenu.ServiceMenu
import nl.pellatix.edition.domain.servicemenu.ServiceMenuItemType

/**
 * Login, logout and profile items all count as authorization items; headers never do.
 */
fun ServiceMenuListItem.isAuthorizationItem(): Boolean {
    if (this is ServiceMenuListItem.ServiceItem) {

        if (type == ServiceMenuItemType.LOG_IN || type == ServiceMenuItemType.LOG_OUT || type == ServiceMenuItemType.PROFILE) {
            return true
        }
    }
    return false
}

fun ServiceMenuListItem.isLogoutItem() = this is ServiceMenuListItem.ServiceItem && type == ServiceMenuItemType.LOG_OUT

fun ServiceMenuListItem.isPuzzlesItem() = this is ServiceMenuListItem.ServiceItem && type == ServiceMenuItemType.PUZZLES

/**
 * Flattens sections in order; a header is added only when showHeader is true and the title is
 * non-null, so a section can yield items alone. Example: two sections, one with a shown header and
 * two items, gives three list items.
 */
fun mapServiceMenuToListItems(serviceMenu: ServiceMenu): List<ServiceMenuListItem> {
    return serviceMenu.sections
        .flatMap { section ->
            listOfNotNull(
                section.takeIf { it.showHeader }?.title?.let { ServiceMenuListItem.HeaderItem(it) }
            ) + section.items.map { item ->
                ServiceMenuListItem.ServiceItem(item.title, item.subtitle, item.type, item.url, item.extra, item.submenu)
            }
        }
}
