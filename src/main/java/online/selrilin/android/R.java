package online.selrilin.android;

public final class R {
    private R() {}

    public static final class drawable {
        public static int logo_original = 2130968590;
        public static int launcher_foreground = 2130968589;

        public static int creation_entreprise = 2130968580;
        public static int expertise_judiciaire = 2130968581;
        public static int audit_financier = 2130968578;
        public static int conseil_en_gestion = 2130968579;
        public static int formation_recyclage = 2130968582;
        public static int assistance_fiscale_comptable = 2130968577;
        public static int accompagnement_foncier = 2130968576;

        private drawable() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 2131230720;

        private mipmap() {}
    }

    public static final class xml {
        public static int data_extraction_rules = 2131492864;

        private xml() {}
    }

    public static final class style {
        public static int Theme_TGF = 2131361802;

        private style() {}
    }
}
