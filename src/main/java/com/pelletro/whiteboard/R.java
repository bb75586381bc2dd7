package com.pelletro.whiteboard;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int pophide_anim = 2130772034;
        public static final int popshow_anim = 2130772035;

        private anim() {
        }
    }

    public static final class color {
        public static final int black = 2131099719;
        public static final int com_bg_gray = 2131099740;
        public static final int gray = 2131099803;
        public static final int line_color = 2131099811;
        public static final int text_color = 2131099941;
        public static final int transparent = 2131099960;

        private color() {
        }
    }

    public static final class dimen {
        public static final int bottom_marin = 2131165273;
        public static final int control_btn_padding = 2131165291;
        public static final int control_draw_padding = 2131165292;
        public static final int control_layout_padding = 2131165293;
        public static final int folder_cover_size = 2131165350;
        public static final int grid_width = 2131165351;
        public static final int right_margin = 2131165618;
        public static final int sketch_gv_padding = 2131165622;
        public static final int space_size = 2131165623;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int action_btn = 2131230826;
        public static final int asy = 2131230829;
        public static final int bg_popup = 2131230842;
        public static final int border01 = 2131230864;
        public static final int border02 = 2131230865;
        public static final int btn_selected = 2131230878;
        public static final int btn_unselected = 2131230879;
        public static final int circle = 2131230910;
        public static final int control_btn_bg = 2131230919;
        public static final int default_check = 2131230924;
        public static final int default_error = 2131230925;
        public static final int f0 = 2131230938;
        public static final int grid_corner = 2131230974;
        public static final int grid_delete = 2131230975;
        public static final int ic_add_big = 2131230990;
        public static final int ic_add_small = 2131230991;
        public static final int ic_background = 2131230997;
        public static final int ic_drag = 2131231007;
        public static final int ic_empty = 2131231009;
        public static final int ic_eraser = 2131231010;
        public static final int ic_file = 2131231012;
        public static final int ic_photo = 2131231025;
        public static final int ic_redo = 2131231029;
        public static final int ic_teacher = 2131231036;
        public static final int ic_undo = 2131231037;
        public static final int mark_copy = 2131231052;
        public static final int mark_delete = 2131231053;
        public static final int mark_reset = 2131231054;
        public static final int mark_rotate = 2131231055;
        public static final int sketch_gv_item_bg = 2131231142;
        public static final int stroke_color_rbtn_black = 2131231150;
        public static final int stroke_color_rbtn_blue = 2131231151;
        public static final int stroke_color_rbtn_green = 2131231152;
        public static final int stroke_color_rbtn_orange = 2131231153;
        public static final int stroke_color_rbtn_red = 2131231154;
        public static final int stroke_type_rbtn_circle = 2131231155;
        public static final int stroke_type_rbtn_circle_checked = 2131231156;
        public static final int stroke_type_rbtn_circle_normal = 2131231157;
        public static final int stroke_type_rbtn_draw = 2131231158;
        public static final int stroke_type_rbtn_draw_bold = 2131231159;
        public static final int stroke_type_rbtn_draw_bold_checked = 2131231160;
        public static final int stroke_type_rbtn_draw_bold_normal = 2131231161;
        public static final int stroke_type_rbtn_draw_checked = 2131231162;
        public static final int stroke_type_rbtn_draw_normal = 2131231163;
        public static final int stroke_type_rbtn_line = 2131231164;
        public static final int stroke_type_rbtn_line_checked = 2131231165;
        public static final int stroke_type_rbtn_line_normal = 2131231166;
        public static final int stroke_type_rbtn_rectangle = 2131231167;
        public static final int stroke_type_rbtn_rectangle_checked = 2131231168;
        public static final int stroke_type_rbtn_rectangle_normal = 2131231169;
        public static final int stroke_type_rbtn_text = 2131231170;
        public static final int stroke_type_rbtn_text_checked = 2131231171;
        public static final int stroke_type_rbtn_text_normal = 2131231172;
        public static final int text_indicator = 2131231181;

        private drawable() {
        }
    }

    public static final class id {
        public static final int btn_add = 2131296402;
        public static final int btn_background = 2131296403;
        public static final int btn_drag = 2131296405;
        public static final int btn_empty = 2131296406;
        public static final int btn_eraser = 2131296407;
        public static final int btn_photo = 2131296409;
        public static final int btn_redo = 2131296410;
        public static final int btn_save = 2131296411;
        public static final int btn_send = 2131296412;
        public static final int btn_send_space = 2131296413;
        public static final int btn_stroke = 2131296414;
        public static final int btn_undo = 2131296415;
        public static final int category_btn = 2131296426;
        public static final int checkmark = 2131296442;
        public static final int chu_edit_lin01 = 2131296449;
        public static final int commit = 2131296489;
        public static final int controlLayout = 2131296500;
        public static final int cover = 2131296504;
        public static final int edit_cancel = 2131296557;
        public static final int edit_content = 2131296558;
        public static final int edit_sure = 2131296560;
        public static final int edit_title = 2131296561;
        public static final int footer = 2131296608;
        public static final int grid = 2131296623;
        public static final int grid_add = 2131296625;
        public static final int grid_delete = 2131296626;
        public static final int grid_number = 2131296627;
        public static final int grid_number_bg = 2131296628;
        public static final int grid_sketch = 2131296629;
        public static final int grid_sketch_lay = 2131296630;
        public static final int grid_sketch_root_view = 2131296631;
        public static final int image = 2131296708;
        public static final int image_grid = 2131296710;
        public static final int indicator = 2131296719;
        public static final int mask = 2131296794;
        public static final int name = 2131296861;
        public static final int path = 2131296899;
        public static final int size = 2131297016;
        public static final int sketch_data_gv = 2131297017;
        public static final int sketch_view = 2131297018;
        public static final int stroke_alpha_circle = 2131297050;
        public static final int stroke_alpha_seekbar = 2131297051;
        public static final int stroke_circle = 2131297052;
        public static final int stroke_color_black = 2131297053;
        public static final int stroke_color_blue = 2131297054;
        public static final int stroke_color_green = 2131297055;
        public static final int stroke_color_orange = 2131297056;
        public static final int stroke_color_radio_group = 2131297057;
        public static final int stroke_color_red = 2131297058;
        public static final int stroke_seekbar = 2131297059;
        public static final int stroke_type_radio_group = 2131297060;
        public static final int stroke_type_rbtn_circle = 2131297061;
        public static final int stroke_type_rbtn_draw = 2131297062;
        public static final int stroke_type_rbtn_line = 2131297063;
        public static final int stroke_type_rbtn_rectangle = 2131297064;
        public static final int stroke_type_rbtn_text = 2131297065;
        public static final int text_pupwindow_et = 2131297104;
        public static final int toolbar = 2131297131;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_image_selector = 2131492949;
        public static final int edit = 2131493000;
        public static final int fragment_multi_image = 2131493004;
        public static final int fragment_white_board = 2131493007;
        public static final int grid_item_sketch_data = 2131493009;
        public static final int include_draw_content_layout = 2131493011;
        public static final int list_item_camera = 2131493025;
        public static final int list_item_folder = 2131493026;
        public static final int list_item_image = 2131493027;
        public static final int popup_sketch_eraser = 2131493080;
        public static final int popup_sketch_stroke = 2131493081;
        public static final int popup_sketch_text = 2131493082;

        private layout() {
        }
    }

    public static final class string {
        public static final int action_button_string = 2131820571;
        public static final int action_done = 2131820572;
        public static final int app_name = 2131820574;
        public static final int error_image_not_exist = 2131820603;
        public static final int error_no_permission = 2131820604;
        public static final int folder_all = 2131820610;
        public static final int folder_first = 2131820611;
        public static final int msg_amount_limit = 2131820639;
        public static final int msg_no_camera = 2131820640;
        public static final int permission_dialog_cancel = 2131820685;
        public static final int permission_dialog_ok = 2131820686;
        public static final int permission_dialog_title = 2131820687;
        public static final int permission_rationale_write_storage = 2131820688;
        public static final int photo_unit = 2131820691;
        public static final int sketch_count_alert = 2131820709;

        private string() {
        }
    }

    public static final class style {
        public static final int control_btn = 2131886870;
        public static final int control_btn_action = 2131886871;
        public static final int control_btn_space = 2131886872;
        public static final int dialogActivity = 2131886874;
        public static final int mypopwindow_anim_style = 2131886880;
        public static final int stroke_color_btn = 2131886885;
        public static final int stroke_type_btn = 2131886886;

        private style() {
        }
    }
}
