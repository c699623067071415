/*
 * Drives the login bottom sheet that MainActivity shows when the profile tab is pressed with no
 * saved user, with requests going to the local backend. The tests cover email sign-up then
 * sign-in, the field checks that stop before any request, the show-password toggle, the
 * forget-password page, back-key moves between the sheet's pages, and the Google path through its
 * activity result. The current page is read from the binding's showLout value and from which
 * layout group is visible.
 */
package com.jaldemex.life_sound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.messaging.FirebaseMessaging;
import com.jaldemex.life_sound.activity.MainActivity;
import com.jaldemex.life_sound.databinding.ItemLoginBinding;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** The login sheet as MainActivity opens it for a gated tab. */
public class LoginTest extends AppTest {
    private MainActivity main;
    private Dialog sheet;
    private ItemLoginBinding login;

    /**
     * Starts MainActivity, taps the profile tab with no user, and keeps the dialog it shows; the
     * binding is found through a view inside the sheet.
     */
    private void openSheet() {
        saveSettings();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_profile).performClick();
        idle();
        sheet = ShadowDialog.getLatestDialog();
        login = DataBindingUtil.findBinding(sheet.findViewById(R.id.et_email));
    }

    private void type(int id, String text) {
        ((EditText) sheet.findViewById(id)).setText(text);
    }

    /**
     * Idles after each click so its posted work runs before the next assertion.
     */
    private void click(int id) {
        sheet.findViewById(id).performClick();
        idle();
    }

    private boolean shown(int id) {
        return sheet.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void signUpThenSignInSavesTheUserAndClosesTheSheet() {
        openSheet();
        assertTrue(shown(R.id.lout_choose));
        click(R.id.btn_email);
        click(R.id.btn_sign_up);
        assertTrue(shown(R.id.lout_create) && !shown(R.id.lout_sign_in));
        type(R.id.et_email_create_account, "new@example.org");
        type(R.id.et_fullname_create, "New Listener");
        type(R.id.et_password_create, "secret1");
        type(R.id.et_confirm_password_create, "secret1");
        click(R.id.btn_register);
        // Registration runs in the background, so the test waits until the backend holds the user.
        waitFor(() -> backend.user("new@example.org") != null);
        assertEquals(app.getString(R.string.verification_link_sent), ShadowToast.getTextOfLatestToast());
        // Sign-up leaves the sheet on page 2, where the sign-in fields are used next, and stores
        // no session user.
        assertEquals(2, login.getShowLout());
        assertNull(session.getUser());

        type(R.id.et_email, "new@example.org");
        type(R.id.et_password, "secret1");
        click(R.id.btn_continue);
        // The sign-in result is checked only after the sheet closes.
        waitFor(() -> !sheet.isShowing());
        assertEquals("New Listener", session.getUser().getData().getFullname());
        assertEquals(backend.user("new@example.org").get("id"), session.getUser().getData().getId());
        assertTrue(session.isNotiOn());
        assertFalse(session.isPremium());
        // Sign-in subscribes the device to the "life" messaging topic.
        assertTrue(FirebaseMessaging.getInstance().getTopics().contains("life"));
        assertEquals(app.getString(R.string.sign_in_success), ShadowToast.getTextOfLatestToast());
        // The pager moves to item 4, the gated tab that opened the sheet.
        assertEquals(4, ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void fieldChecksStopBeforeAnyCall() {
        openSheet();
        click(R.id.btn_email);
        click(R.id.btn_continue);
        // An empty email sets an error on the field, while a malformed one shows a toast instead.
        assertEquals(app.getString(R.string.enter_email), login.etEmail.getError());
        type(R.id.et_email, "not-an-address");
        click(R.id.btn_continue);
        assertEquals(app.getString(R.string.enter_valid_email), ShadowToast.getTextOfLatestToast());
        // An email with mixed case, a hyphen and a multi-part domain passes the check, so the next
        // failure is the missing password.
        type(R.id.et_email, "nobody@Mail-2.example.co.uk");
        click(R.id.btn_continue);
        assertEquals(app.getString(R.string.enter_password), login.etPassword.getError());
        type(R.id.et_password, "wrong");
        click(R.id.btn_continue);
        // A well-formed email and a password reach the backend, which answers that there is no
        // account.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("no account"));

        click(R.id.btn_show_sign_in);
        // Show switches the field to visible-password input and swaps the show and hide buttons.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, login.etPassword.getInputType());
        assertTrue(shown(R.id.btn_hide_sign_in) && !shown(R.id.btn_show_sign_in));

        click(R.id.btn_sign_up);
        type(R.id.et_email_create_account, "pair@example.org");
        type(R.id.et_fullname_create, "Pair");
        type(R.id.et_password_create, "one");
        type(R.id.et_confirm_password_create, "two");
        click(R.id.btn_register);
        // Mismatched passwords stop before any request, so the backend has no such user.
        assertEquals(app.getString(R.string.password_do_not_match), ShadowToast.getTextOfLatestToast());
        assertNull(backend.user("pair@example.org"));

        // Back from the sign-up page returns to page 2.
        sheet.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(2, login.getShowLout());
        click(R.id.btn_forget);
        assertTrue(shown(R.id.lout_forget));
        click(R.id.btn_reset);
        assertEquals(app.getString(R.string.enter_email), login.etEmailForget.getError());
        type(R.id.et_email_forget, "nobody@example.org");
        click(R.id.btn_reset);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("no account"));
        // Two backs from the forget page end on page 1, and the sheet stays open.
        sheet.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        sheet.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, login.getShowLout());
        assertTrue(sheet.isShowing());
    }

    @Test
    public void googleButtonStartsSignInAndItsResultRegistersTheUser() {
        openSheet();
        click(R.id.btn_google);
        // The Google button starts the sign-in intent with request code 101 and shows the loader.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(101, request.requestCode);
        assertTrue(shown(R.id.frame_lout));

        // The account is returned as an extra on the result intent, as if the sign-in screen had
        // sent it.
        GoogleSignInAccount account = GoogleSignInAccount.zaa("g1", null, "g@example.org", "Gee Listener",
                null, null, null, Long.MAX_VALUE, "g1", Collections.emptySet());
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putExtra("googleSignInAccount", account));
        waitFor(() -> !sheet.isShowing());
        // Google sign-in registers the user with login_type 0, not the 2 used by AppTest.signIn.
        assertEquals(0, backend.user("g@example.org").get("login_type"));
        assertEquals("Gee Listener", session.getUser().getData().getFullname());
    }

    @Test
    public void failedGoogleResultHidesTheLoader() {
        openSheet();
        click(R.id.btn_google);
        // An OK result that carries no account: the loader hides and the sheet stays open.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        idle();
        assertFalse(shown(R.id.frame_lout));
        assertTrue(sheet.isShowing());
    }
}
