/*
 * Declares the Retrofit endpoints for the photo-manager screens: folder create, update and delete,
 * photo delete, filter options, paged folder and photo lists, and a theme lookup. Each method only
 * builds a Call, and nothing is sent until the caller runs execute or enqueue on it. The write
 * endpoints POST a caller-built RequestBody as-is, so the caller picks its content type and
 * encoding. Most paths are absolute, so the Retrofit base URL is ignored for them.
 */
package com.yc.photomall.function.mine.picmanager.api;

import com.yc.photomall.api.ApiResponse;
import com.yc.photomall.function.mine.picmanager.bean.FilterItemDto;
import com.yc.photomall.function.mine.picmanager.bean.FolderDto;
import com.yc.photomall.function.mine.picmanager.bean.FolderPhotoDto;
import com.yc.photomall.function.mine.picmanager.bean.ThemesDto;
import com.yc.photomall.function.photoedit.api.APhotoEditApiService;
import com.yc.photomall.function.photoedit.bean.PhotoEditApiResponse;

import java.util.ArrayList;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PicManagerApi extends APhotoEditApiService
{
    /**
     * Uses the raw PhotoEditApiResponse, so no typed data payload is parsed from the reply; the
     * same holds for the other three POST calls.
     */
    @POST("https://edit-service.example/app-service/folder/create")
    Call<PhotoEditApiResponse> createFolder(@Body RequestBody folderBean);

    @POST("https://edit-service.example/app-service/folder/update")
    Call<PhotoEditApiResponse> editFolder(@Body RequestBody folderBean);

    @POST("https://edit-service.example/app-service/folder/delete")
    Call<PhotoEditApiResponse> deleteFolder(@Body RequestBody folderBean);

    @POST("https://edit-service.example/app-service/photo/delete")
    Call<PhotoEditApiResponse> deletePhoto(@Body RequestBody folderBean);

    @GET("https://edit-service.example/app-service/tag/filterItems")
    Call<PhotoEditApiResponse<FilterItemDto>> getFilterItems();

    @GET("https://edit-service.example/app-service/folder/list")
    Call<PhotoEditApiResponse<FolderDto>> getFolderList(@Query("pageSize") int pageSize, @Query("pageNum") int pageNum);

    @GET("https://edit-service.example/app-service/folder/photoList")
    Call<PhotoEditApiResponse<FolderPhotoDto>> getFolderPhotoList(@Query("pageSize") int pageSize, @Query("pageNum") int pageNum, @Query("folderId") String folderId);

    /**
     * The path is relative and is resolved against the Retrofit base URL. The reply uses the
     * ApiResponse envelope rather than PhotoEditApiResponse, and the argument is sent under the
     * query name picTypeCode.
     */
    @GET("wx/themeRecommend/getThemeRecommendGoodsListWechat")
    Call<ApiResponse<ArrayList<ThemesDto>>> getThemeByFilter(@Query("picTypeCode") String themeTypeCode);
}
