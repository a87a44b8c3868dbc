/*
 * Hosts the first-run guide: a ViewPager2 pages through the adapter's images while an indicator
 * follows the selected page. Tapping the last image starts the main screen and closes this one.
 */
package com.yc.photomall.function.lead.view;

import android.content.Context;
import android.content.Intent;

import androidx.viewpager2.widget.ViewPager2;

import com.yc.framework.lib.base.BaseActivity;
import com.yc.framework.lib.common.immersion.ImmersionBar;
import com.yc.photomall.callback.VoidCallback;
import com.yc.photomall.databinding.ActivityLeadBinding;
import com.yc.photomall.function.lead.adapter.LeadPicListAdapter;
import com.yc.photomall.function.lead.viewmodel.LeadViewModel;
import com.yc.photomall.main.view.MainActivity;

@ImmersionBar(statusBarColor = "#00000000")
public class LeadActivity extends BaseActivity<ActivityLeadBinding, LeadViewModel> {

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, LeadActivity.class));
    }

    @Override
    protected void initView() {
        binding.vpContent.setAdapter(new LeadPicListAdapter(new VoidCallback() {
            @Override
            public void voidCallback() {
                // finish() after starting the main screen takes the guide off the back stack, so
                // Back does not return to it.
                MainActivity.startActivity(LeadActivity.this);
                finish();
            }
        }));
        binding.vpContent.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the indicator in step with swipes as well as programmatic page changes.
                binding.layoutIndicator.setCurrentIndex(position);
            }
        });
    }
}
