package jp.ne.cybenex.sengokunotorax.resources;

public final class R {
    private R() {}
    public static final class xml {
        public static final int network_security_config = 0x7f0f0000;
        private xml() {}
    }
    public static final class integer {
        public static final int google_play_services_version = 0x7f080001;
        private integer() {}
    }
}
