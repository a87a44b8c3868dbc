/*
 * Shows a centred toast whose content is a square inflated layout holding an image and a text, in
 * a short and a long variant that differ only in duration. Each call builds a toast with an empty
 * default message, inflates the layout, fills and sizes it, and then either nests it inside the
 * toast's default view or, when there is none, makes it the toast's view. The toast is then shown
 * at once.
 */
package com.yc.photomall.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.yc.framework.lib.base.util.NumberUtil;
import com.yc.photomall.R;

public class CustomToast {

    /**
     * 定制Toast
     *
     * @param context
     * @param drawableId 图片ID
     * @param text       文字信息
     */
    public static void ToastWithImageShort(Context context, int drawableId, CharSequence text) {
        // The text is empty because the message goes into the inflated layout, not the default text
        // view.
        Toast toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
        // setGravity方法用于设置Toast显示的位置，相当于Xml中的android:gravity属性
        // 第一个参数是设置Toast显示的位置，如果不设置的话，默认为底部居中（Gravity.BOTTOM）
        // 第二个参数是Toast在x轴上的偏移量
        // 第三个参数是Toast在y轴上的偏移量
        toast.setGravity(Gravity.CENTER, 0, 0);
        // getView方法用于获取当前Toast所显示的View视图
        LinearLayout toastView = (LinearLayout) toast.getView();
        // A fresh layout is inflated on every call with no parent, so its size comes only from the
        // params set below.
        View root = LinearLayout.inflate(context, R.layout.toast_view, null);
        ImageView img = (ImageView) root.findViewById(R.id.iv_custom);
        TextView tv = (TextView) root.findViewById(R.id.tv_custom);
        // Zero is never a valid resource ID, so passing 0 keeps whatever image the layout itself
        // declares.
        if (drawableId != 0) {
            img.setImageResource(drawableId);
        }
        tv.setText(text);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Height and width both take NumberUtil.toPx(120) truncated to int, giving a square; for
        // example, a returned 360.7 becomes 360.
        params.height = (int) NumberUtil.toPx(120);
        params.width = (int) NumberUtil.toPx(120);
        root.setLayoutParams(params);
        if (toastView != null) {//已经存在默认视图
            // The default view's background is cleared so that only the custom square shows, not
            // the frame around the empty message.
            toastView.setBackgroundColor(Color.TRANSPARENT);
            // 将自定义视图添加到默认视图中
            toastView.addView(root);
        } else {
            // When getView returns null, the inflated layout becomes the toast's whole view
            // instead of a child.
            toast.setView(root);
        }
        toast.show();
    }

    /**
     * 定制Toast
     *
     * @param context
     * @param drawableId 图片ID
     * @param text       文字信息
     */
    public static void ToastWithImageLong(Context context, int drawableId, CharSequence text) {
        // These are the same steps as ToastWithImageShort, with LENGTH_LONG as the only
        // difference, so changes to one should be mirrored in the other.
        Toast toast = Toast.makeText(context, "", Toast.LENGTH_LONG);
        // setGravity方法用于设置Toast显示的位置，相当于Xml中的android:gravity属性
        // 第一个参数是设置Toast显示的位置，如果不设置的话，默认为底部居中（Gravity.BOTTOM）
        // 第二个参数是Toast在x轴上的偏移量
        // 第三个参数是Toast在y轴上的偏移量
        toast.setGravity(Gravity.CENTER, 0, 0);
        // getView方法用于获取当前Toast所显示的View视图
        LinearLayout toastView = (LinearLayout) toast.getView();
        View root = LinearLayout.inflate(context, R.layout.toast_view, null);
        ImageView img = (ImageView) root.findViewById(R.id.iv_custom);
        TextView tv = (TextView) root.findViewById(R.id.tv_custom);
        if (drawableId != 0) {
            img.setImageResource(drawableId);
        }
        tv.setText(text);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.height = (int) NumberUtil.toPx(120);
        params.width = (int) NumberUtil.toPx(120);
        root.setLayoutParams(params);
        if (toastView != null) {//已经存在默认视图
            toastView.setBackgroundColor(Color.TRANSPARENT);
            // 将自定义视图添加到默认视图中
            toastView.addView(root);
        } else {
            toast.setView(root);
        }
        toast.show();
    }
}
