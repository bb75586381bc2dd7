package com.selvobex.blankavatar;

public final class R {

    private R() {
    }

    public static final class color {
        public static final int black = 2131099719;
        public static final int color01 = 2131099735;
        public static final int colorAccent = 2131099736;
        public static final int colorPrimary = 2131099738;
        public static final int colorPrimaryDark = 2131099739;
        public static final int purple_200 = 2131099915;
        public static final int purple_500 = 2131099916;
        public static final int purple_700 = 2131099917;
        public static final int teal_200 = 2131099936;
        public static final int teal_700 = 2131099937;
        public static final int translucent = 2131099959;
        public static final int white = 2131099972;
        public static final int zhiming_color01 = 2131099975;
        public static final int zhiming_color02 = 2131099976;
        public static final int zhiming_color03 = 2131099977;
        public static final int zhiming_color04 = 2131099978;
        public static final int zhiming_color05 = 2131099979;

        private color() {
        }
    }

    public static final class drawable {
        public static final int bianhua01 = 2131230852;
        public static final int bianhua02 = 2131230853;
        public static final int bianhua03 = 2131230854;
        public static final int bianhua04 = 2131230855;
        public static final int border01 = 2131230864;
        public static final int border02 = 2131230865;
        public static final int border03 = 2131230866;
        public static final int error = 2131230936;
        public static final int exit = 2131230937;
        public static final int funt01 = 2131230965;
        public static final int funt02 = 2131230966;
        public static final int funt03 = 2131230967;
        public static final int funt04 = 2131230968;
        public static final int funt06 = 2131230969;
        public static final int ic_launcher_background = 2131231017;
        public static final int ic_launcher_foreground = 2131231018;
        public static final int picker = 2131231108;
        public static final int selector_check_box = 2131231128;
        public static final int selector_check_false = 2131231129;
        public static final int selector_check_true = 2131231130;
        public static final int zhiming1 = 2131231257;
        public static final int zhiming10 = 2131231258;
        public static final int zhiming100 = 2131231259;
        public static final int zhiming101 = 2131231260;
        public static final int zhiming102 = 2131231261;
        public static final int zhiming103 = 2131231262;
        public static final int zhiming104 = 2131231263;
        public static final int zhiming105 = 2131231264;
        public static final int zhiming106 = 2131231265;
        public static final int zhiming107 = 2131231266;
        public static final int zhiming108 = 2131231267;
        public static final int zhiming109 = 2131231268;
        public static final int zhiming11 = 2131231269;
        public static final int zhiming110 = 2131231270;
        public static final int zhiming111 = 2131231271;
        public static final int zhiming112 = 2131231272;
        public static final int zhiming113 = 2131231273;
        public static final int zhiming114 = 2131231274;
        public static final int zhiming115 = 2131231275;
        public static final int zhiming116 = 2131231276;
        public static final int zhiming117 = 2131231277;
        public static final int zhiming118 = 2131231278;
        public static final int zhiming119 = 2131231279;
        public static final int zhiming12 = 2131231280;
        public static final int zhiming120 = 2131231281;
        public static final int zhiming121 = 2131231282;
        public static final int zhiming122 = 2131231283;
        public static final int zhiming123 = 2131231284;
        public static final int zhiming124 = 2131231285;
        public static final int zhiming125 = 2131231286;
        public static final int zhiming126 = 2131231287;
        public static final int zhiming127 = 2131231288;
        public static final int zhiming128 = 2131231289;
        public static final int zhiming129 = 2131231290;
        public static final int zhiming13 = 2131231291;
        public static final int zhiming130 = 2131231292;
        public static final int zhiming131 = 2131231293;
        public static final int zhiming132 = 2131231294;
        public static final int zhiming133 = 2131231295;
        public static final int zhiming134 = 2131231296;
        public static final int zhiming135 = 2131231297;
        public static final int zhiming136 = 2131231298;
        public static final int zhiming137 = 2131231299;
        public static final int zhiming138 = 2131231300;
        public static final int zhiming139 = 2131231301;
        public static final int zhiming14 = 2131231302;
        public static final int zhiming140 = 2131231303;
        public static final int zhiming141 = 2131231304;
        public static final int zhiming142 = 2131231305;
        public static final int zhiming143 = 2131231306;
        public static final int zhiming144 = 2131231307;
        public static final int zhiming145 = 2131231308;
        public static final int zhiming146 = 2131231309;
        public static final int zhiming147 = 2131231310;
        public static final int zhiming148 = 2131231311;
        public static final int zhiming149 = 2131231312;
        public static final int zhiming15 = 2131231313;
        public static final int zhiming150 = 2131231314;
        public static final int zhiming151 = 2131231315;
        public static final int zhiming152 = 2131231316;
        public static final int zhiming153 = 2131231317;
        public static final int zhiming154 = 2131231318;
        public static final int zhiming155 = 2131231319;
        public static final int zhiming156 = 2131231320;
        public static final int zhiming157 = 2131231321;
        public static final int zhiming158 = 2131231322;
        public static final int zhiming159 = 2131231323;
        public static final int zhiming16 = 2131231324;
        public static final int zhiming160 = 2131231325;
        public static final int zhiming161 = 2131231326;
        public static final int zhiming162 = 2131231327;
        public static final int zhiming163 = 2131231328;
        public static final int zhiming164 = 2131231329;
        public static final int zhiming165 = 2131231330;
        public static final int zhiming166 = 2131231331;
        public static final int zhiming167 = 2131231332;
        public static final int zhiming168 = 2131231333;
        public static final int zhiming169 = 2131231334;
        public static final int zhiming17 = 2131231335;
        public static final int zhiming170 = 2131231336;
        public static final int zhiming171 = 2131231337;
        public static final int zhiming172 = 2131231338;
        public static final int zhiming173 = 2131231339;
        public static final int zhiming174 = 2131231340;
        public static final int zhiming175 = 2131231341;
        public static final int zhiming176 = 2131231342;
        public static final int zhiming177 = 2131231343;
        public static final int zhiming178 = 2131231344;
        public static final int zhiming179 = 2131231345;
        public static final int zhiming18 = 2131231346;
        public static final int zhiming180 = 2131231347;
        public static final int zhiming181 = 2131231348;
        public static final int zhiming182 = 2131231349;
        public static final int zhiming183 = 2131231350;
        public static final int zhiming184 = 2131231351;
        public static final int zhiming185 = 2131231352;
        public static final int zhiming186 = 2131231353;
        public static final int zhiming187 = 2131231354;
        public static final int zhiming188 = 2131231355;
        public static final int zhiming189 = 2131231356;
        public static final int zhiming19 = 2131231357;
        public static final int zhiming190 = 2131231358;
        public static final int zhiming191 = 2131231359;
        public static final int zhiming192 = 2131231360;
        public static final int zhiming193 = 2131231361;
        public static final int zhiming194 = 2131231362;
        public static final int zhiming195 = 2131231363;
        public static final int zhiming196 = 2131231364;
        public static final int zhiming197 = 2131231365;
        public static final int zhiming198 = 2131231366;
        public static final int zhiming199 = 2131231367;
        public static final int zhiming2 = 2131231368;
        public static final int zhiming20 = 2131231369;
        public static final int zhiming200 = 2131231370;
        public static final int zhiming201 = 2131231371;
        public static final int zhiming202 = 2131231372;
        public static final int zhiming203 = 2131231373;
        public static final int zhiming204 = 2131231374;
        public static final int zhiming205 = 2131231375;
        public static final int zhiming206 = 2131231376;
        public static final int zhiming207 = 2131231377;
        public static final int zhiming208 = 2131231378;
        public static final int zhiming209 = 2131231379;
        public static final int zhiming21 = 2131231380;
        public static final int zhiming210 = 2131231381;
        public static final int zhiming211 = 2131231382;
        public static final int zhiming212 = 2131231383;
        public static final int zhiming213 = 2131231384;
        public static final int zhiming214 = 2131231385;
        public static final int zhiming215 = 2131231386;
        public static final int zhiming216 = 2131231387;
        public static final int zhiming217 = 2131231388;
        public static final int zhiming218 = 2131231389;
        public static final int zhiming219 = 2131231390;
        public static final int zhiming22 = 2131231391;
        public static final int zhiming220 = 2131231392;
        public static final int zhiming221 = 2131231393;
        public static final int zhiming222 = 2131231394;
        public static final int zhiming223 = 2131231395;
        public static final int zhiming224 = 2131231396;
        public static final int zhiming225 = 2131231397;
        public static final int zhiming226 = 2131231398;
        public static final int zhiming227 = 2131231399;
        public static final int zhiming228 = 2131231400;
        public static final int zhiming229 = 2131231401;
        public static final int zhiming23 = 2131231402;
        public static final int zhiming230 = 2131231403;
        public static final int zhiming231 = 2131231404;
        public static final int zhiming232 = 2131231405;
        public static final int zhiming233 = 2131231406;
        public static final int zhiming234 = 2131231407;
        public static final int zhiming235 = 2131231408;
        public static final int zhiming236 = 2131231409;
        public static final int zhiming237 = 2131231410;
        public static final int zhiming238 = 2131231411;
        public static final int zhiming239 = 2131231412;
        public static final int zhiming24 = 2131231413;
        public static final int zhiming240 = 2131231414;
        public static final int zhiming241 = 2131231415;
        public static final int zhiming242 = 2131231416;
        public static final int zhiming243 = 2131231417;
        public static final int zhiming244 = 2131231418;
        public static final int zhiming245 = 2131231419;
        public static final int zhiming246 = 2131231420;
        public static final int zhiming247 = 2131231421;
        public static final int zhiming248 = 2131231422;
        public static final int zhiming249 = 2131231423;
        public static final int zhiming25 = 2131231424;
        public static final int zhiming250 = 2131231425;
        public static final int zhiming26 = 2131231426;
        public static final int zhiming27 = 2131231427;
        public static final int zhiming28 = 2131231428;
        public static final int zhiming29 = 2131231429;
        public static final int zhiming3 = 2131231430;
        public static final int zhiming30 = 2131231431;
        public static final int zhiming31 = 2131231432;
        public static final int zhiming32 = 2131231433;
        public static final int zhiming33 = 2131231434;
        public static final int zhiming34 = 2131231435;
        public static final int zhiming35 = 2131231436;
        public static final int zhiming36 = 2131231437;
        public static final int zhiming37 = 2131231438;
        public static final int zhiming38 = 2131231439;
        public static final int zhiming39 = 2131231440;
        public static final int zhiming4 = 2131231441;
        public static final int zhiming40 = 2131231442;
        public static final int zhiming41 = 2131231443;
        public static final int zhiming42 = 2131231444;
        public static final int zhiming43 = 2131231445;
        public static final int zhiming44 = 2131231446;
        public static final int zhiming45 = 2131231447;
        public static final int zhiming46 = 2131231448;
        public static final int zhiming47 = 2131231449;
        public static final int zhiming48 = 2131231450;
        public static final int zhiming49 = 2131231451;
        public static final int zhiming5 = 2131231452;
        public static final int zhiming50 = 2131231453;
        public static final int zhiming51 = 2131231454;
        public static final int zhiming52 = 2131231455;
        public static final int zhiming53 = 2131231456;
        public static final int zhiming54 = 2131231457;
        public static final int zhiming55 = 2131231458;
        public static final int zhiming56 = 2131231459;
        public static final int zhiming57 = 2131231460;
        public static final int zhiming58 = 2131231461;
        public static final int zhiming59 = 2131231462;
        public static final int zhiming6 = 2131231463;
        public static final int zhiming60 = 2131231464;
        public static final int zhiming61 = 2131231465;
        public static final int zhiming62 = 2131231466;
        public static final int zhiming63 = 2131231467;
        public static final int zhiming64 = 2131231468;
        public static final int zhiming65 = 2131231469;
        public static final int zhiming66 = 2131231470;
        public static final int zhiming67 = 2131231471;
        public static final int zhiming68 = 2131231472;
        public static final int zhiming69 = 2131231473;
        public static final int zhiming7 = 2131231474;
        public static final int zhiming70 = 2131231475;
        public static final int zhiming71 = 2131231476;
        public static final int zhiming72 = 2131231477;
        public static final int zhiming73 = 2131231478;
        public static final int zhiming74 = 2131231479;
        public static final int zhiming75 = 2131231480;
        public static final int zhiming76 = 2131231481;
        public static final int zhiming77 = 2131231482;
        public static final int zhiming78 = 2131231483;
        public static final int zhiming79 = 2131231484;
        public static final int zhiming8 = 2131231485;
        public static final int zhiming80 = 2131231486;
        public static final int zhiming81 = 2131231487;
        public static final int zhiming82 = 2131231488;
        public static final int zhiming83 = 2131231489;
        public static final int zhiming84 = 2131231490;
        public static final int zhiming85 = 2131231491;
        public static final int zhiming86 = 2131231492;
        public static final int zhiming87 = 2131231493;
        public static final int zhiming88 = 2131231494;
        public static final int zhiming89 = 2131231495;
        public static final int zhiming9 = 2131231496;
        public static final int zhiming90 = 2131231497;
        public static final int zhiming91 = 2131231498;
        public static final int zhiming92 = 2131231499;
        public static final int zhiming93 = 2131231500;
        public static final int zhiming94 = 2131231501;
        public static final int zhiming95 = 2131231502;
        public static final int zhiming96 = 2131231503;
        public static final int zhiming97 = 2131231504;
        public static final int zhiming98 = 2131231505;
        public static final int zhiming99 = 2131231506;

        private drawable() {
        }
    }

    public static final class id {
        public static final int ColorPickerView1 = 2131296264;
        public static final int aaa = 2131296282;
        public static final int anime_img = 2131296350;
        public static final int anime_make = 2131296351;
        public static final int anime_rechoose = 2131296352;
        public static final int anime_set = 2131296353;
        public static final int anime_share = 2131296354;
        public static final int anime_titlebar = 2131296355;
        public static final int avatar_custom = 2131296367;
        public static final int avatars_titlebar = 2131296368;
        public static final int container = 2131296494;
        public static final int editpics_img = 2131296562;
        public static final int editpics_rechoose = 2131296563;
        public static final int editpics_reedit = 2131296564;
        public static final int editpics_share = 2131296565;
        public static final int editpics_titlebar = 2131296566;
        public static final int extract_extract = 2131296578;
        public static final int extract_lin01 = 2131296579;
        public static final int extract_old = 2131296580;
        public static final int extract_origin = 2131296581;
        public static final int extract_rechoose = 2131296582;
        public static final int extract_share = 2131296583;
        public static final int extract_titlebar = 2131296584;
        public static final int eyedropper = 2131296585;
        public static final int flag_color_code = 2131296605;
        public static final int his_all = 2131296642;
        public static final int his_custom = 2131296643;
        public static final int his_delete = 2131296644;
        public static final int his_lin01 = 2131296645;
        public static final int his_share = 2131296646;
        public static final int his_titlebar = 2131296647;
        public static final int id_back = 2131296659;
        public static final int id_content = 2131296665;
        public static final int id_gridview = 2131296671;
        public static final int id_img = 2131296673;
        public static final int id_menu = 2131296679;
        public static final int id_title = 2131296695;
        public static final int id_title_bar = 2131296696;
        public static final int image_content = 2131296709;
        public static final int imgs_check01 = 2131296714;
        public static final int imgs_img = 2131296715;
        public static final int imgs_rela01 = 2131296716;
        public static final int left_drawer = 2131296765;
        public static final int main_drawer_layout = 2131296791;
        public static final int main_radio_group = 2131296792;
        public static final int make_main = 2131296793;
        public static final int menu_item_container = 2131296818;
        public static final int menu_item_image = 2131296819;
        public static final int msg = 2131296835;
        public static final int nake_titlebar = 2131296860;
        public static final int picker_make = 2131296912;
        public static final int picker_rechoose = 2131296913;
        public static final int picker_titlebar = 2131296914;
        public static final int scrollView = 2131296973;
        public static final int set_bar = 2131296993;
        public static final int set_bar_text = 2131296994;
        public static final int set_button01 = 2131296995;
        public static final int set_button02 = 2131296996;
        public static final int set_color = 2131296997;
        public static final int set_ok = 2131296998;
        public static final int set_text = 2131296999;
        public static final int set_turntable_titlebar = 2131297000;
        public static final int splash_container = 2131297030;
        public static final int start_dialog01_check01 = 2131297045;
        public static final int textView10 = 2131297100;
        public static final int tv_cancel = 2131297169;
        public static final int tv_sure = 2131297188;
        public static final int tv_title = 2131297190;
        public static final int webView = 2131297218;

        private id() {
        }
    }

    public static final class integer {
        public static final int rcv_animationDurationHide = 2131361822;
        public static final int rcv_animationDurationReveal = 2131361823;

        private integer() {
        }
    }

    public static final class layout {
        public static final int aa_activity_zhiming_tool_001 = 2131492900;
        public static final int aa_activity_zhiming_tool_002 = 2131492901;
        public static final int aa_activity_zhiming_tool_003 = 2131492902;
        public static final int aa_activity_zhiming_tool_004 = 2131492903;
        public static final int aa_activity_zhiming_tool_005 = 2131492904;
        public static final int aa_activity_zhiming_tool_006 = 2131492905;
        public static final int aa_activity_zhiming_tool_007 = 2131492906;
        public static final int aa_activity_zhiming_tool_008 = 2131492907;
        public static final int aa_item_zhiming_tool_001 = 2131492908;
        public static final int aa_item_zhiming_tool_002 = 2131492909;
        public static final int aa_item_zhiming_tool_003 = 2131492910;
        public static final int aa_item_zhiming_tool_004 = 2131492911;
        public static final int aa_item_zhiming_tool_005 = 2131492912;
        public static final int aa_item_zhiming_tool_006 = 2131492913;
        public static final int aa_item_zhiming_tool_007 = 2131492914;
        public static final int aa_item_zhiming_tool_008 = 2131492915;
        public static final int activity_edit_pics = 2131492945;
        public static final int activity_extract_pic = 2131492946;
        public static final int activity_eyedropper = 2131492947;
        public static final int activity_history = 2131492948;
        public static final int activity_main = 2131492950;
        public static final int activity_make_avatar = 2131492951;
        public static final int activity_piexle = 2131492952;
        public static final int activity_reward_video = 2131492954;
        public static final int activity_splash = 2131492955;
        public static final int activity_splash_toutiao = 2131492956;
        public static final int activity_webview = 2131492957;
        public static final int dialog_xy_agreement = 2131492998;
        public static final int flagview = 2131493002;
        public static final int fragment_main = 2131493003;
        public static final int imgs = 2131493010;
        public static final int menu_list_item = 2131493043;
        public static final int set_dialog = 2131493107;
        public static final int set_main = 2131493108;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131623938;
        public static final int ic_launcher_round = 2131623939;
        public static final int icon = 2131623941;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 2131820574;
        public static final int bbh = 2131820580;
        public static final int qsn = 2131820695;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_BlankAvatar = 2131886545;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132017152;
        public static final int data_extraction_rules = 2132017153;
        public static final int file_paths = 2132017154;

        private xml() {
        }
    }
}
