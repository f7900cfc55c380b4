/*
 * Builds Android views from FlexView definitions by registering builders on an
 * ExtendableFlexViewFactory. There are two background types (image, gradient) and four content
 * types (text, spacer, image, box). Sizes and padding are given in dp and multiplied by the
 * parser's density and a scale factor. Images go through the pluggable loadImage callback, which
 * defaults to loadImageIntoView and ends in intoViewWithStrategy. The box builder hands its style
 * to FlexboxViewBinder with this same factory, so nested definitions are built with these
 * registrations too.
 */
package nl.pellatix.edition.util.flexbox

import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import nl.pellatix.common.extensions.toPx
import nl.pellatix.data.datamodel.eom.FlexView
import nl.pellatix.edition.ui.eom.flexbox.FlexboxViewBinder
import nl.pellatix.edition.ui.eom.flexbox.currentColor
import nl.pellatix.edition.ui.eom.flexbox.currentColors
import java.io.File

object FlexboxHelper {
    /**
     * Spacer sizes, image sizes and image padding use imageScaleFactor. Text padding, box padding
     * and line spacing use scaleFactor. This lets a caller scale pictures apart from text, while
     * both default to the same value.
     */
    fun registerDefaultTypes(
        viewFactory: ExtendableFlexViewFactory,
        parser: StyleParser,
        imageScaleFactor: Float = parser.scaleFactor,
        loadImage: (
            rootUrl: String,
            path: String?,
            storagePath: String?,
            view: ImageView,
            circleCrop: Boolean,
            zipPath: String?
        ) -> Unit = FlexboxHelper::loadImageIntoView
    ) {
        val density = parser.density
        val scaleFactor = parser.scaleFactor

        viewFactory.registerBackgroundViewType("image") { parent, definition ->
            val imageView = ImageView(parent.context)
            definition.background?.let {
                loadImage(
                    viewFactory.rootUrl,
                    it.source,
                    it.storagePath,
                    imageView,
                    false,
                    null
                )
            }
            imageView
        }

        viewFactory.registerBackgroundViewType("gradient") { parent, definition ->
            val imageView = ImageView(parent.context)
            definition.gradient?.let { gradient ->
                val shaderFactory = object : ShapeDrawable.ShaderFactory() {
                    // resize receives the drawable's bounds and scales the direction fractions to
                    // pixels. For example, width 400 with x0 0 and x1 1 gives a horizontal
                    // gradient from 0 to 400. CLAMP repeats the end colours past the line, and
                    // LinearGradient needs colours and stops of equal length.
                    override fun resize(width: Int, height: Int): Shader {
                        return LinearGradient(
                            width * gradient.direction.x0,
                            height * gradient.direction.y0,
                            width * gradient.direction.x1,
                            height * gradient.direction.y1,
                            gradient.currentColors,
                            gradient.stops,
                            Shader.TileMode.CLAMP
                        )
                    }
                }
                // Using a ShaderFactory instead of a fixed shader rebuilds the gradient whenever
                // the background's bounds change, so it always spans the view's current size.
                val d = PaintDrawable()
                d.shape = RectShape()
                d.shaderFactory = shaderFactory
                imageView.background = d
            }
            imageView
        }

        viewFactory.registerViewType("text") { parent, definition, _, _ ->
            TextView(parent.context).apply {
                // Without a textStyle, the TextView is returned with no text, padding or gravity.
                definition.textStyle?.let { textStyle ->
                    text = parser.applyStyling(definition.text ?: "", textStyle, definition)
                    applyPadding(density, this, definition, scaleFactor)
                    includeFontPadding = false
                    gravity = textStyle.gravity
                    textStyle.lineHeight?.let { lineHeight ->
                        setLineSpacing((lineHeight.toFloat().toPx() * scaleFactor), 0f)
                    }
                }
            }
        }

        viewFactory.registerViewType("spacer") { parent, definition, layoutParams, _ ->
            View(parent.context).apply {
                // The view gets fresh MATCH_PARENT params, but the width and height below are
                // written into the layoutParams supplied by the factory.
                definition.spacerStyle?.let { spacerStyle ->
                    this.layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                    // For example, width 10 at density 3 with imageScaleFactor 1 gives 30 px,
                    // truncated toward zero.
                    layoutParams.width = (spacerStyle.width * density * imageScaleFactor).toInt()
                    layoutParams.height = (spacerStyle.height * density * imageScaleFactor).toInt()
                    // The padding is not set on the view. Instead, ColorDrawableWithPadding
                    // receives it with the density-times-imageScaleFactor multiplier.
                    spacerStyle.color?.let {
                        background = ColorDrawableWithPadding(
                            it.currentColor,
                            imageScaleFactor * density,
                            definition.paddingLeft,
                            definition.paddingTop,
                            definition.paddingRight,
                            definition.paddingBottom
                        )
                    }
                }
            }
        }

        viewFactory.registerViewType("image") { parent, definition, layoutParams, zipPath ->
            ImageView(parent.context).apply {
                definition.imageStyle?.let { imageStyle ->
                    applyPadding(density, this, definition, imageScaleFactor)
                    layoutParams.width = (imageStyle.width * density * imageScaleFactor).toInt()
                    layoutParams.height = (imageStyle.height * density * imageScaleFactor).toInt()
                    // The params are attached only after the sizes are filled in. zipPath is
                    // passed on so that a file extracted from the edition's zip is used ahead of
                    // the network.
                    this.layoutParams = layoutParams
                    loadImage(
                        viewFactory.rootUrl,
                        definition.url(),
                        definition.storagePath(),
                        this,
                        imageStyle.circleCrop,
                        zipPath
                    )
                }
            }
        }

        viewFactory.registerViewType("box") { parent, definition, _, zipPath ->
            FrameLayout(parent.context).apply {
                definition.boxStyle?.let {
                    // The children are bound first and the box padding is applied after, both
                    // using the same density.
                    FlexboxViewBinder.bindView(this, it, viewFactory, density, zipPath)
                    applyPadding(density, this, definition, scaleFactor)
                }
            }
        }
    }

    private fun applyPadding(
        density: Float,
        view: View,
        definition: FlexView,
        scaleFactor: Float
    ) {
        // Each side is dp times density times scale, truncated. For example, 5 dp at density 2.75
        // with scale 1 gives 13.75, which becomes 13 px.
        view.setPadding(
            (definition.paddingLeft * density * scaleFactor).toInt(),
            (definition.paddingTop * density * scaleFactor).toInt(),
            (definition.paddingRight * density * scaleFactor).toInt(),
            (definition.paddingBottom * density * scaleFactor).toInt()
        )
    }

    // A file extracted under zipPath wins; otherwise local URIs and absolute URLs are loaded
    // as given and anything else is resolved against rootUrl.
    private fun loadImageIntoView(
        rootUrl: String,
        path: String?,
        storagePath: String?,
        view: ImageView,
        circleCrop: Boolean,
        zipPath: String?
    ) {
        // An absent zipPath turns into the text "null" and the check looks under that directory.
        // This branch circle-crops only when circleCrop asks for it, like the others.
        if (storagePath != null && File(zipPath + "/" + storagePath).exists()) {
            if (circleCrop) {
                Glide.with(view).load(zipPath + "/" + storagePath)
                    .circleCrop()
                    .intoViewWithStrategy(view)
            } else {
                Glide.with(view).load(zipPath + "/" + storagePath)
                    .intoViewWithStrategy(view)
            }
        } else if (path != null && path.startsWith("file://")) {
            // Parsing to a Uri makes Glide read the local file instead of treating the string as a
            // network address.
            val uri = Uri.parse(path)
            if (circleCrop) {
                Glide.with(view).load(uri)
                    .circleCrop()
                    .intoViewWithStrategy(view)
            } else {
                Glide.with(view).load(uri)
                    .intoViewWithStrategy(view)
            }
        } else if (path != null && (path.startsWith("https:") || path.startsWith("http:"))) {
            if (circleCrop) {
                Glide.with(view).load(path)
                    .circleCrop()
                    .intoViewWithStrategy(view)
            } else {
                Glide.with(view).load(path)
                    .intoViewWithStrategy(view)
            }
        } else {
            if (circleCrop) {
                // rootUrl and path are joined exactly as given with no separator added. A relative
                // path therefore needs rootUrl to end in a slash, or the path to begin with one.
                Glide.with(view).load(rootUrl + path)
                    .circleCrop()
                    .intoViewWithStrategy(view)
            } else {
                Glide.with(view).load(rootUrl + path)
                    .intoViewWithStrategy(view)
            }
        }
    }
}
