// A small working replacement, written for this project, for the com.youyi SDK (no registry serves it).
package com.youyi.yyviewsdklibrary.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.youyi.yyviewsdklibrary.R;

/**
 * A title bar: back button on the left, title in the middle, menu button on the right (shown only when
 * app:tb_menu is set). Attributes app:tb_title, app:tb_back (default "返回"), app:tb_menu.
 */
public class TitleBarView extends RelativeLayout {

    public interface onItemClickListener {
        void onBackClick(View view);

        void onTitleClick(View view);

        void onMenuClick(View view);
    }

    private final TextView mTitle;
    private onItemClickListener mListener;

    public TitleBarView(Context context) {
        this(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBarView);
        String title = a.getString(R.styleable.TitleBarView_tb_title);
        String back = a.getString(R.styleable.TitleBarView_tb_back);
        String menu = a.getString(R.styleable.TitleBarView_tb_menu);
        a.recycle();

        setBackgroundColor(getResources().getColor(R.color.yy_title_bar_bg, null));
        setMinimumHeight(dp(48));

        TextView backView = button(R.id.id_back, back == null ? "返回" : back, ALIGN_PARENT_START);
        backView.setOnClickListener(v -> {
            if (mListener != null) mListener.onBackClick(v);
        });
        mTitle = button(R.id.id_title, title, CENTER_IN_PARENT);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitle.setOnClickListener(v -> {
            if (mListener != null) mListener.onTitleClick(v);
        });
        TextView menuView = button(R.id.id_menu, menu, ALIGN_PARENT_END);
        menuView.setVisibility(menu == null ? GONE : VISIBLE);
        menuView.setOnClickListener(v -> {
            if (mListener != null) mListener.onMenuClick(v);
        });
    }

    private TextView button(int id, String text, int rule) {
        TextView view = new TextView(getContext());
        view.setId(id);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(14), 0, dp(14), 0);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        lp.addRule(rule);
        lp.addRule(CENTER_VERTICAL);
        addView(view, lp);
        return view;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        mListener = listener;
    }
}
