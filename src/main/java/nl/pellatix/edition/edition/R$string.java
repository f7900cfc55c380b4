package nl.pellatix.edition.edition;

/**
 * Resource ids are assigned at build time, so code must use these fields rather than copying the
 * numeric values, which can change between builds.
 */
public final class R$string {
  public static int CNV_CellularAlert_Button_allowAlways=0x7f140061;

  public static int CNV_CellularAlert_Button_allowOnce=0x7f140062;

  public static int CNV_CellularAlert_Button_cancel=0x7f140063;

  public static int CNV_CellularAlert_message=0x7f140064;

  public static int CNV_CellularAlert_title=0x7f140065;

  public static int EditionLandingPage_coachmark_description=0x7f14007d;

  public static int EditionLandingPage_toggle_cnv_title=0x7f14007f;

  public static int EditionLandingPage_toggle_modern_title=0x7f140081;

  public static int Eom_cnvAvailableText=0x7f14009e;

  public static int SectionList_editionLandingPage_title=0x7f14012b;
}
