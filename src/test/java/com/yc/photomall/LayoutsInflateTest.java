/*
 * Takes two known binding classes and lists the generated *Binding classes in each one's folder.
 * It then calls each class's static inflate method and gathers the root cause of every failure
 * into one assertion.
 */
package com.yc.photomall;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.yc.framework.lib.base.databinding.ItemRefreshHeaderBinding;
import com.yc.photomall.databinding.ActivityMainBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Inflates every view binding's layout, so each layout holds the views its binding names, with
 * the classes and ids it expects.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // The theme wrapper lets layouts resolve their theme attributes from AppTheme.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (Class<?> known : new Class<?>[]{ActivityMainBinding.class, ItemRefreshHeaderBinding.class}) {
            String pkg = known.getPackage().getName();
            // The sandbox class loader gives no code source, but it still finds the class file.
            File dir = new File(known.getResource(known.getSimpleName() + ".class").toURI()).getParentFile();
            // Inner classes, which have $ in the name, are left out. For example,
            // ActivityMainBinding.class becomes com.yc.photomall.databinding.ActivityMainBinding.
            for (String file : dir.list((d, name) -> name.endsWith("Binding.class") && !name.contains("$"))) {
                String name = pkg + "." + file.substring(0, file.length() - ".class".length());
                try {
                    Class.forName(name).getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                            .invoke(null, inflater, new FrameLayout(context), false);
                    inflated++;
                } catch (Throwable e) {
                    // Reflection wraps the layout's exception, so the chain is walked to its
                    // deepest cause.
                    Throwable cause = e;
                    while (cause.getCause() != null) cause = cause.getCause();
                    failures.add(name + ": " + cause);
                }
            }
        }
        // Also fails when no binding was found, so an empty folder cannot pass; the message counts
        // the failures out of all the classes tried.
        assertTrue(failures.size() + " of " + (inflated + failures.size()) + " failed:\n" + String.join("\n", failures),
                failures.isEmpty() && inflated > 0);
    }
}
