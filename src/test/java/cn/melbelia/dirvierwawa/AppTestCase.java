package cn.melbelia.dirvierwawa;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.library.http.Http;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import rx.Scheduler;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import rx.schedulers.TestScheduler;

import cn.melbelia.dirvierwawa.ui.MainActivity;
import cn.melbelia.dirvierwawa.ui.auth.LoginActivity;
import standin.hub.ImHub;
import standin.server.StandInServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What every job test shares: the stand-in server (started before the application, which reaches
 * it from onCreate), fresh server state, activities started as the app starts them and destroyed
 * after, and waiting on the main looper for the server's answers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTestCase {

    private final List<ActivityController<?>> started = new ArrayList<>();

    /** Rx's io work (each request's call and the posting of its answer), counted while it runs. */
    private static final AtomicInteger ioBusy = new AtomicInteger();
    private static final ExecutorService ioPool = Executors.newCachedThreadPool();
    private static final Scheduler io = Schedulers.from(r -> {
        ioBusy.incrementAndGet();
        ioPool.execute(() -> {
            try {
                r.run();
            } finally {
                ioBusy.decrementAndGet();
            }
        });
    });

    @BeforeClass
    public static void server() {
        StandInServer.start();
    }

    @Before
    public void freshServer() {
        StandInServer.reset();
        ImHub.reset();
        RxJavaHooks.setOnIOScheduler(s -> io);
    }

    @After
    public void destroyActivities() {
        idle(); // ButterKnife's click guard is re-armed by a posted message, shared by the next test
        for (int i = started.size() - 1; i >= 0; i--) {
            try {
                started.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished and destroyed by the app
            }
        }
        // Requests the closed screens sent (leaving a room, say) answer here, not after the next
        // test's sign-in, where an answer to a session the reset ended would log that user out.
        answered();
    }

    /** Lets every request in flight answer, and runs the answers (and what they send in turn). */
    protected static void answered() {
        do {
            waitFor(() -> ioBusy.get() == 0 && httpClient().dispatcher().runningCallsCount() == 0);
            idle();
        } while (ioBusy.get() > 0);
    }

    private static OkHttpClient httpClient() throws Exception {
        Field f = Http.class.getDeclaredField("retrofit");
        f.setAccessible(true);
        return (OkHttpClient) ((Retrofit) f.get(Http.http)).callFactory();
    }

    /**
     * Holds the requests sent until `leave` has run, then answers them; what would end the app's
     * process on a phone fails the test.
     */
    protected static void answeredAfter(Runnable leave) {
        Func1<Scheduler, Scheduler> before = RxJavaHooks.getOnIOScheduler();
        TestScheduler network = new TestScheduler();
        RxJavaHooks.setOnIOScheduler(s -> network);
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> { throw new AssertionError("crashed", e); });
        try {
            leave.run();
            network.triggerActions();
            idle();
        } finally {
            RxJavaHooks.setOnIOScheduler(before);
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
    }

    /** Starts an activity as the app starts it (the intent's extras are the caller's). */
    protected <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup().visible();
        started.add(c);
        idle();
        return c.get();
    }

    protected <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent());
    }

    /** Starts the activity that `from` asked for, and checks it is the one expected. */
    protected <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = waitFor(() -> shadowOf(from).getNextStartedActivity());
        if (!expected.getName().equals(next.getComponent().getClassName())) {
            fail("expected " + expected.getName() + " but started " + next.getComponent().getClassName());
        }
        return launch(expected, next);
    }

    /** Signs in through the login screen as a user does and lands on the main screen. */
    protected MainActivity signIn() {
        LoginActivity login = launch(LoginActivity.class);
        login.findViewById(R.id.btn_wechat_login).performClick();
        idle();
        clickInDialog(R.id.tv_open);
        return follow(login, MainActivity.class);
    }

    /** Taps the view with this id in the newest showing dialog that has one. */
    protected void clickInDialog(int id) {
        newestShowing(d -> d.findViewById(id) != null).findViewById(id).performClick();
        idle();
    }

    /** The newest dialog of that kind that is showing. */
    protected static <T extends Dialog> T dialog(Class<T> cls) {
        return cls.cast(newestShowing(cls::isInstance));
    }

    /** Waits for a showing dialog that matches; the newest such. */
    private static Dialog newestShowing(Predicate<Dialog> match) {
        return waitFor(() -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0; i--) {
                if (shown.get(i).isShowing() && match.test(shown.get(i))) return shown.get(i);
            }
            return null;
        });
    }

    /** Runs the main looper once through what is due now. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the clock and the server move on until the condition gives a value (20 s at most). */
    protected static <T> T waitFor(Callable<T> condition) {
        long deadline = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < deadline) {
            try {
                T v = condition.call();
                if (v != null && !Boolean.FALSE.equals(v)) return v;
                Thread.sleep(20);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        throw new AssertionError("gave up waiting");
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
