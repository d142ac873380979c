/*
 * Catalog of promoted apps. Each entry carries a package name, an optional second package name,
 * and int resource ids for an icon, a full title and a short title. The constructor sets all
 * fields once as public final values, and callers read entries directly through those fields.
 */
package com.zenrolio.foundation.crosspromotion;

import zenvetec.mirror.free.R;

public enum CrossPromotion {
  /**
   * CALCU, PERIOD_CALENDAR, EGG_TIMER and STEAK_TIMER pass 0 for both the icon and the short
   * title.
   */
  CALCU("com.candl.athena", null, 0, R.string.cross_promotion_calcu, 0,
      104462781),

  /**
   * FRACTION and CALC_PLUS are the only entries with a non-null second package name.
   */
  FRACTION("com.zenrolio.calculator.freefraction", "com.zenrolio.calculator.fraction",
      R.drawable.ic_cross_promotion_menu_fraction, R.string.cross_promotion_fraction,
      R.string.cross_promotion_short_fraction, 102990443),

  CALC_PLUS("com.zenrolio.calculator.freedecimal", "com.zenrolio.calculator.decimal",
      R.drawable.ic_cross_promotion_menu_calcplus, R.string.cross_promotion_calcplus,
      R.string.cross_promotion_short_calcplus, 101719925),

  CURRENCY_CONVERTER("com.zenrolio.currencyconverter", null,
      R.drawable.ic_cross_promotion_menu_converter, R.string.cross_promotion_currency,
      R.string.cross_promotion_short_currency,
      101738529),

  /**
   * MIRROR's package name matches the package of the imported R class.
   */
  MIRROR("zenvetec.mirror.free", null, R.drawable.ic_cross_promotion_menu_mirror,
      R.string.cross_promotion_mirror, R.string.cross_promotion_short_mirror,
      104134675),

  PERIOD_CALENDAR("com.lbrc.PeriodCalendar", null, 0, R.string.cross_promotion_period, 0,
      101941215),

  FLASHLIGHT("com.zenrolio.flashlight", null,
      R.drawable.ic_cross_promotion_menu_flashlight,
      R.string.cross_promotion_flashlight,
      R.string.cross_promotion_short_flashlight, 0),

  TIMER("com.zenrolio.timerplus", null, R.drawable.ic_cross_promotion_menu_timer,
      R.string.cross_promotion_timer, R.string.cross_promotion_short_timer,
      104282111),

  EGG_TIMER("dindonlabs.eggtimer", null, 0, R.string.cross_promotion_egg_timer, 0, 0),
  STEAK_TIMER("dindonlabs.steaktimer", null, 0, R.string.cross_promotion_steak_timer, 0, 0),

  MAGNIFIER("zenvetec.mobile.magnifier", null, R.drawable.ic_cross_promotion_menu_magnifier,
      R.string.cross_promotion_magnifier, R.string.cross_promotion_short_magnifier,
      104068227),

  DISCOUNT("zenvetec.mobile.discount.calculator", null, R.drawable.ic_cross_promotion_menu_discount,
      R.string.cross_promotion_discount, R.string.cross_promotion_short_discount, 0),
  SOUND_RECORDER("com.zenrolio.recorder", null,
      R.drawable.ic_cross_promotion_menu_sound_recorder,
      R.string.cross_promotion_recorder,
      R.string.cross_promotion_short_recorder, 0),

  BARCODE("com.zenrolio.barcodeplus", null, R.drawable.ic_cross_promotion_menu_barcode,
      R.string.cross_promotion_barcode, R.string.cross_promotion_short_barcode, 0),

  PDF_SCANNER("com.pdf.scanner.document.free.doc.scan.cam", null,
      R.drawable.ic_cross_promotion_menu_pdf_scanner,
      R.string.cross_promotion_pdf_scanner,
      R.string.cross_promotion_short_pdf_scanner, 0);
  public final String packageName;
  /**
   * Null for every entry except FRACTION and CALC_PLUS, so it must be checked before use.
   */
  public final String proPackageName;
  /**
   * Zero for CALCU, PERIOD_CALENDAR, EGG_TIMER and STEAK_TIMER; every other entry passes a
   * drawable id.
   */
  public final int iconResId;
  public final int titleResId;
  /**
   * Zero for the same four entries that have no icon id, so code showing short titles must handle
   * 0.
   */
  public final int shortTitleResId;

  /**
   * Entries are built in declaration order, which values() and ordinal() follow, so reordering
   * them changes both.
   */
  private CrossPromotion(String packageName, String proPackageName, int iconResId, int titleResId,
      int shortTitleResId, int appId) {
    this.packageName = packageName;
    this.proPackageName = proPackageName;
    this.iconResId = iconResId;
    this.titleResId = titleResId;
    this.shortTitleResId = shortTitleResId;
  }

}
