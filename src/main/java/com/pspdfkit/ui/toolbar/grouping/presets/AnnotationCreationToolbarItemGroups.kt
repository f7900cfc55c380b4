/*
 * Builds eleven fixed annotation creation toolbar presets, each a MenuItem that pairs a group id
 * with an IntArray of tool item ids. They use only six distinct group ids: the three markup
 * presets share the markup group id, the two writing presets share the writing id, and the three
 * drawing presets share the drawing id, so presets with the same id differ only in their item
 * arrays. Tool ids repeat across presets, and their order is not always the same: the writing
 * presets list the comment marker before the note, while MARKUP_GROUP_EXTRA lists them the other
 * way round. @JvmField exposes each preset to Java as a plain static field with no getter.
 */
package com.pspdfkit.ui.toolbar.grouping.presets

import com.pspdfkit.R
import kotlin.jvm.JvmField

/**
 * A predefined set of some of the most used annotation creation toolbar item groups, each as a [MenuItem].
 */
object AnnotationCreationToolbarItemGroups {

    // Next group includes:
    // - Highlight
    // - Squiggly
    // - Strikeout
    // - Underline
    // - Redaction
    @JvmField
    val MARKUP_GROUP =
        MenuItem(
            R.id.pspdf__annotation_creation_toolbar_group_markup,
            intArrayOf(
                R.id.pspdf__annotation_creation_toolbar_item_highlight,
                R.id.pspdf__annotation_creation_toolbar_item_squiggly,
                R.id.pspdf__annotation_creation_toolbar_item_strikeout,
                R.id.pspdf__annotation_creation_toolbar_item_underline,
                R.id.pspdf__annotation_creation_toolbar_item_redaction,
            ),
        )

    // Same as the markup group, plus the free text call-out tool.
    @JvmField
    val MARKUP_GROUP_CALLOUT =
        MenuItem(
            R.id.pspdf__annotation_creation_toolbar_group_markup,
            intArrayOf(
                R.id.pspdf__annotation_creation_toolbar_item_highlight,
                R.id.pspdf__annotation_creation_toolbar_item_squiggly,
                R.id.pspdf__annotation_creation_toolbar_item_strikeout,
                R.id.pspdf__annotation_creation_toolbar_item_underline,
                R.id.pspdf__annotation_creation_toolbar_item_redaction,
                R.id.pspdf__annotation_creation_toolbar_item_freetext_callout,
            ),
        )

    // This extended markup group also includes the writing and multimedia tools (note, comment marker, free text,
    // call-out, signature, image, stamp, camera and sound), making a "multi-use" kind of group.
    @JvmField
    val MARKUP_GROUP_EXTRA =
        MenuItem(
            R.id.pspdf__annotation_creation_toolbar_group_markup,
            intArrayOf(
                R.id.pspdf__annotation_creation_toolbar_item_highlight,
                R.id.pspdf__annotation_creation_toolbar_item_squiggly,
                R.id.pspdf__annotation_creation_toolbar_item_strikeout,
                R.id.pspdf__annotation_creation_toolbar_item_underline,
                R.id.pspdf__annotation_creation_toolbar_item_redaction,
                R.id.pspdf__annotation_creation_toolbar_item_note,
                R.id.pspdf__annotation_creation_toolbar_item_instant_comment_marker,
                R.id.pspdf__annotation_creation_toolbar_item_freetext,
                R.id.pspdf__annotation_creation_toolbar_item_freetext_callout,
                R.id.pspdf__annotation_creation_toolbar_item_signature,
                R.id.pspdf__annotation_creation_toolbar_item_image,
                R.id.pspdf__annotation_creation_toolbar_item_stamp,
                R.id.pspdf__annotation_creation_toolbar_item_camera,
                R.id.pspdf__annotation_creation_toolbar_item_sound,
            ),
        )

    // Next group includes:
    // - Instant comment
    // - Note
    // - Free text
    // - Free text callout
    // - Signature
    @JvmField
    val WRITING_GROUP =
        MenuItem(
            R.id.pspdf__annotation_creation_toolbar_group_writing,
            intArrayOf(
                R.id.pspdf__annotation_creation_toolbar_item_instant_comment_marker,
                R.id.pspdf__annotation_creation_toolbar_item_note,
                R.id.pspdf__annotation_creation_toolbar_item_freetext,
                R.id.pspdf__annotation_creation_toolbar_item_freetext_callout,
                R.id.pspdf__annotation_creation_toolbar_item_signature,
            ),
        )

    // This extended writing group also includes image, stamp, camera, and sound annotation tools,
    // making a "multi-use" kind of group.
    @JvmField
    val WRITING_GROUP_EXTRA =
        MenuItem(
            R.id.pspdf__annotation_creation_toolbar_group_writing,
            intArrayOf(
                R.id.pspdf__annotation_creation_toolbar_item_instant_comment_marker,
                R.id.pspdf__annotation_creation_toolbar_item_note,
                R.id.pspdf__annotation_creation_toolbar_item_freetext,
                R.id.pspdf__annotation_creation_toolbar_item_freetext_callout,
                R.id.pspdf__annotation_creation_toolbar_item_signature,
                R.id.pspdf__annotation_creation_toolbar_item_image,
                R.id.pspdf__annotation_creation_toolbar_item_stamp,
                R.id.pspdf__annotation_creation_toolbar_item_camera,
                R.id.pspdf__annotation_creation_toolbar_item_sound,
            ),
        )

    // Next group includes:
    // - Ink pen
    // - Ink highlighter
    // - Magic ink
    // - Shape tools (Line, Line + Arrow, Rectangle, Oval, Polygon, Cloudy shape)
    // - Polyline
    // - Eraser
    @JvmField
    val DRAWING_GROUP =
        MenuItem(
            R.id.pspdf__annotation_creation_toolbar_group_drawing,
            intArrayOf(
                R.id.pspdf__annotation_creation_toolbar_item_ink_pen,
                R.id.pspdf__annotation_creation_toolbar_item_ink_highlighter,
                R.id.pspdf__annotation_creation_toolbar_item_magic_ink,
                R.id.pspdf__annotation_creation_toolbar_item_line,
                R.id.pspdf__annotation_creation_toolbar_item_line_arrow,
                R.id.pspdf__annotation_creation_toolbar_item_square,
                R.id.pspdf__annotation_creation_toolbar_item_circle,
                R.id.pspdf__annotation_creation_toolbar_item_polygon,
                R.id.pspdf__annotation_creation_toolbar_item_cloudy,
                R.id.pspdf__annotation_creation_toolbar_item_polyline,
                R.id.pspdf__annotation_creation_toolbar_item_eraser,
            ),
        )

    /**
     * Uses the same drawing group id as DRAWING_GROUP and the same first ten item ids in the same
     * order, but leaves out the trailing eraser id, so it holds 10 ids against DRAWING_GROUP's 11.
     * DRAWING_GROUP_PLUS_MEASUREMENTS below takes the full eleven-id drawing list, eraser
     * included, and puts the five measurement ids in front of it, for 16 ids in all. If a tool is
     * added to the drawing list, each of these three arrays has to be edited by hand, since none
     * of them is derived from another.
     */
    @JvmField
    val DRAWING_GROUP_NO_ERASER =
        MenuItem(
            R.id.pspdf__annotation_creation_toolbar_group_drawing,
            intArrayOf(
                R.id.pspdf__annotation_creation_toolbar_item_ink_pen,
                R.id.pspdf__annotation_creation_toolbar_item_ink_highlighter,
                R.id.pspdf__annotation_creation_toolbar_item_magic_ink,
                R.id.pspdf__annotation_creation_toolbar_item_line,
                R.id.pspdf__annotation_creation_toolbar_item_line_arrow,
                R.id.pspdf__annotation_creation_toolbar_item_square,
                R.id.pspdf__annotation_creation_toolbar_item_circle,
                R.id.pspdf__annotation_creation_toolbar_item_polygon,
                R.id.pspdf__annotation_creation_toolbar_item_cloudy,
                R.id.pspdf__annotation_creation_toolbar_item_polyline,
            ),
        )

    // This extended drawing group puts the measurement tools in front of the drawing tools,
    // making a "multi-use" kind of group.
    @JvmField
    val DRAWING_GROUP_PLUS_MEASUREMENTS =
        MenuItem(
            R.id.pspdf__annotation_creation_toolbar_group_drawing,
            intArrayOf(
                // Measurement tools:
                R.id.pspdf__annotation_creation_toolbar_item_measurement_distance,
                R.id.pspdf__annotation_creation_toolbar_item_measurement_perimeter,
                R.id.pspdf__annotation_creation_toolbar_item_measurement_area_polygon,
                R.id.pspdf__annotation_creation_toolbar_item_measurement_area_ellipse,
                R.id.pspdf__annotation_creation_toolbar_item_measurement_area_rect,
                // Core ink drawing elements:
                R.id.pspdf__annotation_creation_toolbar_item_ink_pen,
                R.id.pspdf__annotation_creation_toolbar_item_ink_highlighter,
                R.id.pspdf__annotation_creation_toolbar_item_magic_ink,
                R.id.pspdf__annotation_creation_toolbar_item_line,
                R.id.pspdf__annotation_creation_toolbar_item_line_arrow,
                R.id.pspdf__annotation_creation_toolbar_item_square,
                R.id.pspdf__annotation_creation_toolbar_item_circle,
                R.id.pspdf__annotation_creation_toolbar_item_polygon,
                R.id.pspdf__annotation_creation_toolbar_item_cloudy,
                R.id.pspdf__annotation_creation_toolbar_item_polyline,
                // After the drawing tools, the ink eraser tool.
                R.id.pspdf__annotation_creation_toolbar_item_eraser,
            ),
        )

    // Next group includes:
    // - Image
    // - Stamp
    // - Camera
    // - Sound
    @JvmField
    val MULTIMEDIA_GROUP =
        MenuItem(
            R.id.pspdf__annotation_creation_toolbar_group_multimedia,
            intArrayOf(
                R.id.pspdf__annotation_creation_toolbar_item_image,
                R.id.pspdf__annotation_creation_toolbar_item_stamp,
                R.id.pspdf__annotation_creation_toolbar_item_camera,
                R.id.pspdf__annotation_creation_toolbar_item_sound,
            ),
        )

    // Next group includes:
    // - Undo
    // - Redo
    @JvmField
    val UNDO_REDO_GROUP =
        MenuItem(
            R.id.pspdf__annotation_creation_toolbar_group_undo_redo,
            intArrayOf(
                R.id.pspdf__annotation_creation_toolbar_item_undo,
                R.id.pspdf__annotation_creation_toolbar_item_redo,
            ),
        )

    // MEASUREMENTS
    // This next group includes:
    // - Distance Measurements
    // - Perimeter Measurements
    // - Area Measurements
    @JvmField
    val MEASUREMENTS_GROUP =
        MenuItem(
            R.id.pspdf__annotation_creation_toolbar_group_measurement,
            intArrayOf(
                R.id.pspdf__annotation_creation_toolbar_item_measurement_distance,
                R.id.pspdf__annotation_creation_toolbar_item_measurement_perimeter,
                R.id.pspdf__annotation_creation_toolbar_item_measurement_area_polygon,
                R.id.pspdf__annotation_creation_toolbar_item_measurement_area_ellipse,
                R.id.pspdf__annotation_creation_toolbar_item_measurement_area_rect,
            ),
        )
}
