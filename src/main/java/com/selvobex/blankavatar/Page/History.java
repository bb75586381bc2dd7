/*
 * Shows stored image records in a three-column grid and lets the user open, multi-select, share or
 * delete them. Records are read as NamedData into imgList, and init_list maps each one to a
 * Chu_Recyle01 row in list in the same order, so an adapter position indexes both lists. The ids
 * of checked records collect in idlist, which the select-all box, the share button and the delete
 * flow read or replace. A long click slides in the bottom bar that holds these controls, and back
 * hides it and clears the selection before leaving the page.
 */
package com.selvobex.blankavatar.Page;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelletro.mylibrary.CustomView.svprogresshud.SVProgressHUD;
import com.pelletro.mylibrary.Enity.Chu_Recyle01;
import com.pelletro.mylibrary.Utils01.DefaultItemDecoration;
import com.pelletro.mylibrary.tools.FileUtils;
import com.selvobex.blankavatar.BlankAvatarApplication;
import com.selvobex.blankavatar.Enity.NamedData;
import com.selvobex.blankavatar.Handle.HandleData;
import com.selvobex.blankavatar.Page.Avatars.Edit_Pics;
import com.selvobex.blankavatar.R;
import com.selvobex.blankavatar.Tools.Imgs_Adapter;
import com.selvobex.blankavatar.Utils.BaseActivity;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.util.BackgroundExecutor;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class History extends BaseActivity implements View.OnClickListener, TitleBarView.onItemClickListener {

    private long backPressedTime;
    private static final int EXIT_TIMEOUT = 2000; // 定义两次点击之间的间隔时间，单位为毫秒
    private Button mHisShare;
    private Button mHisDelete;
    private RecyclerView mHisCustom;
    private CheckBox mHisAll;
    private TitleBarView mHisTitlebar;
    private LinearLayout mHisLin01;
    /**
     * These are the rows handed to the adapter. init_list replaces this reference, so each rebuild
     * must pass the new list to setData again.
     */
    private List<Chu_Recyle01> list = new ArrayList<>();
    /**
     * This stays null until the first background query finishes, and item clicks index into it by
     * adapter position.
     */
    private List<NamedData> imgList;
    private Imgs_Adapter mAdapter;

    /**
     * Holds the ids of checked records. Because it is a Set, checking the same item twice adds its
     * id only once.
     */
    private Set<Long> idlist = new HashSet<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        init();
    }

    public void init() {
        //==============================初始化===============
        mHisTitlebar = findViewById(R.id.his_titlebar);
        mHisCustom = findViewById(R.id.his_custom);
        mHisAll = findViewById(R.id.his_all);
        mHisShare = findViewById(R.id.his_share);
        mHisDelete = findViewById(R.id.his_delete);
        mHisLin01 = findViewById(R.id.his_lin01);


        //==============================列表适配器===============
        // 创建 GridLayoutManager 实例，并设置列数为 3
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        // 设置 RecyclerView 的 LayoutManager 为 gridLayoutManager
        mHisCustom.setLayoutManager(gridLayoutManager);
        // Items are spaced 8 dp apart in both directions, with a translucent divider colour.
        DefaultItemDecoration itemDecoration = new DefaultItemDecoration(getResources().getColor(R.color.translucent), HandleData.dp(8), HandleData.dp(8), 99);
        mHisCustom.addItemDecoration(itemDecoration);


        list = new ArrayList<>();

        mAdapter = new Imgs_Adapter(this, list);

        mHisCustom.setAdapter(mAdapter);

        // 显示 HUD，在后台线程加载图片记录
        SVProgressHUD.showWithStatus(this, "请稍后，加载中...");
        // The query and init_list run off the main thread. The adapter and HUD are touched only
        // inside runOnUiThread, since views must be changed on the main thread.
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                imgList = BlankAvatarApplication.getInstance().queryAll(NamedData.class);
                Log.d("测试", "测试qqqq在此" + imgList.size());
                init_list();

                runOnUiThread(() -> {
                    mAdapter.setData(list, false, false);
                    SVProgressHUD.dismiss();
                });

            }
        });


        mAdapter.setClick(new Imgs_Adapter.onChu_Recyle01Listner() {
            @Override
            public void click(int position) {
                Intent intent = new Intent(History.this, Edit_Pics.class);
                // Edit_Pics receives the record id under the key imgid, not the image itself.
                intent.putExtra("imgid", imgList.get(position).getId());
                startActivity(intent);

            }

            @Override
            public void checkclick(boolean isCheck, int position) {
                if (isCheck) {
                    idlist.add(imgList.get(position).getId());
                } else {
                    // Removing an id that was never added leaves the set unchanged.
                    idlist.remove(imgList.get(position).getId());
                }
            }

            @Override
            public void longclick() {
                // Y starts one full bar height below its place (1f relative to self) and ends at
                // 0, so the bar slides up over 400 ms after a 500 ms delay.
                TranslateAnimation ctrlAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
                ctrlAnimation.setDuration(400);

                mHisLin01.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mHisLin01.setVisibility(View.VISIBLE);
                        mHisLin01.startAnimation(ctrlAnimation);
                    }
                }, 500);

            }
        });

        mHisAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isall_op(isChecked);
            }
        });
        mHisDelete.setOnClickListener(this);
        mHisShare.setOnClickListener(this);
        mHisTitlebar.setOnItemClickListener(this);

    }

    private void init_list() {
        // Only getData01 feeds each row, and both other fields are empty. The same getData01 value
        // is used as the file path for sharing and deleting.
        list = imgList.stream()
                .map(data -> new Chu_Recyle01(data.getData01(), "", ""))
                .collect(Collectors.toList());
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.his_delete:
                delete_op();
                break;
            case R.id.his_share:
                // Sharing needs between one and nine selections; with 0 or, say, 10 checked ids,
                // only a warning is shown.
                if (idlist.size() == 0) {
                    ToastUtil.warning("请选择分享的图片");
                } else if (idlist.size() > 9) {
                    ToastUtil.warning("不能分享超过九张的图片");
                } else {
                    // Filtering imgList keeps the grid order for the shared paths. This local list
                    // shadows the field.
                    List<String> list = imgList.stream()
                            .filter(data -> idlist.contains(data.getId()))
                            .map(data -> data.getData01())
                            .collect(Collectors.toList());
                    BlankAvatarApplication.getInstance().Share_imgs(History.this, list);
                }
                break;
        }
    }

    //删除操作
    private void delete_op() {
        // With nothing checked, only a warning is shown; otherwise a confirmation dialog guards
        // the irreversible delete.
        if (idlist.size() == 0) {
            ToastUtil.warning("没有要删除的图片");
        } else {
            YYSDK.getInstance().showSure(History.this, "是否删除这些图片", "图片删除后，无法找回，请谨慎删除！", "取消", "确定",
                    true,
                    true,
                    new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            SVProgressHUD.showWithStatus(History.this, "请稍后，加载中...");
                            BackgroundExecutor.execute(new Runnable() {
                                @Override
                                public void run() {
                                    List<String> list = imgList.stream()
                                            .filter(data -> idlist.contains(data.getId()))
                                            .map(data -> data.getData01())
                                            .collect(Collectors.toList());
                                    // Each file is deleted in its own try, so a failing path is
                                    // logged and the rest, plus the database rows, are still
                                    // removed.
                                    for (String path : list) {
                                        try {
                                            FileUtils.delete_File(path);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    BlankAvatarApplication.getInstance().deleteById(idlist);

                                    runOnUiThread(() -> {
                                        // After deletion, records are queried again and the rows
                                        // rebuilt. Then the selection is cleared and the bottom
                                        // bar hidden, which leaves the page in browse mode.
                                        imgList = BlankAvatarApplication.getInstance().queryAll(NamedData.class);
                                        init_list();
                                        mAdapter.setData(History.this.list, false, false);
                                        idlist.clear();
                                        mHisLin01.setVisibility(View.GONE);
                                        SVProgressHUD.dismiss();
                                    });

                                }
                            });


                        }
                    },
                    new OnCancelListener() {
                        @Override
                        public void onCancel() {

                        }
                    });
        }
    }


    //全选操作
    private void isall_op(boolean isChecked) {

        // Unchecking empties the selection, and checking replaces idlist with a new set of every
        // record id. The box state is passed to setData as its second argument.
        if (!isChecked) {
            idlist.clear();
            mHisAll.setText("全选");
            mAdapter.setData(list, false);

        } else {
            mHisAll.setText("取消全选");
            idlist = imgList.stream().map(data -> data.getId()).collect(Collectors.toSet());

            mAdapter.setData(list, true);
        }
    }

    @Override
    public void onBackClick(View view) {
        finish();
    }

    @Override
    public void onMenuClick(View view) {

    }

    @Override
    public void onTitleClick(View view) {

    }

    private boolean symbol = false;

    @Override
    public void onResume() {
        super.onResume();
        // The first onResume only sets symbol, as onCreate's background load fills the grid. Each
        // later one, back from another page, reloads records on the main thread and rebuilds the
        // rows.
        if (!symbol) {
            symbol = true;
        } else {
            imgList = BlankAvatarApplication.getInstance().queryAll(NamedData.class);
            init_list();
            mAdapter.setData(list);
        }
    }

    @Override
    public void onBackPressed() {
        // When more than EXIT_TIMEOUT ms separate this press from backPressedTime and the bottom
        // bar is showing, back leaves selection mode instead of closing the page; otherwise the
        // activity closes as usual.
        if (System.currentTimeMillis() - backPressedTime > EXIT_TIMEOUT) {
            if (mHisLin01.getVisibility() == View.VISIBLE) {
                mAdapter.setData(list, false, false);
                idlist.clear();
                // setChecked(false) fires the checked-change listener only if the box was checked,
                // and the listener then runs isall_op(false) as well.
                mHisAll.setChecked(false);
                mHisLin01.setVisibility(View.GONE);

            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }
}
