/*
 * Declares the Retrofit endpoints for photo editing, covering works, signing data for uploads and
 * a multipart image upload, sharing, a filtered and sorted list of the user's photos, image
 * improvement, edit updates, page formats, checks before production, and PDF creation. Each method
 * returns an unexecuted Retrofit Call, so nothing is sent until the caller runs execute or enqueue
 * on it. Every fixed path is an absolute URL, which Retrofit uses instead of any base URL, while
 * uploadImage takes its whole address from the caller on each call. Nullable Integer and String
 * query values, such as the two sort flags in getUserPhoto, are left out of the request when null,
 * because Retrofit skips null query values; primitive int and float values are always sent, zero
 * included. Responses wrap their payload type in PhotoEditApiResponse, except uploadImage, which
 * returns UploadImageRespDto directly.
 */
package com.yc.photomall.function.photoedit.api;

import com.yc.framework.lib.api.ApiService;
import com.yc.photomall.function.photoedit.bean.ImproveImgDto;
import com.yc.photomall.function.photoedit.bean.PageFormatDto;
import com.yc.photomall.function.photoedit.bean.PhotoEditApiResponse;
import com.yc.photomall.function.photoedit.bean.PhotoEditCheckParamsDto;
import com.yc.photomall.function.photoedit.bean.PicShareInfoDto;
import com.yc.photomall.function.photoedit.bean.UploadImageRespDto;
import com.yc.photomall.function.photoedit.bean.UploadPreInfoDto;
import com.yc.photomall.function.photoedit.bean.UserPhotoListDto;
import com.yc.photomall.function.photoedit.bean.WorksInfoDto;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit builds the implementation from these annotations alone, and the type argument of each
 * Call tells the converter which class to decode the response into.
 */
public interface APhotoEditApiService extends ApiService {


    /**
     * 获取编辑作品
     */
    @GET("https://editapi-dev.example/app-service/works/{id}")
    Call<PhotoEditApiResponse<WorksInfoDto>> getWorkInfo(@Path("id") int id, @Query("channelCode") Integer channelCode);


    /**
     * The fixed type=2 in the template is always sent and Retrofit appends folderId after it; a
     * null folderId drops only that parameter.
     */
    @GET("https://editfile-dev.example/file/ossSign?type=2")
    Call<PhotoEditApiResponse<UploadPreInfoDto>> ossSign(@Query("folderId") String folderId);

    /**
     * 上传图片
     */
    @Multipart
    @POST()
    Call<UploadImageRespDto> uploadImage(@Url String url, @PartMap() Map<String, RequestBody> params,
                                         @Part() MultipartBody.Part file);


    /**
     * 分享结果获取
     */
    @POST("https://editapi-dev.example/app-service/works/share")
    Call<PhotoEditApiResponse<PicShareInfoDto>> share(@Body RequestBody body);

    /**
     *
     * @param classifyId 相册id
     * @param pageSize 分页大小
     * @param pageNum 第几页
     * @param uploadTimeSort 上传时间升序 1  降序2 默认不使用
     * @param shootTimeSort 拍摄时间升序 1  降序2 默认不使用
     * @param shootStartTime 拍摄时间查询范围（查找起始日期）
     * @param shootEndTime 拍摄时间查询范围（查找终止日期）
     * @param uploadStartTime 上传时间查询范围（查找起始日期）
     * @param uploadEndTime  上传时间查询范围（查找终止日期）
     * @param fileTypeList 照片分类筛选 进入排除的分类用逗号分割   3-水印 1-预览图（脏照）
     */
    @GET("https://editapi-dev.example/app-service/tag/photo?&objectIdList=&cityIdList=&shapeList=")
    Call<PhotoEditApiResponse<UserPhotoListDto>> getUserPhoto(@Query("classifyId") String classifyId,
                                                              @Query("pageSize") int pageSize,
                                                              @Query("pageNum") int pageNum,
                                                              @Query("uploadTimeSort") Integer uploadTimeSort,
                                                              @Query("shootTimeSort") Integer shootTimeSort,
                                                              @Query("shootStartTime") String shootStartTime,
                                                              @Query("shootEndTime") String shootEndTime,
                                                              @Query("uploadStartTime") String uploadStartTime,
                                                              @Query("uploadEndTime") String uploadEndTime,
                                                              @Query("fileTypeList") String fileTypeList);

    /**
     * improveImg, update and check take a prebuilt RequestBody, so the caller chooses the
     * serialization and the content type, and Retrofit sends those bytes unchanged.
     */
    @POST("https://editapi-dev.example/app-service/photo/improveImg")
    Call<PhotoEditApiResponse<ImproveImgDto>> improveImg(@Body RequestBody body);

    /**
     * The payload is typed as Object, so no class mapping is applied to it and callers can only
     * rely on the PhotoEditApiResponse wrapper; check below works the same way.
     */
    @POST("https://editapi-dev.example/app-service/edit/update")
    Call<PhotoEditApiResponse<Object>> update(@Body RequestBody body);

    /**
     * 获取文字默认字体信息
     *
     * @param grooveWidth 和内出血，凹槽
     */
    @GET("https://editapi-dev.example/app-service/pageFormat/list?pageNum=1&pageSize=10000&lockType=normal")
    Call<PhotoEditApiResponse<PageFormatDto>> getPageFormat(@Query("pageWidth") int pageWidth,
                                                            @Query("pageHeight") int pageHeight,
                                                            @Query("acrossPage") int acrossPage,
                                                            @Query("pageType") int pageType,
                                                            @Query("bookRidgeWidth") float bookRidgeWidth,
                                                            @Query("bordure") float bordure,
                                                            @Query("grooveWidth") float grooveWidth,
                                                            @Query("formatId") int formatId,
                                                            @Query("pageNumber") int pageNumber,
                                                            @Query("tempCode") String tempCode
    );

    /** 生产下单前检查 */
    @POST("https://editapi-dev.example/app-service/works/check")
    Call<PhotoEditApiResponse<Object>> check(@Body RequestBody body);

    /**
     * The int argument is sent under the name worksId, the same key createPDF uses; being a
     * primitive, it is always sent, even as 0.
     */
    @GET("https://editapi-dev.example/app-service/works/checkMessage")
    Call<PhotoEditApiResponse<PhotoEditCheckParamsDto>> checkMessage(@Query("worksId") int id);

    /**
     * 生成PDF
     */
    @GET("https://mini2.example/wx/order/createPDF")
    Call<PhotoEditApiResponse<Object>> createPDF(@Query("worksId") int worksId);


}
