package com.jalbetec.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.jalbetec.android.activity.home.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import stubserver.StubServer;

/**
 * The app's host outside a device: starts the stand-in server, points the app at it (the system
 * property rider.server), starts SplashActivity as Android does (the manifest's DWApplication is
 * already up), follows each activity that the app itself starts, and writes a PNG of each screen
 * (and of a dialog it shows) to target/screens/.
 * Run: mvn -q test -Dtest=Launcher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    private final File screens = new File("target/screens");

    @Test
    public void start() throws Exception {
        System.setProperty("rider.server", StubServer.start());
        screens.mkdirs();
        Intent next = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class);
        for (int step = 1; next != null && step <= 10; step++) {
            Activity activity = launch(next);
            shoot(activity, step);
            next = nextStarted(activity);
        }
    }

    /** Creates the activity and, unless it finishes in onCreate, carries it on to resumed. */
    public static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).create();
        if (!controller.get().isFinishing()) {
            controller.start().postCreate(null).resume().visible();
        }
        idle(500);
        return controller.get();
    }

    /** The next activity the app starts, waiting for background threads and answers. */
    public static Intent nextStarted(Activity from) {
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; ) {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent == null) {
                intent = shadowOf(from).getNextStartedActivity();
            }
            if (intent != null && intent.getComponent() != null) {
                return intent;
            }
            idle(10);
        }
        return null;
    }

    public static void idle(long millis) {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private void shoot(Activity activity, int step) throws IOException {
        String name = step + "-" + activity.getClass().getSimpleName();
        write(activity.getWindow().getDecorView(), name);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            write(dialog.getWindow().getDecorView(), name + "-dialog");
        }
    }

    private void write(View view, String name) throws IOException {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(screens, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
