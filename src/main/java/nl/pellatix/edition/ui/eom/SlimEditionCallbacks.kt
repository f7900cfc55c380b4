/*
 * Callback contract for teaser selection and notification banner dismiss or settings actions.
 */
package nl.pellatix.edition.ui.eom

import nl.pellatix.data.datamodel.eom.SlimTeaser

interface SlimEditionCallbacks {
    fun onTeaserSelected(teaser: SlimTeaser)
    fun onDismissNotificationMessage()
    fun onOpenNotificationSettings()
}
