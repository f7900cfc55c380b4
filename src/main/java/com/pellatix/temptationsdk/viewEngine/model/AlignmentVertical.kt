/*
 * Enumerates vertical alignment choices: center, top and bottom edge placement.
 */
package com.pellatix.temptationsdk.viewEngine.model

enum class AlignmentVertical {
    center,
    top,
    bottom
}
