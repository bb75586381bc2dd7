/*
 * Shows the settings layout and wires its title bar. A tap on back finishes the activity and
 * returns to whatever opened it. Taps on the title and on the menu are received and ignored.
 */
package com.selvobex.blankavatar.Page.Set_Page;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.selvobex.blankavatar.R;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

/**
 * Settings page: a title bar whose back button closes it.
 */
public class Set_main extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_main);
        TitleBarView titleBar = findViewById(R.id.set_turntable_titlebar);
        // The anonymous listener overrides three callbacks, and only onBackClick does anything, so
        // the other two stay as empty bodies.
        titleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {
            }

            @Override
            public void onMenuClick(View view) {
            }
        });
    }
}
