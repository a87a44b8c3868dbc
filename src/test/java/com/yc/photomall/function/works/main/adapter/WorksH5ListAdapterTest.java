/*
 * Binds an H5 category entry through the adapter by hand: the item count from setData, the title
 * shown by the first holder, the page opened on tap, then a null list. No RecyclerView is
 * involved; the holder is created and bound directly under a FragmentActivity.
 */
package com.yc.photomall.function.works.main.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.yc.photomall.R;
import com.yc.photomall.function.main.h5.activity.H5StandardPageActivity;
import com.yc.photomall.function.works.main.bean.ProductCategoryH5Bean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class WorksH5ListAdapterTest {

    @Test
    public void showsEachEntryAndOpensItsPageOnTap() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ProductCategoryH5Bean bean = new ProductCategoryH5Bean();
        bean.title = "定制台历";
        bean.appBannerUrl = "https://img.shop.example/banner.png";
        bean.h5AllLink = "https://h5.shop.example/calendar?id=3";
        ArrayList<ProductCategoryH5Bean> list = new ArrayList<>();
        list.add(bean);
        // An empty bean still counts as an item, giving two; only position 0 is bound.
        list.add(new ProductCategoryH5Bean());

        WorksH5ListAdapter adapter = new WorksH5ListAdapter();
        adapter.setData(list);
        assertEquals(2, adapter.getItemCount());

        // The parent carries the activity as its context, and that activity's shadow records the
        // screen started by the tap.
        WorksH5ListAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals("定制台历", ((TextView) holder.itemView.findViewById(R.id.tv_title)).getText().toString());

        holder.itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(H5StandardPageActivity.class.getName(), next.getComponent().getClassName());
        // The opened page gets h5AllLink as its url extra, not the banner image address.
        assertEquals("https://h5.shop.example/calendar?id=3", next.getStringExtra("url"));

        // A category without H5 entries empties the list.
        adapter.setData(null);
        assertEquals(0, adapter.getItemCount());
    }
}
