/*
 * Builds the settings screen entirely in initView. It opens the system app-details page, shows and
 * clears the cache size through CacheCleanManager, and links to bundled HTML policy pages. It also
 * shows the version name looked up by a fixed package name. The account-cancellation and logout
 * entries are wired only when the application reports a logged-in user; otherwise they are hidden.
 * Logout goes through a confirmation dialog and then overwrites the stored user with a
 * placeholder, clears the token, broadcasts the status and closes.
 */
package com.yc.photomall.function.mine.other.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yc.framework.lib.base.BaseActivity;
import com.yc.framework.lib.base.router.HDialogRouter;
import com.yc.framework.lib.common.immersion.ImmersionBar;
import com.yc.framework.lib.router.bean.BooleanDto;
import com.yc.photomall.R;
import com.yc.photomall.databinding.ActivitySettingsBinding;
import com.yc.photomall.function.login.bean.LoginBean;
import com.yc.photomall.function.mine.other.util.CacheCleanManager;
import com.yc.photomall.function.mine.other.viewmodel.OtherViewModel;
import com.yc.photomall.function.web.WebActivity;
import com.yc.photomall.widget.NormalDialog;

@ImmersionBar(statusBarColor = "#00000000")
public class SettingsActivity extends BaseActivity<ActivitySettingsBinding, OtherViewModel> {

    public static Intent newIntent(Context context) {
        return new Intent(context, SettingsActivity.class);
    }

    @Override
    protected void initView() {
        binding.title.tvTitleName.setText(R.string.str_mine_settings);
        binding.title.btnBack.setOnClickListener(v -> finish());
        binding.title.tvOk.setVisibility(View.INVISIBLE);

        binding.tvRightManager.setOnClickListener(v -> {
            //系统设置页
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The settings page is a separate system activity, and NEW_TASK lets it start in its
            // own task. The "package" URI built from getPackageName() selects this app's details
            // page.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(intent);
        });

        // The size is computed once when the screen is built. After clearing, the label is
        // replaced by fixed text rather than recomputed.
        String cacheSize = CacheCleanManager.getTotalCacheSize(this);
        binding.tvCacheSize.setText(String.format(getResources().getString(R.string.str_cache_size), cacheSize));
        binding.tvCache.setOnClickListener(v -> {
            CacheCleanManager.clearAllCache(SettingsActivity.this);
            binding.tvCacheSize.setText("缓存已清理");
        });

        binding.tvPrivacy.setOnClickListener(v -> startActivity(WebActivity.newIntent(SettingsActivity.this,"用户隐私政策","file:///android_asset/html/user_privacy.html")));

        // The package name is hard-coded instead of taken from getPackageName(). If it does not
        // match the installed package, getVersionName returns null and the label shows nothing.
        binding.tvVersion.setText(getVersionName(this, "com.yc.photomall"));

        binding.tvProtocol.setOnClickListener(v -> startActivity(WebActivity.newIntent(SettingsActivity.this,"用户协议","file:///android_asset/html/user_register.html")));

        //登录用户
        if (viewModel.getApplication().isLogin()) {
            binding.tvCancel.setOnClickListener(v -> {
                startActivity(CancelAccountActivity.newIntent(this));
            });
            binding.loginOut.setOnClickListener(v -> {
                HDialogRouter.showDialogForCallback(NormalDialog.newInstance(this,"你确定要退出登录么？", "", "取消", "退出登录"), this, result -> {
                    // A null result or content false means the dialog did not confirm, and nothing
                    // changes. The cast assumes the dialog always returns a BooleanDto in data.
                    if (result != null && ((BooleanDto) result.data).content) {
                        LoginBean loginBean = new LoginBean();
                        // Instead of clearing the cache, logout stores a LoginBean whose token is
                        // "0" under key_user_info. It then empties the in-memory token and posts
                        // false on the same login-status bus key used by account cancellation.
                        loginBean.token="0";
                        viewModel.getApplication().token="";
                        viewModel.getApplication().appComponent.getCacheManager().putUser("key_user_info",loginBean);
                        LiveEventBus.get("key_login_status").post(false);
                        finish();
                    }
                });
            });
        } else {
            binding.tvCancel.setVisibility(View.GONE);
            binding.loginOut.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 获取APP版本号
     *
     * @param context     上下文
     * @param packageName 包名
     * @return 结果
     */
    public static int getVersionCode(Context context, String packageName) {
        PackageManager pManager = context.getPackageManager();
        int versionCode = 0;
        try {
            PackageInfo pInfo = pManager.getPackageInfo(packageName, 0);
            // If the package is not found, the exception is printed and the initial 0 is returned.
            versionCode = pInfo.versionCode;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 获取APP版本号名称
     *
     * @param context     上下文
     * @param packageName 包名
     * @return 结果
     */
    public static String getVersionName(Context context, String packageName) {
        PackageManager pManager = context.getPackageManager();
        PackageInfo pInfo;
        String str = null;
        try {
            pInfo = pManager.getPackageInfo(packageName, 0);
            str = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Stays null when the package lookup throws NameNotFoundException.
        return str;
    }
}
