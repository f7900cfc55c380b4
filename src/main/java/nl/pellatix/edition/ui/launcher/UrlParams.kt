/*
 * Marker interface with no members, implemented by LauncherParams.
 */
package nl.pellatix.edition.ui.launcher

interface UrlParams
