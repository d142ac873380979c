package com.zenrolio.foundation.advertising.crosspromo;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int cross_promo_fade_in = 2130771995;

        private anim() {
        }
    }

    public static final class color {
        public static int cross_promo_banner_background = 2131099717;
        public static int cross_promo_banner_background_dark = 2131099718;
        public static int cross_promo_banner_button_bg = 2131099719;
        public static int cross_promo_banner_button_bg_dark = 2131099720;
        public static int cross_promo_banner_button_text = 2131099721;
        public static int cross_promo_banner_button_text_dark = 2131099722;

        private color() {
        }
    }

    public static final class dimen {
        public static int cross_promo_banner_button_max_width = 2131165286;
        public static int cross_promo_subscribe_icon_padding = 2131165287;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int ic_cross_promotion_banner_ac = 2131230931;
        public static int ic_cross_promotion_banner_ae = 2131230932;
        public static int ic_cross_promotion_banner_af = 2131230933;
        public static int ic_cross_promotion_banner_at = 2131230934;
        public static int ic_cross_promotion_banner_bc = 2131230935;
        public static int ic_cross_promotion_banner_bp = 2131230936;
        public static int ic_cross_promotion_banner_bst = 2131230937;
        public static int ic_cross_promotion_banner_calcu = 2131230938;
        public static int ic_cross_promotion_banner_cc = 2131230939;
        public static int ic_cross_promotion_banner_cp = 2131230940;
        public static int ic_cross_promotion_banner_dr = 2131230941;
        public static int ic_cross_promotion_banner_et = 2131230942;
        public static int ic_cross_promotion_banner_fl = 2131230943;
        public static int ic_cross_promotion_banner_fr = 2131230944;
        public static int ic_cross_promotion_banner_gj = 2131230945;
        public static int ic_cross_promotion_banner_it = 2131230946;
        public static int ic_cross_promotion_banner_mg = 2131230947;
        public static int ic_cross_promotion_banner_mr = 2131230948;
        public static int ic_cross_promotion_banner_nai = 2131230949;
        public static int ic_cross_promotion_banner_pc = 2131230950;
        public static int ic_cross_promotion_banner_pdf = 2131230951;
        public static int ic_cross_promotion_banner_sd = 2131230952;
        public static int ic_cross_promotion_banner_sr = 2131230953;
        public static int ic_cross_promotion_banner_st = 2131230954;
        public static int ic_cross_promotion_banner_tp = 2131230955;
        public static int ic_cross_promotion_banner_wbl = 2131230956;
        public static int ic_cross_promotion_banner_wdh = 2131230957;
        public static int ic_cross_promotion_banner_wsp = 2131230958;
        public static int ic_subscription_banner_crown = 2131231067;
        public static int ic_subscription_banner_diamond = 2131231068;
        public static int ic_subscription_banner_right_arrow = 2131231069;
        public static int ic_subscription_banner_shine = 2131231070;
        public static int ic_subscription_banner_star = 2131231071;
        public static int subscription_banner_background_image_crown = 2131231149;
        public static int subscription_banner_background_image_star = 2131231150;

        private drawable() {
        }
    }

    public static final class id {
        public static int icon = 2131362170;
        public static int icon_big = 2131362172;
        public static int in_house_description = 2131362182;
        public static int in_house_icon = 2131362183;
        public static int in_house_install_button = 2131362184;
        public static int in_house_title = 2131362185;
        public static int right_arrow = 2131362382;
        public static int text = 2131362515;

        private id() {
        }
    }

    public static final class layout {
        public static int cross_promo_banner_layout = 2131558448;
        public static int cross_promo_subscription_layout = 2131558449;

        private layout() {
        }
    }

    public static final class string {
        public static int cross_promo_install_text = 2131886170;
        public static int cross_promo_subscribe_banner_text_premium = 2131886171;
        public static int cross_promo_subscribe_banner_text_pro = 2131886172;

        private string() {
        }
    }
}
