package hf.proworks.volumebooster.black.edition;

public final class R {

    public static final class attr {
        public static final int adSize = 2130771968;
        public static final int adSizes = 2130771969;
        public static final int adUnitId = 2130771970;
        public static final int buttonSize = 2130771974;
        public static final int circleCrop = 2130771973;
        public static final int colorScheme = 2130771975;
        public static final int imageAspectRatio = 2130771972;
        public static final int imageAspectRatioAdjust = 2130771971;
        public static final int scopeUris = 2130771976;
        public static final int typeface = 2130771977;
    }

    public static final class bool {
        public static final int ga_autoActivityTracking = 2131165184;
        public static final int ga_reportUncaughtExceptions = 2131165185;
    }

    public static final class color {
        public static final int common_google_signin_btn_text_dark = 2131230744;
        public static final int common_google_signin_btn_text_dark_default = 2131230720;
        public static final int common_google_signin_btn_text_dark_disabled = 2131230721;
        public static final int common_google_signin_btn_text_dark_focused = 2131230722;
        public static final int common_google_signin_btn_text_dark_pressed = 2131230723;
        public static final int common_google_signin_btn_text_light = 2131230745;
        public static final int common_google_signin_btn_text_light_default = 2131230724;
        public static final int common_google_signin_btn_text_light_disabled = 2131230725;
        public static final int common_google_signin_btn_text_light_focused = 2131230726;
        public static final int common_google_signin_btn_text_light_pressed = 2131230727;
        public static final int popup_background = 2131230728;
        public static final int popup_background_alpha = 2131230729;
        public static final int popup_text = 2131230730;
        public static final int primary_color = 2131230731;
        public static final int primary_dropshadow = 2131230732;
        public static final int screen_1 = 2131230733;
        public static final int screen_2 = 2131230734;
        public static final int screen_3 = 2131230735;
        public static final int screen_4 = 2131230736;
        public static final int secondary_button = 2131230737;
        public static final int secondary_color = 2131230738;
        public static final int secondary_dropshadow = 2131230739;
        public static final int text = 2131230740;
        public static final int text_color = 2131230741;
        public static final int text_screen = 2131230742;
        public static final int third_color = 2131230743;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131034112;
        public static final int activity_vertical_margin = 2131034113;
        public static final int border_height = 2131034114;
        public static final int popup_rounded_corners = 2131034115;
        public static final int popup_spacing = 2131034116;
        public static final int popup_text = 2131034117;
        public static final int spacing = 2131034118;
        public static final int spacing_2 = 2131034119;
    }

    public static final class drawable {
        public static final int alarm_checkbox = 2130837504;
        public static final int alarm_disabled = 2130837505;
        public static final int alarm_enabled = 2130837506;
        public static final int bgr = 2130837507;
        public static final int border_black = 2130837508;
        public static final int border_ui = 2130837509;
        public static final int button_disabled = 2130837510;
        public static final int button_enabled = 2130837511;
        public static final int button_off = 2130837512;
        public static final int button_on = 2130837513;
        public static final int common_full_open_on_phone = 2130837514;
        public static final int common_google_signin_btn_icon_dark = 2130837515;
        public static final int common_google_signin_btn_icon_dark_disabled = 2130837516;
        public static final int common_google_signin_btn_icon_dark_focused = 2130837517;
        public static final int common_google_signin_btn_icon_dark_normal = 2130837518;
        public static final int common_google_signin_btn_icon_dark_pressed = 2130837519;
        public static final int common_google_signin_btn_icon_light = 2130837520;
        public static final int common_google_signin_btn_icon_light_disabled = 2130837521;
        public static final int common_google_signin_btn_icon_light_focused = 2130837522;
        public static final int common_google_signin_btn_icon_light_normal = 2130837523;
        public static final int common_google_signin_btn_icon_light_pressed = 2130837524;
        public static final int common_google_signin_btn_text_dark = 2130837525;
        public static final int common_google_signin_btn_text_dark_disabled = 2130837526;
        public static final int common_google_signin_btn_text_dark_focused = 2130837527;
        public static final int common_google_signin_btn_text_dark_normal = 2130837528;
        public static final int common_google_signin_btn_text_dark_pressed = 2130837529;
        public static final int common_google_signin_btn_text_light = 2130837530;
        public static final int common_google_signin_btn_text_light_disabled = 2130837531;
        public static final int common_google_signin_btn_text_light_focused = 2130837532;
        public static final int common_google_signin_btn_text_light_normal = 2130837533;
        public static final int common_google_signin_btn_text_light_pressed = 2130837534;
        public static final int dialog_bcg = 2130837535;
        public static final int ic_launcher = 2130837536;
        public static final int icon = 2130837537;
        public static final int jag = 2130837538;
        public static final int jag_on = 2130837539;
        public static final int knob_large = 2130837540;
        public static final int knob_large_wrap = 2130837541;
        public static final int logo_text = 2130837542;
        public static final int media_checkbox = 2130837543;
        public static final int music_disabled = 2130837544;
        public static final int music_enabled = 2130837545;
        public static final int off = 2130837546;
        public static final int on = 2130837547;
        public static final int panel = 2130837548;
        public static final int phone_disabled = 2130837549;
        public static final int phone_enabled = 2130837550;
        public static final int play = 2130837551;
        public static final int primary_btn = 2130837552;
        public static final int ring_checkbox = 2130837553;
        public static final int screen = 2130837554;
        public static final int secondary_btn = 2130837555;
        public static final int watch_off = 2130837556;
        public static final int watch_on = 2130837557;
    }

    public static final class id {
        public static final int adjust_height = 2131427328;
        public static final int adjust_width = 2131427329;
        public static final int alarmCheckBox = 2131427349;
        public static final int alarmImageView = 2131427350;
        public static final int another_cool_app_btn = 2131427365;
        public static final int appImageView = 2131427353;
        public static final int appTextView = 2131427354;
        public static final int auto = 2131427334;
        public static final int boostImageView = 2131427340;
        public static final int cancelBtn = 2131427357;
        public static final int categoryTextView = 2131427352;
        public static final int dark = 2131427335;
        public static final int descriptionTextView = 2131427355;
        public static final int downloadBtn = 2131427356;
        public static final int gotItButton = 2131427360;
        public static final int i_love_it = 2131427363;
        public static final int iconImageView = 2131427358;
        public static final int icon_only = 2131427331;
        public static final int imageView1 = 2131427343;
        public static final int imageView2 = 2131427337;
        public static final int imageView6 = 2131427342;
        public static final int imageViewIcon = 2131427366;
        public static final int infoTextView = 2131427338;
        public static final int light = 2131427336;
        public static final int loadingTextView = 2131427367;
        public static final int maybe_later = 2131427364;
        public static final int mediaCheckBox = 2131427345;
        public static final int mediaImageView = 2131427346;
        public static final int menu_Alarm = 2131427370;
        public static final int menu_Media = 2131427368;
        public static final int menu_Ring = 2131427369;
        public static final int noDeviceTextView = 2131427359;
        public static final int none = 2131427330;
        public static final int playImageView = 2131427339;
        public static final int potentiometerView = 2131427344;
        public static final int ringCheckBox = 2131427347;
        public static final int ringImageView = 2131427348;
        public static final int standard = 2131427332;
        public static final int stopItButton = 2131427361;
        public static final int textView = 2131427362;
        public static final int textView1 = 2131427351;
        public static final int textView2 = 2131427341;
        public static final int wide = 2131427333;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131296256;
    }

    public static final class layout {
        public static final int activity_main = 2130903040;
        public static final int app_of_the_day = 2130903041;
        public static final int popup_dialog = 2130903042;
        public static final int rate_dialog = 2130903043;
        public static final int splash_layout = 2130903044;
    }

    public static final class menu {
        public static final int main = 2131361792;
    }

    public static final class string {
        public static final int accept = 2130968576;
        public static final int another_cool_app_btn = 2130968603;
        public static final int app_name = 2130968604;
        public static final int backgroundTxt = 2130968605;
        public static final int boostBtn = 2130968606;
        public static final int common_google_play_services_enable_button = 2130968577;
        public static final int common_google_play_services_enable_text = 2130968578;
        public static final int common_google_play_services_enable_title = 2130968579;
        public static final int common_google_play_services_install_button = 2130968580;
        public static final int common_google_play_services_install_text = 2130968581;
        public static final int common_google_play_services_install_title = 2130968582;
        public static final int common_google_play_services_notification_ticker = 2130968583;
        public static final int common_google_play_services_unknown_issue = 2130968584;
        public static final int common_google_play_services_unsupported_text = 2130968585;
        public static final int common_google_play_services_update_button = 2130968586;
        public static final int common_google_play_services_update_text = 2130968587;
        public static final int common_google_play_services_update_title = 2130968588;
        public static final int common_google_play_services_updating_text = 2130968589;
        public static final int common_google_play_services_wear_update_text = 2130968590;
        public static final int common_open_on_phone = 2130968591;
        public static final int common_signin_button_text = 2130968592;
        public static final int common_signin_button_text_long = 2130968593;
        public static final int create_calendar_message = 2130968594;
        public static final int create_calendar_title = 2130968595;
        public static final int debug_menu_ad_information = 2130968596;
        public static final int debug_menu_creative_preview = 2130968597;
        public static final int debug_menu_title = 2130968598;
        public static final int debug_menu_troubleshooting = 2130968599;
        public static final int decline = 2130968600;
        public static final int easy_volume_booster_rating = 2130968607;
        public static final int for_maximum_results = 2130968608;
        public static final int for_maximum_results_2_colors = 2130968609;
        public static final int ga_trackingId = 2130968610;
        public static final int got_it = 2130968611;
        public static final int i_love_it_button = 2130968612;
        public static final int logoTxt = 2130968613;
        public static final int maybe_later_button = 2130968614;
        public static final int menu_Alarm = 2130968615;
        public static final int menu_Media = 2130968616;
        public static final int menu_Notification = 2130968617;
        public static final int menu_Ring = 2130968618;
        public static final int menu_System = 2130968619;
        public static final int needs_work_button = 2130968620;
        public static final int no_external_audio_device_was_detected = 2130968621;
        public static final int otherwise_the_effect = 2130968622;
        public static final int rating_dialog_text = 2130968623;
        public static final int stop_it = 2130968624;
        public static final int store_picture_message = 2130968601;
        public static final int store_picture_title = 2130968602;
    }

    public static final class styleable {
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
        public static final int TypefacedTextView_typeface = 0;
        public static final int[] AdsAttrs = {R.attr.adSize, R.attr.adSizes, R.attr.adUnitId};
        public static final int[] LoadingImageView = {R.attr.imageAspectRatioAdjust, R.attr.imageAspectRatio, R.attr.circleCrop};
        public static final int[] SignInButton = {R.attr.buttonSize, R.attr.colorScheme, R.attr.scopeUris};
        public static final int[] TypefacedTextView = {R.attr.typeface};
    }

    public static final class style {
        public static final int AppBaseTheme = 2131099648;
        public static final int AppTheme = 2131099649;
        public static final int CustomAlertDialog = 2131099650;
        public static final int Theme_IAPTheme = 2131099651;
        public static final int boost_value = 2131099652;
        public static final int button_label = 2131099653;
        public static final int ic_launcher = 2131099654;
        public static final int popup_heading = 2131099655;
        public static final int popup_layout = 2131099656;
        public static final int popup_text = 2131099657;
        public static final int primaryButton = 2131099658;
        public static final int secondaryButton = 2131099659;
        public static final int text = 2131099660;
    }
}
