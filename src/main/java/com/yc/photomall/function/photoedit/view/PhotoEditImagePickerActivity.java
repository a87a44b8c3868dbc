/*
 * Image picker screen with two tabs, history and phone album, each a fragment sharing the
 * activity's view model. The selected images passed through newIntent seed the history fragment.
 * Album loading starts in loadLazyView only after the read-storage permission is held or granted,
 * and whatever the view model posts as uploaded images is handed to setResult as a new list.
 */
package com.yc.photomall.function.photoedit.view;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.yc.framework.lib.base.BaseActivity;
import com.yc.framework.lib.common.immersion.ImmersionBar;
import com.yc.photomall.R;
import com.yc.photomall.adapter.FragmentListAdapter;
import com.yc.photomall.databinding.ActivityPhotoEditImagePickerBinding;
import com.yc.photomall.function.photoedit.api.APhotoEditApiService;
import com.yc.photomall.function.photoedit.bean.ImageItemDto;
import com.yc.photomall.function.photoedit.viewmodel.PhotoEditImagePickerViewModel;
import com.yc.photomall.widget.MediumBoldTextView;

import java.util.ArrayList;
import java.util.List;

@ImmersionBar(statusBarColor = "#00000000", statusBarDarkFont = false)
public class PhotoEditImagePickerActivity extends BaseActivity<ActivityPhotoEditImagePickerBinding, PhotoEditImagePickerViewModel<APhotoEditApiService>> {

    /**
     * Tab titles indexed by tab position; their order must match the fragments list, history
     * first.
     */
    private static final String[] subTitles = {"历史添加", "手机相册"};

    /**
     * The key_data extra written here is read back in initView to seed the history tab.
     */
    public static Intent newIntent(Context context, ArrayList<ImageItemDto> selectImages) {
        Intent intent = new Intent(context, PhotoEditImagePickerActivity.class);
        intent.putParcelableArrayListExtra("key_data", selectImages);
        return intent;
    }

    @Override
    protected void initView() {
        PhotoEditImagePickerHistoryFragment pickerHistoryFragment = PhotoEditImagePickerHistoryFragment.newInstance(
                getIntent().getParcelableArrayListExtra("key_data")
        );
        PhotoEditImagePickerAllFragment pickerAllFragment = PhotoEditImagePickerAllFragment.newInstance();

        // Both fragments are given this activity's view model, the same one fetchImage loads into
        // and initObservables watches.
        pickerHistoryFragment.setupViewModel(viewModel);
        pickerAllFragment.setupViewModel(viewModel);

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(pickerHistoryFragment);
        fragments.add(pickerAllFragment);

        binding.btnBack.setOnClickListener(v -> finish());

        binding.vpContent.setAdapter(new FragmentListAdapter(getSupportFragmentManager(), getLifecycle(), fragments));
        // Inflates a custom title view for each tab; position 0 starts highlighted in the accent
        // color and selected, the others white, matching the page the pager shows first.
        new TabLayoutMediator(binding.layoutTab, binding.vpContent, (tab, position) -> {
            tab.setCustomView(R.layout.item_tab_sub_title);

            MediumBoldTextView customView = (MediumBoldTextView) tab.getCustomView();
            if (customView == null) {
                return;
            }
            customView.setText(subTitles[position]);

            if (position == 0) {
                customView.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_0dc599, getTheme()));
                customView.setSelected(true);
            } else {
                customView.setTextColor(ResourcesCompat.getColor(getResources(), R.color.white, getTheme()));
                customView.setSelected(false);
            }
        }).attach();


        // Keeps title styling in sync on later switches: the newly selected tab turns
        // accent-colored and selected, the one left turns white, and reselecting changes nothing.
        binding.layoutTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null) {
                    TextView customView = (TextView) tab.getCustomView();
                    if (customView == null) {
                        return;
                    }
                    customView.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_0dc599, getTheme()));
                    customView.setSelected(true);
                    customView.invalidate();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null) {
                    TextView customView = (TextView) tab.getCustomView();
                    if (customView == null) {
                        return;
                    }
                    customView.setTextColor(ResourcesCompat.getColor(getResources(), R.color.white, getTheme()));
                    customView.setSelected(false);
                    customView.invalidate();
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    @Override
    protected void loadLazyView() {
        super.loadLazyView();
        // Runs after the superclass's lazy loading; fetches at once if read-storage permission is
        // held, otherwise asks and waits for onRequestPermissionsResult.
        PhotoEditImagePickerActivityPermissionsDispatcher.fetchImageWithPermissionCheck(this);
    }

    /**
     * Called by the dispatcher once read-storage permission is confirmed; loads the album into the
     * view model.
     */
    public void fetchImage() {
        viewModel.fetchAllImage();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initObservables() {
        super.initObservables();
        // Each emission of uploaded images is copied into a new ArrayList and passed to setResult.
        viewModel.getUploadImageResponseData().observe(this, imageItemDtos -> setResult(new ArrayList<>(imageItemDtos)));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards results to the dispatcher, which fetches only when its own request code was
        // granted.
        PhotoEditImagePickerActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
