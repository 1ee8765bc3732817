/*
 * Walks the app's start-up chain screen by screen. Starting from the launch intent, each started
 * activity is built through its full lifecycle, captured by save, clicked past the privacy button
 * when it shows, and then the main looper runs so the activity it starts can be read. save lays
 * the decor view out at 1080x1920, draws it into a bitmap and writes it as a PNG, then texts
 * writes the text of every shown TextView, depth first. The backend is stopped in finally,
 * whatever the walk throws.
 */
package com.eltavex.usermanage.start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import server.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host, Robolectric, as a launcher would: the manifest's Application, then its launcher
 * activity, following each screen it starts (agreeing to the first-run privacy panel on the way). The backend
 * stand-in runs on 127.0.0.1:18080. What each screen shows goes to target/screens: a PNG and the visible texts.
 * Run: mvn -q test -Dtest=AppStart (not part of the test suite).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        BackendServer backend = new BackendServer(BackendServer.DEFAULT_PORT, "stubs/server/seed.json");
        backend.start();
        try {
            Path out = Files.createDirectories(Paths.get("target", "screens"));
            android.content.Context app = RuntimeEnvironment.getApplication();
            Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // At most five screens are visited; the loop ends early when a screen starts nothing,
            // and a chain that keeps starting screens stops after the fifth.
            for (int n = 1; next != null && n <= 5; n++) {
                Activity screen = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                // privacy is null on screens that have no such view.
                View privacy = screen.findViewById(screen.getResources().getIdentifier("btnAgree", "id", app.getPackageName()));
                // Captured before the privacy click, so the image shows the panel as first seen.
                save(screen, out, n + "-" + screen.getClass().getSimpleName());
                if (privacy != null && privacy.isShown()) privacy.performClick();
                // Moves the looper's clock on by three seconds so that delayed posts, such as a
                // timed jump to the next screen, run before the started intent is read.
                ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
                // Each call takes the intent off the queue; null ends the walk.
                next = shadowOf(screen).getNextStartedActivity();
                System.out.println(n + ". " + screen.getClass().getName() + (next == null ? "" : " -> " + next.getComponent().getClassName()));
            }
        } finally {
            backend.stop();
        }
    }

    private static void save(Activity screen, Path dir, String name) throws Exception {
        View root = screen.getWindow().getDecorView();
        // Exact 1080x1920 specs give the tree a size without a real window, matching the bitmap
        // drawn next.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream(dir.resolve(name + ".png").toFile())) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        try (PrintWriter txt = new PrintWriter(dir.resolve(name + ".txt").toFile(), "UTF-8")) {
            texts(root, txt);
        }
    }

    private static void texts(View v, PrintWriter txt) {
        // isShown is false for a hidden view and for all its children, so the whole hidden subtree
        // is skipped.
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) txt.println(((TextView) v).getText());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), txt);
        }
    }
}
