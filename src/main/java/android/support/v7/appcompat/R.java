package android.support.v7.appcompat;

public final class R {
  public static final class string {
    public static final int abc_action_bar_home_description = 2131165217;
    public static final int abc_action_bar_up_description = 2131165218;
    public static final int abc_action_menu_overflow_description = 2131165219;
    public static final int abc_action_mode_done = 2131165216;
    public static final int abc_activity_chooser_view_see_all = 2131165226;
    public static final int abc_activitychooserview_choose_application = 2131165225;
    public static final int abc_searchview_description_clear = 2131165222;
    public static final int abc_searchview_description_query = 2131165221;
    public static final int abc_searchview_description_search = 2131165220;
    public static final int abc_searchview_description_submit = 2131165223;
    public static final int abc_searchview_description_voice = 2131165224;
    public static final int abc_shareactionprovider_share_with = 2131165228;
    public static final int abc_shareactionprovider_share_with_application = 2131165227;
    public static final int action_settings = 2131165230;
    public static final int hello_world = 2131165229;
    public static final int nasil_oynanirst = 2131165232;
    public static final int nasil_oynanirst2 = 2131165233;
    public static final int nasiloyn_amac = 2131165235;
    public static final int nasiloyn_notlar = 2131165234;
    public static final int title_activity_diger = 2131165231;
  }
}
