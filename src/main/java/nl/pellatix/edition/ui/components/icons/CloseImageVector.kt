/*
 * Builds a close icon as a Compose vector made of two crossing diagonal strokes on a 24-unit
 * viewport, shown at 20dp by default. Both lines are separate paths with a transparent fill, an
 * opaque 1-unit stroke and round caps and joins.
 */
package nl.pellatix.edition.ui.components.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

/**
 * With by lazy, the vector is built on first read and then reused for every later access.
 */
val CloseImageVector: ImageVector by lazy {
    // Scaling the 24-unit viewport to 20dp makes one unit about 0.83dp, so the 1-unit stroke draws
    // at about 0.83dp.
    ImageVector.Builder(
        name = "Dpg.Close",
        defaultWidth = 20.dp,
        defaultHeight = 20.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
    ).apply {
        // The line runs from top-left to bottom-right, and its ends sit 3.5 units in from the
        // edges, so the round caps (radius 0.5) stay inside the viewport.
        addPath(
            pathData = PathBuilder().apply {
                // Lijn 1
                moveTo(3.5f, 3.5f)
                lineTo(20.5f, 20.5f)
            }.nodes,
            pathFillType = PathFillType.NonZero,
            name = "",
            fill = SolidColor(Color.Transparent),
            fillAlpha = 1f,
            stroke = SolidColor(Color(0xFFE8E8E8)),
            strokeAlpha = 1f,
            strokeLineWidth = 1f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round,
            strokeLineMiter = 4f,
        )
        // This line mirrors the first, running from top-right to bottom-left, so the two cross at
        // the centre point (12, 12).
        addPath(
            pathData = PathBuilder().apply {
                // lijn 2
                moveTo(20.5f, 3.5f)
                lineTo(3.5f, 20.5f)
            }.nodes,
            pathFillType = PathFillType.NonZero,
            name = "",
            fill = SolidColor(Color.Transparent),
            fillAlpha = 1f,
            stroke = SolidColor(Color(0xFFE8E8E8)),
            strokeAlpha = 1f,
            strokeLineWidth = 1f,
            strokeLineCap = StrokeCap.Round,
            strokeLineJoin = StrokeJoin.Round,
            strokeLineMiter = 4f,
        )
    }.build()
}
