/*
 * Declares no members; its empty companion object can host companion extensions.
 */
package be.pellatix.advertising.banner.xandr.model

interface NativeTemplateStyle {

    companion object
}
