/*
 * Runs SplashActivity against the server until it opens LoginActivity and checks the version
 * label. It then renders that login window into a PNG file under target, so the screen can be
 * looked at outside the test.
 */
package in.caldevex.alkemdoctor;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start: SplashActivity against the stand-in server until it moves on; the screen
 * then showing is named and saved as target/start-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTest {

    @Test
    public void splashChecksTheVersionThenOpensLogin() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        LoginActivity login = next(splash, LoginActivity.class);
        assertEquals("version:1.7", ((TextView) login.findViewById(R.id.versiontv)).getText().toString());
        save(login, new File("target/start-screen.png"));
        System.out.println("Screen showing: " + login.getClass().getSimpleName() + ", saved as target/start-screen.png");
    }

    /**
     * Measures and lays out the decor view at exactly 1080 by 1920 before drawing, so the view
     * fills a bitmap of the same size whatever size the window had. The NATIVE graphics mode on
     * the class makes the draw produce real pixels.
     */
    static void save(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream throws if the target directory does not exist.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so Android ignores the quality value of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
