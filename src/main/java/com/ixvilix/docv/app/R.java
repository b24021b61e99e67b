package com.ixvilix.docv.app;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int black = 2131034145;
    public static int ic_launcher_background = 2131034219;
    public static int purple_200 = 2131034884;
    public static int purple_500 = 2131034885;
    public static int purple_700 = 2131034886;
    public static int teal_200 = 2131034899;
    public static int teal_700 = 2131034900;
    public static int white = 2131034905;
  }

  public static final class dimen {
    private dimen() {}

    public static int button_height = 2131099731;
    public static int default_bottom_padding = 2131099744;
    public static int size_0 = 2131100450;
    public static int size_16 = 2131100455;
    public static int size_20 = 2131100457;
    public static int size_24 = 2131100459;
    public static int size_30 = 2131100461;
    public static int size_32 = 2131100462;
    public static int size_4 = 2131100464;
    public static int size_40 = 2131100465;
    public static int size_42 = 2131100466;
    public static int size_52 = 2131100471;
    public static int size_64 = 2131100474;
    public static int size_8 = 2131100478;
  }

  public static final class drawable {
    private drawable() {}

    public static int app_logo = 2131165303;
    public static int demo_hero_image = 2131165333;
    public static int dl_instruction = 2131165340;
    public static int ic_chevron_right = 2131165363;
    public static int ic_done = 2131165369;
    public static int small_logo = 2131165464;
    public static int ixvilix_logo_white = 2131165468;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131558400;
    public static int ic_launcher_foreground = 2131558401;
    public static int ic_launcher_round = 2131558402;
  }

  public static final class string {
    private string() {}

    public static int app_name = 2131755612;
    public static int camera_access_required = 2131755627;
    public static int capture_and_verify = 2131755628;
    public static int capture_only = 2131755629;
    public static int continue_as_guest = 2131755654;
    public static int dismiss = 2131755657;
    public static int done_view_email_hyperlink = 2131755658;
    public static int done_view_sub_title = 2131755659;
    public static int done_view_sub_title_email = 2131755660;
    public static int done_view_sub_title_hyperlink = 2131755661;
    public static int done_view_title = 2131755662;
    public static int done_view_title_highlight = 2131755663;
    public static int intro_screen_button = 2131755674;
    public static int intro_screen_image = 2131755675;
    public static int intro_screen_instructions = 2131755676;
    public static int intro_screen_title = 2131755677;
    public static int intro_screen_title_highlight = 2131755678;
    public static int invalid_code = 2131755679;
    public static int launch_sdk = 2131755681;
    public static int logo_image = 2131755682;
    public static int scan_qr_code = 2131755794;
    public static int start_again = 2131755802;
    public static int verification_failed = 2131755809;
  }

  public static final class style {
    private style() {}

    public static int Theme_Ixvilix = 2131821175;
  }
}
