/*
 * Starts MainActivity against the HTTP backend and waits about a second so the backend's replies
 * can be handled. It then prints the text of every visible TextView on the screen and saves the
 * screen as a PNG. NATIVE graphics mode and the w360dp-h640dp qualifier give the drawing real
 * pixels at a fixed screen size.
 */
package com.velrodex.easy.iom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.velrodex.easy.iom.uis.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as a user does, with the IM server stand-in: prints the launcher screen's texts
 * and saves it as target/launch.png. Run by name (README), not by the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class Launch {

    @Test
    public void launch() throws Exception {
        HttpServer backend = TestSupport.backend();
        try {
            MainActivity activity = TestSupport.start();
            // 20 rounds of a 50 ms sleep plus idle, about one second, let background replies
            // arrive and their main-thread work run before drawing.
            for (int i = 0; i < 20; i++) {
                Thread.sleep(50);
                TestSupport.idle();
            }
            View screen = activity.getWindow().getDecorView();
            printTexts(screen);
            // The bitmap takes the decor view's laid-out size, which follows from the screen-size
            // qualifier.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            // The path is relative to the working directory, and try-with-resources closes the
            // file even when compress throws.
            try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Saved target/launch.png");
        } finally {
            backend.stop(0);
        }
    }

    private static void printTexts(View view) {
        // Hidden views are skipped along with all their children.
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println(((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                printTexts(((ViewGroup) view).getChildAt(i));
    }
}
