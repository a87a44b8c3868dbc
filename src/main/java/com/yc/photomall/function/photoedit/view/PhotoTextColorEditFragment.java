/*
 * Lets the user pick a text colour for one PhotoBookEditText from a fixed palette shown as a
 * six-column grid. bindEditText must be called before tryLoadData, which reads the bound item's
 * colour to preselect a swatch. A tap stores the chosen colour as "#rrggbb" in that item, tells
 * the edit text to apply it and notifies the host when it implements VoidCallback.
 */
package com.yc.photomall.function.photoedit.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.yc.framework.lib.base.BaseFragment;
import com.yc.framework.lib.base.SimpleViewModel;
import com.yc.photomall.R;
import com.yc.photomall.callback.VoidCallback;
import com.yc.photomall.databinding.FragmentPhotoTextColorEditBinding;
import com.yc.photomall.function.photoedit.adapter.TextColorSelectAdapter;
import com.yc.photomall.function.photoedit.bean.EditTextDto;
import com.yc.photomall.function.photoedit.util.PhotoBookFormatUtil;
import com.yc.photomall.function.photoedit.widget.book.PhotoBookEditText;

import java.util.Arrays;
import java.util.List;

public class PhotoTextColorEditFragment extends BaseFragment<FragmentPhotoTextColorEditBinding, SimpleViewModel> {

	// 与下述矩阵对应
	private static final List<Integer> colorResourceList = Arrays.asList(
			R.color.color_d4605a,
			R.color.color_e37c50,
			R.color.color_518d83,
			R.color.color_a9bfba,
			R.color.color_b3a288,
			R.color.white,
			R.color.color_cca085,
			R.color.color_916948,
			R.color.color_9ea2ae,
			R.color.color_d3d5d4,
			R.color.black
	);

	private static final List<Integer> colorList = Arrays.asList(
			R.drawable.selector_d4605a_round,
			R.drawable.selector_e37c50_round,
			R.drawable.selector_518d83_round,
			R.drawable.selector_a9bfba_round,
			R.drawable.selector_b3a288_round,
			R.drawable.selector_white_round,
			R.drawable.selector_cca085_round,
			R.drawable.selector_916948_round,
			R.drawable.selector_9ea2ae_round,
			R.drawable.selector_d3d5d4_round,
			R.drawable.selector_black_round
	);

	/**
	 * Set by bindEditText; tryLoadData and the colour callback dereference it and data without
	 * null checks.
	 */
	private PhotoBookEditText bindEditText;

	public static PhotoTextColorEditFragment newInstance() {
		Bundle args = new Bundle();
		PhotoTextColorEditFragment fragment = new PhotoTextColorEditFragment();
		fragment.setArguments(args);
		return fragment;
	}

	private EditTextDto data;

	private VoidCallback changeCallback;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The host is notified only when its Context implements VoidCallback; otherwise
		// changeCallback stays null and is skipped.
		if (context instanceof VoidCallback) {
			changeCallback = (VoidCallback) context;
		}
	}

	public void bindEditText(PhotoBookEditText editText){
		bindEditText = editText;
		data = editText.item;
	}

	@Override
	protected void initView() {

	}

	@Override
	protected void tryLoadData() {
		if (getActivity() == null) return;

		// 根据当前颜色来初始化默认位置
		int formatColor = PhotoBookFormatUtil.formatColor(data.color);
		// Stays -1 when the current colour matches no palette entry, so the adapter starts with
		// nothing selected.
		int checkedColorIndex = -1;
		for (int i = 0; i < colorResourceList.size(); i++) {

			int color = ResourcesCompat.getColor(getResources(), colorResourceList.get(i), getActivity().getTheme());
			if (color == formatColor) {
				checkedColorIndex = i;
				break;
			}
		}

		TextColorSelectAdapter adapter = new TextColorSelectAdapter(colorList, checkedColorIndex);
		adapter.setColorChanged(position -> {
			// The position indexes colorResourceList, and the colour is resolved against the
			// activity theme before being encoded.
			data.color = toHexEncoding(ResourcesCompat.getColor(getResources(), colorResourceList.get(position), getActivity().getTheme()));
			bindEditText.setColor();
			if(changeCallback != null) changeCallback.voidCallback();
		});
		// With the eleven palette entries this gives one row of six and one of five.
		final int spanCount = 6;
		GridLayoutManager manager = new GridLayoutManager(binding.rvContent.getContext(), spanCount);
		binding.rvContent.setLayoutManager(manager);
		binding.rvContent.setAdapter(adapter);
	}

	/**
	 * Encodes only red, green and blue, dropping alpha, each padded to two lowercase hex digits.
	 * Example: red 255, green 10, blue 0 gives "ff", "0a", "00" and returns "#ff0a00".
	 */
	private String toHexEncoding(int color) {
		StringBuilder sb = new StringBuilder();
		String R, G, B;
		R = Integer.toHexString(Color.red(color));
		G = Integer.toHexString(Color.green(color));
		B = Integer.toHexString(Color.blue(color));
		//判断获取到的R,G,B值的长度 如果长度等于1 给R,G,B值的前边添0
		R = R.length() == 1 ? "0" + R : R;
		G = G.length() == 1 ? "0" + G : G;
		B = B.length() == 1 ? "0" + B : B;
		sb.append("#");
		sb.append(R).append(G).append(B);
		return sb.toString();
	}
}
