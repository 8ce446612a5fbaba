package com.pritador.instalib;

public final class R {

    private R() {}

    public static final class color {

        private color() {}

        public static final int colorAccent = 0x7f06003d;
        public static final int colorPrimary = 0x7f06003f;
        public static final int colorPrimaryDark = 0x7f060040;
    }

    public static final class string {

        private string() {}

        public static final int app_name = 0x7f12001e;
    }
}
