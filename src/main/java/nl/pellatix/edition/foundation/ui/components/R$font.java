package nl.pellatix.edition.foundation.ui.components;

/**
 * Font resource IDs for every bundled typeface family and weight.
 */
public final class R$font {
  public static int balto_bold = 2131296256;

  public static int balto_book = 2131296257;

  public static int balto_light = 2131296258;

  public static int benton_sans_bold = 2131296259;

  public static int benton_sans_bolditalic = 2131296260;

  public static int benton_sans_book = 2131296261;

  public static int benton_sans_light = 2131296262;

  public static int beyond_infinity = 2131296263;

  public static int brioni_standard_bold = 2131296264;

  public static int brioni_standard_bold_italic = 2131296265;

  public static int brioni_standard_light = 2131296266;

  public static int brioni_standard_light_italic = 2131296267;

  public static int capitoliumhead_bold = 2131296268;

  public static int capitoliumhead_bolditalic = 2131296269;

  public static int capitoliumhead_italic = 2131296270;

  public static int capitoliumhead_light = 2131296271;

  public static int capitoliumhead_lightitalic = 2131296272;

  public static int capitoliumhead_regular = 2131296273;

  public static int capitoliumnews_bold = 2131296274;

  public static int capitoliumnews_bold_italic = 2131296275;

  public static int capitoliumnews_italic = 2131296276;

  public static int capitoliumnews_regular = 2131296277;

  /**
   * The IDs are not consecutive at this point and in a few other places, so do not derive one font
   * ID by adding to another.
   */
  public static int cocogothic = 2131296279;

  public static int cocogothic_bold = 2131296280;

  public static int cocogothic_bolditalic = 2131296281;

  public static int cocogothic_italic = 2131296282;

  public static int cocogothic_light = 2131296283;

  public static int cocogothic_lightitalic = 2131296284;

  public static int eckhart_display_bold = 2131296285;

  public static int eckhart_display_bolditalic = 2131296286;

  public static int eckhart_display_extrabold = 2131296287;

  public static int eckhart_display_extrabolditalic = 2131296288;

  public static int eckhart_display_light = 2131296289;

  public static int eckhart_display_lightitalic = 2131296290;

  public static int eckhart_display_regular = 2131296291;

  public static int eckhart_display_regularitalic = 2131296292;

  public static int eckhart_text_bold = 2131296293;

  public static int eckhart_text_bolditalic = 2131296294;

  public static int eckhart_text_extrabold = 2131296295;

  public static int eckhart_text_extrabolditalic = 2131296296;

  public static int eckhart_text_regular = 2131296297;

  public static int eckhart_text_regularitalic = 2131296298;

  public static int enigmatextapp_bold = 2131296299;

  public static int enigmatextapp_bolditalic = 2131296300;

  public static int enigmatextapp_italic = 2131296301;

  public static int enigmatextapp_regular = 2131296302;

  public static int essonnesdisplay_bold = 2131296303;

  public static int essonnesdisplay_bolditalic = 2131296304;

  public static int essonnesdisplay_italic = 2131296305;

  public static int essonnesdisplay_light = 2131296306;

  public static int essonnesdisplay_lightitalic = 2131296307;

  public static int essonnesdisplay_regular = 2131296308;

  public static int graphik_extralight = 2131296316;

  public static int graphik_extralightitalic = 2131296317;

  public static int graphik_light = 2131296318;

  public static int graphik_lightitalic = 2131296319;

  public static int graphik_regular = 2131296320;

  public static int graphik_regularitalic = 2131296321;

  public static int graphik_semibold = 2131296322;

  public static int graphik_semibolditalic = 2131296323;

  public static int leitura_news_roman2 = 2131296324;

  public static int leitura_news_roman2_bold = 2131296325;

  public static int leitura_news_roman2_bold_italic = 2131296326;

  public static int leitura_news_roman2_italic = 2131296327;

  public static int microbrew_one = 2131296328;

  /**
   * In the museo_sans names the trailing number is part of the resource name as it stands.
   */
  public static int museo_sans_100 = 2131296329;

  public static int museo_sans_300 = 2131296330;

  public static int museo_sans_500 = 2131296331;

  public static int museo_sans_700 = 2131296332;

  public static int museo_sans_900 = 2131296333;

  public static int museo_sans_italic_100 = 2131296335;

  public static int museo_sans_italic_300 = 2131296336;

  public static int museo_sans_italic_500 = 2131296337;

  public static int museo_sans_italic_700 = 2131296338;

  public static int museo_sans_italic_900 = 2131296339;

  public static int neue_haas_grotesk_text_pro_bold = 2131296342;

  public static int neue_haas_grotesk_text_pro_bold_italic = 2131296343;

  public static int neue_haas_grotesk_text_pro_italic = 2131296344;

  public static int neue_haas_grotesk_text_pro_medium = 2131296345;

  public static int neue_haas_grotesk_text_pro_regular = 2131296346;

  public static int nexa_book = 2131296347;

  public static int nexa_book_italic = 2131296349;

  public static int nexa_heavy = 2131296351;

  public static int nexa_heavy_italic = 2131296352;

  public static int nexa_light = 2131296353;

  public static int nexa_light_italic = 2131296354;

  public static int nexa_regular = 2131296355;

  public static int nexa_regular_italic = 2131296356;

  public static int publico_headline_black = 2131296361;

  public static int publico_headline_extra_bold = 2131296362;

  public static int publico_headline_extra_bold_italic = 2131296363;

  public static int publico_headline_light = 2131296364;

  public static int publico_text_bold = 2131296365;

  public static int publico_text_bold_italic = 2131296366;

  public static int publico_text_italic = 2131296367;

  public static int publico_text_roman = 2131296368;

  public static int quarto_black = 2131296369;

  public static int quarto_black_italic = 2131296370;

  public static int quarto_light = 2131296371;

  public static int roboto_black = 2131296372;

  public static int roboto_black_italic = 2131296373;

  public static int roboto_bold = 2131296374;

  public static int roboto_bold_italic = 2131296375;

  public static int roboto_light = 2131296376;

  public static int roboto_light_italic = 2131296377;

  public static int roboto_medium = 2131296378;

  public static int roboto_medium_italic = 2131296379;

  public static int roboto_regular = 2131296381;

  public static int roboto_regular_italic = 2131296382;

  public static int roboto_thin = 2131296383;

  public static int roboto_thin_italic = 2131296384;

  public static int swiss721_condensed = 2131296385;

  public static int swiss721_condensed_bold = 2131296386;

  public static int swiss721_condensed_bold_italic = 2131296387;

  public static int swiss721_condensed_italic = 2131296388;

  public static int swiss721_condensed_light = 2131296389;

  public static int tiempos_text_regular = 2131296390;

  public static int tiempos_text_regular_italic = 2131296391;

  public static int tiempos_text_semi_bold = 2131296392;

  public static int tiempos_text_semi_bold_italic = 2131296393;

  private R$font() {
  }
}
