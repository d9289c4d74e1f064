package uk.co.garrorel.android.networkLayer;

public final class R {
	
    public static final class layout {
        public static final int notification_action = 0x7f0c0086;
        public static final int notification_action_tombstone = 0x7f0c0087;
        public static final int notification_template_custom_big = 0x7f0c008e;
        public static final int notification_template_icon_group = 0x7f0c008f;
        public static final int notification_template_part_chronometer = 0x7f0c0093;
        public static final int notification_template_part_time = 0x7f0c0094;
    }
	
    public static final class string {
        public static final int app_name = 0x7f0f0035;
        public static final int status_bar_notification_info_overflow = 0x7f0f01b6;
    }
    
    public static final class styleable {
        public static final int FontFamilyFont_android_font = 0x00000000;
        public static final int FontFamilyFont_android_fontWeight = 0x00000001;
        public static final int FontFamilyFont_android_fontStyle = 0x00000002;
        public static final int FontFamilyFont_font = 0x00000003;
        public static final int FontFamilyFont_fontStyle = 0x00000004;
        public static final int FontFamilyFont_fontWeight = 0x00000005;
        
        public static final int[] FontFamily = {
            0x7f0400c1, 0x7f0400c2, 0x7f0400c3,
            0x7f0400c4, 0x7f0400c5, 0x7f0400c6
        };
        public static final int[] FontFamilyFont = {
            0x01010532, 0x01010533, 0x0101053f,
            0x7f0400bf, 0x7f0400c7, 0x7f0400c8
        };
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
    }
    
    public static final class style {
        public static final int TextAppearance_Compat_Notification = 0x7f100118;
        public static final int TextAppearance_Compat_Notification_Info = 0x7f100119;
        public static final int TextAppearance_Compat_Notification_Line2 = 0x7f10011b;
        public static final int TextAppearance_Compat_Notification_Time = 0x7f10011e;
        public static final int TextAppearance_Compat_Notification_Title = 0x7f100120;
        public static final int Widget_Compat_NotificationActionContainer = 0x7f10019e;
        public static final int Widget_Compat_NotificationActionText = 0x7f10019f;
    }
    
    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 0x7f0b000a;
    }
    
    public static final class id {
        public static final int action_container = 0x7f0a0012;
        public static final int action_divider = 0x7f0a0014;
        public static final int action_image = 0x7f0a0015;
        public static final int action_text = 0x7f0a001b;
        public static final int actions = 0x7f0a001c;
        public static final int async = 0x7f0a0031;
        public static final int blocking = 0x7f0a0045;
        public static final int chronometer = 0x7f0a0062;
        public static final int forever = 0x7f0a00cd;
        public static final int icon = 0x7f0a00db;
        public static final int icon_group = 0x7f0a00dc;
        public static final int info = 0x7f0a00e7;
        public static final int italic = 0x7f0a00eb;
        public static final int line1 = 0x7f0a00f7;
        public static final int line3 = 0x7f0a00f8;
        public static final int normal = 0x7f0a0141;
        public static final int notification_background = 0x7f0a0142;
        public static final int notification_main_column = 0x7f0a0144;
        public static final int notification_main_column_container = 0x7f0a0145;
        public static final int right_icon = 0x7f0a0184;
        public static final int right_side = 0x7f0a0186;
        public static final int tag_transition_group = 0x7f0a01ce;
        public static final int text = 0x7f0a01d5;
        public static final int text2 = 0x7f0a01d6;
        public static final int time = 0x7f0a01e2;
        public static final int title = 0x7f0a01e3;
    }
    
    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 0x7f070054;
        public static final int compat_button_inset_vertical_material = 0x7f070055;
        public static final int compat_button_padding_horizontal_material = 0x7f070056;
        public static final int compat_button_padding_vertical_material = 0x7f070057;
        public static final int compat_control_corner_material = 0x7f070058;
        public static final int notification_action_icon_size = 0x7f0700da;
        public static final int notification_action_text_size = 0x7f0700db;
        public static final int notification_big_circle_margin = 0x7f0700dc;
        public static final int notification_content_margin_start = 0x7f0700dd;
        public static final int notification_large_icon_height = 0x7f0700de;
        public static final int notification_large_icon_width = 0x7f0700df;
        public static final int notification_main_column_padding_top = 0x7f0700e0;
        public static final int notification_media_narrow_margin = 0x7f0700e1;
        public static final int notification_right_icon_size = 0x7f0700e2;
        public static final int notification_right_side_padding_top = 0x7f0700e3;
        public static final int notification_small_icon_background_padding = 0x7f0700e4;
        public static final int notification_small_icon_size_as_large = 0x7f0700e5;
        public static final int notification_subtext_size = 0x7f0700e6;
        public static final int notification_top_pad = 0x7f0700e7;
        public static final int notification_top_pad_large_text = 0x7f0700e8;
    }
    
    public static final class color {
        public static final int notification_action_color_filter = 0x7f060082;
        public static final int notification_icon_bg_color = 0x7f060083;
        public static final int ripple_material_light = 0x7f06009d;
        public static final int secondary_text_default_material_light = 0x7f0600a3;
    }
    
    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 0x7f050000;
    }
  
    public static final class attr {
        public static final int font = 0x7f0400bf;
        public static final int fontProviderAuthority = 0x7f0400c1;
        public static final int fontProviderCerts = 0x7f0400c2;
        public static final int fontProviderFetchStrategy = 0x7f0400c3;
        public static final int fontProviderFetchTimeout = 0x7f0400c4;
        public static final int fontProviderPackage = 0x7f0400c5;
        public static final int fontProviderQuery = 0x7f0400c6;
        public static final int fontStyle = 0x7f0400c7;
        public static final int fontWeight = 0x7f0400c8;
    }

    public static final class drawable {
        public static final int notification_action_background = 0x7f080105;
        public static final int notification_bg = 0x7f080106;
        public static final int notification_bg_low = 0x7f080107;
        public static final int notification_bg_low_normal = 0x7f080108;
        public static final int notification_bg_low_pressed = 0x7f080109;
        public static final int notification_bg_normal = 0x7f08010a;
        public static final int notification_bg_normal_pressed = 0x7f08010b;
        public static final int notification_icon_background = 0x7f08010c;
        public static final int notification_template_icon_bg = 0x7f08010e;
        public static final int notification_template_icon_low_bg = 0x7f08010f;
        public static final int notification_tile_bg = 0x7f080110;
        public static final int notify_panel_notification_icon_bg = 0x7f080111;
    }
}
