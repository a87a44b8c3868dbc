/*
 * Applies for an order's invoice and re-applies a rejected one. Both go through the same editor,
 * where pickTitle opens the title list, taps a title and delivers that list's result back. showTab
 * then switches the status tabs so that the new or changed request can be checked in its list.
 */
package com.yc.photomall.function.mine.fapiao;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.google.android.material.tabs.TabLayout;
import com.yc.photomall.MallApp;
import com.yc.photomall.R;
import com.yc.photomall.ShopTest;
import com.yc.photomall.function.mine.fapiao.view.FaPiaoActivity;

import org.junit.Test;

public class ManageInvoicesTest extends ShopTest {

    @Test
    public void applyForAnOrdersInvoice() throws Exception {
        login("13800138000");
        driver.open(FaPiaoActivity.newIntent(MallApp.mallApp));
        // Ticks the order first so that 申请开票 applies to it.
        driver.current().findViewById(R.id.iv_select).performClick();
        driver.click("申请开票");

        Activity editor = pickTitle("林小影");
        ((EditText) editor.findViewById(R.id.et_phone)).setText("13800138000");
        ((EditText) editor.findViewById(R.id.et_email)).setText("me@example.com");
        driver.click("提交");
        // Tab 1 is expected to list submitted requests, showing the entered contact and the
        // order's amount.
        showTab(1);

        assertTrue(driver.texts().contains("me@example.com"));
        assertTrue(driver.texts().contains("¥128.00"));
    }

    @Test
    public void reApplyARejectedInvoiceWithAnotherTitle() throws Exception {
        login("13800138000");
        driver.open(FaPiaoActivity.newIntent(MallApp.mallApp));
        // Tab 2 lists rejected requests along with the rejection note.
        showTab(2);
        assertTrue(driver.texts().contains("已驳回/抬头信息有误"));

        driver.click("修改申请");
        pickTitle("杭州小影文化创意有限公司");
        driver.click("提交");
        showTab(2);

        assertFalse(driver.texts().contains("已驳回/抬头信息有误"));
        // After re-applying, the request loses its rejection note while its amount stays listed.
        assertTrue(driver.texts().contains("¥29.60"));
    }

    /**
     * The editor is captured before the tap because driver.current moves on to the title list;
     * deliverResult on that list returns the chosen title to the editor, which the caller keeps
     * filling.
     */
    private Activity pickTitle(String title) {
        Activity editor = driver.current();
        editor.findViewById(R.id.ll_fapito_title).performClick();
        driver.run(1000);
        Activity titles = driver.current();
        driver.tap(title);
        driver.deliverResult(titles);
        return editor;
    }

    private void showTab(int position) {
        ((TabLayout) driver.current().findViewById(R.id.tab_layout)).getTabAt(position).select();
        driver.run(1000);
    }
}
