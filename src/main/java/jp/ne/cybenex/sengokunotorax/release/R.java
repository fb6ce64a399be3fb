package jp.ne.cybenex.sengokunotorax.release;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {}

        public static final int app_name = 0x7f0c0000;
        public static final int status_bar_notification_info_overflow = 0x7f0c0015;
    }

    public static final class layout {
        private layout() {}

        public static final int notification_media_action = 0x7f090004;
        public static final int notification_media_cancel_action = 0x7f090005;
        public static final int notification_template_big_media = 0x7f090006;
        public static final int notification_template_big_media_narrow = 0x7f090008;
        public static final int notification_template_media = 0x7f09000d;
        public static final int notification_template_part_chronometer = 0x7f09000f;
        public static final int notification_template_part_time = 0x7f090010;
    }

    public static final class integer {
        private integer() {}

        public static final int cancel_button_image_alpha = 0x7f080000;
        public static final int status_bar_notification_info_maxnum = 0x7f080002;
    }

    public static final class id {
        private id() {}

        public static final int action0 = 0x7f070000;
        public static final int action_divider = 0x7f070002;
        public static final int cancel_action = 0x7f070012;
        public static final int chronometer = 0x7f070016;
        public static final int end = 0x7f07001a;
        public static final int end_padder = 0x7f07001b;
        public static final int icon = 0x7f070020;
        public static final int info = 0x7f070023;
        public static final int line1 = 0x7f070027;
        public static final int line3 = 0x7f070028;
        public static final int media_actions = 0x7f070029;
        public static final int none = 0x7f07002a;
        public static final int normal = 0x7f07002b;
        public static final int status_bar_latest_event_content = 0x7f070039;
        public static final int text = 0x7f07003b;
        public static final int text2 = 0x7f07003c;
        public static final int time = 0x7f07003d;
        public static final int title = 0x7f07003e;
    }

    public static final class drawable {
        private drawable() {}

        public static final int notification_template_icon_bg = 0x7f060020;
    }

    public static final class dimen {
        private dimen() {}

        public static final int notification_large_icon_height = 0x7f05000e;
        public static final int notification_large_icon_width = 0x7f05000f;
        public static final int notification_subtext_size = 0x7f050016;
    }

    public static final class color {
        private color() {}

        public static final int primary_text_default_material_dark = 0x7f040016;
        public static final int ripple_material_light = 0x7f040017;
        public static final int secondary_text_default_material_dark = 0x7f040018;
        public static final int secondary_text_default_material_light = 0x7f040019;
    }

    public static final class bool {
        private bool() {}

        public static final int abc_action_bar_embed_tabs = 0x7f030000;
    }
}
