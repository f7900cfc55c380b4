package nl.pellatix.data.datamodel.eom

import com.squareup.moshi.JsonQualifier

/**
 * An integer represented RGBA color.
 *
 * The color is represented in binary as individual bytes. Each byte represents a color channel,
 * ordered from most significant to least significant: RGBA (red, green, blue, alpha). A color
 * channel represents the strength of that color, from 0x00 (least intense) to 0xff (most intense).
 * The alpha channel represents the transparency of the color, 0 is transparent, 255 is opaque.
 */
@JsonQualifier
annotation class JsonRgbaColor
