/*
 * Drives the profile tab of the main screen through Robolectric and checks each action against
 * three records: the session, the backend's user record and what the profile views show
 * afterwards. Each test first calls openProfile, which signs in and builds the main screen.
 * Actions that start another screen go through open, which catches the intent main fires and
 * builds that screen from it, because Robolectric records started activities instead of launching
 * them. backToProfile then pauses and resumes main before the profile views are read again.
 * tearDown clears the paid expiry and RxJava hooks that some tests set, so no test sees another's
 * state.
 */
package com.jaldemex.life_sound;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.firebase.messaging.FirebaseMessaging;
import com.jaldemex.life_sound.activity.EditProfileActivity;
import com.jaldemex.life_sound.activity.LanguageActivity;
import com.jaldemex.life_sound.activity.MainActivity;
import com.jaldemex.life_sound.activity.PurchasePremiumActivity;
import com.jaldemex.life_sound.activity.SplashActivity;
import com.jaldemex.life_sound.activity.TimerActivity;
import com.jaldemex.life_sound.retrofit.Const;
import com.jaldemex.life_sound.retrofit.RetrofitClient;
import com.jaldemex.life_sound.utils.Global;
import com.revenuecat.purchases.Purchases;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ProfileTest extends AppTest {
    /**
     * The nanoTime suffix gives each test instance its own identity, so backend.user(id) never
     * matches a user that an earlier test registered.
     */
    private final String id = "profile" + System.nanoTime() + "@example.org";
    private ActivityController<MainActivity> main;

    @After
    public void tearDown() {
        // Resets the purchase state that the paid and expired purchase tests set. A later test
        // that sets none then starts unpaid, which unpaidPurchaseShowsTheStoreErrorAndKeepsFree
        // relies on.
        Purchases.setPaidExpiryForTests(null);
        // Removes the error handler installed by leavingBeforeLogoutAnswersDropsTheAnswer, along
        // with any other RxJava hook, so it does not collect errors in later tests.
        RxJavaPlugins.reset();
    }

    /**
     * Signing in and saving settings must come before the activity is built, because setup() runs
     * create, start and resume at once. The profile tab is then clicked on the ready screen.
     */
    private void openProfile() {
        signIn(id);
        saveSettings();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        tab(R.id.tab_profile);
    }

    private void tab(int id) {
        main.get().findViewById(id).performClick();
        idle();
    }

    private <T extends Activity> T open(int id, Class<T> screen) {
        main.get().findViewById(id).performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, so each open call sees
        // only the intent fired by its own click.
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Building from the caught intent, rather than from the class alone, passes along any
        // extras main put on it.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private void backToProfile() {
        // Stands in for coming back from the screen that open started. The asserts that follow
        // expect main to show the new values after this resume.
        main.pause().resume();
        idle();
    }

    private String text(int id) {
        return ((TextView) main.get().findViewById(id)).getText().toString();
    }

    private static void tap(ListView list, int position) {
        // Builds the row with the adapter's getView and no recycled view, then passes the position
        // as both position and row id. This fires the list's item click listener without any
        // layout having run.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void profileShowsSessionStateAndNotificationSwitchFollowsTopic() {
        // Notifications are turned on and the topic subscribed before the screen opens, so the
        // switch starts checked. The two clicks then test turning it off and back on again.
        session.setIsnoti(true);
        FirebaseMessaging.getInstance().subscribeToTopic(Const.Key.FCM_TOPIC);
        openProfile();
        assertEquals("Test User", text(R.id.tv_full_ame));
        assertEquals(app.getString(R.string.become_a), text(R.id.tv_for_pro));
        assertEquals(View.GONE, main.get().findViewById(R.id.tv_saved_time).getVisibility());
        CompoundButton noti = main.get().findViewById(R.id.switch_noti);
        assertTrue(noti.isChecked());
        noti.performClick();
        assertFalse(session.isNotiOn());
        // Turning the switch off must change both the session flag and the Firebase topic
        // subscription; the second click must restore both.
        assertFalse(FirebaseMessaging.getInstance().getTopics().contains(Const.Key.FCM_TOPIC));
        noti.performClick();
        assertTrue(session.isNotiOn());
        assertTrue(FirebaseMessaging.getInstance().getTopics().contains(Const.Key.FCM_TOPIC));
    }

    @Test
    public void chosenTimerIsSavedAndShownOnProfile() {
        openProfile();
        TimerActivity timer = open(R.id.lout_timer, TimerActivity.class);
        // Row 1 of the timer list is the 600-second choice. The profile shows it as "10 min",
        // which is 600 / 60 minutes, in the same form as convertSecondsToTimerTime in RulesTest.
        tap(timer.findViewById(R.id.lv_timer), 1);
        assertTrue(timer.isFinishing());
        assertEquals(600, session.getTimerTime());
        backToProfile();
        assertEquals("10 min", text(R.id.tv_saved_time));
        assertTrue(((CompoundButton) main.get().findViewById(R.id.switch_timer)).isChecked());
    }

    @Test
    public void unpaidPurchaseShowsTheStoreErrorAndKeepsFree() {
        openProfile();
        PurchasePremiumActivity premium = open(R.id.lout_pro, PurchasePremiumActivity.class);
        premium.findViewById(R.id.btn_subscribe).performClick();
        // No paid expiry is set in this test, so the store refuses the purchase. Only the presence
        // of a toast is checked, not its text.
        assertNotEquals(null, ShadowToast.getTextOfLatestToast());
        assertFalse(session.isPremium());
        assertFalse(premium.isFinishing());
    }

    @Test
    public void expiredPurchaseDoesNotMakePremium() {
        // The expiry lies 60000 ms, one minute, in the past, so the purchase is reported but is no
        // longer active.
        Purchases.setPaidExpiryForTests(new Date(System.currentTimeMillis() - 60000));
        openProfile();
        PurchasePremiumActivity premium = open(R.id.lout_pro, PurchasePremiumActivity.class);
        premium.findViewById(R.id.btn_subscribe).performClick();
        assertEquals(app.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
        assertFalse(session.isPremium());
    }

    @Test
    public void paidPurchaseSavesPremiumAndProfileShowsIt() {
        // The expiry lies 86400000 ms, one day, ahead, so the subscription counts as active. The
        // purchase screen closes itself.
        Purchases.setPaidExpiryForTests(new Date(System.currentTimeMillis() + 86400000));
        openProfile();
        PurchasePremiumActivity premium = open(R.id.lout_pro, PurchasePremiumActivity.class);
        premium.findViewById(R.id.btn_subscribe).performClick();
        assertTrue(premium.isFinishing());
        assertTrue(session.isPremium());
        backToProfile();
        assertEquals(app.getString(R.string.you_are), text(R.id.tv_for_pro));
    }

    @Test
    public void editProfileSendsNameAndPickedPhoto() throws Exception {
        openProfile();
        EditProfileActivity edit = open(R.id.img_edit, EditProfileActivity.class);
        EditText name = edit.findViewById(R.id.et_fullname);
        assertEquals("Test User", name.getText().toString());
        edit.findViewById(R.id.img_profile).performClick();
        // Clicking the photo must start a pick-for-result with an image MIME type; the test
        // answers that request below in place of a gallery.
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals("image/*", pick.getType());
        // The bytes include zero and values above 0x7f. The download compare below therefore fails
        // if the upload or storage changes them as text.
        byte[] photo = {(byte) 0x89, 'P', 'N', 'G', 0, 1, 2, (byte) 0xff};
        File file = File.createTempFile("photo", ".png");
        Files.write(file.toPath(), photo);
        // Delivers the temp file as the picked image, as if the user had chosen it in a gallery.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        name.setText("New Name");
        edit.findViewById(R.id.btn_save).performClick();
        // Saving sends the profile to the backend without blocking, so the test waits until the
        // screen finishes before it reads any state.
        waitFor(edit::isFinishing);
        // The image name is whatever the backend assigned. The asserts check that the session's
        // user has the same name, and that this name downloads the exact bytes that were picked.
        String image = (String) backend.user(id).get("image");
        assertEquals("New Name", backend.user(id).get("fullname"));
        assertEquals("New Name", session.getUser().getData().getFullname());
        assertEquals(image, Global.myUser.getData().getImage());
        try (InputStream in = new URL(Const.ITEM_URL + image).openStream()) {
            assertArrayEquals(photo, in.readAllBytes());
        }
        backToProfile();
        // Switching to the home tab and back before reading the name checks that the profile still
        // shows the saved name after it has been shown again.
        tab(R.id.tab_home);
        tab(R.id.tab_profile);
        assertEquals("New Name", text(R.id.tv_full_ame));
        assertEquals(View.GONE, main.get().findViewById(R.id.img_user).getVisibility());
    }

    @Test
    public void editProfileWithEmptyNameAsksForOne() {
        openProfile();
        EditProfileActivity edit = open(R.id.img_edit, EditProfileActivity.class);
        EditText name = edit.findViewById(R.id.et_fullname);
        // A name of only a space counts as empty: the field gets the error and the screen stays
        // open.
        name.setText(" ");
        edit.findViewById(R.id.btn_save).performClick();
        // getError returns a CharSequence, so String.valueOf turns it into a String that
        // assertEquals can compare. A missing error becomes "null" and fails the assert.
        assertEquals(app.getString(R.string.enter_name), String.valueOf(name.getError()));
        assertFalse(edit.isFinishing());
    }

    @Test
    public void chosenLanguageIsSavedAndApplied() {
        openProfile();
        LanguageActivity language = open(R.id.lout_language, LanguageActivity.class);
        ListView list = language.findViewById(R.id.lv_language);
        // Row 1 of the language list must be Spanish; tapping it must save "es" in the session and
        // also set it as the app-wide AppCompat locale.
        assertEquals("Español", list.getAdapter().getItem(1));
        tap(list, 1);
        assertEquals("es", session.getLanguage());
        assertEquals("es", AppCompatDelegate.getApplicationLocales().toLanguageTags());
        assertTrue(language.isFinishing());
    }

    private void confirm(int id) {
        main.get().findViewById(id).performClick();
        // Assumes the click opens a dialog with a btn_yes button and answers it with yes. The
        // request that follows runs without blocking, so callers wait on its result.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
    }

    private void assertRestartedAtSplash() {
        // Waits for main to finish, then checks that the session user is gone and that the last
        // screen main started is the splash screen.
        waitFor(main.get()::isFinishing);
        assertNull(session.getUser());
        assertEquals(SplashActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutClearsSessionAndRestartsAtSplash() {
        openProfile();
        confirm(R.id.lout_logout);
        assertRestartedAtSplash();
        // Logging out ends only the local session; the user must stay on the backend. Deleting the
        // account must remove the user there too.
        assertNotEquals(null, backend.user(id));
    }

    @Test
    public void deleteAccountRemovesUserAndRestartsAtSplash() {
        openProfile();
        confirm(R.id.lout_delete_account);
        assertRestartedAtSplash();
        assertNull(backend.user(id));
    }

    @Test
    public void failedLogoutShowsToastAndKeepsSession() {
        openProfile();
        // Deletes the account straight through the API first, with blockingGet waiting for the
        // answer. The backend then no longer knows this user id, so both logout and delete below
        // fail.
        RetrofitClient.getService().deleteAccount(session.getUser().getData().getId()).blockingGet();
        confirm(R.id.lout_logout);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
        assertNotEquals(null, session.getUser());
        assertFalse(main.get().isFinishing());
        // The loader must be hidden again after a failure, or it would cover the profile screen.
        assertEquals(View.GONE, main.get().findViewById(R.id.lout_loader).getVisibility());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        // Clearing the last toast lets the next waitFor notice only the toast from the delete
        // attempt.
        ShadowToast.reset();
        confirm(R.id.lout_delete_account);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(View.GONE, main.get().findViewById(R.id.lout_loader).getVisibility());
    }

    @Test
    public void leavingBeforeLogoutAnswersDropsTheAnswer() throws Exception {
        List<Throwable> crashes = new ArrayList<>();
        // RxJava passes errors here that have no subscriber left to receive them. An answer that
        // arrived after main was destroyed, and that was not dropped, would end up in this list.
        RxJavaPlugins.setErrorHandler(crashes::add);
        openProfile();
        confirm(R.id.lout_logout);
        // Destroys main right after the logout request is sent. The 500 ms sleep gives the answer
        // time to arrive, and idle runs any main-thread work it posted.
        main.pause().stop().destroy();
        Thread.sleep(500);
        idle();
        assertEquals(List.of(), crashes);
    }
}
