/*
 * Loads images for a picker from two sources and uploads chosen images to storage. fetchAllImage
 * queries the device media store on an io thread, groups local images by calendar day into a flat
 * day map and into per-folder day maps, and posts the pair through getImageData. uploadImage first
 * requests a signed upload policy for a folder, then doUploadImage sends the images one at a time,
 * starting each request from the previous success, and posts the collected results after the last
 * one. fetchUserPhoto pages through the user's server photos, sorts each page, groups it by day
 * and merges it into the map held by getUserImageDto, going back to page one when the sort or
 * category changes. Results reach observers through SingleLiveEvent holders that their getters
 * create on first use.
 */
package com.yc.photomall.function.photoedit.viewmodel;

import android.app.Application;
import android.database.Cursor;
import android.provider.MediaStore;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.yc.framework.lib.base.livedata.SingleLiveEvent;
import com.yc.framework.lib.base.util.NumberUtil;
import com.yc.framework.lib.common.utils.MD5Util;
import com.yc.framework.lib.common.utils.NullSafeUtil;
import com.yc.photomall.function.login.viewmodel.BaseLoginViewModel;
import com.yc.photomall.function.photoedit.api.APhotoEditApiService;
import com.yc.photomall.function.photoedit.bean.ImageItemDto;
import com.yc.photomall.function.photoedit.bean.PhotoEditApiResponse;
import com.yc.photomall.function.photoedit.bean.UploadImageRespDto;
import com.yc.photomall.function.photoedit.bean.UploadPreInfoDto;
import com.yc.photomall.function.photoedit.bean.UserPhotoListDto;
import com.yc.photomall.function.photoedit.util.ListUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * T must be APhotoEditApiService or a subtype, but createApiServiceType supplies the base
 * interface whatever T is. The paging fields and selectedImages are shared between calls.
 */
public class PhotoEditImagePickerViewModel<T extends APhotoEditApiService> extends BaseLoginViewModel<T> {

    /**
     * Receives the finished upload batch. It may still be null, so read it through
     * getUploadImageResponseData.
     */
    private SingleLiveEvent<List<ImageItemDto>> uploadImageResponseData;
    /**
     * Day label to server photos, built up across pages. After the first post, later pages change
     * the posted map in place and post it again.
     */
    private SingleLiveEvent<Map<String, List<ImageItemDto>>> userImageDto;
    /**
     * First: day label to local images across all folders. Second: a fixed first entry holding the
     * same grouping, followed by one day map per media-store folder name.
     */
    private SingleLiveEvent<Pair<Map<String, List<ImageItemDto>>, Map<String, Map<String, List<ImageItemDto>>>>> imageData;
    private SingleLiveEvent<Boolean> pullRefreshState;
    /**
     * Results of the running upload batch, in upload order. uploadImage clears it at the start,
     * and a copy is posted so that a later clear does not change what observers got.
     */
    private final List<ImageItemDto> uploadImageList = new ArrayList<>();

    /**
     * Sent as the page size with every user-photo request.
     */
    private final static int PAGE_SIZE = 16;
    /**
     * The next 1-based page to request. It goes up only after a non-empty page and goes back to 1
     * when the sort or category changes. Callers can also set it because it is public.
     */
    public int currentPage = 1;
    /**
     * Photos already chosen. Incoming server photos whose path matches one of these are marked
     * selected. Null counts as nothing selected.
     */
    public ArrayList<ImageItemDto> selectedImages;
    /**
     * The last sort values and category, compared on the next fetchUserPhoto call to decide
     * whether paging starts again. The no-argument overload reuses the two sort values.
     */
    private Integer uploadTimeSort;
    private Integer shootTimeSort;
    private String classifyId;

    public PhotoEditImagePickerViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected Class<T> createApiServiceType() {
        // The cast is unchecked and only satisfies the generic return type.
        return (Class<T>) APhotoEditApiService.class;
    }

    /**
     * Shows loading, builds both groupings off the main thread, and delivers them on the main
     * thread. Either an error or completion hides loading. If the query returns no cursor, nothing
     * is posted and only completion arrives.
     */
    public void fetchAllImage() {
        showLoading();
        Observable
                .<Pair<Map<String, List<ImageItemDto>>, Map<String, Map<String, List<ImageItemDto>>>>>create(emitter -> {
                    Cursor cursor = null;
                    try {
                        // The projection order fixes the column indexes read below: 0 is the file
                        // path, 1 is the folder name, 2 is the modification time.
                        cursor = getApplication().getContentResolver()
                                .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                        new String[]{MediaStore.Images.Media.DATA,
                                                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                                                MediaStore.Images.Media.DATE_MODIFIED},
                                        null, null,
                                        MediaStore.Images.Media.DATE_MODIFIED + " DESC ");
                        // Rows arrive by DATE_MODIFIED descending, so day keys are inserted newest
                        // first and the LinkedHashMaps keep that order.
                        Map<String, List<ImageItemDto>> dateImageList = new LinkedHashMap<>();
                        Map<String, List<ImageItemDto>> allSuccessImageList = new LinkedHashMap<>();
                        Map<String, Map<String, List<ImageItemDto>>> allImageList = new LinkedHashMap<>();
                        // The fixed entry is put in first so it stays first in the
                        // insertion-ordered map. Every image is added to its value.
                        allImageList.put("全部图片", allSuccessImageList);
                        // The calendar is cut back to local midnight today, so dateString starts
                        // as today's label. Any image modified today or later is filed under
                        // today.
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.MILLISECOND, 0);
                        calendar.set(Calendar.SECOND, 0);
                        calendar.set(Calendar.MINUTE, 0);
                        calendar.set(Calendar.HOUR_OF_DAY, 0);
                        String dateString = NumberUtil.formatLongValue(calendar.getTimeInMillis(), "yyyy.MM.dd");
                        if (cursor != null) {
                            while (cursor.moveToNext()) {
                                String path = cursor.getString(0);
                                String bucketDisplayName = cursor.getString(1);
                                // DATE_MODIFIED is in seconds and the calendar uses milliseconds,
                                // so a value of 1,700,000,000 becomes 1,700,000,000,000.
                                long dateModify = cursor.getLong(2) * 1000;
                                // Steps the calendar back one day at a time until its midnight is
                                // at or before the image. If T is today's midnight, an image at T
                                // minus 30 hours fails at T minus 24 h and stops at T minus 48 h,
                                // so it gets the label from two days back. The calendar never
                                // moves forward again.
                                while (dateModify < calendar.getTimeInMillis()) {
                                    //递减一天
                                    calendar.setTimeInMillis(calendar.getTimeInMillis() - 1000 * 60 * 60 * 24);
                                    //填充缺失天的日期
                                    dateString = NumberUtil.formatLongValue(calendar.getTimeInMillis(), "yyyy.MM.dd");
                                }
                                ImageItemDto imageDto = new ImageItemDto(path, dateModify, bucketDisplayName);


                                //将图片装载到对应的日期集合中
                                if (!dateImageList.containsKey(dateString)) {
                                    List<ImageItemDto> imageList = new LinkedList<>();
                                    imageList.add(imageDto);
                                    dateImageList.put(dateString, imageList);
                                } else {
                                    List<ImageItemDto> imageList = dateImageList.get(dateString);
                                    if (imageList != null) {
                                        imageList.add(imageDto);
                                    }
                                }

                                //将图片装载到所有图片
                                if (!allSuccessImageList.containsKey(dateString)) {
                                    List<ImageItemDto> imageList = new LinkedList<>();
                                    imageList.add(imageDto);
                                    allSuccessImageList.put(dateString, imageList);
                                } else {
                                    List<ImageItemDto> imageList = allSuccessImageList.get(dateString);
                                    if (imageList != null) {
                                        imageList.add(imageDto);
                                    }
                                }


                                //将图片装载到bucketDisplayName/../···集合中
                                if (!allImageList.containsKey(bucketDisplayName)) {
                                    Map<String, List<ImageItemDto>> bucketImage = new LinkedHashMap<>();
                                    List<ImageItemDto> imageList = new LinkedList<>();
                                    imageList.add(imageDto);
                                    bucketImage.put(dateString, imageList);
                                    allImageList.put(bucketDisplayName, bucketImage);
                                } else {
                                    Map<String, List<ImageItemDto>> stringListMap = allImageList.get(bucketDisplayName);
                                    if (stringListMap != null) {
                                        if (!stringListMap.containsKey(dateString)) {
                                            List<ImageItemDto> imageList = new LinkedList<>();
                                            imageList.add(imageDto);
                                            stringListMap.put(dateString, imageList);
                                        } else {
                                            List<ImageItemDto> imageList = stringListMap.get(dateString);
                                            if (imageList != null) {
                                                imageList.add(imageDto);
                                            }
                                        }
                                    }
                                }
                            }
                            // One emission carries the whole result after every row has been read.
                            emitter.onNext(new Pair<>(dateImageList, allImageList));
                        }
                    } catch (Exception e) {
                        // The failure is reported, then passed on as an error, which hides
                        // loading.
                        handleException(e);
                        emitter.onError(e);
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                        // Runs on every path, including when the cursor is null, so loading is
                        // always hidden.
                        emitter.onComplete();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Pair<Map<String, List<ImageItemDto>>, Map<String, Map<String, List<ImageItemDto>>>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Pair<Map<String, List<ImageItemDto>>, Map<String, Map<String, List<ImageItemDto>>>> data) {
                        getImageData().postValue(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });


    }

    /**
     * Clears the previous batch, then asks ossSign for a policy for the folder. Only a body with
     * non-null data starts the upload chain at index 0. An empty list therefore posts an empty
     * result right away.
     */
    public void uploadImage(List<ImageItemDto> data, String folder) {
        showLoading();
        uploadImageList.clear();
        getApiService().ossSign(folder).enqueue(new Callback<PhotoEditApiResponse<UploadPreInfoDto>>() {
            @Override
            public void onResponse(@NonNull Call<PhotoEditApiResponse<UploadPreInfoDto>> call, @NonNull Response<PhotoEditApiResponse<UploadPreInfoDto>> response) {
                PhotoEditApiResponse<UploadPreInfoDto> body = response.body();
                if (body != null) {
                    if (body.data != null) {
                        doUploadImage(data, body.data, 0);
                    } else {
                        hideLoading();
                        toast("图片上传失败");
                    }
                } else {
                    hideLoading();
                    toast("图片上传失败");
                }
            }

            @Override
            public void onFailure(@NonNull Call<PhotoEditApiResponse<UploadPreInfoDto>> call, @NonNull Throwable t) {
                hideLoading();
                handleException(t);
            }
        });
    }

    /**
     * Uploads data[position] and, on an OK reply, calls itself for position + 1. With three images
     * the calls go 0, 1, 2, 3, and at 3 the three results are posted. A failure at any index stops
     * the chain and posts nothing.
     */
    private void doUploadImage(List<ImageItemDto> data, UploadPreInfoDto uploadPreInfoDto, int position) {
        if (position == data.size()) {
            getUploadImageResponseData().postValue(new ArrayList<>(uploadImageList));
            hideLoading();
            return;
        }
        ImageItemDto imageItemDto = data.get(position);
        File file = new File(imageItemDto.imagePath);
        // Every file is declared as image/png.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
        Map<String, RequestBody> params = new HashMap<>();
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", new String(file.getName().getBytes(), StandardCharsets.UTF_8), requestFile);
        // The signed fields come from the pre-upload reply, and the null-valued ones are passed
        // through NullSafeUtil.stringNullSafe.
        params.put("policy", RequestBody.create(null, NullSafeUtil.stringNullSafe(uploadPreInfoDto.policy)));
        // The storage key is the folder prefix followed by the file's MD5, so the same content
        // under the same prefix gets the same key.
        params.put("key", RequestBody.create(null, uploadPreInfoDto.dir + MD5Util.getFileMD5(file)));
        params.put("signature", RequestBody.create(null, NullSafeUtil.stringNullSafe(uploadPreInfoDto.signature)));
        params.put("OSSAccessKeyId", RequestBody.create(null, NullSafeUtil.stringNullSafe(uploadPreInfoDto.accessId)));
        params.put("callback", RequestBody.create(null, NullSafeUtil.stringNullSafe(uploadPreInfoDto.callback)));
        ((APhotoEditApiService) getApiService()).uploadImage(uploadPreInfoDto.host, params, body).enqueue(new Callback<UploadImageRespDto>() {
            @Override
            public void onResponse(@NonNull Call<UploadImageRespDto> call, @NonNull Response<UploadImageRespDto> response) {
                UploadImageRespDto respDto = response.body();
                // Success needs a body whose Status is exactly "OK". Objects.equals also covers a
                // null Status.
                if (respDto != null && Objects.equals(respDto.Status, "OK")) {
                    // The result item is built from the returned thumbnail, path and sizes, not
                    // from the local file.
                    ImageItemDto imageDto = new ImageItemDto(respDto.thumbnailUrl, respDto.imgPath);
                    imageDto.width = respDto.originalImgWidth;
                    imageDto.height = respDto.originalImgHeight;
                    imageDto.compressImgWidth = respDto.compressImgWidth;
                    imageDto.compressImgHeight = respDto.compressImgHeight;
                    uploadImageList.add(imageDto);
                    doUploadImage(data, uploadPreInfoDto, position + 1);
                } else {
                    // A rejected upload ends the batch without posting and leaves the results
                    // collected so far in uploadImageList.
                    toast("图片上传失败");
                    hideLoading();
                }
            }

            @Override
            public void onFailure(@NonNull Call<UploadImageRespDto> call, @NonNull Throwable t) {
                // A transport failure clears the collected results.
                uploadImageList.clear();
                handleException(t);
                hideLoading();
            }
        });
    }

    /**
     * Requests one page with the given filters. A non-empty page is sorted, grouped by day, marked
     * against selectedImages and merged into getUserImageDto. An empty or missing list, or a
     * failed request, posts null and leaves currentPage where it was.
     */
    public void fetchUserPhoto(boolean isShowLoading, String classifyId, Integer uploadTimeSort, Integer shootTimeSort, String shootStartTime, String shootEndTime, String uploadStartTime, String uploadEndTime, String fileTypeList) {
        if (isShowLoading) {
            showLoading();
        }
        // A null sort counts as -1 and a null category as "", so null and -1 count as no change.
        // Going from uploadTimeSort 1 to null compares 1 with -1 and resets to page 1. The date
        // and file-type filters are not compared, so changing only those keeps the current page.
        if (!NullSafeUtil.getNotNull(uploadTimeSort, -1).equals(NullSafeUtil.getNotNull(this.uploadTimeSort, -1))
                || !NullSafeUtil.getNotNull(shootTimeSort, -1).equals(NullSafeUtil.getNotNull(this.shootTimeSort, -1))
                || !NullSafeUtil.getNotNull(classifyId, "").equals(NullSafeUtil.getNotNull(this.classifyId, ""))) {
            currentPage = 1;
        }
        this.uploadTimeSort = uploadTimeSort;
        this.shootTimeSort = shootTimeSort;
        this.classifyId = classifyId;
        getApiService().getUserPhoto(classifyId, PAGE_SIZE, currentPage, uploadTimeSort, shootTimeSort, shootStartTime, shootEndTime, uploadStartTime, uploadEndTime, fileTypeList).enqueue(new Callback<PhotoEditApiResponse<UserPhotoListDto>>() {
            @Override
            public void onResponse(@NonNull Call<PhotoEditApiResponse<UserPhotoListDto>> call, @NonNull Response<PhotoEditApiResponse<UserPhotoListDto>> response) {
                PhotoEditApiResponse<UserPhotoListDto> photoEditApiResponse = response.body();
                if (photoEditApiResponse != null && photoEditApiResponse.data != null && photoEditApiResponse.data.list != null && !photoEditApiResponse.data.list.isEmpty()) {
                    Map<String, List<ImageItemDto>> photoListData = new LinkedHashMap<>();
                    // uploadTimeSort takes priority over shootTimeSort. A value of 1 gives
                    // newest-first order, and any other value, or both null, gives oldest-first.
                    // For example, null and 1 sorts by shoot time, newest first.
                    boolean isInverted = false;
                    if (uploadTimeSort != null) {
                        isInverted = (uploadTimeSort == 1);
                    } else if (shootTimeSort != null) {
                        isInverted = (shootTimeSort == 1);
                    }
                    boolean finalIsInverted = isInverted;
                    // The comparator uses the same priority: createTime when uploadTimeSort is
                    // set, otherwise shootTime.
                    ListUtil.sort(photoEditApiResponse.data.list, (o1, o2) -> {
                        if (finalIsInverted) {
                            if (uploadTimeSort != null) {
                                if (o1.createTime < o2.createTime) {
                                    return 1;
                                } else if (o1.createTime > o2.createTime) {
                                    return -1;
                                }
                            } else {
                                if (o1.shootTime < o2.shootTime) {
                                    return 1;
                                } else if (o1.shootTime > o2.shootTime) {
                                    return -1;
                                }
                            }
                        } else {
                            if (uploadTimeSort != null) {
                                if (o1.createTime > o2.createTime) {
                                    return 1;
                                } else if (o1.createTime < o2.createTime) {
                                    return -1;
                                }
                            } else {
                                if (o1.shootTime > o2.shootTime) {
                                    return 1;
                                } else if (o1.shootTime < o2.shootTime) {
                                    return -1;
                                }
                            }
                        }
                        return 0;
                    });
                    // The map posted earlier, or null before the first page. Later pages change it
                    // in place.
                    Map<String, List<ImageItemDto>> currentData = getUserImageDto().getValue();
                    for (UserPhotoListDto.UserPhotoListItemDto photoItemDto : photoEditApiResponse.data.list) {
                        long createTime;
                        // The item's time and its day label come from the same field the sort
                        // used.
                        if (uploadTimeSort != null) {
                            createTime = photoItemDto.createTime;
                        } else {
                            createTime = photoItemDto.shootTime;
                        }
                        ImageItemDto imageItemDto = new ImageItemDto(photoItemDto.id, photoItemDto.thumbnailUrl, 0, false, createTime, 0, null, photoItemDto.imgPath);
                        imageItemDto.width = photoItemDto.width;
                        imageItemDto.height = photoItemDto.height;
                        imageItemDto.compressImgWidth = photoItemDto.compressImgWidth;
                        imageItemDto.compressImgHeight = photoItemDto.compressImgHeight;

                        //判断是否已选
                        if (itemIsSelected(imageItemDto.imagePath)) {
                            imageItemDto.isSelected = true;
                        }
                        String datString = NumberUtil.formatLongValue(createTime, "yyyy.MM.dd");
                        // Items keep the sorted order within each day, and day keys follow the
                        // order in which they first appear.
                        if (photoListData.containsKey(datString)) {
                            List<ImageItemDto> list = photoListData.get(datString);
                            if (list != null) {
                                list.add(imageItemDto);
                            }
                        } else {
                            List<ImageItemDto> list = new LinkedList<>();
                            list.add(imageItemDto);
                            photoListData.put(datString, list);
                        }
                    }
                    // First result: the new map is posted as is. Page 1 replaces the old contents,
                    // and later pages add to them.
                    if (currentData == null) {
                        getUserImageDto().postValue(photoListData);
                    } else {
                        if (currentPage == 1) {
                            currentData.clear();
                            currentData.putAll(photoListData);
                        } else {
                            // A day that spans two pages is appended to its existing list. For
                            // example, page 2 starting on the last day of page 1 extends that
                            // day's group instead of making a new one.
                            for (Map.Entry<String, List<ImageItemDto>> stringListEntry : photoListData.entrySet()) {
                                String key;
                                List<ImageItemDto> value;
                                // Map.Entry accessors may throw IllegalStateException once the
                                // entry is gone, and that is reported as a concurrent
                                // modification.
                                try {
                                    key = stringListEntry.getKey();
                                    value = stringListEntry.getValue();
                                } catch (IllegalStateException e) {
                                    throw new ConcurrentModificationException(e);
                                }
                                if (currentData.containsKey(key)) {
                                    List<ImageItemDto> list = currentData.get(key);
                                    if (list != null) {
                                        list.addAll(value);
                                    }
                                } else {
                                    currentData.put(key, value);
                                }
                            }
                        }
                        // The same map instance is posted again so observers get the merged
                        // content.
                        getUserImageDto().postValue(currentData);
                    }
                    currentPage++;
                } else {
                    // Observers get null both for an empty page, such as reading past the last
                    // one, and for a failure.
                    getUserImageDto().postValue(null);
                }
                hideLoading();
            }

            @Override
            public void onFailure(@NonNull Call<PhotoEditApiResponse<UserPhotoListDto>> call, @NonNull Throwable t) {
                handleException(t);
                hideLoading();
                getUserImageDto().postValue(null);
            }
        });
    }

    /**
     * Shows loading and clears the category. If a category was stored, that change resets paging.
     */
    public void fetchUserPhoto(Integer uploadTimeSort, Integer shootTimeSort, String shootStartTime, String shootEndTime, String uploadStartTime, String uploadEndTime, String fileType) {
        fetchUserPhoto(true, null, uploadTimeSort, shootTimeSort, shootStartTime, shootEndTime, uploadStartTime, uploadEndTime, fileType);
    }

    public void fetchUserPhoto(Integer uploadTimeSort, Integer shootTimeSort) {
        fetchUserPhoto(true, null, uploadTimeSort, shootTimeSort, null, null, null, null, null);
    }

    /**
     * No loading indicator. Reuses the stored sort values so the page counter keeps running, as
     * long as no category was stored.
     */
    public void fetchUserPhoto() {
        fetchUserPhoto(false, null, uploadTimeSort, shootTimeSort, null, null, null, null, null);
    }

    @Override
    protected void tryLoadData() {
        super.tryLoadData();
        // The first load sorts by shoot time, newest first.
        fetchUserPhoto(null, 1);
    }

    /**
     * These getters create their holder on first use, so the fields must be read through them.
     */
    public SingleLiveEvent<List<ImageItemDto>> getUploadImageResponseData() {
        if (uploadImageResponseData == null) {
            uploadImageResponseData = new SingleLiveEvent<>();
        }
        return uploadImageResponseData;
    }

    public SingleLiveEvent<Map<String, List<ImageItemDto>>> getUserImageDto() {
        if (userImageDto == null) {
            userImageDto = new SingleLiveEvent<>();
        }
        return userImageDto;
    }

    public SingleLiveEvent<Pair<Map<String, List<ImageItemDto>>, Map<String, Map<String, List<ImageItemDto>>>>> getImageData() {
        if (imageData == null) {
            imageData = new SingleLiveEvent<>();
        }
        return imageData;
    }

    public SingleLiveEvent<Boolean> getPullRefreshState() {
        if (pullRefreshState == null) {
            pullRefreshState = new SingleLiveEvent<>();
        }
        return pullRefreshState;
    }

    /**
     * Linear scan by exact path. A null list means nothing is selected.
     */
    private boolean itemIsSelected(String url) {
        if (selectedImages == null) {
            return false;
        }
        for (ImageItemDto selectedImage : selectedImages) {
            if (selectedImage.imagePath.equals(url)) {
                return true;
            }
        }
        return false;
    }


}
