/*
 * Drives the app under Robolectric from a cold start, as a user would. It grants every permission
 * the manifest requests. It then launches either the activity named by the launch.activity
 * property or the first LAUNCHER activity found. Each screen is built, set up and made visible;
 * settle runs it until it starts another activity, and show prints its view tree and writes a PNG.
 * The intent that settle returns becomes the next screen, so the loop follows the chain until a
 * screen goes quiet or MAX_SCREENS screens have run.
 */
package cn.melbelia.dirvierwawa;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): starts the stand-in server, then the app from its LAUNCHER activity
 * as a user would, granting the permissions it asks for, and follows each screen it reaches,
 * printing its views and writing a PNG of it. Not a *Test, so `mvn test` skips it:
 *   mvn -B -ntp test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false [-Dlaunch.activity=.ui.MyActivity]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    /**
     * Caps the chain of screens, so two activities that keep starting each other cannot loop
     * forever; after the eighth screen the loop stops even if another activity was started.
     */
    private static final int MAX_SCREENS = 8;

    /** Before the application starts: it reaches the server from its onCreate. */
    @BeforeClass
    public static void server() {
        System.out.println("Stand-in server at " + StandInServer.start());
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String pkg = app.getPackageName();
        PackageInfo info = app.getPackageManager().getPackageInfo(pkg, PackageManager.GET_PERMISSIONS);
        // requestedPermissions is null when the manifest asks for nothing, hence the check.
        // Granting up front means the app's permission checks pass without a request.
        if (info.requestedPermissions != null) shadowOf(app).grantPermissions(info.requestedPermissions);

        // An empty default selects the LAUNCHER lookup below.
        String name = System.getProperty("launch.activity", "");
        Intent intent;
        if (name.isEmpty()) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
            if (found.isEmpty()) throw new AssertionError("no LAUNCHER activity in the manifest");
            // When several activities match, the first one is used. Setting the class on the
            // MAIN/LAUNCHER intent keeps its action and category, so the activity sees the same
            // intent a launcher would send.
            intent = main.setClassName(pkg, found.get(0).activityInfo.name);
        } else {
            // A leading dot is short for the package, as in the manifest: ".ui.MyActivity" becomes
            // cn.melbelia.dirvierwawa.ui.MyActivity. Any other name is taken as fully qualified.
            intent = new Intent().setClassName(pkg, name.startsWith(".") ? pkg + name : name);
        }
        // The loop ends when settle returns null (the screen went quiet) or after MAX_SCREENS
        // rounds.
        for (int screen = 0; intent != null && screen < MAX_SCREENS; screen++) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup() takes the activity through create, start and resume; visible() attaches its
            // window, so show has a decor view to measure and draw.
            Activity a = Robolectric.buildActivity(cls, intent).setup().visible().get();
            // Settling comes before showing, so the picture shows the screen after its posted work
            // and server replies have landed, not its first frame.
            intent = settle(a);
            show(a);
        }
    }

    /** Runs the main looper (and waits for the stand-in server) until the screen starts another or goes quiet. */
    private static Intent settle(Activity a) throws InterruptedException {
        // At most 60 rounds: 50 ms of real sleep gives background threads time to get server
        // answers, and 100 ms of looper time runs delayed posts. That adds up to about 3 s of wall
        // clock and 6 s of looper time.
        for (int i = 0; i < 60; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(a).getNextStartedActivity();
            // An implicit intent with no component, such as one opening settings, is skipped
            // because Class.forName in start needs a class name; polling then goes on.
            if (next != null && next.getComponent() != null) return next;
        }
        return null;
    }

    private static void show(Activity a) throws Exception {
        View root = a.getWindow().getDecorView();
        int w = a.getResources().getDisplayMetrics().widthPixels;
        int h = a.getResources().getDisplayMetrics().heightPixels;
        // Measures and lays out explicitly at the display size, so the dump shows real sizes and
        // the drawing fills the bitmap. With w360dp-h640dp at xhdpi (2x), that size is 720x1280
        // pixels.
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        StringBuilder tree = new StringBuilder("Screen of " + a.getClass().getName() + " (" + w + "x" + h + ")\n");
        dump(root, 0, tree);
        System.out.print(tree);
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        // The file is named after the activity's simple class name, so a second visit to the same
        // class overwrites its PNG.
        File out = new File(System.getProperty("launch.out", "target/screens"), a.getClass().getSimpleName() + ".png");
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("Wrote " + out.getAbsolutePath());
    }

    private static void dump(View v, int depth, StringBuilder sb) {
        // A GONE view and its whole subtree are left out; INVISIBLE views stay in and are marked
        // as such.
        if (v.getVisibility() == View.GONE) return;
        for (int i = 0; i < depth; i++) sb.append("  ");
        sb.append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (Exception ignored) {
                // an id made in code has no name
            }
        }
        if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
        // These sizes come from the layout done in show.
        sb.append(" [").append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        if (v.getVisibility() == View.INVISIBLE) sb.append(" INVISIBLE");
        sb.append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Depth-first, in child index order, with two spaces of indent per level.
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1, sb);
        }
    }
}
