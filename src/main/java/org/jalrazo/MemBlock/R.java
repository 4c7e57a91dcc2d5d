package org.jalrazo.MemBlock;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int icon=0x7f020000;
    }
    public static final class layout {
        public static final int main=0x7f030000;
    }
    public static final class raw {
        public static final int buzzer=0x7f040000;
        public static final int original_blue=0x7f040001;
        public static final int original_green=0x7f040002;
        public static final int original_purple=0x7f040003;
        public static final int original_red=0x7f040004;
        public static final int original_yellow=0x7f040005;
        public static final int piano_blue=0x7f040006;
        public static final int piano_green=0x7f040007;
        public static final int piano_purple=0x7f040008;
        public static final int piano_red=0x7f040009;
        public static final int piano_yellow=0x7f04000a;
        public static final int solostarblue=0x7f04000b;
        public static final int solostargreen=0x7f04000c;
        public static final int solostarpurple=0x7f04000d;
        public static final int solostarred=0x7f04000e;
        public static final int solostaryellow=0x7f04000f;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int hello=0x7f050000;
    }
}
