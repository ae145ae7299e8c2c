package jp.talrolor.auto_volume_max;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int button=0x7f020000;
        public static final int button2=0x7f020001;
        public static final int button3=0x7f020002;
        public static final int button4=0x7f020003;
        public static final int button5=0x7f020004;
        public static final int button6=0x7f020005;
        public static final int ic_launcher=0x7f020006;
        public static final int ic_launcher01=0x7f020007;
        public static final int ic_launcher1=0x7f020008;
        public static final int ic_launcher11=0x7f020009;
        public static final int ic_launcher12=0x7f02000a;
        public static final int ic_launcher13=0x7f02000b;
        public static final int ic_launcher14=0x7f02000c;
        public static final int ic_launcher15=0x7f02000d;
        public static final int ic_launcher16=0x7f02000e;
        public static final int ic_launcher17=0x7f02000f;
        public static final int ic_launcher18=0x7f020010;
        public static final int ic_launcher19=0x7f020011;
        public static final int ic_launcher2=0x7f020012;
        public static final int ic_launcher20=0x7f020013;
        public static final int ic_launcher21=0x7f020014;
        public static final int ic_launcher22=0x7f020015;
        public static final int ic_launcher23=0x7f020016;
        public static final int ic_launcher24=0x7f020017;
        public static final int ic_launcher25=0x7f020018;
        public static final int ic_launcher3=0x7f020019;
        public static final int ic_launcher39=0x7f02001a;
        public static final int ic_launcher4=0x7f02001b;
        public static final int ic_launcher40=0x7f02001c;
        public static final int ic_launcher41=0x7f02001d;
        public static final int ic_launcher42=0x7f02001e;
        public static final int ic_launcher43=0x7f02001f;
        public static final int ic_launcher44=0x7f020020;
        public static final int ic_launcher45=0x7f020021;
        public static final int ic_launcher46=0x7f020022;
        public static final int ic_launcher47=0x7f020023;
        public static final int ic_launcher48=0x7f020024;
        public static final int ic_launcher49=0x7f020025;
        public static final int ic_launcher5=0x7f020026;
        public static final int ic_launcher50=0x7f020027;
        public static final int ic_launcher51=0x7f020028;
        public static final int ic_launcher52=0x7f020029;
        public static final int ic_launcher53=0x7f02002a;
        public static final int ic_launcher54=0x7f02002b;
        public static final int ic_launcher55=0x7f02002c;
        public static final int ic_launcher6=0x7f02002d;
        public static final int ic_launcher63=0x7f02002e;
        public static final int ic_launcher64=0x7f02002f;
        public static final int ic_launcher7=0x7f020030;
        public static final int ic_launcher9=0x7f020031;
    }
    public static final class id {
        public static final int Button1=0x7f090009;
        public static final int Button4=0x7f090005;
        public static final int Button5=0x7f090006;
        public static final int SeekBar1=0x7f09000b;
        public static final int action_settings=0x7f09000c;
        public static final int button1=0x7f090002;
        public static final int button2=0x7f090003;
        public static final int button3=0x7f090004;
        public static final int nend=0x7f090007;
        public static final int ringVolText=0x7f09000a;
        public static final int scrollView1=0x7f090000;
        public static final int textView1=0x7f090001;
        public static final int textView2=0x7f090008;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int explanation=0x7f030001;
        public static final int pref=0x7f030002;
        public static final int volume=0x7f030003;
    }
    public static final class menu {
        public static final int main=0x7f080000;
    }
    public static final class string {
        public static final int action_settings=0x7f060001;
        public static final int app_name=0x7f060000;
        public static final int title_explanation=0x7f060002;
        public static final int title_volume=0x7f060003;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
    }
    public static final class xml {
        public static final int main=0x7f040000;
    }
}
