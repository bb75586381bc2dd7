/*
 * Two enums each pair a display label with a drawable resource id, one for settings entries and
 * one for function entries. The constructors fill both fields, and the public setters change the
 * single shared enum constant, so any change is seen everywhere that constant is used.
 */
package com.selvobex.blankavatar.Enity;

import com.pelletro.mylibrary.R;

public class Custom_Enums {
    public enum Set_Enity {

        Set_Enity0("关闭", R.drawable.chu_close),

        Set_Enity1("问题反馈", R.drawable.set_feedback),
        Set_Enity2("检测更新", R.drawable.set_update),
        Set_Enity3("隐私政策", R.drawable.set_proli),
        Set_Enity4("服务协议", R.drawable.set_server),
        /**
         * Unlike the other constants, this icon comes from the app's own R class rather than the
         * library's R.
         */
        Set_Enity6("退出系统", com.selvobex.blankavatar.R.drawable.exit);

        private String label;
        private int imgs;

        Set_Enity(String label, int imgs) {
            this.label = label;
            this.imgs = imgs;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public int getImgs() {
            return imgs;
        }

        public void setImgs(int imgs) {
            this.imgs = imgs;
        }
    }

    public enum Function_en {

        Function_en1("链接网络", R.drawable.common),
        Function_en2("回家", R.drawable.photo);

        private String label;
        private int imgs;

        Function_en(String label, int imgs) {
            this.label = label;
            this.imgs = imgs;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public int getImgs() {
            return imgs;
        }

        public void setImgs(int imgs) {
            this.imgs = imgs;
        }
    }

}
