/*
 * Shows a PDF fetched from a URL passed in the launching Intent, under a title bar whose text
 * comes from the same Intent. initView starts a RemotePDFViewPager download with this activity as
 * its DownloadFile.Listener. The library then calls back onSuccess, which attaches a
 * PDFPagerAdapter to the layout's pager, or onFailure, which shows a toast.
 */
package com.yc.photomall.function.web;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.yc.framework.lib.base.BaseActivity;
import com.yc.framework.lib.base.BaseViewModel;
import com.yc.framework.lib.common.immersion.ImmersionBar;
import com.yc.framework.lib.common.utils.ToastUtil;
import com.yc.photomall.R;
import com.yc.photomall.databinding.ActivityPdfViewBinding;

import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

@ImmersionBar(statusBarColor = "#00000000")
public class PdfActivity extends BaseActivity<ActivityPdfViewBinding, BaseViewModel<?>> implements DownloadFile.Listener {

    public static String TITLE = "title";
    public static String URL = "url";

    /**
     * Builds the launch Intent. initView reads back both extras under the TITLE and URL keys, so
     * callers should use this rather than filling the Intent themselves.
     */
    public static Intent newIntent(Context context, String title, String url) {
        Intent intent = new Intent(context, PdfActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(URL, url);
        return intent;
    }

    private RemotePDFViewPager remotePDFViewPager;


    @Override
    protected void initView() {

        binding.title.tvTitleName.setText(getIntent().getStringExtra(TITLE));

        binding.title.btnBack.setOnClickListener(view -> {
            finish();
        });

        binding.title.tvOk.setVisibility(View.INVISIBLE);

        remotePDFViewPager = new RemotePDFViewPager(this, getIntent().getStringExtra(URL), this);

        remotePDFViewPager.setId(R.id.pdfViewPager);

    }


    @Override
    public void onSuccess(String url, String destinationPath) {
        // The adapter is given only the file name extracted from url; destinationPath is not used
        // here.
        PDFPagerAdapter adapter = new PDFPagerAdapter(this, FileUtil.extractFileNameFromURL(url));
        binding.pdfViewPager.setAdapter(adapter);
    }

    @Override
    public void onFailure(Exception e) {
        ToastUtil.showToast(this, "数据加载错误");
    }

    @Override
    public void onProgressUpdate(int progress, int total) {

    }
}
