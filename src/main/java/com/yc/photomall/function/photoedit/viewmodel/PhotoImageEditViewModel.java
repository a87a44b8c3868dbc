/*
 * Asks the server to repair an image's quality and reports the outcome through two one-shot
 * events. improveImg sends the path. A reply with improveStatus 1 hides the loading dialog and
 * posts the result to getImproveStatus. A reply of 0, while improveTimes is below the limit,
 * increments the counter and posts true to getImproveRetryStatus so the screen calls improveImg
 * again. Anything else ends with a failure toast. improveTimes is the only state carried from one
 * request to the next, so the screen must reset it before a new run.
 */
package com.yc.photomall.function.photoedit.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.yc.framework.lib.base.BaseViewModel;
import com.yc.framework.lib.base.livedata.SingleLiveEvent;
import com.yc.photomall.function.photoedit.api.APhotoEditApiService;
import com.yc.photomall.function.photoedit.bean.ImproveImgDto;
import com.yc.photomall.function.photoedit.bean.PhotoEditApiResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Image quality repair ("美化修图"). The server answers improveStatus 0 while it is still working;
 * each such answer posts improveRetryStatus so the screen asks again, up to MAX_IMPROVE_TIMES
 * requests in all.
 */
public class PhotoImageEditViewModel extends BaseViewModel<APhotoEditApiService> {
    /**
     * With improveTimes starting at 1, retries are posted for counts 1 to 19. The count reaches 20
     * on the 20th request, so a still-pending answer to that request falls to the failure branch.
     */
    private static final int MAX_IMPROVE_TIMES = 20;

    private SingleLiveEvent<ImproveImgDto> improveStatus;
    private SingleLiveEvent<Boolean> improveRetryStatus;
    /**
     * Number of the current request; the screen sets it to 1 before the first one.
     */
    public int improveTimes;

    public PhotoImageEditViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The loading dialog is shown by the first request and stays up through the retries.
     */
    public void improveImg(String imgPath, boolean isShowLoading) {
        if (isShowLoading) {
            showLoading("画质修复中");
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("imgPath", imgPath);
        getApiService().improveImg(genBody(params)).enqueue(new Callback<PhotoEditApiResponse<ImproveImgDto>>() {
            @Override
            public void onResponse(@NonNull Call<PhotoEditApiResponse<ImproveImgDto>> call, @NonNull Response<PhotoEditApiResponse<ImproveImgDto>> response) {
                PhotoEditApiResponse<ImproveImgDto> body = response.body();
                // A missing body or missing data, as with a non-2xx reply where Retrofit's body()
                // is null, falls through to the failure branch.
                ImproveImgDto dto = body != null ? body.data : null;
                if (dto != null && dto.improveStatus == 1) {
                    hideLoading();
                    getImproveStatus().postValue(dto);
                } else if (dto != null && dto.improveStatus == 0 && improveTimes < MAX_IMPROVE_TIMES) {
                    // The counter is raised before the event is posted, so the request the screen
                    // makes in response already carries its own number.
                    improveTimes++;
                    getImproveRetryStatus().postValue(true);
                } else {
                    hideLoading();
                    toast("画质修复失败");
                }
            }

            @Override
            public void onFailure(@NonNull Call<PhotoEditApiResponse<ImproveImgDto>> call, @NonNull Throwable t) {
                // Network and conversion failures end the run with no retry, whatever improveTimes
                // is.
                hideLoading();
                handleException(t);
            }
        });
    }

    /**
     * Created on first use, so the callback and the observers get the same instance whichever
     * calls first.
     */
    public SingleLiveEvent<ImproveImgDto> getImproveStatus() {
        if (improveStatus == null) {
            improveStatus = new SingleLiveEvent<>();
        }
        return improveStatus;
    }

    public SingleLiveEvent<Boolean> getImproveRetryStatus() {
        if (improveRetryStatus == null) {
            improveRetryStatus = new SingleLiveEvent<>();
        }
        return improveRetryStatus;
    }
}
