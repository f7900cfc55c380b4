/*
 * Renders a native ad header as a full-width row with a thin rule, the label text, then a second
 * rule, the two rules sharing the width the text leaves over. Colours, sizes, padding, border and
 * font all come from the HeaderText model, while the string itself is passed in separately. The
 * caller's modifier styles only the text, and the row always fills the available width.
 */
package be.pellatix.advertising.banner.xandr.viewmodel

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import be.pellatix.advertising.banner.xandr.model.NativeAdModel
import be.pellatix.advertising.banner.xandr.util.FontHelper

data class HeaderTextViewModel(
     val nativeAdModel: NativeAdModel.HeaderText,
     private val text: String,
     private val fontHelper: FontHelper = FontHelper
) : NativeAdViewModel() {

     @Composable
     override fun ComposedView(modifier: Modifier) {
          val textColor = buildColor(nativeAdModel.label.textColor)
          val lineColor = buildColor(nativeAdModel.lineColor)
          val density = LocalDensity.current
          val border = 1.dp
          // The model value is read as dp: for example, 4 becomes 4.dp, which the next step turns
          // into 8 px at density 2.0.
          val cornerRadius = nativeAdModel.cornerRadius.dp
          // RoundedCornerShape(Float) expects the radius in pixels
          val cornerRadiusPx = with(density) { cornerRadius.toPx() }
          // When the model has no textFont this stays null, so the style below sets no font family
          // of its own.
          val fontFamily = nativeAdModel.label.textFont?.let {
               fontHelper.buildFontFamily(LocalContext.current, it)
          }
          // remember has no keys, so this style is built on first composition and kept while the
          // view stays composed, and later model changes to colour, size or font do not reach it.
          var textStyle by remember {
               mutableStateOf(
                    TextStyle(
                         color = textColor,
                         fontSize = nativeAdModel.label.textSize.sp,
                         fontFamily = fontFamily,
                         textAlign = TextAlign.Center,
                    )
               )
          }
          Row(
               modifier = Modifier.fillMaxWidth(),
               verticalAlignment = Alignment.CenterVertically,
               horizontalArrangement = Arrangement.Start
          ) {
               // Both rules use weight(1f) to split the leftover width equally: in a 300dp row
               // with 100dp of text, each rule gets 100dp. Padding comes before background, so
               // only 90dp is painted, leaving a 10dp gap next to the text.
               Box(
                    Modifier
                         .height(border)
                         .weight(1f)
                         .padding(end = 10.dp)
                         .background(lineColor)
               )
               // Padding precedes border, so it acts as outer spacing and the border wraps the
               // inner area. clip then trims the content to the same rounded shape.
               Text(
                    text = text,
                    modifier = modifier
                         .padding(
                              start = nativeAdModel.padding.left.dp,
                              top = nativeAdModel.padding.top.dp,
                              end = nativeAdModel.padding.right.dp,
                              bottom = nativeAdModel.padding.bottom.dp
                         )
                         .border(
                              width = nativeAdModel.borderWidth.dp,
                              color = buildColor(nativeAdModel.borderColor),
                              shape = RoundedCornerShape(cornerRadiusPx)
                         )
                         .clip(RoundedCornerShape(cornerRadiusPx)),
                    style = textStyle,
                    overflow = TextOverflow.Ellipsis
               )
               // Mirrors the left rule, with its 10dp gap on the start side next to the text.
               Box(
                    Modifier
                         .height(border)
                         .weight(1f)
                         .padding(start = 10.dp)
                         .background(lineColor)
               )
          }
     }
}
