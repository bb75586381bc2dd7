/*
 * Builds the home screen: a two-column grid of five tool tiles and a title bar whose back button
 * opens a side drawer menu. A tile tap may first show an ad, depending on a stored counter. It
 * then either goes straight to the avatar maker or opens a photo picker for one image. Both paths
 * pass through a storage-permission gate that branches on the prefix of ADSDK.nowCheckVersion. The
 * drawer's menu views are built by ViewAnimator02, which hands them back through
 * addViewToContainer and routes item taps to onSwitch.
 */
package com.selvobex.blankavatar;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelletro.mylibrary.Enity.Recyle01;
import com.pelletro.mylibrary.Utils01.DefaultItemDecoration;
import com.pelletro.mylibrary.adapter.Recyle_Adapter03;
import com.selvobex.blankavatar.AD.ADSDK;
import com.selvobex.blankavatar.Enity.Custom_Enums;
import com.selvobex.blankavatar.Handle.HandleData;
import com.selvobex.blankavatar.Handle.HandleFunction01;
import com.selvobex.blankavatar.Page.Avatars.Edit_Pics;
import com.selvobex.blankavatar.Page.Avatars.Extract_pic;
import com.selvobex.blankavatar.Page.Avatars.Eyedropper;
import com.selvobex.blankavatar.Page.Avatars.Make_Avatar;
import com.selvobex.blankavatar.Page.Avatars.Pixelation;
import com.selvobex.blankavatar.Page.History;
import com.selvobex.blankavatar.Page.Set_Page.Set_main;
import com.selvobex.blankavatar.Tools.ContentFragment;
import com.selvobex.blankavatar.Tools.sidemenu.interfaces.Resourceble;
import com.selvobex.blankavatar.Tools.sidemenu.interfaces.ScreenShotable;
import com.selvobex.blankavatar.Tools.sidemenu.model.SlideMenuItem;
import com.selvobex.blankavatar.Tools.sidemenu.util.ViewAnimator02;
import com.selvobex.blankavatar.Utils.BaseActivity;
import com.selvobex.blankavatar.Utils.RandomUtil;
import com.youyi.yychosesdk.SDK.YYChoseSDK;
import com.youyi.yychosesdk.models.album.entity.Photo;
import com.youyi.yypermissionlibrary.SDK.OnPerListener;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yypermissionlibrary.core.Acp;
import com.youyi.yypermissionlibrary.core.AcpListener;
import com.youyi.yypermissionlibrary.core.AcpOptions;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the listener for both the title bar and the drawer animator, so the callbacks below are
 * driven by those two widgets.
 */
public class MainActivity extends BaseActivity
		implements TitleBarView.onItemClickListener,
		ViewAnimator02.ViewAnimatorListener {
	
	private Handler handler;
	/**
	 * 父布局滑动菜单
	 */
	private DrawerLayout mMainDrawerLayout;
	
	/**
	 * 侧滑菜单
	 */
	private LinearLayout mLeftDrawer;
	private ContentFragment contentFragment;
	private TitleBarView mAvatarsTitlebar;
	private ViewAnimator02 viewAnimator;
	private List<SlideMenuItem> list = new ArrayList<>();
	private RecyclerView mAvatarCustom;
	private boolean symbol;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Must be created before init runs, because init passes this fragment into the
		// ViewAnimator02 constructor.
		contentFragment = ContentFragment
				.newInstance(com.pelletro.mylibrary.R.drawable.common);
		init();
	}
	
	/**
	 * 控件初始化
	 */
	public void init() {
		mAvatarsTitlebar = findViewById(R.id.avatars_titlebar);
		mAvatarsTitlebar.setOnItemClickListener(this);
		mLeftDrawer = findViewById(R.id.left_drawer);
		mMainDrawerLayout = findViewById(R.id.main_drawer_layout);
		mAvatarCustom = findViewById(R.id.avatar_custom);
		// Makes the drawer's scrim transparent, so the content behind the open drawer is not
		// dimmed.
		mMainDrawerLayout.setScrimColor(Color.TRANSPARENT);
		setdrawlistner();
		// Fills the field list of menu items, which is then handed to the animator on the next
		// statement.
		createMenuList();
		viewAnimator = new ViewAnimator02<>(this, list, contentFragment,
				mMainDrawerLayout, this);
		
		GridLayoutManager manager = new GridLayoutManager(this, 2);
		mAvatarCustom.setLayoutManager(manager);
		DefaultItemDecoration itemdecor = new DefaultItemDecoration(
				getResources().getColor(com.youyi.yyviewsdklibrary.R.color.white_60), HandleData.dp(this, 10),
				HandleData.dp(this, 10), 99);
		mAvatarCustom.addItemDecoration(itemdecor);
		// This local list shadows the menu-item field of the same name, so the adapter and the
		// longclick callback below see the five tool tiles, not the drawer items.
		List<Recyle01> list = new ArrayList<>();
		Long time01 = 1L;
		list.add(new Recyle01("空白头像", R.drawable.funt01, time01));
		list.add(new Recyle01("图像文字块", R.drawable.funt02, time01));
		list.add(new Recyle01("编辑图片", R.drawable.funt03, time01));
		list.add(new Recyle01("图片取色器", R.drawable.funt04, time01));
		list.add(new Recyle01("色块提取", R.drawable.funt06, time01));

		// Tile positions follow the add order above: 0 is the blank-avatar maker and 1 to 4 are
		// the picture tools, which the switch statements below rely on.
		Recyle_Adapter03 mAdapter = new Recyle_Adapter03(this, list, true, R.drawable.bianhua01);
		mAvatarCustom.setAdapter(mAdapter);
		mAdapter.set_linsize(95);
		mAdapter.textcolor(0, Color.WHITE);
		mAdapter.setClick(new Recyle_Adapter03.onRecyle01Listner() {
			@Override
			public void click(int position) {
				// When the stored "addmoney" count exceeds a random threshold from getRandomNum(2,
				// 5), an ad is shown before the tool opens. For example, a count of 4 against a
				// threshold of 3 shows the ad, while a count of 2 never does for any threshold the
				// call returns. Otherwise the tool opens at once.
				if (HandleData.count("addmoney") > RandomUtil.getRandomNum(2, 5)) {
					ADSDK.getInstance().showAD(BlankAvatarApplication.getContext(), false,
							new ADSDK.OnADFinishListener() {
								@Override
								public void result(boolean type) {
									// Runs whatever the boolean result of the ad is. It resets the
									// counter to 0 and then dispatches exactly as the no-ad branch
									// does.
									ToastUtil.info("感谢支持！");
									BlankAvatarApplication.getInstance().setIntegerData("addmoney", 0);
									switch (position) {
										case 0:
											Make(Make_Avatar.class, "制作空白头像");
											break;
										case 1:
											choose_grallery(Pixelation.class, 1, "图像文字块");
											break;
										case 2:
											choose_grallery(Edit_Pics.class, 1, "编辑图片");
											break;
										case 3:
											choose_grallery(Eyedropper.class, 1, "图片取色器");
											break;
										case 4:
											choose_grallery(Extract_pic.class, 1, "色块提取");
											break;
									}
								}
							});
				} else {
					switch (position) {
						case 0:
							Make(Make_Avatar.class, "制作空白头像");
							break;
						case 1:
							choose_grallery(Pixelation.class, 1, "图像文字块");
							break;
						case 2:
							choose_grallery(Edit_Pics.class, 1, "编辑图片");
							break;
						case 3:
							choose_grallery(Eyedropper.class, 1, "图片取色器");
							break;
						case 4:
							choose_grallery(Extract_pic.class, 1, "色块提取");
							break;
					}
				}
			}
			
			@Override
			public void checkclick(boolean selectall, int position) {
			
			}
			
			@Override
			public void longclick() {
				// Resets the adapter to the same tile list, with both boolean flags set to false.
				mAdapter.setData(list, false, false);
			}
		});
	}
	
	/**
	 * 滑动菜单状态监听
	 */
	private void setdrawlistner() {
		mMainDrawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
			@Override
			public void onDrawerSlide(View view, float slideOffset) {
				// The slide callback fires many times during one drag. The empty-container check
				// builds the menu only once, the first time the drawer passes 60% open.
				if (slideOffset > 0.6 && mLeftDrawer.getChildCount() == 0) {
					viewAnimator.showMenuContent();
				}
			}
			
			@Override
			public void onDrawerOpened(View view) {
			
			}
			
			@Override
			public void onDrawerClosed(View view) {
				// Clearing the container on close empties it again, so the next slide past 0.6
				// rebuilds and re-animates the menu.
				mLeftDrawer.removeAllViews();
				mLeftDrawer.invalidate();
			}
			
			@Override
			public void onDrawerStateChanged(int i) {
			
			}
		});
	}
	
	private void createMenuList() {
		// Set_Enity5 is not added here; onSwitch matches each added item against its getName
		// string.
		SlideMenuItem menuItem3 = new SlideMenuItem(Custom_Enums.Set_Enity.Set_Enity1);
		SlideMenuItem menuItem4 = new SlideMenuItem(Custom_Enums.Set_Enity.Set_Enity2);
		SlideMenuItem menuItem5 = new SlideMenuItem(Custom_Enums.Set_Enity.Set_Enity3);
		SlideMenuItem menuItem6 = new SlideMenuItem(Custom_Enums.Set_Enity.Set_Enity4);
		SlideMenuItem menuItem7 = new SlideMenuItem(Custom_Enums.Set_Enity.Set_Enity6);
		list.add(menuItem3);
		list.add(menuItem4);
		list.add(menuItem5);
		list.add(menuItem6);
		list.add(menuItem7);
	}
	
	/**
	 * 权限开启
	 *
	 * @param cls       要弹出的类
	 * @param function1 开启哪个功能
	 * @param <T>       要弹出的类
	 */
	private <T> void choose_grallery(final Class<T> cls, final int num, final String function1) {
		// Three permission paths, chosen by the version prefix. With "HW" or "HO", the code checks
		// READ_EXTERNAL_STORAGE directly. With "MI", the check is delegated to YYPerUtils.sdMI.
		// With any other prefix, YYPerUtils.hasSD is used. In each path, the picker opens straight
		// away once the check passes.
		if (ADSDK.nowCheckVersion.startsWith("HW") || ADSDK.nowCheckVersion.startsWith("HO")) {
			if (!YYPerUtils.checkHasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
				YYSDK.getInstance().showSure(this, "温馨提示", "为了正常使用" + function1 + "功能，我们需要获取存储权限。", "取消", "确定", true, true,
						new OnConfirmListener() {
							@Override
							public void onConfirm() {
								// On confirm this opens the picker directly, without an Acp
								// request, unlike the same step in Make.
								choose_grallery(num,cls);
							}
						}, new OnCancelListener() {
							@Override
							public void onCancel() {
								ToastUtil.info("没有权限无法正常使用");
							}
						});
			} else {
				choose_grallery(num,cls);
			}
		} else {
			if (ADSDK.nowCheckVersion.startsWith("MI")) {
				YYPerUtils.sdMI(this, "为了正常使用" + function1 + "功能，我们需要获取存储权限", new OnPerListener() {
					@Override
					public void result(boolean isceashi, String data) {
						if (isceashi) {
							choose_grallery(num,cls);
						} else {
							ToastUtil.warning("没有权限无法正常使用此功能");
						}
					}
				});
			} else {
				// If the check fails, a confirmation dialog is shown. Confirming still calls the
				// picker, and cancelling only shows a toast.
				if (!YYPerUtils.hasSD()) {
					YYSDK.getInstance().showSure(
							this,
							"是否允许我们获取存储权限",
							"为了正常使用" + function1 + "功能，我们需要获取" + "存储权限", "取消", "确定", true, true, new OnConfirmListener() {
								@Override
								public void onConfirm() {
									choose_grallery(num, cls);
								}
							},new OnCancelListener() {
								@Override
								public void onCancel() {
									ToastUtil.info("没有权限无法正常使用");
								}
							});
				} else {
					choose_grallery(num,cls);
				}
			}
		}
	}
	
	/**
	 * 权限开启
	 *
	 * @param cls       要弹出的类
	 * @param function1 功能说明
	 * @param <T>       要弹出的类
	 */
	private <T> void Make(final Class<T> cls, final String function1) {
		if (ADSDK.nowCheckVersion.startsWith("HW") || ADSDK.nowCheckVersion.startsWith("HO")) {
			if (!YYPerUtils.checkHasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
				YYSDK.getInstance().showSure(this, "是否允许我们获取存储权限", "为了正常使用" + function1 + "功能", "取消", "确定", true, true, new OnConfirmListener() {
					@Override
					public void onConfirm() {
						Acp.getInstance(MainActivity.this).request(new AcpOptions.Builder().setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE).build(), new AcpListener() {
							@Override
							public void onGranted() {
								HandleFunction01.Jump_Common(MainActivity.this, cls);
							}
							@Override
							public void onDenied(List<String> permissions) {
								ToastUtil.warning("没有权限无法正常使用此功能");
							}
						});
					}
				}, new OnCancelListener() {
					// On the HW/HO path, cancelling closes the dialog without any toast, unlike
					// the default path.
					@Override
					public void onCancel() {
					}
				});
			} else {
				HandleFunction01.Jump_Common(this, cls);
			}
		} else {
			if (ADSDK.nowCheckVersion.startsWith("MI")) {
				YYPerUtils.sdMI(this, "为了正常使用" + function1 + "功能，我们需要获取存储权限", new OnPerListener() {
					@Override
					public void result(boolean isceashi, String data) {
						if (isceashi) {
							HandleFunction01.Jump_Common(MainActivity.this, cls);
						} else {
							ToastUtil.warning("没有权限无法正常使用此功能");
						}
					}
				});
			} else {
				if (!YYPerUtils.hasSD()) {
					YYSDK.getInstance().showSure(
							this,
							"是否允许我们获取存储权限",
							"为了正常使用" + function1 + "功能，我们需要获取" + "存储权限", "取消", "确定", true, true, new OnConfirmListener() {
								@Override
								public void onConfirm() {
									Acp.getInstance(MainActivity.this).request(new AcpOptions.Builder().setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE).build(), new AcpListener() {
										@Override
										public void onGranted() {
											HandleFunction01.Jump_Common(MainActivity.this, cls);
										}
										@Override
										public void onDenied(List<String> permissions) {
											ToastUtil.warning("没有权限无法正常使用此功能");
										}
									});
								}
							},new OnCancelListener() {
								@Override
								public void onCancel() {
									ToastUtil.info("没有权限无法正常使用");
								}
							});
				} else {
					HandleFunction01.Jump_Common(this, cls);
				}
			}
		}
		
	}
	
	/**
	 * The parameter order (int, Class) is what separates this overload from the three-argument
	 * gate above. The gate calls this one after its checks pass.
	 */
	private <T> void choose_grallery(final int num, final Class<T> cls) {
		// Requests num pictures from the picker. Every call in this class passes 1.
		YYChoseSDK.getInstance(this).chosePic(false, num, new YYChoseSDK.OnSelectListener() {
			@Override
			public void onCancel() {
			
			}
			@Override
			public void onResult(ArrayList<Photo> photos, boolean isQua) {
				Log.d("测试","测试11在此"+isQua);
				// An empty result starts nothing. Otherwise the whole ArrayList of Photo goes into
				// the "imgpath" extra through the Serializable putExtra overload, so the target
				// activity must read it under that key.
				if (photos.size() != 0) {
					Intent intent = new Intent(MainActivity.this, cls);
					intent.putExtra("imgpath", photos);
					startActivity(intent);
				}
			}
		});
	}
	
	//打开滑动菜单
	@Override
	public void onBackClick(View view) {
		// The title bar's back button opens the left drawer.
		mMainDrawerLayout.openDrawer(Gravity.START);
	}
	
	@Override
	public void onTitleClick(View view) {
	}
	
	@Override
	public void onMenuClick(View view) {
		// The title bar's menu button opens the History page.
		HandleFunction01.Jump_Common(this, History.class);
	}
	
	@Override
	public ScreenShotable onSwitch(Resourceble slideMenuItem,ScreenShotable screenShotable, int i) {
		// Each case returns null, so the animator is given no replacement ScreenShotable and only
		// the action runs. Names that match no case fall to default and do nothing.
		switch (slideMenuItem.getName()) {
			case "Set_Enity1":
				HandleFunction01.feedback(MainActivity.this);
				return null;
			case "Set_Enity2":
				HandleFunction01.go_new(MainActivity.this);
				return null;
			case "Set_Enity5":
				HandleFunction01.Jump_Common(MainActivity.this, Set_main.class);
				return null;
			case "Set_Enity4":
				// Jump_web receives a title and an address built from ADSDK.appFlag, so the page
				// shown differs per app flag. Set_Enity3 below builds its address the same way.
				HandleFunction01.Jump_web(this,"《服务协议》","https://www.avatar-docs.example/download/" + ADSDK.appFlag + "/server.html");
				return null;
			case "Set_Enity3":
				HandleFunction01.Jump_web(this,"《隐私政策》","https://www.avatar-docs.example/download/" + ADSDK.appFlag + "/private.html");
				return null;
			case "Set_Enity6":
				// Calls exit on the application instance, not finish on this activity.
				BlankAvatarApplication.getInstance().exit();
				return null;
			default:
				return null;
		}
	}
	
	@Override
	public void disableHomeButton() {
	}
	
	@Override
	public void enableHomeButton() {
		// The animator calls this when its menu is done, so every menu selection also closes the
		// drawer.
		mMainDrawerLayout.closeDrawers();
	}
	
	@Override
	public void addViewToContainer(View view) {
		// Receives each menu view built by ViewAnimator02. This is what makes the drawer's child
		// count non-zero and stops the slide listener from rebuilding.
		mLeftDrawer.addView(view);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// symbol is set to true on the first resume and is not read anywhere in this class.
		if (!symbol) {
			symbol = true;
		}
	}
}
