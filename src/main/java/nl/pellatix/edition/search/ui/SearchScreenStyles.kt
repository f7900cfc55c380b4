package nl.pellatix.edition.search.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

interface SearchScreenStyles {
    /**
     * Provide a [TextStyle] for the search field placeholder.
     * The default is that no text style is provided, leaving it up to host apps to
     * overwrite the globally set style / theme.
     */
    val placeHolderTextStyle: TextStyle
        /**
         * Read at composition time, so the placeholder follows whatever text style the surrounding
         * theme provides.
         */
        @Composable
        get() = LocalTextStyle.current

    /**
     * Provide a [TextStyle] for the search text field.
     */
    val searchViewTextStyle: TextStyle
        /**
         * Copies the ambient style and changes only the font size, keeping the theme's font and
         * colors.
         */
        @Composable
        get() = LocalTextStyle.current.copy(fontSize = 15.sp)


    /**
     * Provide a [TextFieldColors] object for the search text field.
     */
    val searchViewTextColors: TextFieldColors
        @Composable
        get() {
            // Transparent background and indicators leave the field's look to the background shape
            // and color below.
            return TextFieldDefaults.textFieldColors(
                backgroundColor = Color.Transparent,
                cursorColor = Color.DarkGray,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            )
        }

    /**
     * Shape of the background drawn behind the search field, rounded by 8 dp.
     */
    val searchViewBackgroundShape: Shape
        @Composable
        get() {
            return RoundedCornerShape(8.dp)
        }

    val searchViewBackgroundColor: Color
        @Composable
        get() {
            // Fully opaque, since the alpha byte is FF.
            return Color(0xFFE7F1F1)
        }

    val searchViewIconColor: Color
        @Composable
        get() {
            return Color.Gray
        }
}
