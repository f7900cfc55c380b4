/*
 * Maps a service menu into flat list items and checks which items count as authorization or logout
 * items and which are disabled.
 */
package nl.pellatix.edition.viewmodel.menu

import nl.pellatix.edition.domain.servicemenu.ServiceMenu
import nl.pellatix.edition.domain.servicemenu.ServiceMenuItem
import nl.pellatix.edition.domain.servicemenu.ServiceMenuItemType
import nl.pellatix.edition.domain.servicemenu.ServiceMenuSection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ServiceMenuTest {

    /**
     * Each item's title is its type name and its URL ends in that name, so assertions can refer to
     * items by type.
     */
    private fun item(type: ServiceMenuItemType) = ServiceMenuItem(type.name, "", type, "https://example.test/${type.name}")

    @Test
    fun `the menu lists each section's header when it is shown, then its items`() {
        val menu = ServiceMenu(
            listOf(
                ServiceMenuSection("Account", true, listOf(item(ServiceMenuItemType.LOG_IN), item(ServiceMenuItemType.LOG_OUT))),
                ServiceMenuSection("Hidden", false, listOf(item(ServiceMenuItemType.FAQ))),
            )
        )

        val items = mapServiceMenuToListItems(menu)

        // The hidden section drops only its header; its FAQ item still follows the Account items.
        assertEquals(listOf("Account", "LOG_IN", "LOG_OUT", "FAQ"), items.map { it.title })
        assertTrue(items[0] is ServiceMenuListItem.HeaderItem)
        assertEquals("https://example.test/FAQ", (items[3] as ServiceMenuListItem.ServiceItem).url)
    }

    @Test
    fun `login, logout and profile are the authorization items, headers never are`() {
        // One shown section holds every item type, so the filter below sees each type once.
        val items = mapServiceMenuToListItems(
            ServiceMenu(listOf(ServiceMenuSection("A", true, ServiceMenuItemType.entries.map(::item))))
        )

        assertEquals(
            listOf(ServiceMenuItemType.LOG_IN, ServiceMenuItemType.LOG_OUT, ServiceMenuItemType.PROFILE),
            items.filter { it.isAuthorizationItem() }.map { (it as ServiceMenuListItem.ServiceItem).type }
        )
        // The first item is the section header, which is never an authorization item.
        assertFalse(items.first().isAuthorizationItem())
        assertEquals(1, items.count { it.isLogoutItem() })
        // The GOAL_ALERT item comes out disabled even though it was built like every other item.
        assertFalse(items.single { it.title == "GOAL_ALERT" }.let { (it as ServiceMenuListItem.ServiceItem).isEnabled })
    }
}
