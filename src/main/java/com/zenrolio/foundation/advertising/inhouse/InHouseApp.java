/*
 * Catalogues the apps that can be cross-promoted in-house, tying each CrossPromotionApp entry to a
 * fixed PromotionBanner of three int ids for icon, title and description. Both links are set once
 * per constant and exposed as public final fields, so callers read them directly. fromAppId is the
 * one lookup: it scans the constants to turn an app id string back into its constant, so an app's
 * banner can be found from its id alone.
 */
package com.zenrolio.foundation.advertising.inhouse;

import m8.CrossPromotionApp;

public enum InHouseApp {
    /**
     * Declaration order is the order fromAppId scans in, so if two constants ever shared an app
     * id, the one listed higher would always be returned.
     */
    CALCU(CrossPromotionApp.CALCU, new PromotionBanner(
            R.drawable.ic_cross_promotion_banner_calcu,
            R.string.in_house_cross_promotion_banner_calcu,
            R.string.in_house_cross_promotion_banner_calcu_desc)),
    FRACTION(CrossPromotionApp.FRACTION, new PromotionBanner(
            R.drawable.ic_cross_promotion_banner_fr,
            R.string.in_house_cross_promotion_banner_fr,
            R.string.in_house_cross_promotion_banner_fr_desc)),
    CALC_PLUS(CrossPromotionApp.CALC_PLUS, new PromotionBanner(
            R.drawable.ic_cross_promotion_banner_cp,
            R.string.in_house_cross_promotion_banner_cp,
            R.string.in_house_cross_promotion_banner_cp_desc)),
    CURRENCY_CONVERTER(CrossPromotionApp.CURRENCY_CONVERTER, new PromotionBanner(
            R.drawable.ic_cross_promotion_banner_cc,
            R.string.in_house_cross_promotion_banner_cc,
            R.string.in_house_cross_promotion_banner_cc_desc)),
    MIRROR(CrossPromotionApp.MIRROR, new PromotionBanner(
            R.drawable.ic_cross_promotion_banner_mr,
            R.string.in_house_cross_promotion_banner_mr,
            R.string.in_house_cross_promotion_banner_mr_desc)),
    PERIOD_CALENDAR(CrossPromotionApp.PERIOD_CALENDAR, new PromotionBanner(
            R.drawable.ic_cross_promotion_banner_pc,
            R.string.in_house_cross_promotion_banner_pc,
            R.string.in_house_cross_promotion_banner_pc_desc)),
    FLASHLIGHT(CrossPromotionApp.FLASHLIGHT, new PromotionBanner(
            R.drawable.ic_cross_promotion_banner_fl,
            R.string.in_house_cross_promotion_banner_fl,
            R.string.in_house_cross_promotion_banner_fl_desc)),
    TIMER(CrossPromotionApp.TIMER, new PromotionBanner(
            R.drawable.ic_cross_promotion_banner_tp,
            R.string.in_house_cross_promotion_banner_tp,
            R.string.in_house_cross_promotion_banner_tp_desc)),
    EGG_TIMER(CrossPromotionApp.EGG_TIMER, new PromotionBanner(
            R.drawable.ic_cross_promotion_banner_et,
            R.string.in_house_cross_promotion_banner_et,
            R.string.in_house_cross_promotion_banner_et_desc)),
    STEAK_TIMER(CrossPromotionApp.STEAK_TIMER, new PromotionBanner(
            R.drawable.ic_cross_promotion_banner_st,
            R.string.in_house_cross_promotion_banner_st,
            R.string.in_house_cross_promotion_banner_st_desc)),
    MAGNIFIER(CrossPromotionApp.MAGNIFIER, new PromotionBanner(
            R.drawable.ic_cross_promotion_banner_mg,
            R.string.in_house_cross_promotion_banner_mg,
            R.string.in_house_cross_promotion_banner_mg_desc)),
    SOUND_RECORDER(CrossPromotionApp.SOUND_RECORDER, new PromotionBanner(
            R.drawable.ic_cross_promotion_banner_sr,
            R.string.in_house_cross_promotion_banner_sr,
            R.string.in_house_cross_promotion_banner_sr_desc)),
    PDF_SCANNER(CrossPromotionApp.PDF_SCANNER, new PromotionBanner(
            R.drawable.ic_cross_promotion_banner_pdf,
            R.string.in_house_cross_promotion_banner_pdf,
            R.string.in_house_cross_promotion_banner_pdf_desc)),
    INTERVAL_TIMER(CrossPromotionApp.INTERVAL_TIMER, new PromotionBanner(
            R.drawable.ic_cross_promotion_banner_it,
            R.string.in_house_cross_promotion_banner_it,
            R.string.in_house_cross_promotion_banner_it_desc)),
    DIARY(CrossPromotionApp.DIARY, new PromotionBanner(
            R.drawable.ic_cross_promotion_banner_dr,
            R.string.in_house_cross_promotion_banner_dr,
            R.string.in_house_cross_promotion_banner_dr_desc)),
    AUDIO_EDITOR(CrossPromotionApp.AUDIO_EDITOR, new PromotionBanner(
            R.drawable.ic_cross_promotion_banner_ae,
            R.string.in_house_cross_promotion_banner_ae,
            R.string.in_house_cross_promotion_banner_ae_desc)),
    BARCODE(CrossPromotionApp.BARCODE, new PromotionBanner(
            R.drawable.ic_cross_promotion_banner_bc,
            R.string.in_house_cross_promotion_banner_bc,
            R.string.in_house_cross_promotion_banner_bc_desc)),
    BLOCK_PUZZLE(CrossPromotionApp.BLOCK_PUZZLE, new PromotionBanner(
            R.drawable.ic_cross_promotion_banner_bp,
            R.string.in_house_cross_promotion_banner_bp,
            R.string.in_house_cross_promotion_banner_bp_desc)),
    SUDOKU(CrossPromotionApp.SUDOKU, new PromotionBanner(
            R.drawable.ic_cross_promotion_banner_sd,
            R.string.in_house_cross_promotion_banner_sd,
            R.string.in_house_cross_promotion_banner_sd_desc)),
    /**
     * The semicolon closing this constant ends the list; any constant added here is reached by
     * fromAppId with no other change, since the lookup iterates values().
     */
    AFFIRMATIONS(CrossPromotionApp.AFFIRMATIONS, new PromotionBanner(
            R.drawable.ic_cross_promotion_banner_af,
            R.string.in_house_cross_promotion_banner_af,
            R.string.in_house_cross_promotion_banner_af_desc));

    /**
     * Link to the shared cross-promotion entry; its appId is the key that fromAppId compares
     * against.
     */
    public final CrossPromotionApp crossPromotionApp;
    /**
     * One banner instance is built per constant when the enum initialises, and the same instance
     * is handed to every reader of this field.
     */
    public final PromotionBanner promotionBanner;

    InHouseApp(CrossPromotionApp crossPromotionApp, PromotionBanner promotionBanner) {
        this.crossPromotionApp = crossPromotionApp;
        this.promotionBanner = promotionBanner;
    }

    /**
     * Linear scan that returns the first constant whose entry's appId equals the argument. For
     * example, the id held by CrossPromotionApp.SUDOKU yields SUDOKU after the 18 constants listed
     * before it are checked, provided none of them holds the same id.
     */
    public static InHouseApp fromAppId(String appId) {
        for (InHouseApp inHouseApp : InHouseApp.values()) {
            // The stored id is the receiver of equals, so a null argument is only compared here
            // and is never dereferenced.
            if (inHouseApp.crossPromotionApp.appId.equals(appId)) {
                return inHouseApp;
            }
        }
        // Reached when no constant matches, so callers must check for null before reading either
        // field.
        return null;
    }

    /**
     * Holder of the three ids a banner is built from; it keeps no other state and does not check
     * the values it is given.
     */
    public static final class PromotionBanner {
        public final int iconResId;
        public final int titleResId;
        public final int descriptionResId;

        public PromotionBanner(int iconResId, int titleResId, int descriptionResId) {
            this.iconResId = iconResId;
            this.titleResId = titleResId;
            this.descriptionResId = descriptionResId;
        }
    }
}
