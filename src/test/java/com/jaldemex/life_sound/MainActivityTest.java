/*
 * Checks MainActivity's bottom tab bar and view pager. Free tabs switch from the bar or by swipe,
 * and the bar's selection stays in step. Gated tabs with no user open the login sheet and fall
 * back to the last tab when it closes. A recreated activity opens only one sheet. A signed-in
 * start replaces the stored "123" device token with a fresh one.
 */
package com.jaldemex.life_sound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.viewpager.widget.ViewPager;

import com.google.firebase.messaging.FirebaseMessaging;
import com.jaldemex.life_sound.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends AppTest {
    private MainActivity main;
    private ViewPager pager;

    /**
     * setup() creates, starts and resumes the activity after settings are saved.
     */
    private void start() {
        saveSettings();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        pager = main.findViewById(R.id.viewpager);
    }

    private void tab(int id) {
        main.findViewById(id).performClick();
        idle();
    }

    @Test
    public void freeTabsSwitchFromTheBarAndBySwipe() {
        start();
        tab(R.id.tab_category);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(main.findViewById(R.id.tab_category).isSelected());
        // Swiping the pager to item 1 must select the article tab and clear category.
        pager.setCurrentItem(1);
        idle();
        assertTrue(main.findViewById(R.id.tab_article).isSelected());
        assertFalse(main.findViewById(R.id.tab_category).isSelected());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void gatedTabWithoutUserOpensLoginAndClosingReturnsToLastTab() {
        start();
        tab(R.id.tab_article);
        tab(R.id.tab_profile);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // The gated tab does not move the pager, and closing the sheet keeps the article tab
        // selected.
        assertEquals(1, pager.getCurrentItem());
        sheet.findViewById(R.id.img_close).performClick();
        idle();
        assertFalse(sheet.isShowing());
        assertEquals(1, pager.getCurrentItem());
        assertTrue(main.findViewById(R.id.tab_article).isSelected());
        assertFalse(main.findViewById(R.id.tab_profile).isSelected());
    }

    @Test
    public void recreatedScreenOpensOneLoginSheet() {
        saveSettings();
        // The activity is recreated before any tap, and only one dialog may appear afterwards.
        main = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        tab(R.id.tab_profile);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void gatedTabWithUserSwitches() {
        signIn("tabs@example.org");
        start();
        tab(R.id.tab_favourite);
        assertEquals(3, pager.getCurrentItem());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void storedPlaceholderTokenIsReplacedByAFreshOne() {
        signIn("token@example.org");
        start();
        // The token update runs in the background, so the test waits until the saved token is no
        // longer the "123" that signIn registered. It then checks that the session and the backend
        // both hold the Firebase token.
        waitFor(() -> !"123".equals(session.getUser().getData().getDeviceToken()));
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        assertNotEquals(null, token);
        assertEquals(token, session.getUser().getData().getDeviceToken());
        assertEquals(token, backend.user("token@example.org").get("device_token"));
    }
}
