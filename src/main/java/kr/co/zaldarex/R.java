package kr.co.zaldarex;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class attr {
        public static final int mode=0x7f010000;
        public static final int viewAbove=0x7f010001;
        public static final int viewBehind=0x7f010002;
        public static final int behindOffset=0x7f010003;
        public static final int behindWidth=0x7f010004;
        public static final int behindScrollScale=0x7f010005;
        public static final int touchModeAbove=0x7f010006;
        public static final int touchModeBehind=0x7f010007;
        public static final int shadowDrawable=0x7f010008;
        public static final int shadowWidth=0x7f010009;
        public static final int fadeEnabled=0x7f01000a;
        public static final int fadeDegree=0x7f01000b;
        public static final int selectorEnabled=0x7f01000c;
        public static final int selectorDrawable=0x7f01000d;
    }
    public static final class color {
        public static final int apptheme_color=0x7f060000;
    }
    public static final class drawable {
        public static final int apptheme_btn_default_disabled_focused_holo_light=0x7f020000;
        public static final int apptheme_btn_default_disabled_holo_light=0x7f020001;
        public static final int apptheme_btn_default_focused_holo_light=0x7f020002;
        public static final int apptheme_btn_default_holo_light=0x7f020003;
        public static final int apptheme_btn_default_normal_holo_light=0x7f020004;
        public static final int apptheme_btn_default_pressed_holo_light=0x7f020005;
        public static final int apptheme_ic_navigation_drawer=0x7f020006;
        public static final int apptheme_ic_navigation_drawer_off=0x7f020007;
        public static final int bg_intro=0x7f020008;
        public static final int ic_launcher=0x7f020009;
        public static final int logo_ci=0x7f02000a;
        public static final int rounded_box=0x7f02000b;
        public static final int rounded_corner_box=0x7f02000c;
        public static final int rounded_corner_box_nopadding=0x7f02000d;
        public static final int rounded_corner_labal_box=0x7f02000e;
        public static final int rounded_corner_media_box=0x7f02000f;
        public static final int rounded_corner_popup_box=0x7f020010;
        public static final int rounded_corner_redbox_nopadding=0x7f020011;
        public static final int select_apptheme_ic_navigation_drawer=0x7f020012;
        public static final int top_back=0x7f020013;
    }
    public static final class id {
        public static final int selected_view=0x7f050000;
        public static final int left=0x7f050001;
        public static final int right=0x7f050002;
        public static final int fullscreen=0x7f050003;
        public static final int margin=0x7f050004;
        public static final int none=0x7f050005;
        public static final int ad_layout=0x7f050008;
        public static final int progressBar1=0x7f050009;
        public static final int menu_About_Layout=0x7f05000a;
        public static final int menu_About=0x7f05000b;
        public static final int menu_PrivacyPolicy_Layout=0x7f05000c;
        public static final int menu_PrivacyPolicy=0x7f05000e;
        public static final int menu_TermsOfUse_Layout=0x7f05000d;
        public static final int menu_TermsOfUse=0x7f05000f;
        public static final int include1=0x7f050006;
        public static final int webview=0x7f050007;
        public static final int msgText=0x7f050011;
        public static final int user_list_linear=0x7f050010;
        public static final int close_btn=0x7f050012;
        public static final int header=0x7f050013;
        public static final int linearLayout1=0x7f050014;
        public static final int imageView1=0x7f050015;
        public static final int menu_btn=0x7f050016;
        public static final int alert_title=0x7f050017;
        public static final int alert_confim=0x7f050018;
        public static final int alert_charge=0x7f050019;
        public static final int alert_msg=0x7f05001a;
        public static final int slidingmenumain=0x7f05001b;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int activity_menu=0x7f030001;
        public static final int dialog_message=0x7f030002;
        public static final int inc_title_header=0x7f030003;
        public static final int intro=0x7f030004;
        public static final int popup_alert=0x7f030005;
        public static final int slidingmenumain=0x7f030006;
    }
    public static final class raw {
        public static final int menu1=0x7f040000;
        public static final int menu2_1=0x7f040001;
        public static final int menu2_2=0x7f040002;
        public static final int menu2_3=0x7f040003;
        public static final int menu2_4=0x7f040004;
        public static final int menu2_5=0x7f040005;
        public static final int menu3=0x7f040006;
        public static final int menu3_1=0x7f040007;
        public static final int menu3_2=0x7f040008;
        public static final int menu3_3=0x7f040009;
        public static final int menu3_4=0x7f04000a;
        public static final int menu3_5=0x7f04000b;
    }
    public static final class string {
        public static final int app_name=0x7f070000;
        public static final int title_activity_main=0x7f070001;
        public static final int msgTitle=0x7f070002;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
        public static final int Translucent_Dialog=0x7f080002;
        public static final int Dialog=0x7f080003;
    }
    public static final class styleable {
        /**
         * Attributes that can be used with a SlidingMenu.
         */
        public static final int[] SlidingMenu={
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
            0x7f01000c, 0x7f01000d
        };
        public static final int SlidingMenu_behindOffset=3;
        public static final int SlidingMenu_behindScrollScale=5;
        public static final int SlidingMenu_behindWidth=4;
        public static final int SlidingMenu_fadeDegree=11;
        public static final int SlidingMenu_fadeEnabled=10;
        public static final int SlidingMenu_mode=0;
        public static final int SlidingMenu_selectorDrawable=13;
        public static final int SlidingMenu_selectorEnabled=12;
        public static final int SlidingMenu_shadowDrawable=8;
        public static final int SlidingMenu_shadowWidth=9;
        public static final int SlidingMenu_touchModeAbove=6;
        public static final int SlidingMenu_touchModeBehind=7;
        public static final int SlidingMenu_viewAbove=1;
        public static final int SlidingMenu_viewBehind=2;
    }
}
