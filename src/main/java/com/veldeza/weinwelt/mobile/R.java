package com.veldeza.weinwelt.mobile;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int app_background=0x7f020000;
        public static final int bg_button_startscreen_down=0x7f020001;
        public static final int bg_button_startscreen_up=0x7f020002;
        public static final int bg_startscreen=0x7f020003;
        public static final int floating_button=0x7f020004;
        public static final int footer_button=0x7f020005;
        public static final int home_icon=0x7f020006;
        public static final int icon=0x7f020007;
        public static final int icon_bottle_barcode=0x7f020008;
        public static final int icon_bottle_barcode_qr=0x7f020009;
        public static final int icon_bottles=0x7f02000a;
        public static final int kamera_icon=0x7f02000b;
        public static final int shop_icon=0x7f02000c;
        public static final int tab_bar_bg=0x7f02000d;
        public static final int tab_bar_down=0x7f02000e;
        public static final int weinwelt_logo=0x7f02000f;
    }
    public static final class id {
        public static final int btnCamera=0x7f060003;
        public static final int btnHome=0x7f060002;
        public static final int btnHomepage=0x7f060005;
        public static final int btnOffers=0x7f060004;
        public static final int btnWizard=0x7f060006;
        public static final int footer=0x7f060000;
        public static final int imageView1=0x7f060007;
        public static final int webview=0x7f060001;
    }
    public static final class layout {
        public static final int browser=0x7f030000;
        public static final int home=0x7f030001;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
        public static final int barcode_scanner_message=0x7f040007;
        public static final int barcode_scanner_title=0x7f040006;
        public static final int camera=0x7f040004;
        public static final int home=0x7f040003;
        public static final int homepage=0x7f040002;
        public static final int no=0x7f040009;
        public static final int offers=0x7f040005;
        public static final int wine_wizard=0x7f040001;
        public static final int yes=0x7f040008;
    }
    public static final class style {
        public static final int FloatingButton=0x7f050002;
        public static final int FooterButton=0x7f050003;
        public static final int Theme_Weinwelt=0x7f050000;
        public static final int WeinweltProgressDialog=0x7f050001;
    }
}
