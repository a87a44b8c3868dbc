/*
 * Backs the picture management screens: it pages through folders and through the photos of one
 * folder, loads filter items and themes, and deletes photos or folders or creates and renames
 * folders. Each request goes to the PicManagerApi service through an asynchronous Retrofit call.
 * Each callback posts its result to a lazily created SingleLiveEvent that the view observes. Photo
 * pages are turned into a map from day label (yyyy.MM.dd) to that day's photos, and later pages
 * are merged into the map held by getUserImageDto(). Both fetch methods share one page counter,
 * and folderId must be set before photos are fetched.
 */
package com.yc.photomall.function.mine.picmanager.viewmodel;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.yc.framework.lib.base.livedata.SingleLiveEvent;
import com.yc.framework.lib.base.util.NumberUtil;
import com.yc.framework.lib.common.utils.ToastUtil;
import com.yc.photomall.MallApp;
import com.yc.photomall.R;
import com.yc.photomall.api.ApiResponse;
import com.yc.photomall.function.mine.picmanager.api.PicManagerApi;
import com.yc.photomall.function.mine.picmanager.bean.FilterItemDto;
import com.yc.photomall.function.mine.picmanager.bean.FolderBean;
import com.yc.photomall.function.mine.picmanager.bean.FolderDto;
import com.yc.photomall.function.mine.picmanager.bean.FolderPhotoDto;
import com.yc.photomall.function.mine.picmanager.bean.ThemesDto;
import com.yc.photomall.function.photoedit.bean.ImageItemDto;
import com.yc.photomall.function.photoedit.bean.PhotoEditApiResponse;
import com.yc.photomall.function.photoedit.bean.UserPhotoListDto;
import com.yc.photomall.function.photoedit.viewmodel.PhotoEditImagePickerViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 图片管理
 */
public class PicManagementViewModel extends PhotoEditImagePickerViewModel<PicManagerApi> {

    /**
     * One event per result kind, each created on first access by its getter so that callbacks and
     * observers use the same instance.
     */
    private SingleLiveEvent<ArrayList<ThemesDto>> themesEvent;
    private SingleLiveEvent<FolderDto> folderListEvent;
    private SingleLiveEvent<Map<String, List<ImageItemDto>>> folderPhotoListEvent;
    private SingleLiveEvent<Boolean> delEvent;
    private SingleLiveEvent<Boolean> createFolderEvent;
    private SingleLiveEvent<String> editFolderEvent;
    private SingleLiveEvent<FilterItemDto> filterItemEvent;

    /**
     * Next page to request, starting at 1 and advanced after a page is received; fetchFolderList
     * and fetchFolderPhotoList both read and reset it, so paging one list moves the other's
     * counter too.
     */
    private int folderPageNum = 1;
    /**
     * Page size sent with both the folder and folder-photo requests.
     */
    public final int folderPageSize = 20;
    /**
     * Folder whose photos fetchFolderPhotoList requests; it stays empty until a caller assigns it,
     * and editFolder does not change it.
     */
    public String folderId = "";

    public PicManagementViewModel(Application application){
        super(application);
    }

    @Override
    protected Class<PicManagerApi> createApiServiceType() {
        return PicManagerApi.class;
    }

    /**
     * Does nothing, so no request starts until a fetch method is called.
     */
    @Override
    protected void tryLoadData() {
    }

    /**
     * Places the text of R.string.str_download_windows_client_url on the system clipboard as plain
     * text with a null label, then shows the copy-success toast.
     */
    public void copyToClipboard() {
        ClipboardManager clipboardManager = (ClipboardManager) getApplication().getBaseContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText(null,
                string(R.string.str_download_windows_client_url)));
        ToastUtil.showToast(getApplication().getBaseContext(), string(R.string.str_copy_success));
    }

    /**
     * A refresh restarts at page 1; otherwise the next page after the last received one is
     * requested for folderId.
     */
    public void fetchFolderPhotoList(boolean refresh) {
        if (refresh) {
            folderPageNum = 1;
        }
        getApiService().getFolderPhotoList(folderPageSize, folderPageNum, folderId).enqueue(new Callback<PhotoEditApiResponse<FolderPhotoDto>>() {
            @Override
            public void onResponse(Call<PhotoEditApiResponse<FolderPhotoDto>> call, Response<PhotoEditApiResponse<FolderPhotoDto>> response) {
                PhotoEditApiResponse<FolderPhotoDto> photoEditApiResponse = response.body();
                // A missing body, missing data or empty folderList posts null and leaves the page
                // number unchanged, so the next call asks for the same page again.
                if (photoEditApiResponse == null || photoEditApiResponse.data == null || photoEditApiResponse.data.folderList == null || photoEditApiResponse.data.folderList.isEmpty()) {
                    getFolderPhotoListEvent().postValue(null);
                } else {
                    Map<String, List<ImageItemDto>> userImageDtoMap = new LinkedHashMap<>();
                    // The calendar starts at the start of the first photo's day (hour, minute and
                    // second zeroed), and dateGroup starts as that day's label.
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(photoEditApiResponse.data.folderList.get(0).shootTime);
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.HOUR_OF_DAY, 0);
                    String dateGroup = NumberUtil.formatLongValue(calendar.getTimeInMillis(), "yyyy.MM.dd");
                    // Photos are grouped by walking the calendar backwards one day at a time, so
                    // the page is taken in order from newest to oldest; a photo newer than the
                    // current day stays in the current group.
                    for (UserPhotoListDto.UserPhotoListItemDto userPhotoListItemDto : photoEditApiResponse.data.folderList) {

                        ImageItemDto imageItemDto = new ImageItemDto(userPhotoListItemDto.photoId,
                                userPhotoListItemDto.thumbnailUrl,//这里使用缩略图
                                0, false,//默认状态
                                userPhotoListItemDto.shootTime,
                                0, null, userPhotoListItemDto.imgPath);// 原图路径

                        //如果时间小于这一天
                        while (calendar.getTimeInMillis() >= userPhotoListItemDto.shootTime) {
                            // Example: if the first photo was taken at 15:00 on day D, the
                            // calendar holds D 00:00, which is below 15:00, so the photo is
                            // labelled D. If the next photo was taken at 10:00 on D-1, then D
                            // 00:00 >= that time, so the calendar steps back 86,400,000 ms to D-1
                            // 00:00, which is now below, and the label becomes D-1.
                            calendar.setTimeInMillis(calendar.getTimeInMillis() - 24 * 3600 * 1000);
                            dateGroup = NumberUtil.formatLongValue(calendar.getTimeInMillis(), "yyyy.MM.dd");
                        }
                        // The LinkedHashMap keeps labels in the order first seen; a photo is
                        // appended to its label's list, or the label gets a new LinkedList.
                        if (userImageDtoMap.containsKey(dateGroup)) {
                            List<ImageItemDto> imageItemDtoList = userImageDtoMap.get(dateGroup);
                            if (imageItemDtoList != null) {
                                imageItemDtoList.add(imageItemDto);
                            }
                        } else {
                            List<ImageItemDto> imageItemDtoList = new LinkedList<>();
                            imageItemDtoList.add(imageItemDto);
                            userImageDtoMap.put(dateGroup, imageItemDtoList);
                        }
                    }
                    // Merging targets the map held by getUserImageDto(), not the value of
                    // folderPhotoListEvent; when that holder is empty, the new page's map is
                    // posted on its own.
                    Map<String, List<ImageItemDto>> userImageDtoMapOld = getUserImageDto().getValue();
                    if (userImageDtoMapOld == null) {
                        getFolderPhotoListEvent().postValue(userImageDtoMap);
                    } else {
                        // Page 1 replaces the whole content; a later page appends photos to a
                        // label that already exists (a day split across pages), and adds any new
                        // label at the end.
                        if (folderPageNum == 1) {
                            userImageDtoMapOld.clear();
                            userImageDtoMapOld.putAll(userImageDtoMap);
                        } else {
                            for (Map.Entry<String, List<ImageItemDto>> entry :
                                    userImageDtoMap.entrySet()) {
                                String key;
                                List<ImageItemDto> imageItemDtos;
                                // An IllegalStateException from the entry accessors is rethrown as
                                // ConcurrentModificationException.
                                try {
                                    key = entry.getKey();
                                    imageItemDtos = entry.getValue();
                                } catch (IllegalStateException ex) {
                                    throw new ConcurrentModificationException(ex);
                                }
                                if (userImageDtoMapOld.containsKey(key)) {
                                    List<ImageItemDto> dtoList = userImageDtoMapOld.get(key);
                                    if (dtoList != null) {
                                        dtoList.addAll(imageItemDtos);
                                    }
                                } else {
                                    userImageDtoMapOld.put(key, imageItemDtos);
                                }
                            }
                        }
                        // The same old map object is posted after being changed in place.
                        getFolderPhotoListEvent().postValue(userImageDtoMapOld);
                    }
                    // The page number advances only after a non-empty page has been grouped.
                    folderPageNum++;
                }
                hideLoading();
            }

            @Override
            public void onFailure(Call<PhotoEditApiResponse<FolderPhotoDto>> call, Throwable t) {
                handleException(t);
                // A failure posts null, the same signal as an empty page.
                getFolderPhotoListEvent().postValue(null);
            }
        });
    }

    /**
     * Uses the shared folderPageNum; it advances only when the body carries data, and null is
     * posted when it does not or on failure.
     */
    public void fetchFolderList(boolean refresh) {
        if (refresh) {
            folderPageNum = 1;
        }
        getApiService().getFolderList(folderPageSize, folderPageNum).enqueue(new Callback<PhotoEditApiResponse<FolderDto>>() {
            @Override
            public void onResponse(Call<PhotoEditApiResponse<FolderDto>> call, Response<PhotoEditApiResponse<FolderDto>> response) {
                if (response.body() != null && response.body().data != null) {
                    folderPageNum++;
                    getFolderListEvent().postValue(response.body().data);
                } else {
                    getFolderListEvent().postValue(null);
                }
            }

            @Override
            public void onFailure(Call<PhotoEditApiResponse<FolderDto>> call, Throwable t) {
                handleException(t);
                getFolderListEvent().postValue(null);
            }
        });
    }

    /**
     * Only non-null data is posted; an empty body or a failure posts nothing, so observers get no
     * event in those cases.
     */
    public void fetchThemesByFilter(String filterCode) {
        getApiService().getThemeByFilter(filterCode).enqueue(new Callback<ApiResponse<ArrayList<ThemesDto>>>() {
            @Override
            public void onResponse(Call<ApiResponse<ArrayList<ThemesDto>>> call, Response<ApiResponse<ArrayList<ThemesDto>>> response) {
                if (response.body() != null && response.body().data != null) {
                    getThemesEvent().postValue(response.body().data);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<ArrayList<ThemesDto>>> call, Throwable t) {
                handleException(t);
            }
        });
    }

    /**
     * Data is posted only when its classify field is set; the loading state is hidden on both the
     * response and the failure path.
     */
    public void fetchFilterItems(){
        showLoading();
        getApiService().getFilterItems().enqueue(new Callback<PhotoEditApiResponse<FilterItemDto>>() {
            @Override
            public void onResponse(Call<PhotoEditApiResponse<FilterItemDto>> call, Response<PhotoEditApiResponse<FilterItemDto>> response) {
                if (response.body() != null && response.body().data != null &&
                        response.body().data.classify != null) {
                    getFilterItemEvent().postValue(response.body().data);
                }
                hideLoading();
            }

            @Override
            public void onFailure(Call<PhotoEditApiResponse<FilterItemDto>> call, Throwable t) {
                hideLoading();
                handleException(t);
            }
        });
    }

    /**
     * Narrows the application to MallApp; the cast throws ClassCastException if the app is another
     * Application type.
     */
    @Override
    public MallApp getApplication(){
        return (MallApp) super.getApplication();
    }

    public SingleLiveEvent<FilterItemDto> getFilterItemEvent() {
        if (filterItemEvent == null) {
            filterItemEvent = new SingleLiveEvent<>();
        }
        return filterItemEvent;
    }

    public SingleLiveEvent<ArrayList<ThemesDto>> getThemesEvent() {
        if (themesEvent == null) {
            themesEvent = new SingleLiveEvent<>();
        }
        return themesEvent;
    }

    public SingleLiveEvent<FolderDto> getFolderListEvent() {
        if (folderListEvent == null) {
            folderListEvent = new SingleLiveEvent<>();
        }
        return folderListEvent;
    }

    public SingleLiveEvent<Map<String, List<ImageItemDto>>> getFolderPhotoListEvent() {
        if (folderPhotoListEvent == null) {
            folderPhotoListEvent = new SingleLiveEvent<>();
        }
        return folderPhotoListEvent;
    }

    /**
     * Shared by deletePhoto and deleteFolder: true once a response arrives, false on failure.
     */
    public SingleLiveEvent<Boolean> getDelEvent() {
        if (delEvent == null) {
            delEvent = new SingleLiveEvent<>();
        }
        return delEvent;
    }

    /**
     * Returns createFolderEvent, which createFolder sets to true or false.
     */
    public SingleLiveEvent<Boolean> getFolderEvent() {
        if (createFolderEvent == null) {
            createFolderEvent = new SingleLiveEvent<>();
        }
        return createFolderEvent;
    }

    /**
     * Carries the new folder name after a rename, or null on failure.
     */
    public SingleLiveEvent<String> editFolderEvent() {
        if (editFolderEvent == null) {
            editFolderEvent = new SingleLiveEvent<>();
        }
        return editFolderEvent;
    }

    /**
     * Sends the ids of the selected photos as a list under "photoIds"; true is posted whenever any
     * HTTP response arrives, whatever its status or body.
     */
    public void deletePhoto(LinkedList<ImageItemDto> selectedDtoList){
        showLoading();
        Map<String, Object> params = new HashMap<>();
        List<Integer> photoList = new ArrayList<>();
        for (ImageItemDto dto : selectedDtoList){
            photoList.add(dto.id);
        }
        params.put("photoIds", photoList);
        getApiService().deletePhoto(genBody((Object) params)).enqueue(new Callback<PhotoEditApiResponse>() {
            @Override
            public void onResponse(Call<PhotoEditApiResponse> call, Response<PhotoEditApiResponse> response) {
                getDelEvent().postValue(true);
                hideLoading();
            }

            @Override
            public void onFailure(Call<PhotoEditApiResponse> call, Throwable t) {
                hideLoading();
                handleException(t);
                getDelEvent().postValue(false);
            }
        });
    }

    /**
     * Sends each selected FolderBean's folderId as a list under "folderIds", with the same true
     * and false signalling on delEvent as deletePhoto.
     */
    public void deleteFolder(LinkedList<FolderBean> selectedDtoList){
        showLoading();
        Map<String, Object> params = new HashMap<>();
        List<Object> folderList = new ArrayList<>();
        for (FolderBean dto : selectedDtoList){
            folderList.add(dto.folderId);
        }
        params.put("folderIds", folderList);
        getApiService().deleteFolder(genBody((Object) params)).enqueue(new Callback<PhotoEditApiResponse>() {
            @Override
            public void onResponse(Call<PhotoEditApiResponse> call, Response<PhotoEditApiResponse> response) {
                getDelEvent().postValue(true);
                hideLoading();
            }

            @Override
            public void onFailure(Call<PhotoEditApiResponse> call, Throwable t) {
                hideLoading();
                handleException(t);
                getDelEvent().postValue(false);
            }
        });
    }

    /**
     * Sends the name under "name" and posts true on any response, false on failure.
     */
    public void createFolder(String folderName){
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("name", folderName);
        getApiService().createFolder(genBody((Object) params)).enqueue(new Callback<PhotoEditApiResponse>() {
            @Override
            public void onResponse(Call<PhotoEditApiResponse> call, Response<PhotoEditApiResponse> response) {
                getFolderEvent().postValue(true);
                hideLoading();
            }

            @Override
            public void onFailure(Call<PhotoEditApiResponse> call, Throwable t) {
                hideLoading();
                handleException(t);
                getFolderEvent().postValue(false);
            }
        });
    }

    /**
     * The folderId parameter shadows the field of the same name, so renaming does not change which
     * folder fetchFolderPhotoList reads; both id and name go in the request body.
     */
    public void editFolder(String folderId, String folderName){
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("folderId", folderId);
        params.put("name", folderName);
        getApiService().editFolder(genBody((Object) params)).enqueue(new Callback<PhotoEditApiResponse>() {
            @Override
            public void onResponse(Call<PhotoEditApiResponse> call, Response<PhotoEditApiResponse> response) {
                editFolderEvent().postValue(folderName);
                hideLoading();
            }

            @Override
            public void onFailure(Call<PhotoEditApiResponse> call, Throwable t) {
                hideLoading();
                handleException(t);
                editFolderEvent().postValue(null);
            }
        });
    }
}
