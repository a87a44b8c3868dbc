/*
 * Exercises the address book: adding a default address through the editor, editing it, and
 * deleting the default. Each edit runs in a separate editor activity whose result
 * driver.deliverResult hands back to the list. The list is then checked through the positions of
 * its visible texts, so the tests depend on the list's text layout.
 */
package com.yc.photomall.function.mine.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.yc.photomall.MallApp;
import com.yc.photomall.R;
import com.yc.photomall.ShopTest;
import com.yc.photomall.function.mine.address.view.AddressActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

public class ManageAddressesTest extends ShopTest {

    @Test
    public void addADefaultAddressThenEditIt() throws Exception {
        login("13800138000");
        driver.open(AddressActivity.newIntent(MallApp.mallApp, false));

        driver.click("新增收货地址");
        Activity editor = driver.current();
        ((EditText) editor.findViewById(R.id.et_name)).setText("王小明");
        ((EditText) editor.findViewById(R.id.et_phone)).setText("13900001111");
        ((EditText) editor.findViewById(R.id.et_address)).setText("天河路 1 号");
        // Turns on the default switch, which is why the new address later lists ahead of the
        // seeded one.
        editor.findViewById(R.id.sv_default).performClick();
        editor.findViewById(R.id.ll_select_address).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the picker's choice reach the editor before saving.
        driver.run(300);
        driver.click("保存");
        driver.deliverResult(editor);

        List<String> texts = driver.texts();
        // Index 1 is the first entry's name; the new default address is expected at the top.
        assertEquals("王小明", texts.get(1));
        assertTrue(texts.contains("北京市北京市东城区 天河路 1 号"));
        // The default label must come before the seeded entry's name, so the default sorts first.
        assertTrue(texts.indexOf("默认") < texts.indexOf("林小影"));

        // Editing reuses the same editor screen; only the name changes, so the entry must stay at
        // the top with the old name gone.
        driver.click("编辑");
        editor = driver.current();
        ((EditText) editor.findViewById(R.id.et_name)).setText("王大明");
        driver.click("保存");
        driver.deliverResult(editor);

        texts = driver.texts();
        assertEquals("王大明", texts.get(1));
        assertFalse(texts.contains("王小明"));
    }

    @Test
    public void deletingTheDefaultAddressShowsTheNextOneAsDefault() throws Exception {
        login("13800138000");
        driver.open(AddressActivity.newIntent(MallApp.mallApp, false));
        // Captures the text at index 4 before deleting, so the check afterwards can prove it left
        // the list.
        String first = driver.texts().get(4);

        driver.click("删除");
        driver.run(1000);

        List<String> texts = driver.texts();
        assertFalse(texts.contains(first));
        // After the delete, the entry that moved up carries the 默认 label at index 5.
        assertEquals("默认", texts.get(5));
    }
}
