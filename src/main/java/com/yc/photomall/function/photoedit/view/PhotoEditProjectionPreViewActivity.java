/*
 * Full-screen preview of a work for projection, with share and device actions. initView gives the
 * work id to APhotoEditViewModel and wires the buttons. initObservables renders the works info
 * once it arrives: it assigns page titles first, then shows a desk-calendar pager, a "CL" content
 * view, a wall-calendar pager or a single-photo view. WeChat sharing uses the view model's share
 * info, sharing at once if it is already present and otherwise fetching it. In that case the
 * share-data observer downloads the thumbnail, decodes it into shareBitmap and shares with the
 * shareType recorded by the last tap, so shareType and shareBitmap are state shared by the click
 * handlers and the observer.
 */
package com.yc.photomall.function.photoedit.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.yc.framework.lib.base.BaseActivity;
import com.yc.framework.lib.common.image.ImageUtil;
import com.yc.framework.lib.common.immersion.ImmersionBar;
import com.yc.photomall.databinding.ActivityPhotoEditProjectionPreViewBinding;
import com.yc.photomall.function.photoedit.adapter.DeskCalendarAdapter;
import com.yc.photomall.function.photoedit.adapter.WallCalendarAdapter;
import com.yc.photomall.function.photoedit.bean.EditInfoDto;
import com.yc.photomall.function.photoedit.bean.PicShareInfoDto;
import com.yc.photomall.function.photoedit.bean.WorksInfoDto;
import com.yc.photomall.function.photoedit.util.PhotoBookFormatUtil;
import com.yc.photomall.function.photoedit.viewmodel.APhotoEditViewModel;
import com.yc.photomall.utils.share.WeChatShareUtil;

import java.util.Objects;

@ImmersionBar(statusBarColor = "#00000000" , statusBarDarkFont = false)
public class PhotoEditProjectionPreViewActivity extends BaseActivity<ActivityPhotoEditProjectionPreViewBinding , APhotoEditViewModel> {

    private static final String KEY_WORK_ID = "key_work_id";

    public static Intent newIntent(Context context , int workId) {
        Intent intent = new Intent(context, PhotoEditProjectionPreViewActivity.class);
        intent.putExtra(KEY_WORK_ID , workId);
        return intent;
    }

    /**
     * Null until a thumbnail download finishes in the share-data observer; later direct shares
     * reuse the last decoded bitmap.
     */
    private Bitmap shareBitmap;
    /**
     * 0 is set by the chat button and 1 by the timeline button; it must be set before
     * fetchShareInfo because the observer reads it after the asynchronous fetch.
     */
    private int shareType;

    @Override
    protected void initView() {
        // A missing extra gives work id 0.
        int workId = getIntent().getIntExtra(KEY_WORK_ID, 0);
        viewModel.setWorkId(workId);

        // Hides the status bar and lets the layout extend under it, and the cutout mode lets
        // content also extend into the short-edge display cutout.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        getWindow().setAttributes(lp);

        binding.layoutAppBar.btnProjection.setVisibility(View.GONE);
        binding.layoutAppBar.topDividerLine.setVisibility(View.GONE);
        binding.layoutAppBar.btnBack.setOnClickListener(v -> finish());

        // The share panel is opened by tvShare and closed by tapping the panel itself, or by any
        // of its share actions.
        binding.tvShare.setOnClickListener(v -> binding.layoutShare.setVisibility(View.VISIBLE));
        binding.layoutShare.setOnClickListener(v -> binding.layoutShare.setVisibility(View.GONE));
        // With share info already loaded, this shares straight away; without it, the fetch result
        // reaches the getShareData observer, which does the actual share.
        binding.tvShareWechat.setOnClickListener(v -> {
            PicShareInfoDto dto = viewModel.getShareData().getValue();
            shareType = 0;
            if (dto != null) {
                WeChatShareUtil.getInstance(getApplicationContext()).shareUrl(dto.link , dto.title , shareBitmap , dto.nickName , shareType);
            }else {
                viewModel.fetchShareInfo();
            }
            binding.layoutShare.setVisibility(View.GONE);
        });
        binding.tvShareTimeline.setOnClickListener(v -> {
            PicShareInfoDto dto = viewModel.getShareData().getValue();
            shareType = 1;
            if (dto != null) {
                WeChatShareUtil.getInstance(getApplicationContext()).shareUrl(dto.link , dto.title , shareBitmap , dto.nickName , shareType);
            }else {
                viewModel.fetchShareInfo();
            }
            binding.layoutShare.setVisibility(View.GONE);
        });
        // Hands the same work id to the share-image screen.
        binding.tvSharePic.setOnClickListener(v -> {
            binding.layoutShare.setVisibility(View.GONE);
            startActivity(PhotoEditPicShareActivity.newIntent(PhotoEditProjectionPreViewActivity.this , workId));
        });
        // Change device only opens projection, while quit also finishes this preview.
        binding.tvChangeDevice.setOnClickListener(v -> PhotoBookFormatUtil.toProjection(PhotoEditProjectionPreViewActivity.this));
        binding.tvQuit.setOnClickListener(v -> {
            PhotoBookFormatUtil.toProjection(PhotoEditProjectionPreViewActivity.this);
            finish();
        });
    }

    /**
     * Nothing is attached when editList is null. The adapter's picture counters are zeroed before
     * the adapter is set on the pager.
     */
    private void setupDeskCalendar(WorksInfoDto dto) {
        if (dto.editList != null) {
            DeskCalendarAdapter deskCalendarAdapter = new DeskCalendarAdapter(dto.editList, binding.vpCalendarHorizontal, true, false);
            deskCalendarAdapter.picCount = 0;
            deskCalendarAdapter.allPicCount = 0;
            binding.vpCalendarHorizontal.setAdapter(deskCalendarAdapter);
        }
    }

    /**
     * Same as the desk setup but with WallCalendarAdapter, which is put in display-only mode
     * through isJustShow.
     */
    private void setupWallCalendar(WorksInfoDto dto) {
        if (dto.editList != null) {
            WallCalendarAdapter wallCalendarAdapter = new WallCalendarAdapter(dto.editList, binding.vpCalendarHorizontal);
            wallCalendarAdapter.isJustShow = true;
            wallCalendarAdapter.picCount = 0;
            wallCalendarAdapter.allPicCount = 0;
            binding.vpCalendarHorizontal.setAdapter(wallCalendarAdapter);
        }
    }

    @Override
    protected void initObservables() {
        super.initObservables();
        // Every emission downloads the thumbnail and shares once, using whatever shareType is
        // current when the download completes.
        viewModel.getShareData().observe(this, dto -> {
            ImageUtil.downloadImage(dto.thumbnailUrl , this, file -> {
                shareBitmap = BitmapFactory.decodeFile(file.getPath());
                WeChatShareUtil.getInstance(getApplicationContext()).shareUrl(dto.link , dto.title , shareBitmap , dto.nickName , shareType);
            });
        });
        viewModel.getWorksInfoData().observe(this, dto -> {
            binding.layoutAppBar.tvTitle.setText(dto.name);
            // Desk calendar: a page with a non-empty title gets its pageName instead. An empty
            // title gets a positional name: index 0 and 1 are the cover and its back, even i
            // becomes month i/2, and odd i becomes the back of month i/2. For example, i=4 gives
            // "2月" and i=5 gives "2月-背面".
            if (Objects.equals(dto.categoryCode, "MDC")) {//桌历
                if (dto.editList != null) {
                    for (int i = 0; i < dto.editList.size(); i++) {
                        EditInfoDto editInfoDto = dto.editList.get(i);
                        if (!TextUtils.isEmpty(editInfoDto.title)) {
                            editInfoDto.title = editInfoDto.pageName;
                        }else {
                            if (i == 0) {
                                editInfoDto.title = "封面";
                            }else if (i == 1) {
                                editInfoDto.title = "封面-背面";
                            }else if (i % 2 == 0) {
                                editInfoDto.title = i / 2 + "月";
                            }else {
                                editInfoDto.title = i / 2 + "月-背面";
                            }
                        }
                    }
                }
                binding.vpCalendarHorizontal.setVisibility(View.VISIBLE);
                setupDeskCalendar(dto);
            }else if (Objects.equals(dto.categoryCode, "CL")) {
                binding.viewContent.setVisibility(View.VISIBLE);
                binding.viewContent.isJustShow = true;
                binding.viewContent.setupData(dto , null);
            }else {
                // Wall calendar when there is more than one page. Exactly 13 pages are titled as a
                // cover plus months, so i=12 gives "12月"; any other count gets 1-based numbers, so
                // with 6 pages i=5 gives "6".
                if (dto.editList != null && dto.editList.size() > 1) {//挂历
                    for (int i = 0; i < dto.editList.size(); i++) {
                        EditInfoDto editInfoDto = dto.editList.get(i);
                        if (dto.editList.size() == 13) {
                            if (i == 0) {
                                editInfoDto.title = "封面";
                            }else {
                                editInfoDto.title = i + "月";
                            }
                        }else {
                            editInfoDto.title = String.valueOf(i + 1);
                        }
                    }
                    binding.vpCalendarHorizontal.setVisibility(View.VISIBLE);
                    setupWallCalendar(dto);
                }else if (dto.editList != null && !dto.editList.isEmpty()){//单张照片打印
                    EditInfoDto editInfoDto = dto.editList.get(0);
                    editInfoDto.title = "1";
                    binding.viewPhotoSingle.setupData(dto , true);
                    binding.viewPhotoSingle.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
