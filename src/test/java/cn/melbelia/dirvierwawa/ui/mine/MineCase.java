package cn.melbelia.dirvierwawa.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;

import android.support.v4.content.FileProvider;

import androidx.test.platform.app.InstrumentationRegistry;

import com.bumptech.glide.request.GenericRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.Map;

import cn.melbelia.dirvierwawa.AppTestCase;
import cn.melbelia.dirvierwawa.R;
import cn.melbelia.dirvierwawa.api.PersonInfoApi;
import cn.melbelia.dirvierwawa.dto.UserInfoDto;
import cn.melbelia.dirvierwawa.ui.MainActivity;

import com.library.http.Http;

import org.junit.Before;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Shared by the Mine tab's job tests: the tab, results handed back, pictures, the server's profile. */
public abstract class MineCase extends AppTestCase {

    private Intent request;

    /** FileProvider keeps its roots for the process; each test here has its own storage. */
    @Before
    public void freshFileProvider() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Signs in and taps the Mine tab. */
    protected MainActivity mineTab() {
        MainActivity main = signIn();
        main.findViewById(R.id.rb_mine).performClick();
        idle();
        return main;
    }

    protected static View mine(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag(MineActivity.class.getName()).getView();
    }

    /** Taps a row of the Mine tab and starts the screen it opens. */
    protected <T extends Activity> T row(MainActivity main, int id, Class<T> cls) {
        mine(main).findViewById(id).performClick();
        idle();
        return follow(main, cls);
    }

    /** Starts the screen `from` asked for a result from. */
    protected <T extends Activity> T followForResult(Activity from, Class<T> cls) {
        request = waitFor(() -> shadowOf(from).getNextStartedActivity());
        assertEquals(cls.getName(), request.getComponent().getClassName());
        return launch(cls, request);
    }

    /** What `from` asked another app (camera, crop) for. */
    protected Intent asked(Activity from, String action) {
        request = waitFor(() -> shadowOf(from).getNextStartedActivity());
        assertEquals(action, request.getAction());
        return request;
    }

    /** Hands the answer to the last request back. */
    protected void answer(Activity from, int resultCode, Intent data) {
        shadowOf(from).receiveResult(request, resultCode, data);
        idle();
    }

    protected void answer(Activity from, Activity finished) {
        answer(from, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** The user comes back to a screen that stayed open underneath. */
    protected static void comeBack(Activity activity) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        idle();
    }

    /** A one-colour picture in external storage, where a gallery finds it. */
    protected static File picture(String name, int colour) throws Exception {
        return paint(new File(Environment.getExternalStorageDirectory(), "Pictures/" + name), colour);
    }

    protected static File paint(File file, int colour) throws Exception {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    /** Picks the first picture in the picker stand-in (and confirms it where it asks). */
    protected static void pickFirst(Activity picker) {
        View root = picker.getWindow().getDecorView();
        find(root, AdapterView.class).performItemClick(null, 0, 0);
        idle();
        if (!picker.isFinishing()) {
            find(root, Button.class).performClick();
            idle();
        }
    }

    private static <V extends View> V find(View v, Class<V> cls) {
        if (cls.isInstance(v) && v.getVisibility() == View.VISIBLE) return cls.cast(v);
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                V found = find(group.getChildAt(i), cls);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Waits until Glide has put the picture at this address into the view. */
    protected static void showsPicture(ImageView view, String url) {
        waitFor(() -> {
            Object request = view.getTag();
            if (!(request instanceof GenericRequest) || !((GenericRequest<?, ?, ?, ?>) request).isComplete()) return false;
            Field model = GenericRequest.class.getDeclaredField("model");
            model.setAccessible(true);
            return url.equals(model.get(request));
        });
    }

    /** Whether the picture the server serves at this address is (near) this colour in the middle. */
    protected static boolean serves(String url, int colour) throws Exception {
        Bitmap b;
        try (InputStream in = new URL(url).openStream()) {
            b = BitmapFactory.decodeStream(in);
        }
        int c = b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
        return Math.abs(Color.red(c) - Color.red(colour)) + Math.abs(Color.green(c) - Color.green(colour))
                + Math.abs(Color.blue(c) - Color.blue(colour)) < 16;
    }

    /** The signed-in user's profile as the server now answers it. */
    protected static UserInfoDto profile() {
        return Http.http.createApi(PersonInfoApi.class).getUserInfo().toBlocking().first().getData();
    }
}
