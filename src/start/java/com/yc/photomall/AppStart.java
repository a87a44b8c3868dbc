/*
 * Starts the local shop API server, points the app at it through a system property, and then runs
 * this class's single Robolectric test through JUnit. The test's report is printed, each failure
 * prints its trace, and the process exits with 1 if anything failed and 0 otherwise.
 */
package com.yc.photomall;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;

import com.yc.framework.lib.api.ApiManager;
import com.yc.mallapi.MallApiServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The program's start: opens the app from its launcher intent under Robolectric, lets it run for
 * a few seconds, then prints the foreground activity, the dialogs and the texts on screen, and
 * saves a screenshot as target/screen.png. The shop API stand-in (stubs/mall-api) serves it on
 * 127.0.0.1.
 * Run it with: mvn -q -B test-compile exec:exec@start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class AppStart {

    public static void main(String[] args) throws Exception {
        // Port 0 leaves the choice of port to the server, and getUrl() then gives where it
        // listens.
        MallApiServer api = MallApiServer.start(0);
        // Set before the test runs, so the app's requests go to the local server.
        System.setProperty(ApiManager.KEY_API_URL, api.getUrl());
        // JUnitCore honours @RunWith, so the test runs in Robolectric's sandbox with the graphics
        // mode and screen qualifiers set above.
        Result result = JUnitCore.runClasses(AppStart.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        api.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        AppDriver driver = new AppDriver();
        driver.launch();
        // start.seconds defaults to 5, so the app runs 5000 ms, 50 clock steps, on top of launch's
        // first second.
        driver.run(Long.getLong("start.seconds", 5) * 1000);
        Activity activity = driver.current();
        System.out.println("Foreground activity: " + (activity == null ? "none (the app closed)" : activity.getClass().getName()));
        if (activity == null) {
            // With no activity there is no screen to print or draw.
            return;
        }
        for (DialogFragment dialog : driver.dialogs()) {
            System.out.println("Dialog: " + dialog.getClass().getName());
        }
        System.out.println("Texts on screen:");
        for (String text : driver.texts()) {
            // Newlines become spaces so each text takes one output line.
            System.out.println("  " + text.replace('\n', ' '));
        }
        File png = new File("target/screen.png");
        driver.screenshot(png.getPath());
        System.out.println("Screenshot: " + png.getAbsolutePath());
        System.out.println("API: " + System.getProperty(ApiManager.KEY_API_URL, "(unset)"));
    }
}
