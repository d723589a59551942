package com.sollevio.chinesealmanc;

public final class R {
    private R() {}
    public static final class anim {
        private anim() {}

        public static int popup_enter = 2130772046;
        public static int popup_exit = 2130772047;
    }

    public static final class color {
        private color() {}

        public static int accent = 2131034137;
        public static int background = 2131034142;
        public static int background_dark = 2131034143;
        public static int background_dark_mode = 2131034144;
        public static int background_light = 2131034147;
        public static int black = 2131034150;
        public static int bottom_nav_item_color = 2131034151;
        public static int divider = 2131034208;
        public static int error = 2131034210;
        public static int info = 2131034217;
        public static int lucky_tag_background = 2131034253;
        public static int primary = 2131034881;
        public static int primary_dark = 2131034882;
        public static int primary_light = 2131034885;
        public static int purple_200 = 2131034892;
        public static int purple_500 = 2131034893;
        public static int purple_700 = 2131034894;
        public static int ripple_material_light = 2131034896;
        public static int star_yellow = 2131034901;
        public static int success = 2131034902;
        public static int surface_dark_mode = 2131034903;
        public static int teal_200 = 2131034910;
        public static int teal_700 = 2131034911;
        public static int text_primary = 2131034912;
        public static int text_secondary = 2131034913;
        public static int text_tertiary = 2131034914;
        public static int unlucky_tag_background = 2131034991;
        public static int warning = 2131034992;
        public static int white = 2131034993;
        public static int white_70 = 2131034994;
    }

    public static final class dimen {
        private dimen() {}

        public static int activity_horizontal_margin = 2131099729;
        public static int activity_vertical_margin = 2131099730;
        public static int astro_card_height = 2131099732;
        public static int astro_card_width = 2131099733;
        public static int banner_height = 2131099734;
        public static int button_corner_radius = 2131099735;
        public static int button_height_small = 2131099736;
        public static int button_height_standard = 2131099737;
        public static int calendar_current_day_border_width = 2131099738;
        public static int card_corner_radius = 2131099739;
        public static int card_elevation = 2131099740;
        public static int chip_corner_radius = 2131099744;
        public static int chip_min_height = 2131099745;
        public static int chip_padding_horizontal = 2131099746;
        public static int chip_padding_vertical = 2131099747;
        public static int chip_stroke_width = 2131099748;
        public static int drawable_padding = 2131099808;
        public static int icon_size_large = 2131099819;
        public static int icon_size_medium = 2131099820;
        public static int icon_size_small = 2131099821;
        public static int input_corner_radius = 2131099822;
        public static int input_height = 2131099823;
        public static int margin_lg = 2131100444;
        public static int margin_md = 2131100445;
        public static int margin_sm = 2131100446;
        public static int margin_xl = 2131100447;
        public static int margin_xs = 2131100448;
        public static int nav_drawer_width = 2131100683;
        public static int padding_lg = 2131100699;
        public static int padding_md = 2131100700;
        public static int padding_sm = 2131100701;
        public static int padding_xs = 2131100702;
        public static int small_margin = 2131100704;
        public static int small_padding = 2131100705;
        public static int spacing_lg = 2131100706;
        public static int spacing_md = 2131100707;
        public static int spacing_sm = 2131100708;
        public static int spacing_xl = 2131100709;
        public static int spacing_xs = 2131100710;
        public static int spacing_xxl = 2131100711;
        public static int text_headline = 2131100716;
        public static int text_lg = 2131100717;
        public static int text_md = 2131100718;
        public static int text_sm = 2131100719;
        public static int text_xl = 2131100720;
        public static int text_xs = 2131100721;
        public static int text_xxl = 2131100722;
        public static int toolbar_height = 2131100723;
    }

    public static final class drawable {
        private drawable() {}

        public static int arrow_left = 2131165303;
        public static int arrow_right = 2131165304;
        public static int astro_card_normal = 2131165305;
        public static int astro_card_selected = 2131165306;
        public static int bg_fortune_badge_bad = 2131165396;
        public static int bg_fortune_badge_good = 2131165397;
        public static int border_current_day = 2131165400;
        public static int circular_button_bg = 2131165409;
        public static int gradient_header = 2131165417;
        public static int holiday_indicator_bg = 2131165418;
        public static int ic_aquarius = 2131165419;
        public static int ic_aries = 2131165420;
        public static int ic_briefcase = 2131165422;
        public static int ic_calendar_2 = 2131165423;
        public static int ic_cancer = 2131165430;
        public static int ic_capricorn = 2131165431;
        public static int ic_coins = 2131165434;
        public static int ic_dashboard_black_24dp = 2131165435;
        public static int ic_dropdown_arrow = 2131165436;
        public static int ic_gemini = 2131165437;
        public static int ic_health = 2131165438;
        public static int ic_heart = 2131165439;
        public static int ic_home_black_24dp = 2131165440;
        public static int ic_launcher_background = 2131165442;
        public static int ic_leo = 2131165443;
        public static int ic_libra = 2131165444;
        public static int ic_notifications_black_24dp = 2131165452;
        public static int ic_pisces = 2131165453;
        public static int ic_privacy_policy = 2131165454;
        public static int ic_sagittarius = 2131165455;
        public static int ic_scorpio = 2131165456;
        public static int ic_settings = 2131165458;
        public static int ic_star = 2131165459;
        public static int ic_taurus = 2131165461;
        public static int ic_virgo = 2131165462;
        public static int lucky_tag_background = 2131165710;
        public static int popup_background = 2131165784;
        public static int rounded_border = 2131165785;
        public static int tab_background = 2131165786;
        public static int unlucky_tag_background = 2131165950;
    }

    public static final class id {
        private id() {}

        public static int astro_signs_container = 2131230804;
        public static int btn_cancel = 2131230824;
        public static int btn_change_astro = 2131230825;
        public static int btn_confirm = 2131230826;
        public static int btn_return_today = 2131230827;
        public static int btn_view_more = 2131230828;
        public static int calendar_day = 2131230833;
        public static int calendar_fragment_daily_container = 2131230834;
        public static int calendar_grid = 2131230835;
        public static int calendar_lunar_day = 2131230836;
        public static int card_astro_sign = 2131230841;
        public static int career_header = 2131230842;
        public static int container = 2131230868;
        public static int daily_calendar_basic_info_section = 2131230884;
        public static int daily_calendar_date_section = 2131230885;
        public static int daily_calendar_scroll_view = 2131230886;
        public static int day_container = 2131230889;
        public static int day_picker = 2131230890;
        public static int fortune_career_container = 2131230954;
        public static int fortune_career_index = 2131230955;
        public static int fortune_career_text = 2131230956;
        public static int fortune_compatible_sign = 2131230957;
        public static int fortune_date = 2131230958;
        public static int fortune_date_range = 2131230959;
        public static int fortune_health_container = 2131230960;
        public static int fortune_health_index = 2131230961;
        public static int fortune_health_text = 2131230962;
        public static int fortune_love_container = 2131230963;
        public static int fortune_love_index = 2131230964;
        public static int fortune_love_text = 2131230965;
        public static int fortune_lucky_color = 2131230966;
        public static int fortune_lucky_number = 2131230967;
        public static int fortune_money_index = 2131230968;
        public static int fortune_overall_container = 2131230969;
        public static int fortune_overall_rating = 2131230970;
        public static int fortune_overall_text = 2131230971;
        public static int fortune_summary_container = 2131230972;
        public static int fortune_wealth_container = 2131230973;
        public static int fortune_wealth_text = 2131230974;
        public static int health_header = 2131230987;
        public static int holiday_indicator = 2131230990;
        public static int huangli_info_layout = 2131230996;
        public static int imageButton = 2131231003;
        public static int imageButton2 = 2131231004;
        public static int img_astro_icon = 2131231005;
        public static int love_header = 2131231694;
        public static int lucky_activities_chip_group = 2131231696;
        public static int mobile_navigation = 2131231728;
        public static int month_picker = 2131231735;
        public static int nav_host_fragment_activity_main = 2131231763;
        public static int nav_view = 2131231765;
        public static int navigation_astro_fortune_detail = 2131231766;
        public static int navigation_calendar = 2131231773;
        public static int navigation_daily_almanac = 2131231774;
        public static int navigation_settings = 2131231776;
        public static int overall_header = 2131231810;
        public static int privacy_policy_option = 2131231828;
        public static int recycler_astro_signs = 2131231841;
        public static int selected_date_ganzhi = 2131231881;
        public static int selected_date_lucky_activities_chip_group = 2131231882;
        public static int selected_date_lunar = 2131231883;
        public static int selected_date_solar = 2131231884;
        public static int selected_date_star = 2131231885;
        public static int selected_date_star_career = 2131231886;
        public static int selected_date_star_date = 2131231887;
        public static int selected_date_star_love = 2131231888;
        public static int selected_date_star_lucky_color = 2131231889;
        public static int selected_date_star_lucky_number = 2131231890;
        public static int selected_date_star_overall = 2131231891;
        public static int selected_date_star_presummary = 2131231892;
        public static int selected_date_star_wealth = 2131231893;
        public static int selected_date_unlucky_activities_chip_group = 2131231894;
        public static int tab_layout = 2131231946;
        public static int tab_solar = 2131231947;
        public static int text_caishen = 2131231968;
        public static int text_chong = 2131231969;
        public static int text_current_date = 2131231970;
        public static int text_dashboard = 2131231971;
        public static int text_fushen = 2131231972;
        public static int text_ganzhi_info = 2131231973;
        public static int text_ji_shen_yi_qu = 2131231977;
        public static int text_lunar_date = 2131231978;
        public static int text_notifications = 2131231979;
        public static int text_rationale = 2131231980;
        public static int text_sha = 2131231981;
        public static int text_solar_date = 2131231982;
        public static int text_tai_shen = 2131231983;
        public static int text_wuxing = 2131231984;
        public static int text_xiong_shen_yi_ji = 2131231985;
        public static int text_xishen = 2131231986;
        public static int toolbar = 2131231999;
        public static int toolbar_icon = 2131232000;
        public static int toolbar_title = 2131232001;
        public static int txt_astro_name = 2131232048;
        public static int unlucky_activities_chip_group = 2131232052;
        public static int wealth_header = 2131232068;
        public static int year_picker = 2131232079;
    }

    public static final class layout {
        private layout() {}

        public static int activity_main = 2131427356;
        public static int calendar_day_item = 2131427358;
        public static int dialog_custom_date_picker = 2131427375;
        public static int fragment_astro_fortune_detail = 2131427376;
        public static int fragment_calendar = 2131427377;
        public static int fragment_daily_almanac = 2131427378;
        public static int fragment_dashboard = 2131427379;
        public static int fragment_home = 2131427380;
        public static int fragment_notifications = 2131427381;
        public static int fragment_settings = 2131427382;
        public static int item_astro_sign = 2131427385;
        public static int overlay_permission_rationale = 2131427630;
        public static int popup_astro_selection = 2131427631;
        public static int toolbar_astro_title = 2131427637;
    }

    public static final class menu {
        private menu() {}

        public static int bottom_nav_menu = 2131558400;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131623936;
        public static int ic_launcher_foreground = 2131623937;
        public static int ic_launcher_round = 2131623938;
    }

    public static final class navigation {
        private navigation() {}

        public static int mobile_navigation = 2131689472;
    }

    public static final class string {
        private string() {}

        public static int app_name = 2131886108;
        public static int astro_fortune_title = 2131886110;
        public static int change_zodiac = 2131886124;
        public static int choose_lucky_day = 2131886128;
        public static int date_format = 2131886130;
        public static int error_loading_data = 2131886134;
        public static int friday = 2131886138;
        public static int health_month_advice = 2131886139;
        public static int health_year_advice = 2131886140;
        public static int horoscope = 2131886142;
        public static int love_fortune_detail = 2131886187;
        public static int lucky_activities = 2131886188;
        public static int lucky_color = 2131886189;
        public static int monday = 2131886228;
        public static int month_fortune = 2131886229;
        public static int next_day = 2131886294;
        public static int previous_day = 2131886300;
        public static int privacy_link = 2131886301;
        public static int saturday = 2131886302;
        public static int see_more = 2131886307;
        public static int sunday = 2131886311;
        public static int thursday = 2131886312;
        public static int title_calendar = 2131886313;
        public static int title_daily_almanac = 2131886314;
        public static int title_dashboard = 2131886315;
        public static int title_home = 2131886316;
        public static int title_notifications = 2131886317;
        public static int today_advice = 2131886318;
        public static int tuesday = 2131886490;
        public static int unlucky_activities = 2131886491;
        public static int wednesday = 2131886492;
        public static int week_fortune = 2131886493;
        public static int year_fortune = 2131886494;
    }

    public static final class style {
        private style() {}

        public static int PopupAnimation = 2131951957;
        public static int TextAppearance_ChineseAlmanc_Body1 = 2131952089;
        public static int TextAppearance_ChineseAlmanc_Body2 = 2131952090;
        public static int TextAppearance_ChineseAlmanc_Caption = 2131952091;
        public static int TextAppearance_ChineseAlmanc_Headline1 = 2131952092;
        public static int TextAppearance_ChineseAlmanc_Headline2 = 2131952093;
        public static int Theme_ChineseAlmanc = 2131952193;
        public static int Widget_ChineseAlmanc = 2131952465;
        public static int Widget_ChineseAlmanc_BottomNavigation = 2131952466;
        public static int Widget_ChineseAlmanc_CardView = 2131952467;
        public static int Widget_ChineseAlmanc_Chip = 2131952468;
        public static int Widget_ChineseAlmanc_Chip_Standalone = 2131952469;
        public static int Widget_ChineseAlmanc_LuckyTag = 2131952470;
        public static int Widget_ChineseAlmanc_SectionHeader = 2131952471;
        public static int Widget_ChineseAlmanc_Toolbar = 2131952472;
        public static int Widget_ChineseAlmanc_UnluckyTag = 2131952473;
    }

    public static final class xml {
        private xml() {}

        public static int backup_rules = 2132082688;
        public static int data_extraction_rules = 2132082690;
        public static int file_paths = 2132082691;
    }
}
