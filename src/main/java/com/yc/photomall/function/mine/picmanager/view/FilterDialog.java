/*
 * Full-height filter sheet with four single-choice tag groups (category, shooting time, upload
 * time and picture format) plus custom date ranges for the two time groups. newInstance packs the
 * option lists (FilterItemDto) and the previous choices (FilterResultDto) into the arguments.
 * initView reads both, builds each group, restores the previous selection and wires the buttons
 * and date pickers. OK builds a fresh FilterResultDto from the current selections, stopping with a
 * toast if a custom time range is incomplete; Reset clears the previous result instead. Both paths
 * deliver the result through setResult and dismiss.
 */
package com.yc.photomall.function.mine.picmanager.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.yc.framework.lib.api.ApiService;
import com.yc.framework.lib.base.BaseDialog;
import com.yc.framework.lib.base.BaseViewModel;
import com.yc.framework.lib.base.util.NumberUtil;
import com.yc.framework.lib.base.util.Tools;
import com.yc.framework.lib.common.utils.ToastUtil;
import com.yc.photomall.R;
import com.yc.photomall.databinding.DialogFilterBinding;
import com.yc.photomall.function.mine.picmanager.adapter.PicTypeTagAdapter;
import com.yc.photomall.function.mine.picmanager.bean.ClassifyBean;
import com.yc.photomall.function.mine.picmanager.bean.FilterItemDto;
import com.yc.photomall.function.mine.picmanager.bean.FilterResultDto;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Set;

/**
 * 筛选
 */
public class FilterDialog extends BaseDialog<DialogFilterBinding, BaseViewModel<ApiService>> {
    private final static String KEY_DATA = "key_data";
    private final static String KEY_RESULT_DATA = "key_result_data";
    private PicTypeTagAdapter picTypeTagAdapter;
    private PicTypeTagAdapter picRawTagAdapter;
    private PicTypeTagAdapter shootTagAdapter;
    private PicTypeTagAdapter uploadTagAdapter;
    /**
     * Option lists shown in the four groups; the flow layouts' selected positions are used as
     * indexes into these lists, so each list must match the adapter built from it.
     */
    private FilterItemDto filterItemDto;
    /**
     * Holds the previous choices used to restore the UI until OK replaces it with a new instance
     * before filling it.
     */
    private FilterResultDto resultDto;

    /**
     * @param dto       要显示的条件
     * @param resultDto 选择过的值（进行回填）
     */
    public static FilterDialog newInstance(FilterItemDto dto, FilterResultDto resultDto) {
        // initView reads fields of both arguments directly, so neither may be null.
        FilterDialog filterDialog = new FilterDialog();
        Bundle args = new Bundle();
        args.putParcelable(KEY_DATA, dto);
        args.putParcelable(KEY_RESULT_DATA, resultDto);
        filterDialog.setArguments(args);
        return filterDialog;
    }

    @Override
    protected void tryLoadData() {

    }

    @Override
    protected void initView() {
        filterItemDto = getArguments().getParcelable(KEY_DATA);
        resultDto = getArguments().getParcelable(KEY_RESULT_DATA);
        // These calls must run after both arguments are read, because each looks up options in
        // filterItemDto and previous values in resultDto.
        initPicType();
        initShootTime();
        initUploadTime();
        initPicRaw();
        binding.btnClose.setOnClickListener(v -> dismiss());
        binding.btnOk.setOnClickListener(v -> {
            // A fresh result is filled group by group. A failed time check returns before
            // setResult, leaving the dialog open so the user can complete the range.
            resultDto = new FilterResultDto();
            checkClassify();
            if (!checkShootTime()) {
                return;
            }
            if (!checkUploadTime()) {
                return;
            }
            checkPhotoType();
            setResult(resultDto);
            dismiss();
        });
        binding.btnReset.setOnClickListener(v -> {
            // Clears the previously chosen values in place and returns them at once, without
            // reading the current tag selections.
            resultDto.reset();
            setResult(resultDto);
            dismiss();
        });
        binding.tvStartCameraTime.setOnClickListener(v -> {
            // Each of the four date fields opens its own picker starting at today. The chosen date
            // is written back into that same field as yyyy-MM-dd text, which the check methods
            // later copy into the result.
            TimePickerBuilder timePickerBuilder = new TimePickerBuilder(getContext(), (date, v1) -> {
                String timeStr = getTimeStr(date);
                binding.tvStartCameraTime.setText(timeStr);
            });
            timePickerBuilder.isDialog(true);
            timePickerBuilder.setDate(Calendar.getInstance());
            timePickerBuilder.build().show(binding.rootView);
        });
        binding.tvStopCameraTime.setOnClickListener(v -> {
            TimePickerBuilder timePickerBuilder = new TimePickerBuilder(getContext(), (date, v1) -> {
                String timeStr = getTimeStr(date);
                binding.tvStopCameraTime.setText(timeStr);
            });
            timePickerBuilder.isDialog(true);
            timePickerBuilder.setDate(Calendar.getInstance());
            timePickerBuilder.build().show(binding.rootView);
        });
        binding.tvStartUploadTime.setOnClickListener(v -> {
            TimePickerBuilder timePickerBuilder = new TimePickerBuilder(getContext(), (date, v1) -> {
                String timeStr = getTimeStr(date);
                binding.tvStartUploadTime.setText(timeStr);
            });
            timePickerBuilder.isDialog(true);
            timePickerBuilder.setDate(Calendar.getInstance());
            timePickerBuilder.build().show(binding.rootView);
        });
        binding.tvStopUploadTime.setOnClickListener(v -> {
            TimePickerBuilder timePickerBuilder = new TimePickerBuilder(getContext(), (date, v1) -> {
                String timeStr = getTimeStr(date);
                binding.tvStopUploadTime.setText(timeStr);
            });
            timePickerBuilder.isDialog(true);
            timePickerBuilder.setDate(Calendar.getInstance());
            timePickerBuilder.build().show(binding.rootView);
        });
    }

    /**
     * Uses the device's default locale and time zone and builds a new formatter per call. The
     * output has day precision: the year, zero-padded month and zero-padded day joined by hyphens.
     */
    private String getTimeStr(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(date);
    }

    /**
     * 校验分类
     */
    private void checkClassify() {
        // Stays an empty string when nothing is selected. The layout allows at most one selection,
        // so the loop maps only the first selected position to that category's id.
        resultDto.classifyId = "";
        Set<Integer> picTypes = binding.flowlayoutPicType.getSelectedList();
        for (Integer key : picTypes) {
            resultDto.classifyId = filterItemDto.classify.get(key).id;
            break;
        }
    }

    /**
     * 校验拍摄时间
     */
    private boolean checkShootTime() {
        // Stores the chosen option's name, then derives the range. The custom option requires both
        // date fields to be filled and copies them. The three named presets take start and end
        // from elements 0 and 1 of NumberUtil.getLast7Days, called with 0, 1 or 2 respectively.
        // Any other option leaves the times untouched. Returns false only when the custom range is
        // incomplete.
        resultDto.shootName = "";
        Set<Integer> picTypes = binding.flowlayoutCameraTime.getSelectedList();
        for (Integer key : picTypes) {
            resultDto.shootName = filterItemDto.shoot.get(key).name;
            // Here the custom option is recognized by its name matching str_diy, while
            // initShootTime recognizes it by id -1. The same entry must satisfy both checks for
            // the custom row and this validation to agree.
            if (Tools.isEquals(resultDto.shootName, getString(R.string.str_diy))) {
                if (Tools.isEmpty(binding.tvStartCameraTime.getText().toString())
                        || Tools.isEmpty(binding.tvStopCameraTime.getText().toString())) {
                    ToastUtil.showToast(getContext(), getString(R.string.str_please_fill_shoot_time));
                    return false;
                }
                resultDto.shootStartTime = binding.tvStartCameraTime.getText().toString();
                resultDto.shootEndTime = binding.tvStopCameraTime.getText().toString();
            } else if (Tools.isEquals(resultDto.shootName, "近七天")) {
                String[] daysTime = NumberUtil.getLast7Days(0);
                resultDto.shootStartTime = daysTime[0];
                resultDto.shootEndTime = daysTime[1];
            } else if (Tools.isEquals(resultDto.shootName, "近一月")) {
                String[] daysTime = NumberUtil.getLast7Days(1);
                resultDto.shootStartTime = daysTime[0];
                resultDto.shootEndTime = daysTime[1];
            } else if (Tools.isEquals(resultDto.shootName, "近一年")) {
                String[] daysTime = NumberUtil.getLast7Days(2);
                resultDto.shootStartTime = daysTime[0];
                resultDto.shootEndTime = daysTime[1];
            }

            break;
        }
        return true;
    }

    /**
     * 校验上传时间
     */
    private boolean checkUploadTime() {
        // Mirrors checkShootTime for the upload group, using the upload date fields and the upload
        // toast.
        resultDto.uploadName = "";
        Set<Integer> picTypes = binding.flowlayoutUploadTime.getSelectedList();
        for (Integer key : picTypes) {
            resultDto.uploadName = filterItemDto.upload.get(key).name;
            if (Tools.isEquals(resultDto.uploadName, getString(R.string.str_diy))) {
                if (Tools.isEmpty(binding.tvStartUploadTime.getText().toString())
                        || Tools.isEmpty(binding.tvStopUploadTime.getText().toString())) {
                    ToastUtil.showToast(getContext(), getString(R.string.str_please_fill_upload_time));
                    return false;
                }
                resultDto.uploadStartTime = binding.tvStartUploadTime.getText().toString();
                resultDto.uploadEndTime = binding.tvStopUploadTime.getText().toString();
            } else if (Tools.isEquals(resultDto.uploadName, "近七天")) {
                String[] daysTime = NumberUtil.getLast7Days(0);
                resultDto.uploadStartTime = daysTime[0];
                resultDto.uploadEndTime = daysTime[1];
            } else if (Tools.isEquals(resultDto.uploadName, "近一月")) {
                String[] daysTime = NumberUtil.getLast7Days(1);
                resultDto.uploadStartTime = daysTime[0];
                resultDto.uploadEndTime = daysTime[1];
            } else if (Tools.isEquals(resultDto.uploadName, "近一年")) {
                String[] daysTime = NumberUtil.getLast7Days(2);
                resultDto.uploadStartTime = daysTime[0];
                resultDto.uploadEndTime = daysTime[1];
            }

            break;
        }
        return true;
    }

    /**
     * 校验照片格式
     */
    private void checkPhotoType() {
        // Records only the name of the first selected format, or an empty string if none is
        // selected.
        resultDto.photoTypeName = "";
        Set<Integer> picTypes = binding.flowlayoutPictureFormat.getSelectedList();
        for (Integer key : picTypes) {
            resultDto.photoTypeName = filterItemDto.photoType.get(key).name;
            break;
        }
    }

    private void initPicType() {
        // A group with no options is hidden together with its title; otherwise single selection is
        // set before the adapter is attached.
        if (!Tools.isEmpty(filterItemDto.classify)) {
            picTypeTagAdapter = new PicTypeTagAdapter(filterItemDto.classify);
            binding.flowlayoutPicType.setMaxSelectCount(1);
            binding.flowlayoutPicType.setAdapter(picTypeTagAdapter);
            for (int i = 0; i < filterItemDto.classify.size(); i++) {
                ClassifyBean classifyBean = filterItemDto.classify.get(i);
                if (Tools.isEmpty(resultDto.classifyId) && Tools.isEmpty(classifyBean.id)) {// 没有选择过分类时，选中id为空的分类（全部）
                    picTypeTagAdapter.setSelectedList(new int[]{i});
                    break;
                } else if (Tools.isEquals(resultDto.classifyId, classifyBean.id)) {
                    picTypeTagAdapter.setSelectedList(new int[]{i});
                    break;
                }
            }
            binding.flowlayoutPicType.setVisibility(View.VISIBLE);
            binding.tvPicType.setVisibility(View.VISIBLE);
        } else {
            binding.flowlayoutPicType.setVisibility(View.GONE);
            binding.tvPicType.setVisibility(View.GONE);
        }
    }

    private void initShootTime() {
        if (!Tools.isEmpty(filterItemDto.shoot)) {
            shootTagAdapter = new PicTypeTagAdapter(filterItemDto.shoot);
            binding.flowlayoutCameraTime.setMaxSelectCount(1);
            binding.flowlayoutCameraTime.setAdapter(shootTagAdapter);
            binding.flowlayoutCameraTime.setVisibility(View.VISIBLE);
            binding.tvShoot.setVisibility(View.VISIBLE);
            for (int i = 0; i < filterItemDto.shoot.size(); i++) {
                ClassifyBean classifyBean = filterItemDto.shoot.get(i);
                // The previous choice is restored by name. If it is the custom entry (id -1), its
                // saved dates are refilled and the custom date row is shown.
                if (Tools.isEquals(resultDto.shootName, classifyBean.name)) {
                    shootTagAdapter.setSelectedList(new int[]{i});
                    if (Tools.isEquals(classifyBean.id, "-1")) {
                        binding.tvStartCameraTime.setText(resultDto.shootStartTime);
                        binding.tvStopCameraTime.setText(resultDto.shootEndTime);
                        binding.rowShootDiy.setVisibility(View.VISIBLE);
                    }
                    break;
                }
            }

            // Shows the custom date row only when the selected option has id -1. An empty
            // selection or any other option hides it; a null list leaves the row as it is.
            binding.flowlayoutCameraTime.setOnSelectListener(selectedList -> {
                if (selectedList != null) {
                    for (Integer key : selectedList) {
                        if (Tools.isEquals(filterItemDto.shoot.get(key).id, "-1")) {
                            binding.rowShootDiy.setVisibility(View.VISIBLE);
                            return;
                        }
                        break;
                    }
                    binding.rowShootDiy.setVisibility(View.GONE);
                }
            });
        } else {
            binding.flowlayoutCameraTime.setVisibility(View.GONE);
            binding.tvShoot.setVisibility(View.GONE);
        }
    }

    private void initUploadTime() {
        if (!Tools.isEmpty(filterItemDto.upload)) {
            uploadTagAdapter = new PicTypeTagAdapter(filterItemDto.upload);
            binding.flowlayoutUploadTime.setMaxSelectCount(1);
            binding.flowlayoutUploadTime.setAdapter(uploadTagAdapter);
            binding.flowlayoutUploadTime.setVisibility(View.VISIBLE);
            binding.tvUploadTime.setVisibility(View.VISIBLE);
            for (int i = 0; i < filterItemDto.upload.size(); i++) {
                ClassifyBean classifyBean = filterItemDto.upload.get(i);
                // Same restore and row-toggling logic as the shooting-time group, applied to the
                // upload options and fields.
                if (Tools.isEquals(resultDto.uploadName, classifyBean.name)) {
                    uploadTagAdapter.setSelectedList(new int[]{i});
                    if (Tools.isEquals(classifyBean.id, "-1")) {
                        binding.tvStartUploadTime.setText(resultDto.uploadStartTime);
                        binding.tvStopUploadTime.setText(resultDto.uploadEndTime);
                        binding.rowUploadDiy.setVisibility(View.VISIBLE);
                    }
                    break;
                }
            }

            binding.flowlayoutUploadTime.setOnSelectListener(selectedList -> {
                if (selectedList != null) {
                    for (Integer key : selectedList) {
                        if (Tools.isEquals(filterItemDto.upload.get(key).id, "-1")) {
                            binding.rowUploadDiy.setVisibility(View.VISIBLE);
                            return;
                        }
                        break;
                    }
                    binding.rowUploadDiy.setVisibility(View.GONE);
                }
            });
        } else {
            binding.flowlayoutUploadTime.setVisibility(View.GONE);
            binding.tvUploadTime.setVisibility(View.GONE);
        }
    }

    private void initPicRaw() {
        if (!Tools.isEmpty(filterItemDto.photoType)) {
            picRawTagAdapter = new PicTypeTagAdapter(filterItemDto.photoType);
            binding.flowlayoutPictureFormat.setMaxSelectCount(1);
            binding.flowlayoutPictureFormat.setAdapter(picRawTagAdapter);
            for (int i = 0; i < filterItemDto.photoType.size(); i++) {
                ClassifyBean classifyBean = filterItemDto.photoType.get(i);
                // Restores the previous format by matching its name.
                if (Tools.isEquals(resultDto.photoTypeName, classifyBean.name)) {
                    picRawTagAdapter.setSelectedList(new int[]{i});
                    break;
                }
            }
            binding.flowlayoutPictureFormat.setVisibility(View.VISIBLE);
            binding.tvRaw.setVisibility(View.VISIBLE);
        } else {
            binding.flowlayoutPictureFormat.setVisibility(View.GONE);
            binding.tvRaw.setVisibility(View.GONE);
        }
    }

    @Override
    protected int dialogHeight() {
        // Occupies the full screen height reported by NumberUtil and is anchored at the bottom.
        return (int) NumberUtil.getScreenHeight();
    }

    @Override
    protected int dialogGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected boolean isTransparent() {
        return true;
    }

}
