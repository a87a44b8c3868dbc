/*
 * Loads the home page feed and turns it into an ordered list of HomeBean sections, then hands it
 * and the floating modules to observers through lazily created SingleLiveEvent fields. It also
 * asks the server for version and first-page popup data, and shows that popup as a dialog.
 * downloadApp streams an APK into the external cache with a progress notification and then calls
 * the installer. The path fields are shared by downloadApp and getFileName, so the URL must be
 * stored before the file name is derived from it.
 */
package com.yc.photomall.function.main.main.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.GsonBuilder;
import com.yc.framework.lib.base.BaseFragment;
import com.yc.framework.lib.base.livedata.SingleLiveEvent;
import com.yc.framework.lib.base.router.HDialogRouter;
import com.yc.framework.lib.base.util.Tools;
import com.yc.framework.lib.common.utils.SysUtil;
import com.yc.photomall.MallApp;
import com.yc.photomall.api.ApiResponse;
import com.yc.photomall.api.GsonConverterFactory;
import com.yc.photomall.function.login.viewmodel.BaseLoginViewModel;
import com.yc.photomall.function.main.main.api.HomeApiService;
import com.yc.photomall.function.main.main.bean.AppTemplateListDto;
import com.yc.photomall.function.main.main.bean.FirstPagePopBean;
import com.yc.photomall.function.main.main.bean.HomeBean;
import com.yc.photomall.function.main.main.bean.HomeDto;
import com.yc.photomall.function.main.main.bean.VersionBean;
import com.yc.photomall.function.main.main.view.HomeOperationFragment;
import com.yc.photomall.main.api.MainApi;
import com.yc.photomall.utils.downloadapp.DownloadNotifyUtil;
import com.yc.photomall.utils.downloadapp.ProgressResponseBody;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class HomeViewModel extends BaseLoginViewModel<HomeApiService> {

    /**
     * Only mDownLoadUrl starts with a value (""); mFolderPath and mApkPath stay null until
     * downloadApp runs, and each call to downloadApp overwrites all three.
     */
    private String mFolderPath, mApkPath, mDownLoadUrl = "";

    @Override
    public MallApp getApplication() {
        // The cast only holds when the app's Application class is MallApp; any other class throws
        // ClassCastException here.
        return (MallApp) super.getApplication();
    }

    public HomeViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Works asynchronously: the callback builds the list and uses postValue, so observers of
     * getHomeDataEvent get either the finished list or null.
     */
    public void getHomeData() {
        getApiService().getHomeData().enqueue(new Callback<ApiResponse<HomeDto>>() {
            @Override
            public void onResponse(Call<ApiResponse<HomeDto>> call, Response<ApiResponse<HomeDto>> response) {
                // A missing body or missing data posts null (see the else branch), so observers
                // must treat null as "nothing to show".
                if (response.body() != null && response.body().data != null) {
                    HomeDto data = response.body().data;
                    ArrayList<HomeBean> homeBeans = new ArrayList<>();
                    if (!Tools.isEmpty(data.appTemplateList)) {
                        for (AppTemplateListDto appTemplateListDto : data.appTemplateList) {
                            // Assembly ids 5 and 6 need at least three modules to lay out; for
                            // example an id 6 template with two modules is dropped before any
                            // HomeBean is made.
                            if ((appTemplateListDto.appAssemblyId == 5 || appTemplateListDto.appAssemblyId == 6)) {
                                if (Tools.isEmpty(appTemplateListDto.moduleList) || appTemplateListDto.moduleList.size() < 3) {
                                    continue;
                                }
                            }
                            HomeBean homeBean = new HomeBean();
                            // Each known id fills exactly one slot of the bean. For an unknown id
                            // such as 8, the default continue moves on to the next template in the
                            // for loop, so no bean is added.
                            switch (appTemplateListDto.appAssemblyId) {
                                case 1:
                                    homeBean.banner = appTemplateListDto;
                                    break;
                                case 4:
                                    homeBean.onlyLineTwoLinesMorePic = appTemplateListDto;
                                    break;
                                case 3:
                                    homeBean.onlyLineMorePic = appTemplateListDto;
                                    break;
                                case 2:
                                    homeBean.onlyLinePic = appTemplateListDto;
                                    break;
                                case 7:
                                    homeBean.video = appTemplateListDto;
                                    break;
                                case 6:
                                    homeBean.multiLine = appTemplateListDto;
                                    break;
                                case 5:
                                    homeBean.leftOnlySecondRight = appTemplateListDto;
                                    break;
                                case 12:
                                    homeBean.imageManagement = appTemplateListDto;
                                    break;
                                default:
                                    continue;
                            }
                            homeBean.appAssemblyId = appTemplateListDto.appAssemblyId;
                            homeBean.sort = appTemplateListDto.sort;
                            homeBeans.add(homeBean);
                        }
                    }
                    // This group and the three after it are added only when their first module
                    // holds a non-empty inner list; later modules are not checked.
                    if (data.recommendList != null && !Tools.isEmpty(data.recommendList.moduleList)) {
                        if (!Tools.isEmpty(data.recommendList.moduleList.get(0).productCategoryInfoDto)) {
                            HomeBean homeBean = new HomeBean();
                            homeBean.listRecommended = data.recommendList;
                            homeBean.sort = data.recommendList.sort;
                            homeBean.appAssemblyId = data.recommendList.appAssemblyId;
                            homeBeans.add(homeBean);
                        }
                    }

                    if (data.productCategoryList != null && !Tools.isEmpty(data.productCategoryList.moduleList)) {
                        if (!Tools.isEmpty(data.productCategoryList.moduleList.get(0).productCategory)) {
                            HomeBean homeBean = new HomeBean();
                            homeBean.productCategoryListDto = data.productCategoryList;
                            homeBean.sort = data.productCategoryList.sort;
                            homeBean.appAssemblyId = data.productCategoryList.appAssemblyId;
                            homeBeans.add(homeBean);
                        }
                    }

                    if (data.photographyList != null && !Tools.isEmpty(data.photographyList.moduleList)) {
                        if (!Tools.isEmpty(data.photographyList.moduleList.get(0).photographyList)) {
                            HomeBean homeBean = new HomeBean();
                            homeBean.masterCase = data.photographyList;
                            homeBean.sort = data.photographyList.sort;
                            homeBean.appAssemblyId = data.photographyList.appAssemblyId;
                            homeBeans.add(homeBean);
                        }
                    }

                    if (data.userOrderList != null && !Tools.isEmpty(data.userOrderList.moduleList)) {
                        if (!Tools.isEmpty(data.userOrderList.moduleList.get(0).userOrderList)) {
                            HomeBean homeBean = new HomeBean();
                            homeBean.userDisplay = data.userOrderList;
                            homeBean.sort = data.userOrderList.sort;
                            homeBean.appAssemblyId = data.userOrderList.appAssemblyId;
                            homeBeans.add(homeBean);
                        }
                    }

                    // Sorts sections by their server sort value, smallest first. The comparator
                    // never returns 0.
                    Collections.sort(homeBeans, (o1, o2) -> {
                        if (o1.sort > o2.sort) return 1;
                        else return -1;
                    });

                    //运营位
                    int count = 0;
                    ArrayList<HomeBean> temp = new ArrayList<>();
                    ArrayList<AppTemplateListDto> operationList = new ArrayList<>();
                    // Items are collected into temp first and removed in a second loop, because
                    // removing from homeBeans while iterating it would throw
                    // ConcurrentModificationException.
                    for (HomeBean homeBean : homeBeans) {
                        if (count > 2 && homeBean.appAssemblyId < 6) {
                            temp.add(homeBean);
                        }
                        count++;
                    }
                    // Only the four picture-style slots are copied into operationList. Other beans
                    // taken out here, such as a banner, leave the main list but are not carried
                    // into it.
                    for (HomeBean homeBean : temp) {
                        homeBeans.remove(homeBean);
                        if (homeBean.onlyLinePic != null) {
                            operationList.add(homeBean.onlyLinePic);
                        }
                        if (homeBean.onlyLineMorePic != null) {
                            operationList.add(homeBean.onlyLineMorePic);
                        }
                        if (homeBean.onlyLineTwoLinesMorePic != null) {
                            operationList.add(homeBean.onlyLineTwoLinesMorePic);
                        }
                        if (homeBean.leftOnlySecondRight != null) {
                            operationList.add(homeBean.leftOnlySecondRight);
                        }
                    }
                    // Example: six sorted beans with ids [1,2,3,4,7,5] lose the id 4 and id 5
                    // beans at indices 3 and 5. The four that remain get a synthetic bean with
                    // appAssemblyId 0 inserted at index 3, giving five entries. With fewer than
                    // three left nothing is inserted, and the collected operationList is dropped.
                    // operationList may be empty when inserted.
                    if (homeBeans.size() >= 3) {
                        HomeBean homeBean = new HomeBean();
                        homeBean.appAssemblyId = 0;
                        homeBean.operationList = operationList;
                        homeBeans.add(3, homeBean);
                    }

                    // The list is posted before the floating modules, and each floating module is
                    // posted only when the server sent it.
                    getHomeDataEvent().postValue(homeBeans);
                    if (data.floatingModuleRight != null) {
                        getFloatingModuleRightEventEvent().postValue(data.floatingModuleRight);
                    }
                    if (data.floatingModuleLeft != null) {
                        getFloatingModuleLeftEventEvent().postValue(data.floatingModuleLeft);
                    }
                    if (data.floatingModuleBottom != null) {
                        getFloatingModuleBottomEventEvent().postValue(data.floatingModuleBottom);
                    }
                } else {
                    getHomeDataEvent().postValue(null);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<HomeDto>> call, Throwable t) {
                // handleException comes from the base class. Null is still posted so the screen
                // sees a network failure the same way as an empty response.
                handleException(t);
                getHomeDataEvent().postValue(null);
            }
        });
    }

    /**
     * The server's data, or null when there is none, goes to getVersionEvent. On a network failure
     * nothing is posted, so observers get no event at all.
     */
    public void queryVersion(int currentVersion) {
        getApiService().queryVersion(currentVersion, 2).enqueue(new Callback<ApiResponse<VersionBean>>() {
            @Override
            public void onResponse(Call<ApiResponse<VersionBean>> call, Response<ApiResponse<VersionBean>> response) {
                getVersionEvent().postValue((response.body() != null && response.body().data != null) ? response.body().data : null);
            }

            @Override
            public void onFailure(Call<ApiResponse<VersionBean>> call, Throwable t) {

            }
        });
    }

    /**
     * Works like queryVersion: data or null on a response, and no event on failure.
     */
    public void queryFirstPagePop() {
        getApiService().queryFirstPagePop().enqueue(new Callback<ApiResponse<FirstPagePopBean>>() {
            @Override
            public void onResponse(Call<ApiResponse<FirstPagePopBean>> call, Response<ApiResponse<FirstPagePopBean>> response) {
                getFirstPagePopEvent().postValue((response.body() != null && response.body().data != null) ? response.body().data : null);
            }

            @Override
            public void onFailure(Call<ApiResponse<FirstPagePopBean>> call, Throwable t) {

            }
        });
    }

    /**
     * A null bean returns without showing anything. The dialog's result callback is left empty, so
     * closing the dialog has no effect here.
     */
    public void showHomeOperationFragment(BaseFragment baseFragment, FirstPagePopBean firstPagePopBean) {
        if (firstPagePopBean == null) {
            return;
        }
        HomeOperationFragment homeOperationFragment = HomeOperationFragment.newInstance(firstPagePopBean);
        HDialogRouter.showDialogForCallback(homeOperationFragment, baseFragment, result -> {

        });
    }

    /**
     * The event fields are created on first use by their getters, so read them through the getters
     * and never directly.
     */
    private SingleLiveEvent<VersionBean> versionEvent;
    private SingleLiveEvent<FirstPagePopBean> firstPagePopEvent;
    private SingleLiveEvent<ArrayList<HomeBean>> homeDataEvent;
    private SingleLiveEvent<AppTemplateListDto> floatingModuleRightEvent;
    private SingleLiveEvent<AppTemplateListDto> floatingModuleLeftEvent;
    private SingleLiveEvent<AppTemplateListDto> floatingModuleBottomEvent;

    public SingleLiveEvent<VersionBean> getVersionEvent() {
        if (versionEvent == null) {
            versionEvent = new SingleLiveEvent<>();
        }
        return versionEvent;
    }

    public SingleLiveEvent<FirstPagePopBean> getFirstPagePopEvent() {
        if (firstPagePopEvent == null) {
            firstPagePopEvent = new SingleLiveEvent<>();
        }
        return firstPagePopEvent;
    }

    public SingleLiveEvent<ArrayList<HomeBean>> getHomeDataEvent() {
        if (homeDataEvent == null) {
            homeDataEvent = new SingleLiveEvent<>();
        }
        return homeDataEvent;
    }

    public SingleLiveEvent<AppTemplateListDto> getFloatingModuleRightEventEvent() {
        if (floatingModuleRightEvent == null) {
            floatingModuleRightEvent = new SingleLiveEvent<>();
        }
        return floatingModuleRightEvent;
    }

    public SingleLiveEvent<AppTemplateListDto> getFloatingModuleLeftEventEvent() {
        if (floatingModuleLeftEvent == null) {
            floatingModuleLeftEvent = new SingleLiveEvent<>();
        }
        return floatingModuleLeftEvent;
    }

    public SingleLiveEvent<AppTemplateListDto> getFloatingModuleBottomEventEvent() {
        if (floatingModuleBottomEvent == null) {
            floatingModuleBottomEvent = new SingleLiveEvent<>();
        }
        return floatingModuleBottomEvent;
    }


    /**
     * Steps must run in this order: the URL is stored first, because getFileName reads
     * mDownLoadUrl to build mApkPath.
     */
    public void downloadApp(Activity context, String url) {
        toast("开始下载，可在通知栏查看进度。");
        mDownLoadUrl = url;
        mFolderPath = context.getExternalCacheDir().getPath();
        mApkPath = mFolderPath + File.separator + getFileName();
        File dir = new File(mFolderPath);
        if (!dir.exists()) {
            // mkdir creates only the last folder level.
            dir.mkdir();
        }
        File downLoadFile = new File(mApkPath);
        // Any earlier file at the same path is deleted so the stream starts from an empty file
        // rather than mixing in old bytes.
        if (downLoadFile.exists()) {
            downLoadFile.delete();
        }
        // Retrofit will not build without a base URL. The actual address of the file is the url
        // passed to updateVersion below.
        Retrofit.Builder builder = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().create()))
                .baseUrl("https://download.example/");

        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
        // The network interceptor wraps each response body in ProgressResponseBody, whose listener
        // is called with the bytes read so far and the total length. Example: 512 of 2048 bytes
        // logs "25% done".
        okHttpBuilder.networkInterceptors().add(chain -> {
            okhttp3.Response originalResponse = chain.proceed(chain.request());
            return originalResponse.newBuilder()
                    .body(new ProgressResponseBody(originalResponse.body(), (long bytesRead, long contentLength, boolean done) -> {
                        Log.d("progress:", String.format("%d%% done\n", (100 * bytesRead) / contentLength));
                        // Math.round turns each long into an int through a float before it reaches
                        // the notification helper.
                        DownloadNotifyUtil.getInstance().showDownloadProgress(Math.round(contentLength), Math.round(bytesRead));
                        // The listener reports done once the body is fully read, and the progress
                        // notification is then removed.
                        if (done) {
                            DownloadNotifyUtil.getInstance().hideDownloadProgress();
                        }
                    }))
                    .build();
        });

        Retrofit retrofit = builder.client(okHttpBuilder.build()).build();
        MainApi api = retrofit.create(MainApi.class);

        // The download runs on its own client built above, not on getApiService(), so only this
        // request gets the progress interceptor.
        api.updateVersion(mDownLoadUrl).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(retrofit2.Call<ResponseBody> call, final retrofit2.Response<ResponseBody> response) {
                // A null body returns silently, with no file written and no toast.
                if (response.body() == null) {
                    return;
                }
                // Copies the body to mApkPath in 1 KB chunks, flushing after each write, and hands
                // the file to the installer only after the whole stream has been read. An
                // IOException is only printed, and the installer is not called.
                try {
                    InputStream is = response.body().byteStream();
                    FileOutputStream fos = new FileOutputStream(mApkPath);
                    BufferedInputStream bis = new BufferedInputStream(is);
                    byte[] buffer = new byte[1024];
                    int len;
                    while ((len = bis.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                        fos.flush();
                    }
                    fos.close();
                    bis.close();
                    is.close();
                    File file = new File(mApkPath);
                    // The Activity passed to downloadApp is used here, inside the callback, so it
                    // is still referenced when the download finishes.
                    SysUtil.installApk(context, file);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // A failed request is ignored, so the only sign of it is the start toast with no
            // install afterwards.
            @Override
            public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    /**
     * Returns the part of the URL from its last "/" onward, slash included. Example:
     * "files/app.apk" gives "/app.apk". An empty URL gives "", so mApkPath then ends with the
     * separator.
     */
    private String getFileName() {
        String fileName = "";
        if (!TextUtils.isEmpty(mDownLoadUrl)) {
            fileName = mDownLoadUrl.substring(mDownLoadUrl.lastIndexOf("/"));
        }
        return fileName;
    }
}
