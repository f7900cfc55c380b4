package nl.pellatix.edition;

/**
 * Fraction IDs use type 0x0a, starting at entry 0. Resolve them with getFraction(id, base, pbase),
 * since the value may be relative to a base.
 */
public final class R$fraction {
    public static int composite_production_background_opacity = 0x7f0a0000;
    public static int line_decoration_offset = 0x7f0a0001;
}
