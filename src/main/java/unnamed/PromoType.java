/*
 * DIALOG has ordinal 0 and SHEET ordinal 1, in declaration order.
 */
package unnamed;

/**
 * How the interstitial promotion is presented: a centred dialog or a bottom sheet.
 */
public enum PromoType {
    DIALOG,
    SHEET
}
