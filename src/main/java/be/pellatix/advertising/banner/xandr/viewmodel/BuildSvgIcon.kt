/*
 * Yields a Painter for an icon. Inline SVG markup is decoded with Coil, and the drawable resource
 * is used when no SVG is given or decoding fails.
 */
package be.pellatix.advertising.banner.xandr.viewmodel

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource

import coil.compose.rememberAsyncImagePainter
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import coil.size.Size

@Composable
internal fun buildSvgIcon(svg: String?, @DrawableRes drawableRes: Int): Painter = svg?.let {
    // The SVG text is passed as bytes and rendered at its original size, with hardware bitmaps
    // disabled.
    rememberAsyncImagePainter(
        ImageRequest.Builder(LocalContext.current)
            .allowHardware(false)
            .size(Size.ORIGINAL)
            .decoderFactory(SvgDecoder.Factory())
            .data(svg.toByteArray())
            .error(drawableRes)
            .build()
    )
} ?: painterResource(drawableRes)
