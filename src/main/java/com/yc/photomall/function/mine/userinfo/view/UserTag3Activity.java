/*
 * Shows the profile completeness percentage returned by the save step, as a read-only progress bar
 * with a percentage label and a fill image that move to match it. initView reads the completeness
 * and hide-back extras, disables every touch path on the bar, and sets its progress. A task posted
 * 100 ms later then reads the bar's drawable width, turns the percentage into a pixel offset, and
 * moves the label and resizes the fill. Drawable bounds are only set once the bar has been laid
 * out, which is why the sizing waits.
 */
package com.yc.photomall.function.mine.userinfo.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.yc.framework.lib.base.BaseActivity;
import com.yc.framework.lib.common.immersion.ImmersionBar;
import com.yc.photomall.databinding.ActivityUserEditorTag3Binding;
import com.yc.photomall.function.mine.userinfo.viewmodel.UserInfoViewModel;
import com.yc.photomall.main.view.MainActivity;

/***
 * 编辑标签 -弹窗
 */
@ImmersionBar(statusBarColor = "#00000000")
public class UserTag3Activity extends BaseActivity<ActivityUserEditorTag3Binding, UserInfoViewModel> {
        //完善标签
        public static Intent newIntent(Context context ,int complete) {
                Intent intent = new Intent(context, UserTag3Activity.class);
                intent.putExtra(UserTag3Activity.COMPLETE,complete);
                return intent;
        }
        /**
         * Used after a save so the back-button choice made on the previous screen carries over.
         */
        public static Intent newIntent(Context context ,int complete,boolean hideBack) {
                Intent intent = new Intent(context, UserTag3Activity.class);
                intent.putExtra(UserTag3Activity.COMPLETE,complete);
                intent.putExtra(HIDE_BACK,hideBack);
                return intent;
        }
        /**
         * Extra key for the completeness value, read as an int out of 100.
         */
        public static String COMPLETE = "COMPLETE";
        /**
         * Same string as UserTag2Activity.HIDE_BACK.
         */
        public static String HIDE_BACK = "HIDE_BACK";
        private boolean hideBack = true;
        @Override
        protected void initView() {
                hideBack = getIntent().getBooleanExtra(HIDE_BACK,true);
                //返回
                binding.title.btnBack.setOnClickListener(view -> finish());
                binding.title.tvOk.setVisibility(View.GONE);
                if(hideBack){
                        binding.title.btnBack.setVisibility(View.INVISIBLE);
                }else{
                        binding.title.btnBack.setVisibility(View.VISIBLE);
                }
                // Opens the main screen and leaves this one on the back stack.
                binding.btMain.setOnClickListener(view -> {
                        //去首页 -开启新activity
                        startActivity(new Intent(this, MainActivity.class));
                });
                // Defaults to 0 when the extra is missing, so the bar and label then show 0%.
                int complete = getIntent().getIntExtra(COMPLETE,0);
                //进度条只做展示，禁止手动操作
                binding.sbComplete.setClickable(false);
                binding.sbComplete.setFocusable(false);
                binding.sbComplete.setEnabled(false);
                binding.sbComplete.setSelected(false);

                // setProgress works against the bar's own max, while the offset below always
                // divides by 100, so the two agree only when the max is 100.
                binding.sbComplete.setProgress(complete);
                binding.getRoot().postDelayed(()->{
                        int progress = complete;
                        Rect rect =binding.sbComplete.getProgressDrawable().getBounds();
                        // Multiplying before dividing keeps integer precision: with a width of 600
                        // px and progress 45, the offset is 600 * 45 / 100 = 270. Dividing 45 /
                        // 100 first would give 0.
                        int offset = rect.width() * progress / 100;
                        //设置滑动指示器文本
                        binding.tvIndicator.setText(progress + "%");
                        LinearLayout.LayoutParams layoutParams =
                                (LinearLayout.LayoutParams)binding.llMove.getLayoutParams();
                        // The label row is shifted right by the same offset, so it sits above the
                        // end of the progress.
                        layoutParams.leftMargin = offset;
                        binding.llMove.setLayoutParams(layoutParams);
                        //改变进度条绿色宽度
                        ViewGroup.LayoutParams layoutParams1 = binding.ivProgress.getLayoutParams();
                        // The fill is 10 px wider than the offset, so even at 0% it is 10 px wide;
                        // at 45% of 600 px it is 280 px.
                        layoutParams1.width = offset +10;
                        binding.ivProgress.setLayoutParams(layoutParams1);
                },100);


        }
}
