/*
 * Edits or previews one photo work loaded by id, building one of four surfaces once the view model
 * publishes the works info. Category CL gets a page-flip view plus a tiled scroll of the same
 * pages. MDC gets a desk calendar with a horizontal pager and a vertical scroll. Other works with
 * more than one entry get a wall calendar, and a single entry gets a single photo view. Every
 * image view reports drag positions to positionValueChangedCallback, which moves images between
 * the strip of picked photos and the pages and keeps picCount and allPicCount current. Results
 * from the editor screens and template picks patch the view model's editList in place and then
 * refresh whichever surface is visible.
 */
package com.yc.photomall.function.photoedit.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lihang.ShadowLayout;
import com.yc.framework.lib.base.BaseActivity;
import com.yc.framework.lib.base.BaseApp;
import com.yc.framework.lib.base.router.HDialogRouter;
import com.yc.framework.lib.base.util.NumberUtil;
import com.yc.framework.lib.common.image.ImageUtil;
import com.yc.framework.lib.common.immersion.ImmersionBar;
import com.yc.framework.lib.router.HRouter;
import com.yc.framework.lib.router.bean.BooleanDto;
import com.yc.photomall.R;
import com.yc.photomall.databinding.ActivityAphotoEditBinding;
import com.yc.photomall.function.photoedit.adapter.DeskCalendarAdapter;
import com.yc.photomall.function.photoedit.adapter.HorizontalImageAdapter;
import com.yc.photomall.function.photoedit.adapter.HorizontalModelAdapter;
import com.yc.photomall.function.photoedit.adapter.WallCalendarAdapter;
import com.yc.photomall.function.photoedit.bean.EditInfoDto;
import com.yc.photomall.function.photoedit.bean.EditPicDto;
import com.yc.photomall.function.photoedit.bean.EditTextDto;
import com.yc.photomall.function.photoedit.bean.ImageItemDto;
import com.yc.photomall.function.photoedit.bean.WorksInfoDto;
import com.yc.photomall.function.photoedit.util.PhotoBookFormatUtil;
import com.yc.photomall.function.photoedit.viewmodel.APhotoEditViewModel;
import com.yc.photomall.function.photoedit.widget.PhotoEditDeskCalendarVerticalView;
import com.yc.photomall.function.photoedit.widget.PhotoEditWallCalendarVerticalView;
import com.yc.photomall.function.photoedit.widget.SwitchOnDrawable;
import com.yc.photomall.function.photoedit.widget.book.PhotoBookBackCoverView;
import com.yc.photomall.function.photoedit.widget.book.PhotoBookChildView;
import com.yc.photomall.function.photoedit.widget.book.PhotoBookCoverView;
import com.yc.photomall.function.photoedit.widget.book.PhotoBookItemView;
import com.yc.photomall.function.photoedit.widget.book.PhotoEditImageView;
import com.yc.photomall.function.photoedit.widget.book.PhotoTileCoverView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

@ImmersionBar(navigationBarColor = "#ff000000", statusBarColor = "#00000000", statusBarDarkFont = false)
public class APhotoEditActivity extends BaseActivity<ActivityAphotoEditBinding, APhotoEditViewModel> {
    /**
     * Event key declared for other screens; it is not posted or observed inside this class.
     */
    public static final String KEY_NOTIFY_IMAGE_CHANGE = "key_notify_image_change";// 图片变更
    /**
     * Posted by notifyImageCountChanged with a Pair of (picCount, allPicCount).
     */
    public static final String KEY_NOTIFY_IMAGE_COUNT_CHANGE = "key_notify_image_count_change";// 图片数量变更
    /**
     * Posted by notifyPicRefresh with the EditPicDto returned from the image editor.
     */
    public static final String KEY_NOTIFY_IMAGE_EDIT = "key_notify_image_edit";// 图片编辑完成
    /**
     * Read in initView with -1 as the fallback when the extra is missing.
     */
    private static final String KEY_WORK_ID = "key_work_id";
    private static final String KEY_DEF_INDEX = "key_default_index";// 默认页码
    private static final String KEY_IS_JUST_SHOW = "key_is_just_show";// 仅展示
    private static final String KEY_SHOW_TIPS = "key_show_tips";// 是否显示tips
    private static final String KEY_DRAFT = "key_draft";// 保存的草稿，再次进入编辑的标记

    /**
     * Created lazily on the first loading signal and reused for every later one.
     */
    private PhotoEditLoadingFragment loadingFragment;
    /**
     * Built with the same drag callback as the page views, so dragging out of the strip and
     * dragging inside a page go through one handler.
     */
    private final HorizontalImageAdapter imageAdapter;
    private final HorizontalModelAdapter modelAdapter;
    /**
     * currentIndex is the selected page index on the CL surfaces, where -1 selects the cover.
     * picCount counts photo slots that hold a thumbnail. allPicCount counts every photo slot
     * (imgType 1). defaultIndex is the page to open, taken from the intent or the page-jump event.
     */
    private int currentIndex, defaultIndex, picCount, allPicCount;
    /**
     * Holds every tiled view added in the CL branch so that a selection change can reach each one.
     */
    private final ArrayList<PhotoBookChildView> tileViewList;
    /**
     * Set when editList entry 1 is a spread (acrossPage 2). The tile layout then pairs entries 1
     * and 2 in one view, and incoming page-jump indexes are shifted to match.
     */
    private boolean dataIncludeFirstItem;
    /**
     * Slot currently under the finger while an image is dragged from the strip. On release it
     * receives the image and is cleared to null.
     */
    private PhotoEditImageView lastBookImageView;
    /**
     * Records whether the latest move of an in-page image was over the delete area; it is read and
     * reset on release.
     */
    private boolean isInDeleteRect;
    private boolean isJustShow;

    /**
     * Creates the adapters and the tile list here so the final fields exist before initView binds
     * them.
     */
    public APhotoEditActivity() {
        imageAdapter = new HorizontalImageAdapter(new ArrayList<>(), this::positionValueChangedCallback);
        modelAdapter = new HorizontalModelAdapter();
        tileViewList = new ArrayList<>();
    }

    /**
     * Opens in edit mode at page 0, without the just-show flag or the tips flag.
     */
    public static Intent newIntent(Context context, int workId) {
        return newIntent(context, workId, 0);
    }

    /**
     * Sets no default page, so the screen opens at page 0. KEY_SHOW_TIPS lets the CL branch show
     * viewTips when not in just-show mode.
     */
    public static Intent newIntent(Context context, int worksId, boolean isJustShow) {
        Intent intent = new Intent(context, APhotoEditActivity.class);
        intent.putExtra(KEY_WORK_ID, worksId);
        intent.putExtra(KEY_IS_JUST_SHOW, isJustShow);
        intent.putExtra(KEY_SHOW_TIPS, true);
        return intent;
    }

    /**
     * Opens read-only with the draft flag set. initView then shows an edit-again button that
     * relaunches in edit mode.
     */
    public static Intent newDraftIntent(Context context, int worksId) {
        Intent intent = new Intent(context, APhotoEditActivity.class);
        intent.putExtra(KEY_WORK_ID, worksId);
        intent.putExtra(KEY_DRAFT, true);
        intent.putExtra(KEY_IS_JUST_SHOW, true);
        return intent;
    }

    /**
     * The page index given here is only a starting point; the CL branch turns 0 into -1 (the
     * cover), and desk calendars divide it by 2 to get a pager item.
     */
    public static Intent newIntent(Context context, int worksId, int defaultPage) {
        Intent intent = new Intent(context, APhotoEditActivity.class);
        intent.putExtra(KEY_WORK_ID, worksId);
        intent.putExtra(KEY_DEF_INDEX, defaultPage);
        return intent;
    }

    @Override
    protected void initView() {
        // Registers all three routers with this activity before any of them can start an editor
        // for a result.
        imageRouter.register(this);
        imageEditRouter.register(this);
        textEditRouter.register(this);
        final int workId = getIntent().getIntExtra(KEY_WORK_ID, -1);
        defaultIndex = getIntent().getIntExtra(KEY_DEF_INDEX, 0);
        isJustShow = getIntent().getBooleanExtra(KEY_IS_JUST_SHOW, false);
        boolean isDraft = getIntent().getBooleanExtra(KEY_DRAFT, false);
        // Just-show hides the top bar, the tips and the bottom editing panel. Otherwise the tips
        // stay hidden once the user has confirmed not to see them again.
        if (isJustShow) {
            binding.layoutTop.setVisibility(View.GONE);
            binding.layoutTipsContent.setVisibility(View.GONE);
            binding.layoutBottom.setVisibility(View.GONE);
        } else if (BaseApp.app.appComponent.getCacheManager().getUser("key_photo_edit_tips", false)) {
            binding.layoutTips.setVisibility(View.INVISIBLE);
        }
        viewModel.setWorkId(workId);
        // Edit again closes this read-only instance and starts an editable one for the same work
        // at page 0.
        if (isDraft) {
            binding.btnEditAgain.setVisibility(View.VISIBLE);
            binding.btnEditAgain.setOnClickListener(v -> {
                finish();
                startActivity(APhotoEditActivity.newIntent(this, workId));
            });
        }
        // Only a confirmed answer (content true) stores the per-user flag that keeps the tips
        // hidden on later launches.
        binding.ivTipsClose.setOnClickListener(v -> HDialogRouter.<BooleanDto>showDialogForCallback(PhotoEditNormalDialog.newInstance(
                "确定不再提示了吗?", "", "取消", "确定"
        ), this, callback -> {
            if (callback != null && callback.data != null && callback.data.content) {
                BaseApp.app.appComponent.getCacheManager().putUser("key_photo_edit_tips", true);
                binding.layoutTips.setVisibility(View.INVISIBLE);
            }
        }));
        // Saves through doUpdate before sharing, so the share screen opens only after the update
        // callback has run and hidden the loading dialog.
        binding.layoutShare.setOnClickListener(v -> {
            viewModel.doUpdate(worksInfoDto -> {
                viewModel.hideCustomLoading();
                startActivity(PhotoEditPicShareActivity.newIntent(this, workId));
            }, false);
        });
        // The track drawables draw both option labels, at text size 13 for the edit-mode switch
        // and 10 for the model switch.
        binding.cbEditMode.setTrackDrawable(new SwitchOnDrawable(getString(R.string.str_edit_mode2), getString(R.string.str_edit_mode1), ResourcesCompat.getColor(getResources(), R.color.color_a5aab8, getTheme()), 13, ResourcesCompat.getDrawable(getResources(), R.drawable.shape_1f2129_radius_18, getTheme())));
        binding.cbSingleModel.setTrackDrawable(new SwitchOnDrawable(getString(R.string.str_model_single), getString(R.string.str_model_double), ResourcesCompat.getColor(getResources(), R.color.color_a5aab8, getTheme()), 10, ResourcesCompat.getDrawable(getResources(), R.drawable.shape_black_radius_14, getTheme())));
        // Swaps whichever pair of surfaces is visible: checked shows the tiled scroll or the
        // vertical calendar, unchecked shows the flip view or the horizontal pager. Visibility is
        // the only state used, so the single photo view, which is neither, is left unchanged.
        binding.cbEditMode.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                binding.cbEditMode.setThumbResource(R.drawable.shape_3f4357_right_radius_16);
                if (binding.viewContent.getVisibility() == View.VISIBLE) {
                    binding.layoutContentTileScroll.setVisibility(View.VISIBLE);
                    binding.viewContent.setVisibility(View.INVISIBLE);
                } else if (binding.vpCalendarHorizontal.getVisibility() == View.VISIBLE) {
                    binding.vpCalendarHorizontal.setVisibility(View.INVISIBLE);
                    binding.scCalendarVertical.setVisibility(View.VISIBLE);
                    binding.scCalendarHorizontal.setVisibility(View.INVISIBLE);
                }
            } else {
                binding.cbEditMode.setThumbResource(R.drawable.shape_3f4357_left_radius_16);
                if (binding.layoutContentTileScroll.getVisibility() == View.VISIBLE) {
                    binding.viewContent.setVisibility(View.VISIBLE);
                    binding.layoutContentTileScroll.setVisibility(View.INVISIBLE);
                } else if (binding.scCalendarVertical.getVisibility() == View.VISIBLE) {
                    binding.vpCalendarHorizontal.setVisibility(View.VISIBLE);
                    binding.scCalendarVertical.setVisibility(View.INVISIBLE);
                    binding.scCalendarHorizontal.setVisibility(View.VISIBLE);
                }
            }
        });
        // Re-evaluates template choices for currentIndex. Index 0 and the last page have none.
        // With a cover tile plus 10 spread tiles (11 children), the last index is (11-2)*2+1 = 19.
        // In single mode, 1 and 18 also have none. Otherwise single mode fetches type 2 and double
        // mode fetches type 1.
        binding.cbSingleModel.setOnCheckedChangeListener((buttonView, isChecked) -> {
            binding.widgetModelContent.showDefaultView();
            if (currentIndex == 0 || currentIndex == (binding.layoutContentTile.getChildCount() - 2) * 2 + 1) {
                binding.widgetModelContent.showEmptyView();
                return;
            }
            if (isChecked) {
                if (currentIndex == 1 || currentIndex == (binding.layoutContentTile.getChildCount() - 2) * 2) {
                    binding.widgetModelContent.showEmptyView();
                } else {
                    viewModel.fetchModelInfo(2);
                }
            } else {
                viewModel.fetchModelInfo(1);
            }
        });
        // The adapter reads hideUsedPic while binding, so a full rebind is needed to apply it.
        binding.cbHideUsedPic.setOnCheckedChangeListener((buttonView, isChecked) -> {
            imageAdapter.hideUsedPic = isChecked;
            imageAdapter.notifyDataSetChanged();
        });
        binding.layoutAppBar.btnBack.setOnClickListener(v -> doBack());
        binding.layoutAppBar.tvTitle.setText(R.string.str_photo_edit);
        // In just-show mode the preview screen is started before the format util call;
        // PhotoBookFormatUtil.toProjection runs in both modes.
        binding.layoutAppBar.btnProjection.setOnClickListener(v -> {
            if (isJustShow) {
                startActivity(PhotoEditProjectionPreViewActivity.newIntent(this, viewModel.workId));
            }
            PhotoBookFormatUtil.toProjection(this);
        });
        // Passes false here, while doBack passes true when the user picks save on leaving.
        binding.btnDraft.setOnClickListener(v -> viewModel.saveDraft(false));
        binding.btnSubmit.setOnClickListener(v -> viewModel.submit());
        // The picture tab starts selected, matching the image picker that is visible by default.
        binding.tvPic.setSelected(true);
        // The picture and model tabs flip the same four views in opposite directions, so exactly
        // one picker panel is visible.
        binding.layoutPic.setOnClickListener(v -> {
            binding.tvPic.setSelected(true);
            binding.tvModel.setSelected(false);
            binding.viewPic.setVisibility(View.VISIBLE);
            binding.viewModel.setVisibility(View.GONE);
            binding.layoutImagePicker.setVisibility(View.VISIBLE);
            binding.layoutModelPicker.setVisibility(View.GONE);
        });
        binding.layoutModel.setOnClickListener(v -> {
            binding.tvPic.setSelected(false);
            binding.tvModel.setSelected(true);
            binding.viewPic.setVisibility(View.GONE);
            binding.viewModel.setVisibility(View.VISIBLE);
            binding.layoutImagePicker.setVisibility(View.GONE);
            binding.layoutModelPicker.setVisibility(View.VISIBLE);
        });
        binding.tvHelp.setOnClickListener(v -> showDialogCompat(PhotoEditHelpFragment.newInstance()));
        // The strip shows the no-data view until images arrive from the picker or from the loaded
        // work.
        binding.contentWidget.emptyView = getLayoutInflater().inflate(R.layout.layout_photo_edit_no_data, binding.contentWidget, false);
        binding.contentWidget.showEmptyView();
        binding.rvContent.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvContent.setAdapter(imageAdapter);
        // The picker receives the strip's current items. A non-null result shows the one-time tips
        // dialog (guarded by key_is_first_edit), reveals the strip, clears the add button's border
        // and appends the new items.
        binding.layoutAddPic.setOnClickListener(v -> {
            Intent intent = PhotoEditImagePickerActivity.newIntent(this, imageAdapter.getData());
            imageRouter.startActivityForCallback(intent, callback -> {
                if (callback != null && callback.dataArray != null) {
                    if (BaseApp.app.appComponent.getCacheManager().getUser("key_is_first_edit", true)) {
                        BaseApp.app.appComponent.getCacheManager().putUser("key_is_first_edit", false);
                        showDialogCompat(APhotoTipsFragment.newInstance());
                    }
                    binding.contentWidget.showContentView();
                    binding.layoutAddPic.setStrokeColor(getColor(R.color.color_transparent));
                    imageAdapter.addMore(callback.dataArray);
                }
            });
        });
        // The flip view sends its drag events to the same handler as the strip and the tiles.
        binding.viewContent.setPositionValueChangedCallback(this::positionValueChangedCallback);
        // The model area starts on the loading view; selection changes and pageFormatData later
        // switch it to content or empty.
        binding.widgetModelContent.emptyView = getLayoutInflater().inflate(R.layout.layout_photo_edit_model_no_data, binding.contentWidget, false);
        binding.widgetModelContent.defaultView = getLayoutInflater().inflate(R.layout.layout_photo_edit_model_loading, binding.contentWidget, false);
        binding.widgetModelContent.showDefaultView();
        binding.rvModel.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvModel.setAdapter(modelAdapter);
        modelAdapter.setItemClick(this::onModelItemClick);
        // The event's list must hold EditPicDto items, since each one is cast. For a list of 2,
        // picCount drops by 2, both strip items are marked unused, and the new counts are
        // broadcast.
        LiveEventBus.get("key_image_count", List.class).observe(this, imageList -> {
            picCount -= imageList.size();
            for (Object object : imageList) {
                EditPicDto pic = (EditPicDto) object;
                imageAdapter.refreshItem(new ImageItemDto(pic.thumbnailUrl, pic.imgPath), false);
            }
            notifyImageCountChanged();
        });
    }

    /**
     * Its callback result carries the picked images in dataArray.
     */
    private final HRouter<ImageItemDto> imageRouter = new HRouter<>();

    /**
     * On a result, scans every page's editPicList for a slot with the same id and UUID, replaces
     * it and posts the edit notice. The break leaves only the current page's loop, so later pages
     * are still searched.
     */
    public void toImageEdit(Intent intent) {
        imageEditRouter.startActivityForCallback(intent, callback -> {
            if (callback != null && callback.data != null) {
                WorksInfoDto worksInfoDto = viewModel.getWorksInfoData().getValue();
                if (worksInfoDto != null && worksInfoDto.editList != null) {
                    for (int j = 0; j < worksInfoDto.editList.size(); j++) {
                        ArrayList<EditPicDto> editPicList = worksInfoDto.editList.get(j).editPicList;
                        if (editPicList != null && !editPicList.isEmpty()) {
                            for (int i = 0; i < editPicList.size(); i++) {
                                EditPicDto dto = editPicList.get(i);
                                if (dto.id == callback.data.id && Objects.equals(dto.UUID, callback.data.UUID)) {
                                    editPicList.set(i, callback.data);
                                    notifyPicRefresh(callback.data);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    private void notifyPicRefresh(EditPicDto picDto) {
        LiveEventBus.get(KEY_NOTIFY_IMAGE_EDIT, EditPicDto.class).post(picDto);
    }

    /**
     * Sends a text update to the visible surface only. For calendars, the vertical view refreshes
     * directly and the pager adapter rebinds. Otherwise, every flip-view child of type
     * PhotoBookChildView and every tile refreshes. Tiles are cast without a check, which relies on
     * the CL branch adding only PhotoBookChildView subclasses.
     */
    private void notifyRefresh(EditInfoDto data) {
        if (binding.viewPhotoSingle.getVisibility() == View.VISIBLE) {
            binding.viewPhotoSingle.refreshEditTextInfo(data);
        } else if (binding.vpCalendarHorizontal.getVisibility() == View.VISIBLE || binding.scCalendarVertical.getVisibility() == View.VISIBLE) {
            RecyclerView.Adapter<?> adapter = binding.vpCalendarHorizontal.getAdapter();
            View childView = binding.scCalendarVertical.getChildAt(0);
            if (childView instanceof PhotoEditWallCalendarVerticalView) {
                ((PhotoEditWallCalendarVerticalView) childView).refreshEditTextInfo(data);
            } else if (childView instanceof PhotoEditDeskCalendarVerticalView) {
                ((PhotoEditDeskCalendarVerticalView) childView).refreshEditTextInfo(data);
            }
            if (adapter != null) adapter.notifyDataSetChanged();
        } else {
            int childCount = binding.viewContent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View itemView = binding.viewContent.getChildAt(i);
                if (itemView instanceof PhotoBookChildView) {
                    ((PhotoBookChildView) itemView).refreshEditTextInfo(data);
                }
            }
            childCount = binding.layoutContentTile.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View itemChild = binding.layoutContentTile.getChildAt(i);
                ((PhotoBookChildView) itemChild).refreshEditTextInfo(data);
            }
        }
    }

    /**
     * Depth-first hit test in window coordinates. Children are tried from last to first, so the
     * one drawn on top wins. Only visible groups are descended into. The class must match exactly,
     * so subclasses do not count. Bounds are strict, so a point on an edge misses.
     */
    private View getViewByPosition(View view, int rawX, int rawY, Class<? extends View> clazz) {
        if (view == null) return null;
        int[] location = new int[2];
        view.getLocationInWindow(location);
        int left = location[0];
        int top = location[1];
        int right = left + view.getWidth();
        int bottom = top + view.getHeight();
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            if (childCount > 0) {
                for (int i = childCount - 1; i >= 0; i--) {
                    View child = viewGroup.getChildAt(i);
                    View childView = getViewByPosition(child, rawX, rawY, clazz);
                    if (childView != null) {
                        return childView;
                    }
                }
            }
        }
        // For image views, a hit counts only on a photo slot (imgType 1) with data; otherwise null
        // lets the caller try other siblings.
        if (left < rawX && top < rawY && right > rawX && bottom > rawY && view.getClass() == clazz && view.getVisibility() == View.VISIBLE) {
            if (view instanceof PhotoEditImageView) {
                PhotoEditImageView photoView = (PhotoEditImageView) view;
                // 只有图片位才能作为放置目标
                if (photoView.data == null || photoView.data.imgType != 1) return null;
            }
            return view;
        }
        return null;
    }

    /**
     * Every state other than ACTION_DOWN is treated as the release. Each ACTION_DOWN report
     * repositions the floating copy and repeats the target or delete-area search, so this runs for
     * the whole drag.
     */
    private void positionValueChangedCallback(PhotoEditImageView.Position p) {
        if (p.state == MotionEvent.ACTION_DOWN) {
            // A strip item being dragged gets a 4px green stroke on the ShadowLayout two levels
            // above its image view.
            if (!p.isInBook) {// 拖起时添加边框
                ViewParent parent = p.imageView.getParent().getParent();
                if (parent instanceof ShadowLayout) {
                    ((ShadowLayout) parent).setStrokeColor(getColor(R.color.color_0dc599));
                    ((ShadowLayout) parent).setStrokeWidth((int) NumberUtil.toPx(4));
                }
            }
        }
        // The floating copy is loaded only when it first appears. It is then placed toPx(65) above
        // and toPx(35) left of the touch point on every report.
        if (p.state == MotionEvent.ACTION_DOWN) {
            if (binding.layoutMove.getVisibility() == View.GONE) {
                ImageUtil.load(binding.ivMove, p.imageView.image.imagePath);
                binding.layoutMove.setVisibility(View.VISIBLE);
            }
            ((FrameLayout.LayoutParams) binding.layoutMove.getLayoutParams()).topMargin = (int) (p.y - NumberUtil.toPx(65));
            ((FrameLayout.LayoutParams) binding.layoutMove.getLayoutParams()).leftMargin = (int) (p.x - NumberUtil.toPx(35));
            binding.layoutMove.requestLayout();
            // A strip image looks for a photo slot under the finger. When the target changes or is
            // lost, the previous slot's background is reset so only the current one stays marked.
            if (!p.isInBook) {
                PhotoEditImageView photoEditImageView = (PhotoEditImageView) getViewByPosition(getWindow().getDecorView(), (int) p.x, (int) p.y, PhotoEditImageView.class);
                if (photoEditImageView != null) {// 如果拖到的是书中的有效位置，恢复上一个目标view的边框样式
                    if (lastBookImageView != null && lastBookImageView != photoEditImageView) {
                        lastBookImageView.setBackgroundResource(R.drawable.shape_a5aaa8_radius_2);
                    }
                    lastBookImageView = photoEditImageView;
                } else {
                    if (lastBookImageView != null) {
                        lastBookImageView.setBackgroundResource(R.drawable.shape_a5aaa8_radius_2);
                    }
                    lastBookImageView = null;
                }
            } else {// 拖动书中的图时显示删除区域，移入后松手删除图片
                binding.layoutMoveDelete.setVisibility(View.VISIBLE);
                // Hit-testing for the exact LinearLayout class finds the delete area when the
                // finger is over it. The navigation bar, icon, background and text switch between
                // the hovered and normal delete styles.
                LinearLayout linearLayout = (LinearLayout) getViewByPosition(getWindow().getDecorView(), (int) p.x, (int) p.y, LinearLayout.class);
                if (linearLayout == binding.layoutMoveDelete) {
                    com.gyf.immersionbar.ImmersionBar.with(this).navigationBarColor(R.color.color_6c2931).navigationBarDarkIcon(true).init();
                    binding.ivMoveDeleteTips.setImageResource(R.mipmap.icon_delete_photo_selected);
                    binding.layoutMoveDelete.setBackgroundColor(getColor(R.color.color_6c2931));
                    binding.tvMoveDeleteTips.setText(R.string.str_mode_delete_up);
                    isInDeleteRect = true;
                } else {
                    com.gyf.immersionbar.ImmersionBar.with(this).navigationBarColor(R.color.color_bf363b).navigationBarDarkIcon(true).init();
                    binding.ivMoveDeleteTips.setImageResource(R.mipmap.icon_delete_photo);
                    binding.layoutMoveDelete.setBackgroundColor(getColor(R.color.color_bf363b));
                    binding.tvMoveDeleteTips.setText(R.string.str_move_delete);
                    isInDeleteRect = false;
                }
            }
        } else {
            // On release the floating copy is hidden and the navigation bar returns to black for
            // both kinds of drag.
            binding.layoutMove.setVisibility(View.GONE);
            com.gyf.immersionbar.ImmersionBar.with(this).navigationBarColor(R.color.black).navigationBarDarkIcon(true).init();
            if (p.isInBook) {
                binding.layoutMoveDelete.setVisibility(View.GONE);
                // A drop in the delete area empties the slot, returns its image to the strip as
                // unused and lowers picCount by one before broadcasting.
                if (isInDeleteRect) {
                    isInDeleteRect = false;
                    picCount--;
                    ImageItemDto imageItemDto = p.imageView.image;
                    p.imageView.load(null, true, true);
                    imageAdapter.refreshItem(imageItemDto, false);
                    notifyImageCountChanged();
                }
            } else {
                // Releasing a strip drag removes the stroke added on ACTION_DOWN.
                ViewParent parent = p.imageView.getParent().getParent();
                if (parent instanceof ShadowLayout) {
                    ((ShadowLayout) parent).setStrokeColor(getColor(R.color.color_transparent));
                    ((ShadowLayout) parent).setStrokeWidth((int) NumberUtil.toPx(0));
                }
            }
            // lastBookImageView is only set by strip drags. If the slot already held image B, B
            // goes back to the strip as unused and picCount stays the same. If the slot was empty,
            // picCount rises by one. The slot then loads the dragged image, which the strip marks
            // as used.
            if (lastBookImageView != null) {
                if (lastBookImageView.image != null) {
                    imageAdapter.refreshItem(lastBookImageView.image, false);
                } else {
                    picCount++;
                    notifyImageCountChanged();
                }
                lastBookImageView.load(p.imageView.image, true, true);
                imageAdapter.refreshItem(p.imageView.image, true);
                lastBookImageView = null;
            }
        }
    }

    private final HRouter<EditPicDto> imageEditRouter = new HRouter<>();

    /**
     * Its callback result carries the page whose editTextList was changed.
     */
    private final HRouter<EditInfoDto> textEditRouter = new HRouter<>();

    /**
     * Matches the page by both id and pageNumber and replaces only its text list. It stops at the
     * first match, then refreshes the visible surface.
     */
    public void toTextEdit(Intent intent) {
        textEditRouter.startActivityForCallback(intent, callback -> {
            if (callback != null && callback.data != null) {
                WorksInfoDto worksInfoDto = viewModel.getWorksInfoData().getValue();
                if (worksInfoDto != null && worksInfoDto.editList != null) {
                    for (int i = 0; i < worksInfoDto.editList.size(); i++) {
                        EditInfoDto editInfoDto = worksInfoDto.editList.get(i);
                        if (editInfoDto.id == callback.data.id && editInfoDto.pageNumber == callback.data.pageNumber) {
                            worksInfoDto.editList.get(i).editTextList = callback.data.editTextList;
                            notifyRefresh(callback.data);
                            return;
                        }
                    }
                }
            }
        });
    }

    /**
     * The pager and the vertical view share data.editList, and the adapter gets a snapshot of the
     * counts that notifyImageCountChanged keeps updated later. The pager forwards page changes
     * only while it is visible, so syncing the hidden pager does not send the change back.
     */
    private void setupWallCalendar(WorksInfoDto data) {
        if (data.editList != null) {
            WallCalendarAdapter adapter = new WallCalendarAdapter(data.editList, binding.scCalendarHorizontal);
            adapter.isJustShow = isJustShow;
            adapter.setPositionValueChangedCallback(this::positionValueChangedCallback);
            adapter.picCount = picCount;
            adapter.allPicCount = allPicCount;
            binding.vpCalendarHorizontal.setAdapter(adapter);
            binding.vpCalendarHorizontal.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    if (binding.vpCalendarHorizontal.getVisibility() == View.VISIBLE) {
                        wallCalendarSelectIndexChanged(position);
                    }
                }
            });
            PhotoEditWallCalendarVerticalView verticalView = new PhotoEditWallCalendarVerticalView(this, data.editList, isJustShow, binding.scCalendarVertical);
            verticalView.selectedIndexChangedCallback = this::wallCalendarSelectIndexChanged;
            verticalView.positionValueChangedCallback = this::positionValueChangedCallback;
            verticalView.setup();
            // Width -1 (match parent) and height -2 (wrap content), so the vertical view grows
            // with its pages inside the scroll view.
            binding.scCalendarVertical.addView(verticalView, new ViewGroup.LayoutParams(-1, -2));

            binding.vpCalendarHorizontal.setCurrentItem(defaultIndex, false);
        }
    }

    /**
     * Keeps the hidden surface in step with the one the user is moving. The adapter's
     * selectedIndex is always updated, but it only rebinds and changes page when the pager is
     * hidden. The vertical scroll moves only when it is hidden.
     */
    private void wallCalendarSelectIndexChanged(int index) {
        WallCalendarAdapter adapter = (WallCalendarAdapter) binding.vpCalendarHorizontal.getAdapter();
        if (adapter != null) {
            adapter.selectedIndex = index;
            if (binding.vpCalendarHorizontal.getVisibility() != View.VISIBLE) {
                adapter.notifyDataSetChanged();
            }
        }
        View childView = binding.scCalendarVertical.getChildAt(0);
        if (childView instanceof PhotoEditWallCalendarVerticalView) {
            if (binding.scCalendarVertical.getVisibility() != View.VISIBLE) {
                binding.scCalendarVertical.scrollTo(0, ((PhotoEditWallCalendarVerticalView) childView).getScroll(index));
                ((PhotoEditWallCalendarVerticalView) childView).selectedIndex = index;
                ((PhotoEditWallCalendarVerticalView) childView).setupIndex();
            }
        }
        if (binding.vpCalendarHorizontal.getVisibility() != View.VISIBLE) {
            binding.vpCalendarHorizontal.setCurrentItem(index, false);
        }
    }

    private void onDeskSelectIndexChangedCallback(int index) {
        onDeskSelectIndexChangedCallback(index, false);
    }

    /**
     * Desk calendar pages come in pairs, so pager items hold two pages: page index 5 maps to item
     * 2. isMustRefresh updates both surfaces even when they are visible.
     */
    private void onDeskSelectIndexChangedCallback(int index, boolean isMustRefresh) {
        DeskCalendarAdapter adapter = (DeskCalendarAdapter) binding.vpCalendarHorizontal.getAdapter();
        if (adapter != null) {
            adapter.selectedIndex = index;
        }
        if (adapter != null && (binding.vpCalendarHorizontal.getVisibility() != View.VISIBLE || isMustRefresh)) {
            adapter.notifyDataSetChanged();
        }
        View childView = binding.scCalendarVertical.getChildAt(0);
        if (childView instanceof PhotoEditDeskCalendarVerticalView) {
            if (binding.scCalendarVertical.getVisibility() != View.VISIBLE || isMustRefresh) {
                binding.scCalendarVertical.scrollTo(0, ((PhotoEditDeskCalendarVerticalView) childView).getScroll(index));
                ((PhotoEditDeskCalendarVerticalView) childView).selectedIndex = index;
                ((PhotoEditDeskCalendarVerticalView) childView).setupIndex();
            }
        }
        if (binding.vpCalendarHorizontal.getVisibility() != View.VISIBLE) {
            binding.vpCalendarHorizontal.setCurrentItem(index / 2, false);
        }
    }

    /**
     * Pager item p maps back to page index p*2, the first page of the pair. After the first page
     * is set, a forced refresh with defaultIndex is posted 100 ms later, so both surfaces show the
     * selection even though the pager is visible.
     */
    private void setupDeskCalendar(WorksInfoDto data) {
        if (data.editList != null) {
            DeskCalendarAdapter adapter = new DeskCalendarAdapter(data.editList, binding.scCalendarHorizontal, isJustShow, false);
            adapter.setPositionValueChangedCallback(this::positionValueChangedCallback);
            adapter.selectedIndexChangedCallback = this::onDeskSelectIndexChangedCallback;
            adapter.picCount = picCount;
            adapter.allPicCount = allPicCount;
            binding.vpCalendarHorizontal.setAdapter(adapter);
            binding.vpCalendarHorizontal.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    if (binding.vpCalendarHorizontal.getVisibility() == View.VISIBLE) {
                        onDeskSelectIndexChangedCallback(position * 2);
                    }
                }
            });
            PhotoEditDeskCalendarVerticalView deskCalendarVerticalView = new PhotoEditDeskCalendarVerticalView(this, data.editList, isJustShow, binding.scCalendarVertical);
            deskCalendarVerticalView.selectedIndexChangedCallback = this::onDeskSelectIndexChangedCallback;
            deskCalendarVerticalView.positionValueChangedCallback = this::positionValueChangedCallback;
            deskCalendarVerticalView.setup();
            binding.scCalendarVertical.addView(deskCalendarVerticalView, new ViewGroup.LayoutParams(-1, -2));
            binding.vpCalendarHorizontal.setCurrentItem(defaultIndex / 2, false);
            binding.vpCalendarHorizontal.postDelayed(() -> onDeskSelectIndexChangedCallback(defaultIndex, true), 100);
        }
    }

    /**
     * Applies a template to the selected page. The template's photo slots are emptied first, so it
     * arrives with no images. The entry is swapped into editList and the facing page is fixed up.
     * The allPicCount changes are then applied and the matching book and tile views redrawn.
     */
    private void onModelItemClick(EditInfoDto item) {
        EditInfoDto newDto = null;
        if (item.editPicList != null) {
            for (EditPicDto pic : item.editPicList) {
                if (pic.imgType == 1) {
                    pic.improveImgUrl = null;
                    pic.improveImgThumbnailUrl = null;
                    pic.improve = 0;
                    pic.thumbnailUrl = null;
                    pic.imgPath = null;
                }
            }
        }
        WorksInfoDto worksInfo = viewModel.getWorksInfoData().getValue();
        if (worksInfo == null || worksInfo.editList == null) return;
        // 把当前选中的页码换算成 editList 中的下标
        int selectedIndex = -2;
        EditInfoDto bindDto = null;
        for (int i = 0; i < worksInfo.editList.size(); i++) {
            EditInfoDto pageDto = worksInfo.editList.get(i);
            // A spread at entry 1 only advances the counter, matching the tile layout that shows
            // entries 1 and 2 together.
            if (i == 1 && pageDto.acrossPage == 2) {
                selectedIndex++;
                continue;
            }
            if (selectedIndex == 0) selectedIndex++;
            if (selectedIndex == currentIndex) {
                selectedIndex = i;
                bindDto = pageDto;
                break;
            } else {
                selectedIndex++;
            }
            if (pageDto.acrossPage == 2) {
                if (selectedIndex == currentIndex) {
                    selectedIndex = i;
                    bindDto = pageDto;
                    break;
                } else {
                    selectedIndex++;
                }
            }
        }
        // With no matching page nothing is replaced, although the template's photo slots have
        // already been emptied above.
        if (bindDto == null) return;
        // bindDto and oldDto are the same entry here, so checks on bindDto.acrossPage describe the
        // page being replaced.
        EditInfoDto oldDto = worksInfo.editList.set(selectedIndex, item);
        // The new entry keeps the old page's number, lock type, title and tempCode (unless it has
        // its own), and its text items take the page number.
        item.formatId = item.id;
        item.pageNumber = oldDto.pageNumber;
        item.lockType = oldDto.lockType;
        item.title = oldDto.title;
        if (item.tempCode == null) item.tempCode = oldDto.tempCode;
        if (item.editTextList != null) {
            for (EditTextDto dto : item.editTextList) {
                dto.pageNumber = item.pageNumber;
            }
        }
        EditInfoDto leftDto = item;
        // Even page index with a single-page template: the facing page becomes the next entry, or,
        // when a spread is being replaced, a copy with pageNumber+1 is inserted after it. A spread
        // template instead removes the next entry when it replaces a single page. Each added or
        // removed page adjusts allPicCount.
        if (currentIndex % 2 == 0) {
            if (item.acrossPage == 1) {
                handleModelChanged(oldDto, false);
                handleModelChanged(item, true);
                if (bindDto.acrossPage == 1) {
                    if (selectedIndex < worksInfo.editList.size() - 1) {
                        newDto = worksInfo.editList.get(selectedIndex + 1);
                    }
                } else {
                    newDto = item.copy(false);
                    newDto.pageNumber++;
                    worksInfo.editList.add(selectedIndex + 1, newDto);
                    handleModelChanged(newDto, true);
                }
            } else {
                handleModelChanged(oldDto, false);
                handleModelChanged(item, true);
                if (bindDto.acrossPage == 1) {
                    handleModelChanged(worksInfo.editList.remove(selectedIndex + 1), false);
                }
            }
        } else {
            // Odd page index with a single-page template: the left side becomes the previous
            // entry, or an inserted copy with pageNumber-1, and the template itself becomes the
            // right side. Entry 1 keeps no right side. A spread template takes the lower page
            // number and removes the previous entry when it replaces a single page.
            if (item.acrossPage == 1) {
                handleModelChanged(oldDto, false);
                handleModelChanged(item, true);
                if (selectedIndex != 1) {
                    if (bindDto.acrossPage == 1) {
                        leftDto = worksInfo.editList.get(selectedIndex - 1);
                    } else {
                        leftDto = item.copy(false);
                        leftDto.pageNumber--;
                        worksInfo.editList.add(selectedIndex, leftDto);
                        handleModelChanged(leftDto, true);
                    }
                    newDto = item;
                }
            } else {
                item.pageNumber--;
                handleModelChanged(oldDto, false);
                handleModelChanged(item, true);
                if (bindDto.acrossPage == 1) {
                    handleModelChanged(worksInfo.editList.remove(selectedIndex - 1), false);
                }
            }
        }
        // A negative index is the cover: the flip view's first and last children and the first
        // tile all show the template.
        if (currentIndex < 0) {
            PhotoBookCoverView firstView = (PhotoBookCoverView) binding.viewContent.getChildList().get(0);
            PhotoBookBackCoverView lastView = (PhotoBookBackCoverView) binding.viewContent.getChildList().get(binding.viewContent.getChildList().size() - 1);
            PhotoTileCoverView tileCoverView = (PhotoTileCoverView) binding.layoutContentTile.getChildAt(0);
            firstView.refreshModel(item);
            lastView.refreshModel(item);
            tileCoverView.refreshModel(item);
        } else {
            // Book view k holds page indexes (k-1)*2 and (k-1)*2+1; view 3 holds pages 4 and 5.
            // The flip-view loop stops before its last child, and the tile loop starts after the
            // cover.
            int viewChildCount = binding.viewContent.getChildCount();
            for (int i = 0; i < viewChildCount - 1; i++) {// 书-从第一页开始
                View childView = binding.viewContent.getChildAt(i);
                if (childView instanceof PhotoBookItemView) {
                    PhotoBookItemView bookItemView = (PhotoBookItemView) childView;
                    if ((bookItemView.getIndex() - 1) * 2 == currentIndex || (bookItemView.getIndex() - 1) * 2 + 1 == currentIndex) {
                        bookItemView.refresh(leftDto, newDto);
                    }
                }
            }
            int tileViewChildCount = binding.layoutContentTile.getChildCount();
            for (int i = 1; i < tileViewChildCount; i++) {// 平铺-从第二页开始
                View childView = binding.layoutContentTile.getChildAt(i);
                if (childView instanceof PhotoBookItemView)
                    if ((((PhotoBookItemView) childView).getIndex() - 1) * 2 == currentIndex || (((PhotoBookItemView) childView).getIndex() - 1) * 2 + 1 == currentIndex) {
                        ((PhotoBookItemView) childView).refresh(leftDto, newDto);
                    }
            }
        }
        notifyImageCountChanged();
    }

    /**
     * Stores the new page and sends it to every tile and flip-view child. In edit mode (bottom
     * panel visible), it decides whether templates are offered and requests those that fit the
     * page's size and format. If the tiled scroll is hidden, it is scrolled to the matching tile.
     */
    private void onSelectIndexChangedCallback(int index) {
        currentIndex = index;
        for (PhotoBookChildView tileView : tileViewList) {
            tileView.onSelectIndexChangedCallback(index);
        }
        for (PhotoBookChildView tileView : binding.viewContent.getChildList()) {
            tileView.onSelectIndexChangedCallback(index);
        }
        if (binding.layoutBottomChoose.getVisibility() == View.VISIBLE) {
            if (index < 0) {
                binding.tvModelCover.setVisibility(View.VISIBLE);
            } else {
                binding.tvModelCover.setVisibility(View.GONE);
            }
            // Uses the same first and last page rule as the model switch listener and the
            // page-format observer.
            if (index == 0 || index == (binding.layoutContentTile.getChildCount() - 2) * 2 + 1) {// 首页或者尾页，不能拿其他模板融合
                binding.widgetModelContent.showEmptyView();
            } else if (binding.cbSingleModel.isChecked() && (index == 1 || index == (binding.layoutContentTile.getChildCount() - 2) * 2)) {// 单模，首页或者尾页，不能拿其他模板融合
                binding.widgetModelContent.showEmptyView();
            } else {
                binding.widgetModelContent.showDefaultView();
                int selectedIndex = -2;
                WorksInfoDto worksInfo = viewModel.getWorksInfoData().getValue();
                if (worksInfo != null && worksInfo.editList != null) {
                    // 把页码换算成 editList 中的下标，找不到时取第一项
                    int listIndex = 0;
                    for (int i = 0; i < worksInfo.editList.size(); i++) {
                        EditInfoDto pageDto = worksInfo.editList.get(i);
                        if (i == 1 && pageDto.acrossPage == 2) {
                            selectedIndex++;
                            i++;
                            continue;
                        }
                        if (selectedIndex == 0) selectedIndex++;
                        if (selectedIndex == index) {
                            listIndex = i;
                            break;
                        } else {
                            selectedIndex++;
                        }
                        if (pageDto.acrossPage == 2) {
                            if (selectedIndex == index) {
                                listIndex = i;
                                break;
                            } else {
                                selectedIndex++;
                            }
                        }
                    }
                    EditInfoDto dto = worksInfo.editList.get(listIndex);
                    int type = binding.cbSingleModel.isChecked() ? 2 : 1;
                    int pageType;
                    // The first entry always requests pageType 3 with type 2, whatever the switch
                    // says.
                    if (listIndex == 0) {
                        pageType = 3;
                        type = 2;
                    } else {
                        pageType = 1;
                    }
                    modelAdapter.setCurrentItem(dto);
                    viewModel.fetchModelInfo(dto.pageWidth, dto.pageHeight, type, pageType, dto.bookRidgeWidth, dto.bordure, dto.grooveWidth, dto.formatId, index, dto.tempCode);
                }
            }
        }
        if (binding.layoutContentTileScroll.getVisibility() != View.VISIBLE) {
            // Odd pages are kept and even pages use the next odd number, and then tile =
            // (value-1)/2+1. Page 4 gives 5 and tile 3. Page -1 stays -1 because -1 % 2 is -1 in
            // Java, giving tile 0, the cover.
            int value = index % 2 == 0 ? index + 1 : index;
            int childLayoutIndex = (value - 1) / 2 + 1;
            binding.layoutContentTileScroll.scrollTo(0, binding.layoutContentTile.getChildAt(childLayoutIndex).getTop());
        }
    }

    /**
     * Broadcasts both counts, copies them into whichever calendar adapter the pager holds, and
     * rebinds it so the counts shown stay current.
     */
    private void notifyImageCountChanged() {
        LiveEventBus.get(KEY_NOTIFY_IMAGE_COUNT_CHANGE).post(Pair.create(picCount, allPicCount));
        RecyclerView.Adapter<?> adapter = binding.vpCalendarHorizontal.getAdapter();
        if (adapter != null) {
            if (adapter instanceof DeskCalendarAdapter) {
                ((DeskCalendarAdapter) adapter).picCount = picCount;
                ((DeskCalendarAdapter) adapter).allPicCount = allPicCount;
            } else if (adapter instanceof WallCalendarAdapter) {
                ((WallCalendarAdapter) adapter).allPicCount = allPicCount;
                ((WallCalendarAdapter) adapter).picCount = picCount;
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Adds or removes one for each photo slot of the page; a page with three photo slots and one
     * decoration changes allPicCount by 3.
     */
    private void handleModelChanged(EditInfoDto oldDto, boolean isAdd) {
        if (oldDto.editPicList != null) {
            for (EditPicDto pic : oldDto.editPicList) {
                if (pic.imgType == 1) {
                    if (isAdd) {
                        allPicCount++;
                    } else {
                        allPicCount--;
                    }
                }
            }
        }
    }

    @Override
    protected void initObservables() {
        super.initObservables();
        LiveEventBus.get("key_close_photo_edit", Boolean.class).observe(this, aBoolean -> finish());
        // A page jump sent while entries 1 and 2 share a tile is shifted onto this screen's
        // indexes: 5 becomes 3, 2 becomes 1, 1 becomes 0 and 0 becomes -1. CL then selects and
        // scrolls, MDC moves the pager and forces a delayed refresh, and wall calendars move the
        // pager and sync a visible vertical view.
        LiveEventBus.get("key_photo_edit_page", Integer.class).observe(this, index -> {
            WorksInfoDto worksInfo = viewModel.getWorksInfoData().getValue();
            if (worksInfo == null) return;
            if (dataIncludeFirstItem) {
                if (index > 2) {
                    index -= 2;
                } else if (index == 1) {
                    index = 0;
                } else {
                    index--;
                }
            }
            defaultIndex = index;
            if (Objects.equals(worksInfo.categoryCode, "CL")) {
                // Without the shared first tile, any index of 0 or lower opens the cover.
                if (defaultIndex <= 0 && !dataIncludeFirstItem) defaultIndex = -1;
                onSelectIndexChangedCallback(defaultIndex);
                if (binding.layoutContentTileScroll.getVisibility() == View.VISIBLE) {
                    int value = defaultIndex % 2 == 0 ? defaultIndex + 1 : defaultIndex;
                    int childLayoutIndex = (value - 1) / 2 + 1;
                    binding.layoutContentTileScroll.scrollTo(0, binding.layoutContentTile.getChildAt(childLayoutIndex).getTop());
                }
            } else if (Objects.equals(worksInfo.categoryCode, "MDC")) {
                binding.vpCalendarHorizontal.setCurrentItem(defaultIndex / 2, false);
                binding.vpCalendarHorizontal.postDelayed(() -> onDeskSelectIndexChangedCallback(defaultIndex, true), 100);
            } else if (worksInfo.editList != null && worksInfo.editList.size() > 1) {
                binding.vpCalendarHorizontal.setCurrentItem(defaultIndex, false);
                if (binding.scCalendarVertical.getVisibility() == View.VISIBLE) {
                    View childView = binding.scCalendarVertical.getChildAt(0);
                    if (childView instanceof PhotoEditWallCalendarVerticalView) {
                        if (binding.scCalendarVertical.getVisibility() == View.VISIBLE) {
                            binding.scCalendarVertical.scrollTo(0, ((PhotoEditWallCalendarVerticalView) childView).getScroll(defaultIndex));
                            ((PhotoEditWallCalendarVerticalView) childView).selectedIndex = defaultIndex;
                            ((PhotoEditWallCalendarVerticalView) childView).setupIndex();
                        }
                    }
                }
            }
        });
        // Closes the screen once the view model reports that the draft was saved.
        viewModel.getDraftStatus().observe(this, aBoolean -> {
            if (aBoolean) super.finish();
        });
        // The current dialog is always dismissed first, and the same fragment instance is shown
        // again when loading starts.
        viewModel.getLoadingStatus().observe(this, aBoolean -> {
            if (loadingFragment != null) {
                loadingFragment.dismissAllowingStateLoss();
            }
            if (aBoolean) {
                if (loadingFragment == null) {
                    loadingFragment = PhotoEditLoadingFragment.newInstance();
                }
                showDialogCompat(loadingFragment);
            }
        });
        // A non-empty checkList opens the screen listing the problems; otherwise the check-passed
        // screen opens.
        viewModel.getCheckStatus().observe(this, data -> {
            if (data.checkList != null && !data.checkList.isEmpty()) {
                startActivity(PhotoEditSubmitCheckResultActivity.newIntent(this, data));
            } else {
                startActivity(PhotoEditSubmitCheckOkActivity.newIntent(this, data));
            }
        });

        // Counts photo slots, rebuilds the strip from the images already placed and builds the
        // surface for the category. Slots with thumbs a, a, b and one empty slot give strip items
        // a (used 2) and b (used 1). allPicCount rises by 4 and picCount by 3, and both a slots
        // get imageCount 2.
        viewModel.getWorksInfoData().observe(this, worksInfoDto -> {
            Map<String, Pair<String, Integer>> imageMap = new LinkedHashMap<>();
            Map<String, EditPicDto> editPicMap = new LinkedHashMap<>();
            if (worksInfoDto.editList != null) {
                for (int i = 0; i < worksInfoDto.editList.size(); i++) {
                    EditInfoDto editInfoDto = worksInfoDto.editList.get(i);
                    if (editInfoDto.editPicList != null) {
                        for (int j = 0; j < editInfoDto.editPicList.size(); j++) {
                            EditPicDto picDto = editInfoDto.editPicList.get(j);
                            if (picDto.imgType == 1) {
                                // Only non-empty thumbnails become strip items. editPicMap keeps
                                // the first slot seen for each thumbnail, and it supplies that
                                // item's original and compressed sizes.
                                if (imageMap.containsKey(picDto.thumbnailUrl)) {
                                    Pair<String, Integer> pair = imageMap.get(picDto.thumbnailUrl);
                                    if (pair != null) {
                                        imageMap.put(picDto.thumbnailUrl, Pair.create(pair.first, pair.second + 1));
                                    }
                                } else if (!TextUtils.isEmpty(picDto.thumbnailUrl)) {
                                    imageMap.put(picDto.thumbnailUrl, Pair.create(picDto.imgPath, 1));
                                }
                                allPicCount++;
                                if (!TextUtils.isEmpty(picDto.thumbnailUrl)) picCount++;
                                if (!editPicMap.containsKey(picDto.thumbnailUrl)) {
                                    editPicMap.put(picDto.thumbnailUrl, picDto);
                                }
                            }
                        }
                    }
                }
                ArrayList<ImageItemDto> imageItemDtoList = new ArrayList<>();
                for (Map.Entry<String, Pair<String, Integer>> entry : imageMap.entrySet()) {
                    String fileName = entry.getKey();
                    Pair<String, Integer> value = entry.getValue();
                    ImageItemDto dto = new ImageItemDto(fileName, value.first);
                    dto.usedTimes = value.second;
                    if (editPicMap.containsKey(fileName)) {
                        EditPicDto picDto = editPicMap.get(fileName);
                        dto.width = picDto.originalImgWidth;
                        dto.height = picDto.originalImgHeight;
                        dto.compressImgWidth = picDto.compressImgWidth;
                        dto.compressImgHeight = picDto.compressImgHeight;
                    }
                    imageItemDtoList.add(dto);
                }
                // Writes each image's total usage back onto every slot that shows it.
                if (!imageMap.isEmpty() && worksInfoDto.editList != null) {
                    for (int i = 0; i < worksInfoDto.editList.size(); i++) {
                        EditInfoDto editInfoDto = worksInfoDto.editList.get(i);
                        if (editInfoDto.editPicList != null) {
                            for (int j = 0; j < editInfoDto.editPicList.size(); j++) {
                                EditPicDto picDto = editInfoDto.editPicList.get(j);
                                if (picDto.imgType == 1 && imageMap.containsKey(picDto.thumbnailUrl)) {
                                    Pair<String, Integer> pair = imageMap.get(picDto.thumbnailUrl);
                                    if (pair != null) {
                                        picDto.imageCount = pair.second;
                                    }
                                }
                            }
                        }
                    }
                }
                if (imageItemDtoList.size() > 0) {
                    binding.contentWidget.showContentView();
                    binding.layoutAddPic.setStrokeColor(getColor(R.color.color_transparent));
                    imageAdapter.addMore(imageItemDtoList);
                }
                notifyImageCountChanged();
            }
            if (isJustShow) {
                binding.layoutAppBar.tvTitle.setText(worksInfoDto.name);
            }
            // Odd entries are the back of the entry before and take its title as a prefix. Without
            // page names, entry 0 is the cover and even entry i is month i/2, so entry 4 gets 2月
            // and entry 5 gets 2月-背面.
            if (Objects.equals(worksInfoDto.categoryCode, "MDC")) {// 台历
                if (worksInfoDto.editList != null) {
                    for (int i = 0; i < worksInfoDto.editList.size(); i++) {
                        EditInfoDto editInfoDto = worksInfoDto.editList.get(i);
                        if (!TextUtils.isEmpty(editInfoDto.pageName)) {
                            if (i % 2 == 0) {
                                editInfoDto.title = editInfoDto.pageName;
                            } else {
                                editInfoDto.title = worksInfoDto.editList.get(i - 1).title + "-" + editInfoDto.pageName;
                            }
                        } else if (i == 0) {
                            editInfoDto.title = "封面";
                        } else if (i == 1) {
                            editInfoDto.title = "封面-背面";
                        } else if (i % 2 == 0) {
                            editInfoDto.title = (i / 2) + "月";
                        } else {
                            editInfoDto.title = worksInfoDto.editList.get(i - 1).title + "-背面";
                        }
                    }
                }
                // Just-show displays only the vertical calendar. Editing starts on the horizontal
                // pager, which cbEditMode can swap later.
                if (isJustShow) {
                    binding.scCalendarVertical.setVisibility(View.VISIBLE);
                    binding.scCalendarHorizontal.setVisibility(View.GONE);
                } else {
                    binding.scCalendarHorizontal.setVisibility(View.VISIBLE);
                    binding.vpCalendarHorizontal.setVisibility(View.VISIBLE);
                }
                setupDeskCalendar(worksInfoDto);
            } else if (Objects.equals(worksInfoDto.categoryCode, "CL")) {
                // Just-show displays only the tiled scroll. Editing shows the flip view and the
                // template panel, and the panel makes onSelectIndexChangedCallback fetch
                // templates.
                if (isJustShow) {
                    binding.layoutContentTileScroll.setVisibility(View.VISIBLE);
                } else {
                    boolean showTips = getIntent().getBooleanExtra(KEY_SHOW_TIPS, false);
                    if (showTips) {
                        binding.viewTips.setVisibility(View.VISIBLE);
                    }
                    binding.layoutBottomChoose.setVisibility(View.VISIBLE);
                    binding.viewContent.setVisibility(View.VISIBLE);
                    binding.viewContent.setupData(worksInfoDto, this::onSelectIndexChangedCallback);
                }
                // The cover tile comes from entry 0. Each later tile's index is the child count
                // when it is created, and ++i lets a tile take two entries. For entries 0 to 6,
                // all single, the tiles are cover, [1], [2,3], [4,5] and [6]. Entry 1 and the last
                // entry stand alone, except that the last is paired with entry 1 when
                // dataIncludeFirstItem is set.
                if (worksInfoDto.editList != null && worksInfoDto.editList.size() > 0) {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
                    params.leftMargin = (int) NumberUtil.toPx(20);
                    params.rightMargin = params.leftMargin;
                    params.gravity = Gravity.CENTER;
                    params.topMargin = (int) NumberUtil.toPx(48);
                    PhotoTileCoverView tileCoverView = new PhotoTileCoverView(this, 0, worksInfoDto.editList.get(0), this::positionValueChangedCallback, isJustShow);
                    binding.layoutContentTile.addView(tileCoverView, params);
                    tileCoverView.setSelectIndexChangedCallback(index -> onSelectIndexChangedCallback(index));
                    tileViewList.add(tileCoverView);
                    for (int i = 1; i < worksInfoDto.editList.size(); i++) {
                        EditInfoDto dto = worksInfoDto.editList.get(i);
                        boolean isFirst = i == 1;// 第一页
                        boolean isLast = !isFirst && i == worksInfoDto.editList.size() - 1;// 最后一页
                        PhotoBookItemView tileItemView;
                        // A spread gets a tile of its own, except at entry 1, where it is paired
                        // with entry 2 and dataIncludeFirstItem is set.
                        if (dto.acrossPage == 2) {
                            if (isFirst) {
                                dataIncludeFirstItem = true;
                                tileItemView = new PhotoBookItemView(this, binding.layoutContentTile.getChildCount(), worksInfoDto.editList.get(i), worksInfoDto.editList.get(++i), this::positionValueChangedCallback, true, true, false, isJustShow);
                            } else {
                                tileItemView = new PhotoBookItemView(this, binding.layoutContentTile.getChildCount(), worksInfoDto.editList.get(i), null, this::positionValueChangedCallback, true, false, isLast, isJustShow);
                            }
                        } else {
                            if (isFirst || isLast) {
                                if (isLast && dataIncludeFirstItem) {
                                    tileItemView = new PhotoBookItemView(this, binding.layoutContentTile.getChildCount(), worksInfoDto.editList.get(i), worksInfoDto.editList.get(1), this::positionValueChangedCallback, !isJustShow, false, true, isJustShow);
                                } else {
                                    tileItemView = new PhotoBookItemView(this, binding.layoutContentTile.getChildCount(), worksInfoDto.editList.get(i), null, this::positionValueChangedCallback, !isJustShow, isFirst, isLast, isJustShow);
                                }
                            } else {
                                tileItemView = new PhotoBookItemView(this, binding.layoutContentTile.getChildCount(), worksInfoDto.editList.get(i), worksInfoDto.editList.get(++i), this::positionValueChangedCallback, true, false, false, isJustShow);
                            }
                        }
                        tileItemView.setSelectIndexChangedCallback(index -> onSelectIndexChangedCallback(index));
                        binding.layoutContentTile.addView(tileItemView, params);
                        tileViewList.add(tileItemView);
                    }
                }
                // Page 0 from the intent opens on the cover (-1), and the first selection also
                // sets up the template panel and tile scroll.
                if (defaultIndex == 0) defaultIndex = -1;
                onSelectIndexChangedCallback(defaultIndex);
            } else {
                if (worksInfoDto.editList != null && worksInfoDto.editList.size() > 1) {
                    for (int i = 0; i < worksInfoDto.editList.size(); i++) {
                        EditInfoDto editInfoDto = worksInfoDto.editList.get(i);
                        // A 13-entry list is titled as cover plus months 1 to 12; any other length
                        // is numbered from 1.
                        if (worksInfoDto.editList.size() == 13) {
                            if (i == 0) {
                                editInfoDto.title = "封面";
                            } else {
                                editInfoDto.title = i + "月";
                            }
                        } else {
                            editInfoDto.title = (i + 1) + "";
                        }
                    }
                    if (isJustShow) {
                        binding.scCalendarVertical.setVisibility(View.VISIBLE);
                        binding.scCalendarHorizontal.setVisibility(View.GONE);
                    } else {
                        binding.vpCalendarHorizontal.setVisibility(View.VISIBLE);
                        binding.scCalendarHorizontal.setVisibility(View.VISIBLE);
                    }
                    setupWallCalendar(worksInfoDto);
                } else if (worksInfoDto.editList != null) {
                    worksInfoDto.editList.get(0).title = "1";
                    binding.viewPhotoSingle.setPositionValueChangedCallback(this::positionValueChangedCallback);
                    binding.viewPhotoSingle.setupData(worksInfoDto, isJustShow);
                    binding.viewPhotoSingle.setVisibility(View.VISIBLE);
                }
            }
        });
        // Uses the same first and last page guard as selection, so a response that arrives late
        // cannot show templates for pages that take none.
        viewModel.getPageFormatData().observe(this, photoBookFormatDto -> {
            if (currentIndex == 0 || currentIndex == (binding.layoutContentTile.getChildCount() - 2) * 2 + 1) {// 首页或者尾页，不能拿其他模板融合
                binding.widgetModelContent.showEmptyView();
                return;
            }
            if (photoBookFormatDto != null && photoBookFormatDto.formatList != null && !photoBookFormatDto.formatList.isEmpty()) {
                binding.widgetModelContent.showContentView();
                modelAdapter.refresh(photoBookFormatDto.formatList);
            } else {
                binding.widgetModelContent.showEmptyView();
            }
        });
    }

    @Override
    public void onBackPressed() {
        doBack();
    }

    /**
     * An editable screen with loaded data asks whether to save: save stores a draft with true, and
     * don't save closes. Dismissing the dialog keeps the screen open. Just-show or not-yet-loaded
     * screens close at once.
     */
    private void doBack() {
        if (viewModel.getWorksInfoData().getValue() != null && !isJustShow) {
            HDialogRouter.<BooleanDto>showDialogForCallback(PhotoEditNormalDialog.newInstance("是否保存作品修改", "", "不保存", "保存"), this, callback -> {
                if (callback != null && callback.data != null) {
                    if (callback.data.content) {
                        viewModel.saveDraft(true);
                    } else {
                        finish();
                    }
                }
            });
        } else finish();
    }
}
