/*
 * Types into a verify-code view's EditText and counts the two listener callbacks. Completion fires
 * once on the sixth digit, input beyond six is dropped, and deleting a digit after completion
 * reports invalid content.
 */
package com.yc.photomall.widget.viewverify;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.widget.EditText;

import com.yc.photomall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VerifyCodeViewTest {
    /**
     * JUnit creates a new instance for each test method, so both counters start at 0.
     */
    private int complete;
    private int invalid;

    @Test
    public void reportsCompleteOnlyWithAllSixDigits() {
        // Built on a context themed with AppTheme.
        VerifyCodeView view = new VerifyCodeView(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        view.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                complete++;
            }

            @Override
            public void invalidContent() {
                invalid++;
            }
        });
        EditText input = view.getEditText();

        // Five digits raise no callback; appending the sixth raises inputComplete once.
        input.setText("12345");
        assertEquals(0, complete);
        input.append("6");
        assertEquals(1, complete);
        assertEquals("123456", view.getEditContent());

        // A seventh digit does not fit.
        input.append("7");
        assertEquals("123456", view.getEditContent());

        // Removing the sixth digit calls invalidContent once and leaves the completion count at 1.
        input.getText().delete(5, 6);
        assertEquals(1, invalid);
        assertEquals(1, complete);
    }
}
