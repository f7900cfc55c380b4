package nl.pellatix.data.datamodel.eom

/**
 * Serializes the vertical alignment of text.
 * The `top`, `center`, `bottom` flags are compatible with the
 * [Gravity](https://developer.android.com/reference/android/view/Gravity) values for Android.
 */
internal class VerticalAlignAdapter : TwoWayMapper<Int>(
    mapOf(
        "top" to 0x30,
        "center" to 0x10,
        "bottom" to 0x50,
    ),
)
