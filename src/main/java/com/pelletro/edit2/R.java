package com.pelletro.edit2;

/**
 * Resource identifiers of the application, grouped by resource type.
 */
public final class R {
	
	private R() {
		
	}
	
    public static final class color {
        private color() {}
        public static final int teal_700=0x7f060121;
        public static final int teal_200=0x7f060120;
        public static final int purple_700=0x7f06010d;
        public static final int purple_200=0x7f06010b;
        public static final int common_bg=0x7f06005d;
        public static final int black=0x7f060047;
        public static final int white=0x7f060144;
        public static final int ios7_blue=0x7f0600a0;
        public static final int ios7_gray=0x7f0600a1;
        public static final int ios7_white=0x7f0600a2;
        public static final int tab_btn_text=0x7f06011f;
        public static final int top_bar_bg=0x7f060136;
        public static final int bluegrey=0x7f060048;
        public static final int purple_500=0x7f06010c;
        public static final int bottom_menu_bg=0x7f060049;
        public static final int red=0x7f06010f;
    }

    public static final class dimen {
        private dimen() {}
        public static final int color_wheel_radius=0x7f070062;
        public static final int activity_vertical_margin=0x7f070053;
        public static final int bar_pointer_halo_radius=0x7f070056;
        public static final int bar_length=0x7f070055;
        public static final int color_pointer_halo_radius=0x7f070060;
        public static final int max_dist=0x7f0700d7;
        public static final int image_mode_space=0x7f0700af;
        public static final int warp_line=0x7f0701cf;
        public static final int bar_thickness=0x7f070058;
        public static final int activity_horizontal_margin=0x7f070052;
        public static final int color_wheel_thickness=0x7f070063;
        public static final int color_center_radius=0x7f07005f;
        public static final int color_center_halo_radius=0x7f07005e;
        public static final int bar_pointer_radius=0x7f070057;
        public static final int color_pointer_radius=0x7f070061;
    }

    public static final class drawable {
        private drawable() {}
        public static final int frame_around1_left=0x7f0800e3;
        public static final int feather_filter=0x7f0800db;
        public static final int icon_auto=0x7f080140;
        public static final int updater=0x7f0801f4;
        public static final int fillpattern_filter=0x7f0800dc;
        public static final int stamp1star=0x7f0801ab;
        public static final int rotate=0x7f080194;
        public static final int colortone_filter=0x7f0800c1;
        public static final int delete=0x7f0800ce;
        public static final int youhua=0x7f080216;
        public static final int frame_around1_right_top=0x7f0800e8;
        public static final int frame_around2=0x7f0800ea;
        public static final int tilereflection_filter=0x7f0801d8;
        public static final int edge_filter=0x7f0800d6;
        public static final int ycb_crlinear_filter=0x7f080214;
        public static final int xiangsi=0x7f080210;
        public static final int light_filter=0x7f080146;
        public static final int comment=0x7f0800c5;
        public static final int softglow_filter=0x7f0801a8;
        public static final int stamp2star=0x7f0801ac;
        public static final int song2map=0x7f0801a9;
        public static final int supernova_filter=0x7f0801cb;
        public static final int oilpaint_filter=0x7f08017f;
        public static final int flower=0x7f0800e0;
        public static final int frame_around2_left=0x7f0800ec;
        public static final int shift_filter=0x7f0801a4;
        public static final int image=0x7f080142;
        public static final int b1=0x7f080071;
        public static final int guaishushu=0x7f080100;
        public static final int raiseframe_filter=0x7f08018c;
        public static final int oldphoto_filter=0x7f080180;
        public static final int colortone_filter3=0x7f0800c3;
        public static final int c1map=0x7f0800a3;
        public static final int h4map=0x7f080102;
        public static final int ycb_crlinear_filter2=0x7f080215;
        public static final int marker=0x7f080150;
        public static final int invert_filter=0x7f080144;
        public static final int colortone_filter4=0x7f0800c4;
        public static final int threedgrid_filter=0x7f0801d5;
        public static final int colorquantize_filter=0x7f0800c0;
        public static final int bulge_filter=0x7f0800a2;
        public static final int frame_around1_left_bottom=0x7f0800e4;
        public static final int frame_around1_left_top=0x7f0800e5;
        public static final int haoxingzuop=0x7f080103;
        public static final int video_filter3=0x7f0801f7;
        public static final int sharp_filter=0x7f0801a3;
        public static final int mirror_filter2=0x7f08015e;
        public static final int tint_filter=0x7f0801db;
        public static final int frame_around2_left_top=0x7f0800ee;
        public static final int neon_filter=0x7f080170;
        public static final int blackwhite_filter=0x7f08008c;
        public static final int h2map=0x7f080101;
        public static final int frame_around2_right_bottom=0x7f0800f0;
        public static final int hslmodify_filter=0x7f080105;
        public static final int vintage_filter=0x7f08020a;
        public static final int ic_launcher_background=0x7f080129;
        public static final int rainbow_overlay=0x7f08018b;
        public static final int rectmatrix_filter=0x7f08018d;
        public static final int reflection1_filter=0x7f08018e;
        public static final int reflection2_filter=0x7f08018f;
        public static final int relief_filter=0x7f080190;
        public static final int bigbrother_filter=0x7f080088;
        public static final int frame_around1_bottom=0x7f0800e2;
        public static final int fillpattern_filter1=0x7f0800dd;
        public static final int hslmodify_filter7=0x7f08010d;
        public static final int blind_filter1=0x7f08008d;
        public static final int mirror_filter1=0x7f08015d;
        public static final int autoadjust_filter=0x7f08006e;
        public static final int frame_around2_top=0x7f0800f2;
        public static final int texturer_filter2=0x7f0801d2;
        public static final int stamp3star=0x7f0801ad;
        public static final int frame_around1=0x7f0800e1;
        public static final int hi4=0x7f080104;
        public static final int zui=0x7f080314;
        public static final int mosaic_filter=0x7f080161;
        public static final int blockprint_filter=0x7f08008f;
        public static final int threshold_filter=0x7f0801d6;
        public static final int frame_around2_left_bottom=0x7f0800ed;
        public static final int texturer_filter3=0x7f0801d3;
        public static final int frame_around2_right_top=0x7f0800f1;
        public static final int nightvision_filter=0x7f080171;
        public static final int brightcontrast_filter=0x7f080094;
        public static final int hslmodify_filter1=0x7f080107;
        public static final int smashcolor_filter=0x7f0801a7;
        public static final int tilereflection_filter1=0x7f0801d9;
        public static final int hslmodify_filter5=0x7f08010b;
        public static final int crayon=0x7f0800ca;
        public static final int texture2=0x7f0801cf;
        public static final int colortone_filter2=0x7f0800c2;
        public static final int pixelate_filter=0x7f080185;
        public static final int illusion_filter=0x7f080141;
        public static final int ic_launcher_foreground=0x7f08012a;
        public static final int texturer_filter1=0x7f0801d1;
        public static final int video_filter2=0x7f0801f6;
        public static final int gaussianblur_filter=0x7f0800fc;
        public static final int stamp0star=0x7f0801aa;
        public static final int tilereflection_filter2=0x7f0801da;
        public static final int video_filter1=0x7f0801f5;
        public static final int xinnian=0x7f080212;
        public static final int marker1=0x7f080152;
        public static final int radialdistortion_filter=0x7f080189;
        public static final int crop_button=0x7f0800cb;
        public static final int hslmodify_filter2=0x7f080108;
        public static final int zuo=0x7f080316;
        public static final int texture1=0x7f0801ce;
        public static final int texturer_filter=0x7f0801d0;
        public static final int paint=0x7f080181;
        public static final int monitor_filter=0x7f080160;
        public static final int select=0x7f080197;
        public static final int texturer_filter4=0x7f0801d4;
        public static final int zaoan=0x7f080218;
        public static final int zoomblur_filter=0x7f080313;
        public static final int lensflare_filter=0x7f080145;
        public static final int ripple_filter=0x7f080193;
        public static final int black=0x7f080089;
        public static final int hslmodify_filter4=0x7f08010a;
        public static final int watermark_chunvzuo=0x7f08020c;
        public static final int waterwave_filter=0x7f08020d;
        public static final int zuile=0x7f080315;
        public static final int video_filter4=0x7f0801f8;
        public static final int mist_filter=0x7f08015f;
        public static final int wave_filter=0x7f08020e;
        public static final int saturationmodify_filter=0x7f080195;
        public static final int sepia_filter=0x7f08019b;
        public static final int hslmodify_filter0=0x7f080106;
        public static final int xingzuokong=0x7f080211;
        public static final int hslmodify_filter3=0x7f080109;
        public static final int saturationmodity_filter=0x7f080196;
        public static final int hslmodify_filter6=0x7f08010c;
        public static final int posterize_filter=0x7f080186;
        public static final int twist_filter=0x7f0801f1;
        public static final int gamma_filter=0x7f0800fb;
        public static final int btn_bg_highlight_white=0x7f080095;
        public static final int bg_touch_highlight_white=0x7f080083;
        public static final int brick_filter=0x7f080093;
        public static final int a1map=0x7f08001a;
        public static final int sucai24=0x7f0801c9;
        public static final int camera=0x7f0800a4;
        public static final int sucai16=0x7f0801c7;
        public static final int gallery=0x7f0800fa;
        public static final int close=0x7f0800bf;
        public static final int banner_filter1=0x7f080072;
        public static final int banner_filter2=0x7f080073;
        public static final int blackboard256=0x7f08008b;
        public static final int blind_filter2=0x7f08008e;
        public static final int btn_view_back=0x7f0800a0;
        public static final int btn_view_ok=0x7f0800a1;
        public static final int eraser=0x7f0800d7;
        public static final int frame_around1_right=0x7f0800e6;
        public static final int frame_around1_right_bottom=0x7f0800e7;
        public static final int frame_around1_top=0x7f0800e9;
        public static final int frame_around2_bottom=0x7f0800eb;
        public static final int frame_around2_right=0x7f0800ef;
        public static final int frame_big1=0x7f0800f3;
        public static final int frame_small1=0x7f0800f4;
        public static final int gouda=0x7f0800fd;
        public static final int image_bg_bottom=0x7f080143;
        public static final int louguang=0x7f08014b;
        public static final int marker01=0x7f080151;
        public static final int myicon=0x7f08016c;
        public static final int noisefilter=0x7f080172;
        public static final int rainbow_filter=0x7f08018a;
        public static final int right=0x7f080191;
        public static final int riguang=0x7f080192;
        public static final int sucai10=0x7f0801c5;
        public static final int sucai12=0x7f0801c6;
        public static final int sucai18=0x7f0801c8;
        public static final int sucai25=0x7f0801ca;
        public static final int vignette_filter=0x7f080209;
        public static final int wanhuaile=0x7f08020b;
        public static final int xradiation_filter=0x7f080213;
    }

    public static final class attr {
        private attr() {}
        public static final int bar_pointer_radius=0x7f04005f;
        public static final int guidelines=0x7f0401ec;
        public static final int color_wheel_thickness=0x7f0400ff;
        public static final int fixAspectRatio=0x7f0401c3;
        public static final int aspectRatioY=0x7f040040;
        public static final int color_pointer_halo_radius=0x7f0400fc;
        public static final int imageResource=0x7f040213;
        public static final int color_center_halo_radius=0x7f0400fa;
        public static final int color_pointer_radius=0x7f0400fd;
        public static final int color_center_radius=0x7f0400fb;
        public static final int bar_length=0x7f04005c;
        public static final int bar_orientation_horizontal=0x7f04005d;
        public static final int aspectRatioX=0x7f04003f;
        public static final int bar_pointer_halo_radius=0x7f04005e;
        public static final int bar_thickness=0x7f040060;
        public static final int color_wheel_radius=0x7f0400fe;
    }

    public static final class string {
        private string() {}
        public static final int app_name=0x7f11001e;
        public static final int aspectRatioXHeader=0x7f110021;
        public static final int showGuidelines=0x7f1100a4;
        public static final int rotate=0x7f110098;
        public static final int aspectRatioY=0x7f110022;
        public static final int fixedAspectRatio=0x7f110041;
        public static final int aspectRatioX=0x7f110020;
        public static final int title=0x7f1100c1;
        public static final int hello_world=0x7f110045;
        public static final int aspectRatioYHeader=0x7f110023;
        public static final int croppedImageDesc=0x7f110036;
        public static final int action_settings=0x7f11001d;
        public static final int crop=0x7f11002d;
    }

    public static final class layout {
        private layout() {}
        public static final int select_color=0x7f0c00ef;
        public static final int addtext=0x7f0c005f;
        public static final int layout_ok_top_bar=0x7f0c009e;
        public static final int duibidu=0x7f0c0087;
        public static final int frame_filter=0x7f0c0090;
        public static final int text=0x7f0c0103;
        public static final int main_filter=0x7f0c00a4;
        public static final int activity_wmain=0x7f0c005e;
        public static final int layout_draw=0x7f0c009b;
        public static final int crop_image_view=0x7f0c0071;
        public static final int preview=0x7f0c00eb;
        public static final int addwatermark=0x7f0c0060;
        public static final int photo_frame=0x7f0c00d7;
        public static final int test=0x7f0c00f8;
        public static final int crop_image=0x7f0c0070;
        public static final int layout_revolve=0x7f0c009f;
        public static final int layout_enhance=0x7f0c009c;
        public static final int layout_common_top_bar=0x7f0c0099;
        public static final int layout_mosaic=0x7f0c009d;
    }

    public static final class id {
        private id() {}
        public static final int info_time=0x7f0901d1;
        public static final int filterPicture=0x7f090156;
        public static final int b9=0x7f090079;
        public static final int picture_revole=0x7f090296;
        public static final int shenhuifu=0x7f0902ed;
        public static final int pictureRl=0x7f090294;
        public static final int dstImageView=0x7f090128;
        public static final int face_linear=0x7f09014b;
        public static final int b8=0x7f090078;
        public static final int picture=0x7f090293;
        public static final int facebygf=0x7f09014d;
        public static final int b6=0x7f090076;
        public static final int faceby=0x7f09014c;
        public static final int tone_sub_menu=0x7f09036a;
        public static final int ImageView_image=0x7f09000d;
        public static final int photoRes_two=0x7f09028d;
        public static final int Contrastseekbar=0x7f090009;
        public static final int color=0x7f0900e7;
        public static final int bottom_linear=0x7f090084;
        public static final int zidingyi=0x7f0903e3;
        public static final int tt_ok=0x7f090387;
        public static final int jiuyaozuo=0x7f0901f3;
        public static final int rg_modes=0x7f0902b2;
        public static final int opacitybar=0x7f090273;
        public static final int addpic=0x7f090054;
        public static final int btn_cancel=0x7f090094;
        public static final int chunvzuo=0x7f0900dc;
        public static final int onTouch=0x7f090272;
        public static final int main=0x7f090215;
        public static final int text=0x7f090345;
        public static final int pop_layout=0x7f090299;
        public static final int content=0x7f0900ef;
        public static final int unTest=0x7f0903a9;
        public static final int valuebar=0x7f0903b6;
        public static final int zuile=0x7f0903e5;
        public static final int enhancePicture=0x7f09013a;
        public static final int testBtn=0x7f09033f;
        public static final int saturationbar=0x7f0902c4;
        public static final int b4=0x7f090074;
        public static final int photoRes_one=0x7f09028b;
        public static final int b2=0x7f090072;
        public static final int b7=0x7f090077;
        public static final int filtersList=0x7f090157;
        public static final int b5=0x7f090075;
        public static final int b1=0x7f090071;
        public static final int b3=0x7f090073;
        public static final int picker=0x7f09028f;
        public static final int runtime=0x7f0902bf;
        public static final int menu_bottom=0x7f090231;
        public static final int drawLayout=0x7f090123;
        public static final int preView=0x7f09029d;
        public static final int svbar=0x7f09032f;
        public static final int photoResList=0x7f09028a;
        public static final int imgfilter=0x7f0901c9;
        public static final int submit=0x7f09032b;
        public static final int photoRes_three=0x7f09028c;
        public static final int txt_view_top_bar_title=0x7f0903a8;
        public static final int saturation=0x7f0902c3;
        public static final int pictureShow=0x7f090295;
        public static final int brightness=0x7f090089;
        public static final int bottom=0x7f090082;
        public static final int tt_cancel=0x7f090386;
        public static final int family=0x7f09014f;
        public static final int btn_ok=0x7f090098;
        public static final int contrast=0x7f0900f3;
        public static final int drawView=0x7f090124;
        public static final int reSet=0x7f0902a3;
        public static final int xiangsi=0x7f0903d9;
        public static final int revoleTest=0x7f0902b1;
        public static final int haoxingzuo=0x7f09017f;
        public static final int seekBar=0x7f0902db;
        public static final int fanTestLeftRight=0x7f090150;
        public static final int mosaic=0x7f090241;
        public static final int xinnian=0x7f0903db;
        public static final int fanTestUpDown=0x7f090151;
        public static final int on=0x7f090270;
        public static final int common_top_bar=0x7f0900ea;
        public static final int moren=0x7f090240;
        public static final int mainLayout=0x7f090216;
        public static final int Brightnessseekbar=0x7f090005;
        public static final int Saturationseekbar=0x7f090016;
        public static final int xingzuokong=0x7f0903da;
        public static final int off=0x7f09026f;
        public static final int CropOverlayView=0x7f09000a;
        public static final int galleryFilter=0x7f090167;
        public static final int zaoan=0x7f0903e1;
        public static final int zui=0x7f0903e4;
        public static final int cropmageView=0x7f0900fe;
        public static final int addtext=0x7f090055;
        public static final int photoRes=0x7f090289;
        public static final int testFilter=0x7f090340;
    }

    public static final class array {
        private array() {}
        public static final int showGuidelinesArray=0x7f030000;
    }

    public static final class mipmap {
        private mipmap() {}
        public static final int ic_launcher=0x7f0e0002;
        public static final int ic_launcher_round=0x7f0e0003;
    }

    public static final class xml {
        private xml() {}
        public static final int data_extraction_rules=0x7f140001;
        public static final int backup_rules=0x7f140000;
        public static final int file_paths=0x7f140002;
        public static final int filepaths=0x7f140003;
    }

    public static final class style {
        private style() {}
        public static final int RoboTheme=0x7f120132;
        public static final int AppTheme=0x7f12000a;
        public static final int sub_menu=0x7f120327;
        public static final int Theme_Ps=0x7f120209;
        public static final int top_bar_bg=0x7f12032c;
        public static final int bottom_menu=0x7f120313;
        public static final int AppBaseTheme=0x7f120009;
        public static final int top_bar_title_txt=0x7f12032d;
        public static final int image_view_preview=0x7f12031d;
        public static final int tabbar_2btn_4word_style=0x7f120328;
        public static final int tabbar_2btn_style=0x7f120329;
        public static final int tabbar_3btn_style=0x7f12032a;
        public static final int tabbar_btn_style=0x7f12032b;
    }

    public static final class styleable {
        private styleable() {}
        public static final int[] CropImageView = new int[] {
                0x7f04003f, 0x7f040040, 0x7f040133,
                0x7f040134, 0x7f040135, 0x7f040136,
                0x7f040137, 0x7f040138, 0x7f040139,
                0x7f04013a, 0x7f04013b, 0x7f04013c,
                0x7f04013d, 0x7f04013e, 0x7f04013f,
                0x7f040140, 0x7f040141, 0x7f040142,
                0x7f040143, 0x7f040144, 0x7f040145,
                0x7f040146, 0x7f040147, 0x7f040148,
                0x7f040149, 0x7f04014a, 0x7f04014b,
                0x7f04014c, 0x7f04014d, 0x7f04014e,
                0x7f04014f, 0x7f040150, 0x7f040151,
                0x7f040152, 0x7f0401c3, 0x7f0401ec,
                0x7f040213
        };
        public static final int[] ColorBars = new int[] {
                0x7f04005c, 0x7f04005d, 0x7f04005e,
                0x7f04005f, 0x7f040060
        };
        public static final int CropImageView_guidelines = 0x00000023;
        public static final int ColorBars_bar_pointer_halo_radius = 0x00000002;
        public static final int CropImageView_imageResource = 0x00000024;
        public static final int ColorPicker_color_wheel_thickness = 0x00000005;
        public static final int ColorBars_bar_orientation_horizontal = 0x00000001;
        public static final int CropImageView_aspectRatioX = 0x00000000;
        public static final int[] ColorPicker = new int[] {
                0x7f0400fa, 0x7f0400fb, 0x7f0400fc,
                0x7f0400fd, 0x7f0400fe, 0x7f0400ff
        };
        public static final int ColorBars_bar_pointer_radius = 0x00000003;
        public static final int CropImageView_fixAspectRatio = 0x00000022;
        public static final int CropImageView_cropAspectRatioX = 0x00000002;
        public static final int ColorPicker_color_center_radius = 0x00000001;
        public static final int CropImageView_cropAspectRatioY = 0x00000003;
        public static final int ColorBars_bar_thickness = 0x00000004;
        public static final int CropImageView_aspectRatioY = 0x00000001;
        public static final int CropImageView_cropAutoZoomEnabled = 0x00000004;
        public static final int CropImageView_cropSnapRadius = 0x00000020;
        public static final int CropImageView_cropBorderCornerColor = 0x00000006;
        public static final int ColorPicker_color_center_halo_radius = 0x00000000;
        public static final int CropImageView_cropMaxCropResultWidthPX = 0x00000014;
        public static final int CropImageView_cropScaleType = 0x0000001c;
        public static final int CropImageView_cropMinCropWindowWidth = 0x00000019;
        public static final int CropImageView_cropBorderCornerThickness = 0x00000009;
        public static final int CropImageView_cropGuidelines = 0x0000000f;
        public static final int CropImageView_cropBackgroundColor = 0x00000005;
        public static final int CropImageView_cropFlipVertically = 0x0000000e;
        public static final int CropImageView_cropBorderLineColor = 0x0000000a;
        public static final int CropImageView_cropMaxZoom = 0x00000015;
        public static final int CropImageView_cropShowProgressBar = 0x0000001f;
        public static final int CropImageView_cropMultiTouchEnabled = 0x0000001a;
        public static final int CropImageView_cropGuidelinesColor = 0x00000010;
        public static final int ColorBars_bar_length = 0x00000000;
        public static final int CropImageView_cropBorderCornerOffset = 0x00000008;
        public static final int CropImageView_cropGuidelinesThickness = 0x00000011;
        public static final int CropImageView_cropSaveBitmapToInstanceState = 0x0000001b;
        public static final int CropImageView_cropFlipHorizontally = 0x0000000d;
        public static final int CropImageView_cropMinCropResultHeightPX = 0x00000016;
        public static final int CropImageView_cropBorderCornerLength = 0x00000007;
        public static final int CropImageView_cropTouchRadius = 0x00000021;
        public static final int ColorPicker_color_pointer_halo_radius = 0x00000002;
        public static final int CropImageView_cropMaxCropResultHeightPX = 0x00000013;
        public static final int CropImageView_cropShape = 0x0000001d;
        public static final int CropImageView_cropInitialCropWindowPaddingRatio = 0x00000012;
        public static final int ColorPicker_color_wheel_radius = 0x00000004;
        public static final int CropImageView_cropMinCropWindowHeight = 0x00000018;
        public static final int CropImageView_cropMinCropResultWidthPX = 0x00000017;
        public static final int CropImageView_cropShowCropOverlay = 0x0000001e;
        public static final int CropImageView_cropBorderLineThickness = 0x0000000b;
        public static final int CropImageView_cropFixAspectRatio = 0x0000000c;
        public static final int ColorPicker_color_pointer_radius = 0x00000003;
    }
}
