/*
 * Builds the bottom navigation bar as a vertical stack: a full-width top separator above a
 * horizontal row of equally weighted cells, one per section, each holding a
 * SectionNavigationButton. setEdition hands the sections to setData, which rebuilds the child
 * views and records the buttons and separators in lists. The color setters walk those lists, so
 * text and button background colors reach only buttons that already exist. A click anywhere in a
 * cell is routed to its button, whose listener passes the button's section to the handler
 * registered through onSectionClicked.
 */
package nl.pellatix.edition.ui.tabletedition.widget

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.annotation.ColorInt
import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.logDebug
import nl.pellatix.data.datamodel.Edition
import nl.pellatix.data.datamodel.Section
import nl.pellatix.edition.R

/**
 * The navigation bar layout at the bottom.
 */
class SectionNavigationLayout: LinearLayout {

    /**
     * The sections shown in this navigation bar.
     */
    private var sections: List<Section> = ArrayList()

    /**
     * List of the actual section buttons.
     */
    private val buttonList: ArrayList<SectionNavigationButton> = arrayListOf()

    /**
     * Fallback style, replaced in init when the styleable attribute is present; createButton uses
     * it both as the theme overlay and as the default style of every button.
     */
    private var buttonStyle: Int = R.style.SectionNavigationButton

    /**
     * Set through [onSectionClicked].
     */
    private var buttonClickHandler: SectionClickHandler? = null

    /**
     * Null until setData has built a row with at least one section; until then setDividerColor
     * changes only the button backgrounds.
     */
    private var buttonRow: LinearLayout? = null

    /**
     * The color of each divider
     */
    private var dividerColor: Int = Color.BLACK

    /**
     * The color of the top divider
     */
    private var dividerTopColor: Int = Color.BLACK

    /**
     * List of references to the separator Views.
     */
    private val separatorList: ArrayList<View> = arrayListOf()

    /**
     * The only constructor, used when inflating from XML; it supplies the theme attribute
     * R.attr.sectionNavigationStyle as the default style.
     */
    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        init(attrs, R.attr.sectionNavigationStyle)
    }

    private fun init(attrs: AttributeSet, defStyle: Int) {
        // Values resolve from the XML attributes first, then the style named by the theme
        // attribute, then R.style.SectionNavigationStyle.
        val a = context.obtainStyledAttributes(
            attrs, R.styleable.SectionNavigationLayout,
            defStyle, R.style.SectionNavigationStyle
        )

        // If there is a value for the button style in the custom attr, set this style.
        buttonStyle = a.getResourceId(R.styleable.SectionNavigationLayout_sectionNavigationButtonStyle, buttonStyle)
        orientation = VERTICAL

        // The TypedArray must not be read after recycling, so buttonStyle is read before this
        // call.
        a.recycle()

        // Only in the layout editor preview, placeholder sections fill the bar so it has visible
        // content.
        if (isInEditMode) {
            val sections = arrayListOf(
                    createSection("Voorpagina"),
                    createSection("Ten eerste"),
                    createSection("Economie"),
                    createSection("Overige"),
                    createSection("V")
            )
            setData(sections)
        }
    }

    /**
     * Builds a preview-only section with no pages, color 0 and no navigation title, so the button
     * shows the plain title.
     */
    private fun createSection(title: String): Section {
        return Section(
                title = title,
                pages = null,
                color = 0,
                topBar = null,
                navigationTitle = null
        )
    }

    fun onSectionClicked(listener: SectionClickHandler) {
        buttonClickHandler = listener
    }

    /**
     * Set the sections for this navigation bar.
     */
    private fun setData(sections: List<Section>) {
        // The message lambda is only evaluated when a logger is installed.
        Tolbaaken.logger?.run { logDebug { "Sections: $sections" } }

        this.sections = sections
        // Old children are dropped before rebuilding; with an empty list the bar stays empty.
        removeAllViews()

        if (sections.isEmpty()) {
            return
        }

        // Passing false yields a horizontal line: full width, with its height taken from the
        // divider dimension.
        val topSeparatorView = getSeparator(false)
        topSeparatorView.setBackgroundColor(dividerTopColor)
        separatorList.add(topSeparatorView)
        addView(topSeparatorView)

        val buttonContainer: LinearLayout = LinearLayout(ContextThemeWrapper(context, R.style.SectionNavigation), null, R.style.SectionNavigation)
        buttonContainer.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        buttonContainer.orientation = HORIZONTAL
        for (section in sections) {
            val buttonLayout = RelativeLayout(context)
            buttonLayout.gravity = Gravity.CENTER_HORIZONTAL
            // Zero width with weight 1 splits the row evenly; with the five preview sections each
            // cell gets a fifth of the width.
            buttonLayout.layoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT).apply {
                weight = 1f
            }

            val button: SectionNavigationButton = createButton(section)
            buttonList.add(button)
            buttonLayout.addView(button)
            // Lets taps on the cell's padding act like taps on the button itself, reusing the
            // button's listener.
            buttonLayout.onClick {
                button.performClick()
            }

            buttonContainer.addView(buttonLayout)
        }
        buttonRow = buttonContainer
        addView(buttonContainer)
    }

    /**
     * Sets sections and buttons.
     * Requires Edition object containing section objects.
     */
    fun setEdition(edition: Edition?) {
        // A null edition or a null section list becomes an empty list, which clears the bar.
        setData(edition?.sections ?: arrayListOf())
    }

    fun setTextColor(@ColorInt color: Int) {
        for (button in buttonList) {
            button.setTextColor(color)
        }
    }

    fun setDividerTopColor(@ColorInt color: Int) {
        dividerTopColor = color
        for (separator in separatorList) {
            separator.setBackgroundColor(dividerTopColor)
        }
    }

    fun setDividerColor(@ColorInt color: Int) {
        dividerColor = color
        for (button in buttonList) {
            button.setButtonBackgroundColor(dividerColor)
        }
        val drawable = buttonRow?.dividerDrawable
        // An existing SimpleDividerDrawable is recolored and redrawn only when its color differs;
        // any other drawable, or none, is replaced.
        when (drawable) {
            is SimpleDividerDrawable -> {
                if (drawable.getColor() != color) {
                    drawable.setColor(color)
                    buttonRow?.invalidate()
                }
            }
            else -> {
                // Divider thickness is the display density truncated to whole pixels, e.g. density
                // 2.75 gives 2 px.
                buttonRow?.dividerDrawable = SimpleDividerDrawable(color, resources.displayMetrics.density.toInt())
            }
        }
    }

    /**
     * Creates a separator View, either a vertical one or a horizontal one
     * depending on param isVertical.
     *
     * @param isVertical To know if is vertical
     * @return A separator View
     */
    private fun getSeparator(isVertical: Boolean): View {
        val view = View(context)
        val dividerWidth = context.resources.getDimensionPixelSize(R.dimen.section_navigation_top_divider_height)
        view.layoutParams = if (isVertical) {
            LayoutParams(
                    dividerWidth,
                    LayoutParams.MATCH_PARENT
            )
        } else {
            LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    dividerWidth
            )
        }
        return view
    }

    /**
     * Creates and returns the (sub)button for the provided section.
     */
    private fun createButton(section: Section): SectionNavigationButton {
        // The style wraps the context as a theme and is also passed as the default style
        // attribute.
        val button = SectionNavigationButton(ContextThemeWrapper(context, buttonStyle), null, buttonStyle)
        // For when the text is too long, replace characters
        button.ellipsize = TextUtils.TruncateAt.MIDDLE
        // Setting section runs the button's initSection, which sets the capitalized title text.
        button.section = section
        button.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT).apply {
            gravity = Gravity.BOTTOM
        }
        // A button without a section sends no callback, and nothing is sent before a handler is
        // registered.
        button.onClick {
            it.section?.let { clickedSection ->
                buttonClickHandler?.onSectionClicked(clickedSection)
            }
        }
        return button
    }

    /**
     * The generic receiver gives the block the view's own type, so createButton can read section
     * without a cast.
     */
    private fun <T : View> T.onClick(block: (T) -> Unit) {
        setOnClickListener {
            block(this)
        }
    }

}
