/*
 * Lists the kinds of paywall, plus a separate Invalid value.
 */
package nl.pellatix.edition.temptation.domain.model

public enum class PayWallType {
    Popup,
    Overlay,
    Toast,
    PayWall,
    FullScreen,
    Invalid
}
