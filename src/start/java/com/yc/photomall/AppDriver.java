/*
 * Keeps its own stack of Robolectric activity controllers, bottom first, and moves the app forward
 * in 100 ms steps of the main looper's clock. After each step it drains the activities the app
 * asked to start. Those of this package are built and pushed, and the rest are kept as outside
 * intents. Finished activities are destroyed, and the one below is brought back. The query methods
 * read the top activity's window and its showing dialog fragments, searching from the topmost
 * window down. Each click, tap or result ends by running the app for 500 ms, so its reaction can
 * be seen.
 */
package com.yc.photomall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;

import com.yc.framework.lib.api.ApiServiceCacheManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/**
 * Runs the app under Robolectric as a person opening it would: the launcher intent first, then
 * every activity that the app itself starts, while the main looper's clock moves on.
 */
public class AppDriver {
    /**
     * Size of one clock step. run() always advances in whole steps, so run(250) moves the clock
     * 300 ms, with steps at 0, 100 and 200.
     */
    private static final long STEP_MS = 100;

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Controllers of the open activities, the foreground one last; start() pushes them, follow()
     * pops them, and current() reads the top.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * Intents that have no component or name another package; they are recorded here and never
     * started.
     */
    private final List<Intent> outside = new ArrayList<>();

    public Activity launch() {
        // Builds the launcher intent from the package manager and opens it like any other intent,
        // so the launcher activity becomes the bottom of the stack.
        return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /**
     * Opens a screen as the app does with this intent, and lets it load.
     */
    public Activity open(Intent intent) {
        start(intent);
        // One second lets the new screen's first requests and posted work finish. Any activity it
        // starts is followed during that time, so the result may be a later screen.
        run(1000);
        return current();
    }

    /**
     * Lets the main looper run for the given time, giving network threads real time as well.
     */
    public void run(long millis) {
        // The OkHttp dispatcher behind the app's cached Retrofit; its running-call count tells
        // whether requests are still in flight.
        Dispatcher network = ((OkHttpClient) ApiServiceCacheManager.getCacheManager().getRetrofit(app).callFactory()).dispatcher();
        for (long t = 0; t < millis; t += STEP_MS) {
            // The app's requests answer on network threads: wait for them (10 s at most) first.
            long end = System.currentTimeMillis() + 10_000;
            do {
                // The do-while sleeps once even when no call is running, so each step costs at
                // least 10 ms of real time.
                sleep(10);
            } while (network.runningCallsCount() > 0 && System.currentTimeMillis() < end);
            // Advances the main looper's clock by one step and runs every task due by then, so
            // callbacks posted from the network threads are handled on this step.
            ShadowLooper.idleMainLooper(STEP_MS, TimeUnit.MILLISECONDS);
            // Done after every step, so an activity started during the step is built before the
            // clock moves on.
            follow();
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag rather than dropping it, so callers can still see it.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * The foreground activity, or null once the app has closed.
     */
    public Activity current() {
        // Empty once follow() has destroyed the last finishing activity.
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /**
     * The open activities, bottom first.
     */
    public List<Activity> activities() {
        List<Activity> activities = new ArrayList<>();
        for (ActivityController<? extends Activity> controller : stack) {
            activities.add(controller.get());
        }
        return activities;
    }

    /**
     * The dialog fragments showing over the foreground activity, found depth-first through its
     * fragment manager and the child manager of every added fragment. Empty when there is no
     * activity or it is not a FragmentActivity.
     */
    public List<DialogFragment> dialogs() {
        List<DialogFragment> dialogs = new ArrayList<>();
        Activity activity = current();
        if (activity instanceof FragmentActivity) {
            collect(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), dialogs);
        }
        return dialogs;
    }

    private void collect(List<Fragment> fragments, List<DialogFragment> dialogs) {
        for (Fragment fragment : fragments) {
            // Only dialogs that exist and are showing count, so a dismissed DialogFragment still
            // held by a manager is skipped.
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                dialogs.add((DialogFragment) fragment);
            }
            if (fragment.isAdded()) {
                collect(fragment.getChildFragmentManager().getFragments(), dialogs);
            }
        }
    }

    /**
     * Texts shown on the screen: the activity's, then those of each dialog over it.
     */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        // Roots come activity first, then dialogs in the order found, and that order sets the
        // order of the texts.
        for (View root : roots()) {
            texts(root, texts);
        }
        return texts;
    }

    /**
     * The view with this id, looked for from the topmost window down.
     */
    public View find(int id) {
        List<View> roots = roots();
        // Scans from the last root, the latest dialog, down to the activity, so a dialog's view
        // wins over an activity view with the same id. Unlike find(String), visibility is not
        // checked.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = roots.get(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /**
     * The shown view with this text, looked for from the topmost window down.
     */
    public View find(String text) {
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = find(roots.get(i), text);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /**
     * Clicks the shown view whose text is the given one, then lets the app react.
     */
    public void click(String text) {
        View view = find(text);
        if (view == null) {
            // Failing with the whole screen's text shows what was there instead.
            throw new AssertionError("no \"" + text + "\" on screen: " + texts());
        }
        view.performClick();
        run(500);
    }

    /**
     * Clicks the shown text or, where the text itself takes no clicks, the nearest container
     * around it that does (a button drawn as a layout with a label, a tab), then lets the app react.
     */
    public void tap(String text) {
        View view = find(text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on screen: " + texts());
        }
        // Climbs to the first clickable ancestor. If none is clickable, it stops at the window's
        // root view, whose parent is not a View, and clicks that.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        run(500);
    }

    /**
     * As tap(text), looking for the text only inside the given view (a list row, a tab's page).
     */
    public void tap(View within, String text) {
        // Only views shown under within are searched, so the same text elsewhere on screen is
        // ignored.
        View view = find(within, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in " + within + ": " + texts(within));
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        run(500);
    }

    /**
     * Texts shown inside the given view.
     */
    public List<String> texts(View within) {
        List<String> texts = new ArrayList<>();
        texts(within, texts);
        return texts;
    }

    /**
     * Selects the tab whose label is the given text, as a touch on the tab does.
     */
    public void selectTab(String text) {
        View view = find(text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on screen: " + texts());
        }
        // Climbs parents until the tab's own view, so the text must lie inside a
        // TabLayout.TabView; clicking that view is what selects the tab.
        while (!(view instanceof TabLayout.TabView)) {
            view = (View) view.getParent();
        }
        view.performClick();
        run(500);
    }

    /**
     * Hands the result that the given activity set before it finished to the foreground activity,
     * which started it for a result, as Android does on going back (run() only closes it).
     */
    public void deliverResult(Activity finished) {
        // Passes the finished activity's launching intent as the request, which Robolectric
        // matches against the foreground activity's startActivityForResult call to find the
        // request code. The result code and data that the finished activity set go with it.
        shadowOf(current()).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        run(500);
    }

    /**
     * Draws the screen, activity and dialogs, into a PNG (needs Robolectric's native graphics).
     */
    public void screenshot(String path) throws IOException {
        View decor = current().getWindow().getDecorView();
        // At least 1 pixel each way, because a bitmap cannot be zero-sized, for a decor not yet
        // laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        for (DialogFragment dialog : dialogs()) {
            View view = dialog.getDialog().getWindow().getDecorView();
            // save and restore keep each dialog's translation from adding to the next one.
            canvas.save();
            // Where the window's gravity puts it: at the bottom, the top, or centred.
            int gravity = dialog.getDialog().getWindow().getAttributes().gravity & Gravity.VERTICAL_GRAVITY_MASK;
            // Space left below a dialog as tall as its decor. For example, a 1440-pixel bitmap and
            // a 400-pixel dialog give 1040: the dialog is placed at 1040 for BOTTOM, 0 for TOP and
            // 520 otherwise.
            int free = bitmap.getHeight() - view.getHeight();
            canvas.translate((bitmap.getWidth() - view.getWidth()) / 2f, gravity == Gravity.BOTTOM ? free : gravity == Gravity.TOP ? 0 : free / 2f);
            canvas.drawColor(0x66000000);
            view.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            // The quality argument of 100 is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Window roots to search, activity first and dialogs after, so the last root is the topmost
     * window. Empty once the app has closed.
     */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        if (current() != null) {
            roots.add(current().getWindow().getDecorView());
            for (DialogFragment dialog : dialogs()) {
                Dialog d = dialog.getDialog();
                roots.add(d.getWindow().getDecorView());
            }
        }
        return roots;
    }

    private static void texts(View view, List<String> texts) {
        // isShown also needs every ancestor to be visible, so a hidden container drops its whole
        // subtree.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        // Whole-text, case-sensitive match; the first shown match in depth-first order wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * What the app asked other apps to show (the installer, a share sheet, system settings).
     */
    public List<Intent> outside() {
        // The live list, which keeps growing as follow() runs.
        return outside;
    }

    private void follow() {
        Intent next;
        // Drains every start that Robolectric recorded since the last call, in order, so none is
        // taken twice.
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent() == null || !app.getPackageName().equals(next.getComponent().getPackageName())) {
                outside.add(next);
            } else {
                start(next);
            }
        }
        // Walks top down, popping and destroying every finishing activity. For example, with [A,
        // B] and B finishing, B is removed at index 1 and the size drops to 1, so i equals the
        // size and A is restarted and resumed as the new top. A finishing A at index 0 below B is
        // destroyed without touching B.
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.get(i);
            if (controller.get().isFinishing()) {
                stack.remove(i);
                controller.pause().stop().destroy();
                if (i == stack.size() && !stack.isEmpty()) {
                    stack.get(stack.size() - 1).restart().resume();
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        Activity top = current();
        if (top != null && !top.isFinishing()) {
            // The covered activity goes to stopped, as it would under a new screen. A finishing
            // one is left for follow() to destroy.
            stack.get(stack.size() - 1).pause().stop();
        }
        try {
            // The intent must name a component, whose class is loaded by name. setup() takes the
            // new activity through create, start and resume and makes it visible.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            stack.add(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no activity for " + intent, e);
        }
    }
}
