package com.melverio.api.promptclient;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int transparent=0x7f050000;
    }
    public static final class drawable {
        public static final int aaaaaaaa=0x7f020000;
        public static final int btn_rate_cancel=0x7f020001;
        public static final int btn_rate_cancel_on=0x7f020002;
        public static final int btn_rate_cancel_selector=0x7f020003;
        public static final int btn_rate_rate=0x7f020004;
        public static final int btn_rate_rate_on=0x7f020005;
        public static final int btn_rate_rate_selector=0x7f020006;
        public static final int btn_rate_share=0x7f020007;
        public static final int btn_rate_share_on=0x7f020008;
        public static final int btn_rate_share_selector=0x7f020009;
        public static final int dialog_rate_bg=0x7f02000a;
        public static final int icon=0x7f02000b;
        public static final int r_dlg_bg=0x7f02000c;
        public static final int r_dlg_cancel=0x7f02000d;
        public static final int r_dlg_cancel_default=0x7f02000e;
        public static final int r_dlg_cancel_pressed=0x7f02000f;
        public static final int r_dlg_download=0x7f020010;
        public static final int r_dlg_download_default=0x7f020011;
        public static final int r_dlg_download_pressed=0x7f020012;
    }
    public static final class id {
        public static final int ad_pause=0x7f060008;
        public static final int ad_research=0x7f060007;
        public static final int checkPurchaseSupportted=0x7f06000a;
        public static final int content_pannel=0x7f06000e;
        public static final int dialog_cancel_btn=0x7f06000d;
        public static final int dialog_rate_btn=0x7f06000b;
        public static final int dialog_share_btn=0x7f06000c;
        public static final int game_view=0x7f060009;
        public static final int r_dlg_cancel=0x7f060013;
        public static final int r_dlg_close=0x7f060000;
        public static final int r_dlg_desc=0x7f060011;
        public static final int r_dlg_download=0x7f060012;
        public static final int r_dlg_icon=0x7f06000f;
        public static final int r_dlg_img_1=0x7f060001;
        public static final int r_dlg_img_2=0x7f060003;
        public static final int r_dlg_img_3=0x7f060005;
        public static final int r_dlg_title=0x7f060010;
        public static final int r_dlg_title_1=0x7f060002;
        public static final int r_dlg_title_2=0x7f060004;
        public static final int r_dlg_title_3=0x7f060006;
    }
    public static final class layout {
        public static final int dialog_rate=0x7f030000;
        public static final int r_dlg=0x7f030001;
    }
    public static final class raw {
        public static final int arrow_shot=0x7f040000;
        public static final int behit=0x7f040001;
        public static final int boss=0x7f040002;
        public static final int button_click=0x7f040003;
        public static final int button_upgrade=0x7f040004;
        public static final int cover_bgm=0x7f040005;
        public static final int devil_fireball_blast=0x7f040006;
        public static final int devil_fireball_shot=0x7f040007;
        public static final int fire_1=0x7f040008;
        public static final int fire_2=0x7f040009;
        public static final int game_bgm=0x7f04000a;
        public static final int gameover_bgm=0x7f04000b;
        public static final int gold_count=0x7f04000c;
        public static final int gold_over=0x7f04000d;
        public static final int ice_1=0x7f04000e;
        public static final int ice_2=0x7f04000f;
        public static final int lightning_1=0x7f040010;
        public static final int magic_ready=0x7f040011;
        public static final int monster_dead=0x7f040012;
        public static final int stagecomplete_bgm=0x7f040013;
        public static final int wall_behit=0x7f040014;
        public static final int wall_broken=0x7f040015;
        public static final int warning=0x7f040016;
    }
    public static final class string {
        public static final int app_name=0x7f070006;
        public static final int billing_not_supported_message=0x7f070008;
        public static final int billing_not_supported_title=0x7f070007;
        public static final int cannot_connect_message=0x7f07000c;
        public static final int cannot_connect_title=0x7f07000b;
        public static final int help_url=0x7f07000a;
        public static final int learn_more=0x7f070009;
        public static final int share_content=0x7f070000;
        public static final int share_content_level=0x7f070003;
        public static final int share_content_level_mode=0x7f070004;
        public static final int share_content_score=0x7f070001;
        public static final int share_content_score_mode=0x7f070002;
        public static final int share_mcity=0x7f070005;
    }
    public static final class style {
        public static final int Theme_Dialog_NoTitle=0x7f080000;
    }
}
