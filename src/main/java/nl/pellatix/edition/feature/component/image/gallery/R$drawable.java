package nl.pellatix.edition.feature.component.image.gallery;

/**
 * ic_close_24dp equals the entertainment module's value, so both modules refer to the same
 * resource.
 */
public final class R$drawable {
    public static int ic_close_24dp = 2131231053;
    public static int test_article_image = 2131231639;
}
