package com.jaldemex.life_sound;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.jaldemex.life_sound.modal.GetAllData;
import com.jaldemex.life_sound.modal.User;
import com.jaldemex.life_sound.retrofit.RetrofitClient;
import com.jaldemex.life_sound.utils.SessionManager;
import com.jaldemex.life_sound.utils.player.PlayerService;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Host for the app's tests: the backend replacement on loopback (the app's backend setting points
 * at it before any app class reads it), and PlayerService bound as the system would bind it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final BackendServer backend = BackendServer.startLocal();
    protected Application app;
    protected SessionManager session;
    protected PlayerService playerService;

    @Before
    public void setUpHost() {
        app = RuntimeEnvironment.getApplication();
        session = new SessionManager(app);
        playerService = Robolectric.setupService(PlayerService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayerService.class),
                playerService.onBind(new Intent(app, PlayerService.class)));
    }

    /** Runs the main looper until the condition holds, letting background calls reach the backend. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets posted work and the next frame run. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The settings that SplashActivity would have saved, so BaseActivity screens can start. */
    protected void saveSettings() {
        session.saveAppSettings(new Gson().fromJson("{\"count_will_be_increased_after_sec\":2}", GetAllData.Settings.class));
    }

    /** A user registered at the backend and stored as a signed-in session holds it. */
    protected User signIn(String identity) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("identity", identity);
        map.put("fullname", "Test User");
        map.put("device_token", "123");
        map.put("device_type", 0);
        map.put("login_type", 2);
        User user = RetrofitClient.getService().registerUser(map).blockingGet();
        session.saveUser(user);
        return user;
    }
}
