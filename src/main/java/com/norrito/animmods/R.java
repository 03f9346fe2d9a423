package com.norrito.animmods;

public final class R {
  private R() {}

  public static final class attr {
    public static final int gnt_template_type = 0x7f040253;

    private attr() {}
  }
  public static final class color {
    public static final int colorAccent = 0x7f06005d;
    public static final int colorBlack = 0x7f06005e;
    public static final int colorGray = 0x7f06005f;
    public static final int colorPrimary = 0x7f060060;
    public static final int colorPrimaryDark = 0x7f060061;
    public static final int colorText = 0x7f060062;
    public static final int colorTextSelect = 0x7f060063;
    public static final int colorTextTab = 0x7f060064;
    public static final int colorWhite = 0x7f060065;
    public static final int gnt_ad_green = 0x7f0600ac;
    public static final int gnt_black = 0x7f0600ad;
    public static final int gnt_blue = 0x7f0600ae;
    public static final int gnt_gray = 0x7f0600af;
    public static final int gnt_green = 0x7f0600b0;
    public static final int gnt_outline = 0x7f0600b1;
    public static final int gnt_red = 0x7f0600b2;
    public static final int gnt_test_background_color = 0x7f0600b3;
    public static final int gnt_test_background_color_2 = 0x7f0600b4;
    public static final int gnt_white = 0x7f0600b5;

    private color() {}
  }
  public static final class dimen {
    public static final int fab_margin = 0x7f07010e;
    public static final int gnt_ad_indicator_bar_height = 0x7f070112;
    public static final int gnt_ad_indicator_bottom_margin = 0x7f070113;
    public static final int gnt_ad_indicator_height = 0x7f070114;
    public static final int gnt_ad_indicator_text_size = 0x7f070115;
    public static final int gnt_ad_indicator_top_margin = 0x7f070116;
    public static final int gnt_ad_indicator_width = 0x7f070117;
    public static final int gnt_default_margin = 0x7f070118;
    public static final int gnt_media_view_weight = 0x7f070119;
    public static final int gnt_medium_cta_button_height = 0x7f07011a;
    public static final int gnt_medium_template_bottom_weight = 0x7f07011b;
    public static final int gnt_medium_template_top_weight = 0x7f07011c;
    public static final int gnt_no_margin = 0x7f07011d;
    public static final int gnt_no_size = 0x7f07011e;
    public static final int gnt_small_cta_button_height = 0x7f07011f;
    public static final int gnt_text_row_weight = 0x7f070120;
    public static final int gnt_text_size_large = 0x7f070121;
    public static final int gnt_text_size_small = 0x7f070122;

    private dimen() {}
  }
  public static final class drawable {
    public static final int bacground_type = 0x7f080108;
    public static final int background_download = 0x7f080109;
    public static final int background_more = 0x7f08010a;
    public static final int background_notif = 0x7f08010b;
    public static final int background_search = 0x7f08010c;
    public static final int gnt_outline_shape = 0x7f080198;
    public static final int gnt_rounded_corners_shape = 0x7f080199;
    public static final int green_progress_drawable = 0x7f08019c;
    public static final int ic_baseline_search_24px = 0x7f0801b4;
    public static final int ic_category_24px = 0x7f0801b5;
    public static final int ic_cloud_download_24px = 0x7f0801b8;
    public static final int ic_launcher_background = 0x7f0801ba;
    public static final int ic_sort_24px = 0x7f0801c4;
    public static final int ic_thumbs_up_down_24px = 0x7f0801c5;
    public static final int ic_visibility_24px = 0x7f0801c6;
    public static final int mod_1 = 0x7f080264;
    public static final int mod_2 = 0x7f080265;
    public static final int mod_3 = 0x7f080266;
    public static final int mod_4 = 0x7f080267;
    public static final int mod_5 = 0x7f080268;
    public static final int mod_6 = 0x7f080269;
    public static final int mod_7 = 0x7f08026a;
    public static final int mod_8 = 0x7f08026b;
    public static final int v2_bg = 0x7f0803c4;

    private drawable() {}
  }
  public static final class id {
    public static final int ad_notification_view = 0x7f0a0057;
    public static final int background = 0x7f0a00b3;
    public static final int body = 0x7f0a00ca;
    public static final int button_install = 0x7f0a00e1;
    public static final int button_more = 0x7f0a00e2;
    public static final int button_next = 0x7f0a00e3;
    public static final int button_search = 0x7f0a00e4;
    public static final int content = 0x7f0a0129;
    public static final int content_frame = 0x7f0a012b;
    public static final int cta = 0x7f0a0132;
    public static final int dialogDone = 0x7f0a0145;
    public static final int headline = 0x7f0a01ab;
    public static final int icon = 0x7f0a01cf;
    public static final int image = 0x7f0a01da;
    public static final int item1 = 0x7f0a0228;
    public static final int item2 = 0x7f0a0229;
    public static final int item3 = 0x7f0a022a;
    public static final int item_action = 0x7f0a022b;
    public static final int item_cat = 0x7f0a022c;
    public static final int item_complete = 0x7f0a022d;
    public static final int item_delete = 0x7f0a022e;
    public static final int item_done = 0x7f0a022f;
    public static final int item_download = 0x7f0a0230;
    public static final int item_downloads = 0x7f0a0231;
    public static final int item_edit = 0x7f0a0232;
    public static final int item_image = 0x7f0a0233;
    public static final int item_mc_version = 0x7f0a0234;
    public static final int item_native = 0x7f0a0235;
    public static final int item_progress = 0x7f0a0236;
    public static final int item_rating_count = 0x7f0a0237;
    public static final int item_ref = 0x7f0a0238;
    public static final int item_text = 0x7f0a0239;
    public static final int item_text_cta = 0x7f0a023a;
    public static final int item_title = 0x7f0a023b;
    public static final int item_type = 0x7f0a023d;
    public static final int later = 0x7f0a0246;
    public static final int layout_downloads = 0x7f0a0252;
    public static final int layout_images = 0x7f0a0254;
    public static final int layout_top = 0x7f0a0257;
    public static final int media_view = 0x7f0a0327;
    public static final int middle = 0x7f0a0329;
    public static final int my_template = 0x7f0a034e;
    public static final int native_ad_view = 0x7f0a034f;
    public static final int primary = 0x7f0a0386;
    public static final int progress_bar = 0x7f0a0388;
    public static final int rate = 0x7f0a038c;
    public static final int rating_bar = 0x7f0a038e;
    public static final int recycler_view = 0x7f0a0393;
    public static final int recycler_view_hint = 0x7f0a0394;
    public static final int row_two = 0x7f0a03a5;
    public static final int secondary = 0x7f0a03c9;
    public static final int swipe_layout = 0x7f0a0412;
    public static final int tab_layout = 0x7f0a0416;
    public static final int text_add = 0x7f0a0431;
    public static final int text_button_install = 0x7f0a0432;
    public static final int toolbar = 0x7f0a0445;
    public static final int yandex_ad_place = 0x7f0a0493;

    private id() {}
  }
  public static final class layout {
    public static final int activity_dialog = 0x7f0d001c;
    public static final int activity_main = 0x7f0d001f;
    public static final int activity_mod = 0x7f0d0020;
    public static final int activity_mod_install = 0x7f0d0021;
    public static final int activity_search = 0x7f0d0022;
    public static final int activity_splash = 0x7f0d0023;
    public static final int app_bar_main = 0x7f0d0028;
    public static final int content_main = 0x7f0d007b;
    public static final int dialog_done = 0x7f0d008f;
    public static final int dialog_rate = 0x7f0d0090;
    public static final int fragment_modes = 0x7f0d0092;
    public static final int gnt_medium_template_view = 0x7f0d0095;
    public static final int gnt_small_template_view = 0x7f0d0096;
    public static final int gnt_small_template_view_free = 0x7f0d0097;
    public static final int item_download = 0x7f0d00a0;
    public static final int item_hint = 0x7f0d00a1;
    public static final int item_image = 0x7f0d00a2;
    public static final int item_mod = 0x7f0d00a3;
    public static final int item_notification_download = 0x7f0d00a4;
    public static final int item_save_mod = 0x7f0d00a5;
    public static final int layout_notification = 0x7f0d00a6;

    private layout() {}
  }
  public static final class mipmap {
    public static final int apk_1 = 0x7f100000;
    public static final int apk_2 = 0x7f100001;
    public static final int apk_3 = 0x7f100002;
    public static final int ic_launcher = 0x7f100003;
    public static final int ic_launcher_foreground = 0x7f100004;
    public static final int ic_launcher_round = 0x7f100005;

    private mipmap() {}
  }
  public static final class raw {
    public static final int cas_settings21s = 0x7f120004;
    public static final int example = 0x7f120005;

    private raw() {}
  }
  public static final class string {
    public static final int app = 0x7f130056;
    public static final int app_name = 0x7f130057;
    public static final int app_search = 0x7f130058;
    public static final int dialg_black_out_btn_do_not_show_again = 0x7f1300ad;
    public static final int dialg_black_out_btn_ok = 0x7f1300ae;
    public static final int dialg_black_out_content = 0x7f1300af;
    public static final int gcm_defaultSenderId = 0x7f1300d3;
    public static final int google_api_key = 0x7f1300d4;
    public static final int google_app_id = 0x7f1300d5;
    public static final int google_crash_reporting_api_key = 0x7f1300d6;
    public static final int google_storage_bucket = 0x7f1300d7;
    public static final int inter = 0x7f1300e0;
    public static final int nativ = 0x7f13017d;
    public static final int open = 0x7f13018c;
    public static final int project_id = 0x7f130193;
    public static final int title_mod_1 = 0x7f1301a7;
    public static final int title_mod_2 = 0x7f1301a8;
    public static final int title_mod_3 = 0x7f1301a9;
    public static final int title_mod_4 = 0x7f1301aa;
    public static final int title_mod_5 = 0x7f1301ab;
    public static final int title_mod_6 = 0x7f1301ac;
    public static final int title_mod_7 = 0x7f1301ad;
    public static final int title_mod_8 = 0x7f1301ae;
    public static final int warnning_installed_version_low = 0x7f130248;
    public static final int warnning_installed_version_low_cancel = 0x7f130249;
    public static final int warnning_installed_version_low_continue = 0x7f13024a;

    private string() {}
  }
  public static final class style {
    public static final int AppTheme = 0x7f14002b;
    public static final int AppTheme_AppBarOverlay = 0x7f14002c;
    public static final int AppTheme_NoActionBar = 0x7f14002d;
    public static final int AppTheme_NoActionBar_Transparent = 0x7f14002e;
    public static final int AppTheme_PopupOverlay = 0x7f14002f;

    private style() {}
  }
  public static final class styleable {
    public static final int TemplateView_gnt_template_type = 0;

    public static final int[] TemplateView = {
      0x7f040253
    };

    private styleable() {}
  }
  public static final class xml {
    public static final int fileprovider = 0x7f160000;
    public static final int remote_config_defaults = 0x7f160003;

    private xml() {}
  }
}
