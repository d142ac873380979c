/*
 * Catalogue of apps that in-house cross-promotion banners can advertise. Each constant links a
 * PromotedApp to the drawable used as the banner icon, the title and description string resources,
 * and an InHouseAppPriority. The fields are public and final and are set once by the constructor,
 * so code that picks a banner reads them directly rather than through getters.
 */
package com.zenrolio.foundation.advertising.inhouse;

import apps.PromotedApp;

/**
 * Declaration order fixes ordinal() and the order of values(), so inserting or moving a constant
 * shifts both for any code that relies on them.
 */
public enum CrossPromoBannerApp {
    /**
     * Arguments go app, icon, title, description, priority, which differs from the order in which
     * the fields are declared below.
     */
    CALCU(PromotedApp.CALCU, R.drawable.ic_cross_promotion_banner_calcu, R.string.in_house_cross_promotion_banner_calcu, R.string.in_house_cross_promotion_banner_calcu_desc, InHouseAppPriority.High),
    FRACTION(PromotedApp.FRACTION, R.drawable.ic_cross_promotion_banner_fr, R.string.in_house_cross_promotion_banner_fr, R.string.in_house_cross_promotion_banner_fr_desc, InHouseAppPriority.Medium),
    CALC_PLUS(PromotedApp.CALC_PLUS, R.drawable.ic_cross_promotion_banner_cp, R.string.in_house_cross_promotion_banner_cp, R.string.in_house_cross_promotion_banner_cp_desc, InHouseAppPriority.Low),
    CURRENCY_CONVERTER(PromotedApp.CURRENCY_CONVERTER, R.drawable.ic_cross_promotion_banner_cc, R.string.in_house_cross_promotion_banner_cc, R.string.in_house_cross_promotion_banner_cc_desc, InHouseAppPriority.Low),
    MIRROR(PromotedApp.MIRROR, R.drawable.ic_cross_promotion_banner_mr, R.string.in_house_cross_promotion_banner_mr, R.string.in_house_cross_promotion_banner_mr_desc, InHouseAppPriority.High),
    PERIOD_CALENDAR(PromotedApp.PERIOD_CALENDAR, R.drawable.ic_cross_promotion_banner_pc, R.string.in_house_cross_promotion_banner_pc, R.string.in_house_cross_promotion_banner_pc_desc, InHouseAppPriority.Medium),
    FLASHLIGHT(PromotedApp.FLASHLIGHT, R.drawable.ic_cross_promotion_banner_fl, R.string.in_house_cross_promotion_banner_fl, R.string.in_house_cross_promotion_banner_fl_desc, InHouseAppPriority.High),
    TIMER(PromotedApp.TIMER, R.drawable.ic_cross_promotion_banner_tp, R.string.in_house_cross_promotion_banner_tp, R.string.in_house_cross_promotion_banner_tp_desc, InHouseAppPriority.High),
    /**
     * Two constants, EGG_TIMER and STEAK_TIMER, carry the Disabled priority; the other 22 are
     * split into 12 High, 8 Medium and 2 Low.
     */
    EGG_TIMER(PromotedApp.EGG_TIMER, R.drawable.ic_cross_promotion_banner_et, R.string.in_house_cross_promotion_banner_et, R.string.in_house_cross_promotion_banner_et_desc, InHouseAppPriority.Disabled),
    STEAK_TIMER(PromotedApp.STEAK_TIMER, R.drawable.ic_cross_promotion_banner_st, R.string.in_house_cross_promotion_banner_st, R.string.in_house_cross_promotion_banner_st_desc, InHouseAppPriority.Disabled),
    MAGNIFIER(PromotedApp.MAGNIFIER, R.drawable.ic_cross_promotion_banner_mg, R.string.in_house_cross_promotion_banner_mg, R.string.in_house_cross_promotion_banner_mg_desc, InHouseAppPriority.Medium),
    SOUND_RECORDER(PromotedApp.SOUND_RECORDER, R.drawable.ic_cross_promotion_banner_sr, R.string.in_house_cross_promotion_banner_sr, R.string.in_house_cross_promotion_banner_sr_desc, InHouseAppPriority.Medium),
    PDF_SCANNER(PromotedApp.PDF_SCANNER, R.drawable.ic_cross_promotion_banner_pdf, R.string.in_house_cross_promotion_banner_pdf, R.string.in_house_cross_promotion_banner_pdf_desc, InHouseAppPriority.Medium),
    INTERVAL_TIMER(PromotedApp.INTERVAL_TIMER, R.drawable.ic_cross_promotion_banner_it, R.string.in_house_cross_promotion_banner_it, R.string.in_house_cross_promotion_banner_it_desc, InHouseAppPriority.High),
    DIARY(PromotedApp.DIARY, R.drawable.ic_cross_promotion_banner_dr, R.string.in_house_cross_promotion_banner_dr, R.string.in_house_cross_promotion_banner_dr_desc, InHouseAppPriority.High),
    AUDIO_EDITOR(PromotedApp.AUDIO_EDITOR, R.drawable.ic_cross_promotion_banner_ae, R.string.in_house_cross_promotion_banner_ae, R.string.in_house_cross_promotion_banner_ae_desc, InHouseAppPriority.High),
    BARCODE(PromotedApp.BARCODE, R.drawable.ic_cross_promotion_banner_bc, R.string.in_house_cross_promotion_banner_bc, R.string.in_house_cross_promotion_banner_bc_desc, InHouseAppPriority.Medium),
    BLOCK_PUZZLE(PromotedApp.BLOCK_PUZZLE, R.drawable.ic_cross_promotion_banner_bp, R.string.in_house_cross_promotion_banner_bp, R.string.in_house_cross_promotion_banner_bp_desc, InHouseAppPriority.High),
    SUDOKU(PromotedApp.SUDOKU, R.drawable.ic_cross_promotion_banner_sd, R.string.in_house_cross_promotion_banner_sd, R.string.in_house_cross_promotion_banner_sd_desc, InHouseAppPriority.Medium),
    AFFIRMATIONS(PromotedApp.AFFIRMATIONS, R.drawable.ic_cross_promotion_banner_af, R.string.in_house_cross_promotion_banner_af, R.string.in_house_cross_promotion_banner_af_desc, InHouseAppPriority.High),
    WOOD_BLOCK_PUZZLE(PromotedApp.WOOD_BLOCK_PUZZLE, R.drawable.ic_cross_promotion_banner_wbl, R.string.in_house_cross_promotion_banner_wbp, R.string.in_house_cross_promotion_banner_wbp_desc, InHouseAppPriority.High),
    GRATITUDE_JOURNAL(PromotedApp.GRATITUDE_JOURNAL, R.drawable.ic_cross_promotion_banner_gj, R.string.in_house_cross_promotion_banner_gj, R.string.in_house_cross_promotion_banner_gj_desc, InHouseAppPriority.Medium),
    AI_CALC(PromotedApp.AI_CALC, R.drawable.ic_cross_promotion_banner_ac, R.string.in_house_cross_promotion_banner_ac, R.string.in_house_cross_promotion_banner_ac_desc, InHouseAppPriority.High),
    /**
     * Adding a promoted app needs a matching PromotedApp constant plus icon, title and description
     * resources, since every constant must pass all five constructor arguments.
     */
    WATER_SORT_PUZZLE(PromotedApp.WATER_SORT_PUZZLE, R.drawable.ic_cross_promotion_banner_wsp, R.string.in_house_cross_promotion_banner_wsp, R.string.in_house_cross_promotion_banner_wsp_desc, InHouseAppPriority.High);
    
    /**
     * The promoted app value this entry wraps, kept public so callers read it directly.
     */
    public final PromotedApp zenrolioApp;
    /**
     * Resource ids come from the generated R class, whose int values can change between builds, so
     * they are not stable keys to persist.
     */
    public final int descriptionResId;
    public final int iconResId;
    /**
     * Priority per app, taken from the four levels High, Medium, Low and Disabled in
     * InHouseAppPriority.
     */
    public final InHouseAppPriority priority;
    public final int titleResId;

    /**
     * Stores each argument in the field of the same role; the parameter order here must match
     * every constant above.
     */
    CrossPromoBannerApp(PromotedApp zenrolioApp, int iconResId, int titleResId, int descriptionResId, InHouseAppPriority priority) {
        this.zenrolioApp = zenrolioApp;
        this.iconResId = iconResId;
        this.titleResId = titleResId;
        this.descriptionResId = descriptionResId;
        this.priority = priority;
    }
}
