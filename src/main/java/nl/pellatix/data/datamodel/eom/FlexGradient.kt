/*
 * Describes a gradient as light and dark colors, float stops and a direction given by start and
 * end coordinates.
 */
package nl.pellatix.data.datamodel.eom

public interface FlexGradient {

    /**
     * Enumeration of possible gradient directions.
     */
    public enum class Direction(
        public val x0: Float = 0f,
        public val y0: Float = 0f,
        public val x1: Float = 0f,
        public val y1: Float = 0f,
    ) {
        /**
         * Each entry sets one coordinate to 1: Ltr runs from (0,0) to (1,0), and Rtl runs the
         * reverse.
         */
        Ltr(x1 = 1f),
        Rtl(x0 = 1f),
        Btt(y0 = 1f),
        Ttb(y1 = 1f),
    }

    public val colors: List<LightDarkColor>

    public val direction: Direction

    public val stops: FloatArray
}
