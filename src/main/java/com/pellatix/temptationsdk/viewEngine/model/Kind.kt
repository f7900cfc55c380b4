/*
 * Lists eight element kinds, covering containers, text, buttons, images and toggles.
 */
package com.pellatix.temptationsdk.viewEngine.model

enum class Kind {
    verticalContainer,
    text,
    button,
    multiStyleText,
    image,
    horizontalContainer,
    checkbox,
    radioButton
}
