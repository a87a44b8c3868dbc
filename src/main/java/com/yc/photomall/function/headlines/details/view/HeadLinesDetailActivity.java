/*
 * Shows one headline article: the id from the launch intent goes to the view model, whose detail
 * event delivers a HeadLinesBean that fills the title, author block, counters and a WebView
 * holding the article HTML. Every later change (a text size from the event bus, a follow or like
 * result, or a follow change reported by another screen) edits the same bean held in the detail
 * event and calls bindData again. That bean is the single source of what is on screen. The page
 * HTML is rebuilt each time from three fixed fragments around the stored article content, with the
 * current font size placed between them.
 */
package com.yc.photomall.function.headlines.details.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import androidx.core.content.ContextCompat;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yc.framework.lib.base.router.HDialogRouter;
import com.yc.framework.lib.base.util.NumberUtil;
import com.yc.framework.lib.base.util.Tools;
import com.yc.framework.lib.common.callback.ValueChangedCallback;
import com.yc.framework.lib.common.image.ImageUtil;
import com.yc.framework.lib.common.immersion.ImmersionBar;
import com.yc.framework.lib.router.bean.BooleanDto;
import com.yc.photomall.R;
import com.yc.photomall.base.MallBaseActivity;
import com.yc.photomall.databinding.ActivityHeadLinesDetailBinding;
import com.yc.photomall.function.headlines.details.bean.UpdateReadCountBean;
import com.yc.photomall.function.headlines.details.viewmodel.HeadLinesDetailViewModel;
import com.yc.photomall.function.headlines.main.bean.HeadLinesBean;
import com.yc.photomall.function.headlines.main.view.UnfollowConfirmDialog;
import com.yc.photomall.function.mine.userhome.view.UserHomeActivity;
import com.yc.photomall.function.web.WebActivity;
import com.yc.photomall.widget.CustomToast;

import java.io.File;
import java.util.List;

import me.wcy.htmltext.HtmlImageLoader;
import me.wcy.htmltext.HtmlText;
import me.wcy.htmltext.OnTagClickListener;

@ImmersionBar(fitsSystemWindows = true, statusBarColor = "#ffffffff")
public class HeadLinesDetailActivity extends MallBaseActivity<ActivityHeadLinesDetailBinding, HeadLinesDetailViewModel> {

    /**
     * Intent extra carrying the article id; it is read once in initView.
     */
    private static final String KEY_ID = "key_id";

    /**
     * Event-bus key on which a text-size index arrives; it is public so code outside this class
     * can post to the same key.
     */
    public static final String KEY_TEXT_SIZE = "key_text_size";
    /**
     * Page opening up to the body font-size value. The number appended after it must be followed
     * by jsStyle2, which closes the value with px.
     */
    private String jsStyle1 = "<html> \n" +
            "<head> \n" +
            "<style type=\"text/css\"> \n" +
            "body {font-size:";
    /**
     * Closes the style rule and adds a load-time script that stretches every img to full width
     * with automatic height, so article images fit the WebView; the article markup follows it.
     */
    private String jsStyle2 = "px;}\n" +
            "</style> \n" +
            "</head> \n" +
            "<body><script type='text/javascript'>window.onload = function(){\n" +
            "var $img = document.getElementsByTagName('img');\n" +
            "for(var p in  $img){\n" +
            " $img[p].style.width = '100%';\n" +
            "$img[p].style.height ='auto'\n" +
            "}\n" +
            "}</script>";
    private String jsStyle3 = "</body></html>";
    /**
     * Last article HTML received, kept so a text-size change can rebuild the page without
     * refetching; empty until bindData runs.
     */
    private String htmlContent = "";
    /**
     * Body font size in px; it starts at 17, the same value index 2 maps to, and is replaced
     * whenever a size is picked.
     */
    private int textSize = 17;


    /**
     * A missing id reaches setId as null.
     */
    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, HeadLinesDetailActivity.class);
        intent.putExtra(KEY_ID, id);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        binding.btnBack.setOnClickListener(v -> onBackPressed());
        binding.btnAdjustTextSize.setOnClickListener(v -> viewModel.showTextSizeDialog(this));
        // Handing the id to the view model leads to the detail event that drives bindData.
        viewModel.setId(getIntent().getStringExtra(KEY_ID));
    }


    /**
     * Repaints every view from the bean and re-registers all click listeners, so it can be called
     * again after each state change; it also reloads the WebView every time.
     */
    private void bindData(HeadLinesBean detailBean) {
        binding.tvNewsTitle.setText(detailBean.title);
        // An empty icon falls back to the bundled default avatar instead of leaving the previous
        // image in place.
        if (!Tools.isEmpty(detailBean.icon))
            ImageUtil.load(binding.layoutPhotographer.ivAvatar, detailBean.icon);
        else {
            binding.layoutPhotographer.ivAvatar.setImageResource(R.mipmap.icon_user_avatar);
        }
        binding.layoutPhotographer.tvPhotographerName.setText(detailBean.name);
        // INVISIBLE rather than GONE keeps the tag line's space in the layout.
        binding.layoutPhotographer.tagLine.setVisibility(Tools.isEmpty(detailBean.label) ? View.INVISIBLE : View.VISIBLE);
        binding.layoutPhotographer.tvTag.setText(detailBean.label);
        binding.layoutPhotographer.tvFansCount.setText(detailBean.releaseTime);
        // Only isFollow == 1 counts as followed; any other value shows the add-follow state.
        boolean isFollowed = detailBean.isFollow == 1;
        binding.layoutPhotographer.btnFollow.setSelected(isFollowed);
        binding.layoutPhotographer.btnFollow.setText(binding.getRoot().getContext().getString(isFollowed ? R.string.str_followed : R.string.str_add_follow));
        binding.layoutPhotographer.btnFollow.setOnClickListener(v -> {
            // Unfollowing asks for confirmation first, while following happens at once. The branch
            // is fixed when bindData runs, which is why bindData is called again after each
            // toggle.
            if (isFollowed) {
                HDialogRouter.showDialogForCallback(new UnfollowConfirmDialog(), this, finishCallback -> {
                    // Only a non-null result whose BooleanDto content is true counts as
                    // confirmation; any other result leaves the follow unchanged.
                    if (finishCallback != null && finishCallback.data != null && ((BooleanDto) finishCallback.data).content) {
                        viewModel.updateFollow(detailBean.photographerId);
                    }
                });
            } else {
                viewModel.updateFollow(detailBean.photographerId);
            }
        });

        binding.layoutPhotographer.ivAvatar.setOnClickListener(v -> v.getContext().startActivity(UserHomeActivity.newIntent(v.getContext(), detailBean.userId, detailBean.photographerId)));

        htmlContent = detailBean.content;
        // Example: with textSize 17 the body rule reads font-size:17px, followed by the image
        // script and the article markup.
        initHtmlWv(jsStyle1 + textSize + jsStyle2 + htmlContent + jsStyle3);
        binding.tvVisitCount.setText(NumberUtil.countParseText(detailBean.readCount));
        binding.tvShareCount.setText(NumberUtil.countParseText(detailBean.forwardCount));
        binding.tvLikeCount.setText(NumberUtil.countParseText(detailBean.likeCount));
        // Filled icon when liked, outline otherwise. Bounds are set by hand because
        // setCompoundDrawables, unlike the WithIntrinsicBounds variant, uses the drawable's own
        // bounds.
        Drawable drawable = getDrawable(detailBean.isLike ? R.mipmap.icon_small_like_h : R.mipmap.icon_small_like);
        drawable.setBounds(0, 0, (int) NumberUtil.toPx(25), (int) NumberUtil.toPx(25));
        binding.tvLikeCount.setCompoundDrawables(drawable, null, null, null);

        binding.tvShareCount.setOnClickListener(v -> {

        });
        // The result comes back through the like event, which flips the local state and rebinds.
        binding.tvLikeCount.setOnClickListener(v -> viewModel.updateLike(detailBean.id));
    }

    /**
     * Applies the WebView settings and loads the given markup. It runs on every bind and size
     * change, so the settings are reapplied each time.
     */
    private void initHtmlWv(String htmlContent) {
        binding.webview.getSettings().setJavaScriptEnabled(true);
        binding.webview.getSettings().setBuiltInZoomControls(false);
        binding.webview.getSettings().setDisplayZoomControls(true);
        binding.webview.getSettings().setUseWideViewPort(true);
        binding.webview.getSettings().setLoadWithOverviewMode(true);
        binding.webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        binding.webview.setWebChromeClient(new WebChromeClient());
        binding.webview.setWebViewClient(new WebViewClient());
        binding.webview.getSettings().setDefaultTextEncodingName("UTF-8");
        binding.webview.getSettings().setBlockNetworkImage(false);
        binding.webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // A text zoom of 200 renders text at twice its CSS size, so 17px shows as large as 34px
        // would.
        binding.webview.getSettings().setTextZoom(200);
        // The markup is loaded directly as a string; with a null base URL, relative links and
        // image paths in the article have no origin to resolve against.
        binding.webview.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null);

    }

    /**
     * Renders the HTML into a TextView through HtmlText instead of the WebView; each image is
     * downloaded to a file and decoded into a bitmap for the callback.
     */
    private void initHtml(String htmlContent) {
        binding.richTv.setMovementMethod(LinkMovementMethod.getInstance());
        HtmlText.from(htmlContent)
                .setImageLoader(new HtmlImageLoader() {
                    @Override
                    public void loadImage(String url, final Callback callback) {
                        ImageUtil.downloadImage(url, HeadLinesDetailActivity.this, new ValueChangedCallback<File>() {
                            @Override
                            public void valueChanged(File value) {
                                callback.onLoadComplete(BitmapFactory.decodeFile(value.getAbsolutePath()));

                            }

                            @Override
                            public void failed() {
                                callback.onLoadFailed();
                            }
                        });
                    }

                    @Override
                    public Drawable getDefaultDrawable() {
                        return ContextCompat.getDrawable(HeadLinesDetailActivity.this, R.mipmap.image_placeholder_loading);
                    }

                    @Override
                    public Drawable getErrorDrawable() {
                        return ContextCompat.getDrawable(HeadLinesDetailActivity.this, R.mipmap.image_placeholder_fail);
                    }

                    @Override
                    public int getMaxWidth() {
                        // Images are capped at the screen width minus 32dp of margin, and fitWidth
                        // true scales them to that width.
                        return (int) (NumberUtil.getScreenWidth() - NumberUtil.toPx(32));
                    }

                    @Override
                    public boolean fitWidth() {
                        return true;
                    }
                })
                .setOnTagClickListener(new OnTagClickListener() {
                    @Override
                    public void onImageClick(Context context, List<String> imageList, int position) {

                    }

                    @Override
                    public void onLinkClick(Context context, String url) {
                        // Links open in the in-app web screen with an empty title.
                        startActivity(WebActivity.newIntent(context, "", url));
                    }
                })
                .into(binding.richTv);
    }


    @Override
    protected void initObservables() {
        super.initObservables();
        // The index is stored on the view model and mapped to px, then the page is rebuilt from
        // the saved htmlContent.
        LiveEventBus.get(KEY_TEXT_SIZE, Integer.class).observe(this, integer -> {
            viewModel.index = integer;
            // Map the chosen size index to a font size in px
            int text_size;
            // 0 gives 12, 1 gives 14 and 2 gives 17; any other value, for example 3, gives 20.
            if (integer == 0) {
                text_size = 12;
            } else if (integer == 1)
                text_size = 14;
            else if (integer == 2)
                text_size = 17;
            else
                text_size = 20;
            // Kept so later binds, such as after a like, reuse the chosen size instead of 17.
            textSize = text_size;
            initHtmlWv(jsStyle1 + text_size + jsStyle2 + htmlContent + jsStyle3);

        });

        // Each delivered detail is counted as a read, and the read count is broadcast to other
        // screens before the views are filled.
        viewModel.getDetailEvent().observe(this, bean -> {
            viewModel.addReadCount(bean.id);
            LiveEventBus.get("key_update_read_count").post(new UpdateReadCountBean(bean.readCount, bean.id));
            bindData(bean);
        });
        // On success the follow flag on the cached bean is flipped locally instead of being
        // refetched; the toast appears only when the new state is followed.
        viewModel.getUpdateFollowEvent().observe(this, b -> {
            if (b) {
                int follow = viewModel.getDetailEvent().getValue().isFollow;
                viewModel.getDetailEvent().getValue().isFollow = follow == 0 ? 1 : 0;
                if (viewModel.getDetailEvent().getValue().isFollow == 1) {
                    CustomToast.ToastWithImageShort(this, 0, "关注成功");
                }
                bindData(viewModel.getDetailEvent().getValue());
                // Tells other screens that follow state changed; the payload is null.
                LiveEventBus.get("key_refresh_follow_state").post(null);
            }
        });

        // Same flip as a follow result, triggered when another screen reports a change; no toast
        // is shown on this path.
        LiveEventBus.get("key_update_photographerDetail", Boolean.class).observe(this, b -> {
            if (b) {
                int follow = viewModel.getDetailEvent().getValue().isFollow;
                viewModel.getDetailEvent().getValue().isFollow = follow == 0 ? 1 : 0;
                bindData(viewModel.getDetailEvent().getValue());
                LiveEventBus.get("key_refresh_follow_state").post(null);
            }
        });


        // The count is adjusted using the old isLike before the flag is flipped. For example,
        // liked with 10 likes becomes unliked with 9.
        viewModel.getUpdateLikeEvent().observe(this, b -> {
            if (b) {
                if (viewModel.getDetailEvent().getValue().isLike) {
                    viewModel.getDetailEvent().getValue().likeCount -= 1;
                } else {
                    viewModel.getDetailEvent().getValue().likeCount += 1;
                }
                viewModel.getDetailEvent().getValue().isLike = !viewModel.getDetailEvent().getValue().isLike;
                bindData(viewModel.getDetailEvent().getValue());
            }
        });
    }
}
