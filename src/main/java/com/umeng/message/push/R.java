package com.umeng.message.push;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131886108;
    }


    public static final class id {
        private id() {
        }

        public static final int notification_bar_image = 2131362672;

        public static final int u_push_notification_banner_image = 2131363271;

        public static final int u_push_notification_content = 2131363272;

        public static final int u_push_notification_icon = 2131363273;

        public static final int u_push_notification_title = 2131363274;

        public static final int u_push_notification_top = 2131363275;
    }

    public static final class layout {
        private layout() {
        }

        public static final int upush_bar_image_notification = 2131558872;

        public static final int upush_notification_banner = 2131558873;
    }
}
