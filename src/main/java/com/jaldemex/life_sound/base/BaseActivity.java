/*
 * Base screen for the app's activities: it binds to PlayerService, keeps a bottom mini player in
 * sync with player broadcasts, reports a play to the server once playback passes a threshold, and
 * hosts a login bottom sheet. Email/password login goes through FirebaseAuth; Google login returns
 * through onActivityResult; both end in registerUserApi, which stores the session and then checks
 * premium status with Purchases. Play state, player visibility and the last played item are
 * static, so each activity instance shows the same mini player. Call order matters: onCreate
 * creates sessionManager and mAuth and binds the service, onResume builds the mini player once and
 * registers the receiver, and onDestroy unbinds and unregisters.
 */
package com.jaldemex.life_sound.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.jaldemex.life_sound.R;
import com.jaldemex.life_sound.activity.MainActivity;
import com.jaldemex.life_sound.activity.MusicPlayActivity;
import com.jaldemex.life_sound.databinding.BottomPlayerBinding;
import com.jaldemex.life_sound.databinding.ItemLoginBinding;
import com.jaldemex.life_sound.modal.GetAllData;
import com.jaldemex.life_sound.retrofit.Const;
import com.jaldemex.life_sound.retrofit.RetrofitClient;
import com.jaldemex.life_sound.utils.Global;
import com.jaldemex.life_sound.utils.SessionManager;
import com.jaldemex.life_sound.utils.login.GoogleLoginManager;
import com.jaldemex.life_sound.utils.player.OnlinePlayer;
import com.jaldemex.life_sound.utils.player.PlayerService;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.LogInCallback;

import eightbitlab.com.blurview.BlurAlgorithm;
import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderEffectBlur;
import eightbitlab.com.blurview.RenderScriptBlur;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass layouts may provide views with ids blur_root and footer_container; onResume looks them
 * up and skips the blur or the mini player when they are absent.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Null until onServiceConnected runs, so each use checks it first.
     */
    public PlayerService playerService;
    /**
     * Static, so an activity resumed later shows the play state set while another activity was in
     * front; both playerListener and playerReceiver write it.
     */
    public static final ObservableBoolean isPlay = new ObservableBoolean(false);
    /**
     * Static and GONE at start; only playerReceiver changes it.
     */
    private static final ObservableInt playerVisibility = new ObservableInt(View.GONE);
    private BottomPlayerBinding bottomPlayerBinding;
    public static List<GetAllData.MusicsItem> songsItems = new ArrayList<>();
    public static int currentPositionOfPlayer = 0;
    Intent service;
    ItemLoginBinding loginBinding;
    private BottomSheetDialog dialog;
    public SessionManager sessionManager;
    FirebaseAuth mAuth;
    /**
     * Last item decoded from a player broadcast; onResume uses it to fill a newly built mini
     * player before any new broadcast arrives.
     */
    public static GetAllData.MusicsItem latestSongsItem;
    /**
     * Threshold in seconds, read from app settings in onCreate; it stays 0 until then.
     */
    int increse_play_after =0;
    /**
     * Id of the last track reported to the server, so one track is reported once per play-through.
     */
    int incresed_id=0;
    /**
     * Attached to the service's OnlinePlayer both on service connect and on every resume, because
     * the connection can arrive before or after onResume.
     */
    public OnlinePlayer.PlayerListener playerListener =new OnlinePlayer.PlayerListener() {
        @Override
        public void onPlayPause(Boolean isplay) {
            // The static flag is updated first, then re-bound so the play/pause icon follows it.
            isPlay.set(isplay);
            bottomPlayerBinding.setIsPlay(isPlay);
        }

        @Override
        public void onNextPreviousMusicChange(boolean isNext, boolean isPrevious, GetAllData.MusicsItem musicsItem) {

        }

        @Override
        public void onProgressChanged(long duration, long progress, int id) {
            Log.i("TAG", "jorin onProgressChanged: base activity");

            // Report the play once, when playback passes the configured number of seconds
            if(duration!=0) {

                // Integer division drops the milliseconds, e.g. 31400 ms becomes 31.
                long progressinsec=progress/1000;
                // Both bounds are strict, so with whole seconds only threshold+1 passes: with a
                // threshold of 30, 31 passes but 30 and 32 do not. If no progress callback lands
                // in that second, no report is made for that play.
                if(progressinsec>increse_play_after && progressinsec<increse_play_after+2)
                {
                    // Ids are compared only with the last reported one. Replaying track 7 right
                    // after reporting it sends nothing; playing track 8 and then 7 again reports 7
                    // a second time.
                    if(incresed_id!=id) {
                        Log.i("TAG", "jorin onProgressChanged: base activity :::called api");
                        incresed_id=id;
                        increasePlayApi(id);
                    }
                }

            }
        }

    };

    /**
     * Registered in onResume. It carries is_show_player, is_play and the item as JSON under
     * player_data.
     */
    public BroadcastReceiver playerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that arrive before onResume has built the mini player are dropped.
            if (bottomPlayerBinding != null) {
                boolean showPlayer = intent.getBooleanExtra("is_show_player", false);
                boolean playing = intent.getBooleanExtra("is_play", false);
                // The play flag is applied even when the broadcast hides the player.
                isPlay.set(playing);
                if (showPlayer) {
                    String data = intent.getStringExtra("player_data");
                    // A missing or empty player_data leaves visibility and data unchanged, even
                    // when is_show_player is true.
                    if (data != null && !data.isEmpty()) {
                        GetAllData.MusicsItem musicsItem = new Gson().fromJson(data, GetAllData.MusicsItem.class);
                        latestSongsItem = musicsItem;
                        playerVisibility.set(View.VISIBLE);
                        // Shared padding value: 300 while the mini player shows, 200 once it
                        // hides.
                        Global.paddingBottom = 300;
                        bottomPlayerBinding.setPlayerData(musicsItem);
                        bottomPlayerBinding.setIsPlay(isPlay);
                    }
                } else {
                    playerVisibility.set(View.GONE);
                    Global.paddingBottom = 200;
                }
                // Re-bound on every broadcast so the footer follows the static visibility.
                bottomPlayerBinding.setPlayerVisibility(playerVisibility);
            }
        }
    };

    /**
     * Static helper that shows a short toast in any context.
     */
    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    String emailPattern = "[a-zA-Z0-9._-]+@([a-zA-Z0-9-]+\\.)+[a-zA-Z]+";
    /**
     * Holds the subscriptions of both server calls made here.
     */
    CompositeDisposable disposable = new CompositeDisposable();

    /**
     * Called from the dialog's dismiss listener, so it runs however the sheet closes: close
     * button, back key or dismissBottom.
     */
    public interface OnLoginSheetClose {
        void onClose();
    }

    /**
     * The call runs on the io scheduler, and its result or error is only logged. Nothing in the UI
     * waits on it.
     */
    public void increasePlayApi(int musicId ) {
            disposable.add(
                    RetrofitClient.getService()
                            .increasePlay(musicId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .unsubscribeOn(Schedulers.io())
                            .doOnTerminate(() -> {
                            })
                            .doOnError(throwable -> {


                            })
                            .subscribe((normalModel, throwable) -> Log.i("TAG", "increasePlayApi: "))
            );

    }

    /**
     * Each call builds a new dialog and binding and replaces the old ones. The showLout value
     * picks the visible sub-layout: 1 at start, 2 from the email button, 3 from sign-up, 4 from
     * forget-password. The key listener below steps back through them.
     */
    public void initLogin(Context context, OnLoginSheetClose close) {
        dialog = new BottomSheetDialog(context);
        // Inflated with no parent because the dialog becomes its parent in setContentView.
        loginBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_login, null, false);
        dialog.setContentView(loginBinding.getRoot());
        dialog.setCanceledOnTouchOutside(false);
        dialog.setDismissWithAnimation(true);
        // An empty listener still makes the loading overlay clickable, so taps on it do not reach
        // the form beneath while a request runs.
        loginBinding.frameLout.setOnClickListener(v -> {

        });
        // The Material sheet container is forced to expanded so the whole form shows without
        // dragging.
        FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        // Any failure to open the page, such as no app to handle it, is caught and ignored.
        loginBinding.tvTerms.setOnClickListener(v -> {
            try {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://legal.example/termsOfUse"));
                startActivity(i);
            } catch (Exception e) {

            }
        });
        loginBinding.tvPrivacy.setOnClickListener(v -> {
            try {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://legal.example/privacyPolicy"));
                startActivity(i);
            } catch (Exception e) {

            }
       });
        // The overlay stays visible until onActivityResult hides it.
        loginBinding.setOnGoogleClick(v -> {
            loginBinding.frameLout.setVisibility(View.VISIBLE);
            GoogleLoginManager googleLoginManager = new GoogleLoginManager(this);
            googleLoginManager.onLogin();
        });
        loginBinding.setOnEmailClick(v -> loginBinding.setShowLout(2));
        // Checks run in order, empty first and then format, and each failure stops the flow. On
        // success the sheet returns to layout 2 with the sign-in email filled in.
        loginBinding.btnReset.setOnClickListener(v -> {
            String email = loginBinding.etEmailForget.getText().toString();
            if (email.isEmpty()) {
                loginBinding.etEmailForget.setError(getString(R.string.enter_email));
                return;
            } else if (!email.matches(emailPattern)) {
                Toast.makeText(this, getString(R.string.enter_valid_email), Toast.LENGTH_SHORT).show();
                return;
            }
            loginBinding.frameLout.setVisibility(View.VISIBLE);
            mAuth.sendPasswordResetEmail(email).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(@NonNull Task<Void> task) {
                    loginBinding.frameLout.setVisibility(View.GONE);
                    if (task.isSuccessful()) {
                        Toast.makeText(BaseActivity.this, R.string.link_to_reset_password_has_been_sent, Toast.LENGTH_LONG).show();
                        loginBinding.setShowLout(2);
                        loginBinding.etEmail.setText(email);

                    } else {
                        // When the task has no exception, the string concatenation shows the text
                        // "null".
                        if (task.getException() != null && task.getException().getMessage() != null)
                            Toast.makeText(BaseActivity.this, task.getException().getMessage(), Toast.LENGTH_LONG).show();
                        else
                            Toast.makeText(BaseActivity.this, task.getException() + "", Toast.LENGTH_LONG).show();
                    }
                }
            });
        });
        // The forget-password layout is 4, and back returns it to 2.
        loginBinding.btnForget.setOnClickListener(v -> loginBinding.setShowLout(4));
        loginBinding.btnShowSignIn.setOnClickListener(v -> {
            // Switches the sign-in password field to visible text and swaps the show and hide
            // buttons, so only one of them is shown.
            loginBinding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            loginBinding.btnShowSignIn.setVisibility(View.GONE);
            loginBinding.btnHideSignIn.setVisibility(View.VISIBLE);
        });
        loginBinding.btnHideSignIn.setOnClickListener(v -> {
            loginBinding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            loginBinding.btnHideSignIn.setVisibility(View.GONE);
            loginBinding.btnShowSignIn.setVisibility(View.VISIBLE);
        });
        // The create-account toggles change the password and confirm fields together, so both are
        // always shown the same way.
        loginBinding.btnHide.setOnClickListener(v -> {
            loginBinding.etPasswordCreate.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            loginBinding.etConfirmPasswordCreate.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            loginBinding.btnHide.setVisibility(View.GONE);
            loginBinding.btnShow.setVisibility(View.VISIBLE);
        });
        loginBinding.btnShow.setOnClickListener(v -> {
            loginBinding.etPasswordCreate.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            loginBinding.etConfirmPasswordCreate.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            loginBinding.btnShow.setVisibility(View.GONE);
            loginBinding.btnHide.setVisibility(View.VISIBLE);
        });
        loginBinding.btnSignUp.setOnClickListener(v -> loginBinding.setShowLout(3));
        // Fields are checked in order: email, email format, name, password, confirm, then a match.
        // An empty field gets an empty error message, which marks it without any text.
        loginBinding.btnRegister.setOnClickListener(v -> {
            String email = loginBinding.etEmailCreateAccount.getText().toString();
            String name = loginBinding.etFullnameCreate.getText().toString();
            String pass = loginBinding.etPasswordCreate.getText().toString();
            String confirm = loginBinding.etConfirmPasswordCreate.getText().toString();
            if (email.isEmpty()) {
                loginBinding.etEmailCreateAccount.setError("");
                return;
            } else if (!email.matches(emailPattern)) {
                Toast.makeText(this, getString(R.string.enter_valid_email), Toast.LENGTH_SHORT).show();
                return;
            } else if (name.isEmpty()) {
                loginBinding.etFullnameCreate.setError("");
                return;
            } else if (pass.isEmpty()) {
                loginBinding.etPasswordCreate.setError("");
                return;
            } else if (confirm.isEmpty()) {
                loginBinding.etConfirmPasswordCreate.setError("");
                return;
            } else if (!pass.equals(confirm)) {
                Toast.makeText(this, getString(R.string.password_do_not_match), Toast.LENGTH_SHORT).show();
                return;
            }
            loginBinding.frameLout.setVisibility(View.VISIBLE);
            // Passing the activity ties the listener to its lifecycle, so the Tasks API removes it
            // when the activity stops.
            mAuth.createUserWithEmailAndPassword(email, pass).addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                @Override
                public void onComplete(@NonNull Task<AuthResult> task) {
                    loginBinding.frameLout.setVisibility(View.GONE);
                    if (task.isSuccessful()) {
                        Log.d("TAG", "createUserWithEmail:success");
                        FirebaseUser user = mAuth.getCurrentUser();
                        if (user != null) {
                            // The verification link goes out and the backend record is created
                            // with isShowLog false. No session is saved, and the sheet goes back
                            // to sign-in, where login only completes once the email is verified.
                            user.sendEmailVerification();
                            Toast.makeText(BaseActivity.this, R.string.verification_link_sent, Toast.LENGTH_LONG).show();
                            loginBinding.setShowLout(2);
                            registerUser(name, user.getEmail(), 2, false);
                        }
                    } else {
                        if (task.getException() != null && task.getException().getMessage() != null)
                            Toast.makeText(BaseActivity.this, task.getException().getMessage(), Toast.LENGTH_LONG).show();
                        else
                            Toast.makeText(BaseActivity.this, task.getException() + "", Toast.LENGTH_LONG).show();
                    }
                }
            });
        });
        loginBinding.btnContinue.setOnClickListener(v -> {
            String email = loginBinding.etEmail.getText().toString();
            String pass = loginBinding.etPassword.getText().toString();
            if (email.isEmpty()) {
                loginBinding.etEmail.setError(getString(R.string.enter_email));
                return;
            } else if (!email.matches(emailPattern)) {
                Toast.makeText(this, getString(R.string.enter_valid_email), Toast.LENGTH_SHORT).show();
                return;
            } else if (pass.isEmpty()) {
                loginBinding.etPassword.setError(getString(R.string.enter_password));
                return;
            }
            loginBinding.frameLout.setVisibility(View.VISIBLE);
            mAuth.signInWithEmailAndPassword(email, pass).addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                @Override
                public void onComplete(@NonNull Task<AuthResult> task) {
                    loginBinding.frameLout.setVisibility(View.GONE);
                    if (task.isSuccessful()) {
                        Log.d("TAG", "signInWithEmail:success");
                        FirebaseUser user = mAuth.getCurrentUser();
                        if (user != null) {
                            // An unverified account just gets a new link and no server call. A
                            // verified one registers with the placeholder name "fullname" and
                            // isShowLog true, which completes the login.
                            if (!user.isEmailVerified()) {
                                Log.i("TAG", "onComplete: email not verified ");
                                user.sendEmailVerification();
                                Toast.makeText(BaseActivity.this, R.string.verification_link_sent, Toast.LENGTH_SHORT).show();
                            } else registerUser("fullname", user.getEmail(), 2, true);
                        }
                    } else {
                        if (task.getException() != null && task.getException().getMessage() != null)
                            Toast.makeText(BaseActivity.this, task.getException().getMessage(), Toast.LENGTH_LONG).show();
                        else
                            Toast.makeText(BaseActivity.this, task.getException() + "", Toast.LENGTH_LONG).show();
                    }
                }
            });
        });
        // Closing goes through dismiss, which fires the dismiss listener and so close.onClose.
        loginBinding.setOnCloseClick(v -> dismissBottom());
        dialog.setOnDismissListener(sheet -> close.onClose());
        // Back on layout 1 returns false and the dialog handles it as usual. Layouts 2 goes to 1,
        // and 3 and 4 go to 2, consuming the key. Any other value or key event also returns false.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                                    @Override
                                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                        // Back steps from the sub-layouts to the previous one
                                        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                                            if (loginBinding.getShowLout() == 1) {
                                                return false;
                                            } else if (loginBinding.getShowLout() == 2) {
                                                loginBinding.setShowLout(1);
                                                return true;
                                            } else if (loginBinding.getShowLout() == 3) {
                                                loginBinding.setShowLout(2);
                                                return true;
                                            } else if (loginBinding.getShowLout() == 4) {
                                                loginBinding.setShowLout(2);
                                                return true;
                                            }
                                        }
                                        return false;

                                    }
                                }

        );
        // State is reset before showing: password hidden and layout 1.
        loginBinding.setShowPassword(false);
        loginBinding.setShowLout(1);
        dialog.show();
    }

    /**
     * Null-safe, and it triggers the OnLoginSheetClose callback through the dismiss listener.
     */
    public void dismissBottom() {
        if (dialog != null) dialog.dismiss();
    }

    /**
     * The email paths pass type 2 and Google passes 0. When no Firebase token is stored, the fixed
     * string "123" is sent instead.
     */
    public void registerUser(String name, String email, int type, boolean isShowLog) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("identity", email);
        map.put("fullname", name);
        map.put(Const.ApiParams.device_token, sessionManager.getFireBaseToken() == null ?"123": sessionManager.getFireBaseToken());
        map.put(Const.ApiParams.device_type, 0);
        map.put(Const.ApiParams.login_type, type);
        registerUserApi(map, isShowLog);
    }

    /**
     * The isShowLoader flag does not control the overlay; the overlay is shown for every call.
     * When the flag is true, a successful response logs the user in; when false, the account is
     * only registered.
     */
    private void registerUserApi(HashMap<String, Object> map, boolean isShowLoader) {

        disposable.add(
                RetrofitClient.getService()
                        .registerUser(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .unsubscribeOn(Schedulers.io())
                        .doOnSubscribe(disposable ->
                                loginBinding.frameLout.setVisibility(View.VISIBLE)
                        )
                        .doOnTerminate(() -> {
                            loginBinding.frameLout.setVisibility(View.GONE);
                        })
                        .doOnError(throwable -> {
                            loginBinding.frameLout.setVisibility(View.GONE);
                            showToast(this, getString(R.string.something_went_wrong));

                        })
                        .subscribe((normalModel, throwable) -> {
                            if (normalModel == null || normalModel.getData() == null)
                                showToast(this, getString(R.string.something_went_wrong));
                            else {
                                if (isShowLoader) {
                                    // The order matters: the user is saved first, then the login
                                    // flag is set, then Global reads the user back from the
                                    // session.
                                    sessionManager.saveUser(normalModel);
                                    sessionManager.saveBooleanValue("is_login", true);
                                    Global.setMyUser(sessionManager.getUser());

                                    FirebaseMessaging.getInstance().subscribeToTopic("life");
                                    sessionManager.setIsnoti(true);
                                    // The Purchases login uses the saved identity, so it must come
                                    // after saveUser. The callback runs later, possibly after the
                                    // sheet has closed.
                                    Purchases.getSharedInstance().logIn(sessionManager.getUser().getData().getIdentity(), new LogInCallback() {
                                        @Override
                                        public void onReceived(@NonNull CustomerInfo customerInfo, boolean created) {
                                            Log.i("TAG", "onlogin onReceived: " + customerInfo);
                                            // Premium only while the latest expiration is in the
                                            // future. For example, an expiration of tomorrow gives
                                            // true, while one of yesterday or none at all gives
                                            // false.
                                            if (customerInfo.getLatestExpirationDate() != null && new Date().before(customerInfo.getLatestExpirationDate())) {
                                                sessionManager.saveBooleanValue("isPremium", true);
                                            } else {
                                                sessionManager.saveBooleanValue("isPremium", false);
                                            }

                                        }

                                        @Override
                                        public void onError(@NonNull PurchasesError purchasesError) {
                                            // Any Purchases error clears the premium flag rather
                                            // than keeping an old value.
                                            sessionManager.saveBooleanValue("isPremium", false);
                                            Log.i("TAG", "onlogin onReceived onError: " + purchasesError.getMessage());
                                        }
                                    });


                                    // The success toast and dismissal happen right away and do not
                                    // wait for the premium check.
                                    Toast.makeText(this, getString(R.string.sign_in_success), Toast.LENGTH_SHORT).show();
                                    dismissBottom();
                                }
                            }
                        })
        );

    }

    /**
     * The overlay is hidden for every result, including cancel, before the request code is
     * checked.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (loginBinding != null) loginBinding.frameLout.setVisibility(View.GONE);
        // 101 is the Google sign-in request code
        if (resultCode == Activity.RESULT_OK && requestCode == 101) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }

    }

    /**
     * The overlay is shown again while the backend registration runs. getResult throws
     * ApiException when sign-in failed; the catch then hides the overlay with no message and
     * relies on initLogin having run.
     */
    public void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            if (loginBinding != null) loginBinding.frameLout.setVisibility(View.VISIBLE);
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            // Google accounts register with type 0 and isShowLog true, so success logs the user in
            // at once.
            if (account != null)
                registerUser(account.getDisplayName(), account.getEmail(), 0, true);
            else
                Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        } catch (ApiException e) {
            loginBinding.frameLout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View decorView = getWindow().getDecorView();
        // The decor view applies its default inset handling, and the result is returned with the
        // same system-window values.
        decorView.setOnApplyWindowInsetsListener((v, insets) -> {
            WindowInsets defaultInsets = v.onApplyWindowInsets(insets);
            return defaultInsets.replaceSystemWindowInsets(
                    defaultInsets.getSystemWindowInsetLeft(),
                    defaultInsets.getSystemWindowInsetTop(),
                    defaultInsets.getSystemWindowInsetRight(),
                    defaultInsets.getSystemWindowInsetBottom());
        });
        // Requests an inset pass so the listener runs for the current window.
        ViewCompat.requestApplyInsets(decorView);
        // Portrait is locked and the status bar made transparent for each subclass screen.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
        // sessionManager must exist before the threshold is read and before any registerUser call.
        sessionManager = new SessionManager(this);
        increse_play_after=sessionManager.getAppSettings().getCount_will_be_increased_after_sec();
        service = new Intent(this, PlayerService.class);
        mAuth = FirebaseAuth.getInstance();
        // BIND_AUTO_CREATE starts the service if needed. The connection arrives asynchronously, so
        // the listener is attached again in onResume.
        bindService(service, musicConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Picks the blur backend by API level: RenderEffect from Android 12 (API 31) on, and
     * RenderScript below that.
     */
    private BlurAlgorithm getBlurAlgorithm() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return new RenderEffectBlur();
        } else {
            return new RenderScriptBlur(this);
        }
    }

    /**
     * Blurs the content of root behind blurView, clears each frame with the window background, and
     * uses a radius of 25.
     */
    public void setBlur(BlurView blurView, ViewGroup root) {
        Drawable windowBackground = getWindow().getDecorView().getBackground();
        blurView.setupWith(root, getBlurAlgorithm())
                .setFrameClearDrawable(windowBackground)
                .setBlurRadius(25f);
    }

    private void slideToTop(View v) {
        // Starts one view height below its spot and moves up over 300 ms. The view is made visible
        // at once so the movement can be seen.
        TranslateAnimation animate = new TranslateAnimation(0, 0, v.getHeight(), 0);
        animate.setDuration(300);
        v.startAnimation(animate);
        v.setVisibility(View.VISIBLE);
    }

    private void slideToBottom(View v) {
        // Moves down by the view's own height over 300 ms. GONE is set only when the animation
        // ends, so the view stays visible while it slides.
        TranslateAnimation animate = new TranslateAnimation(0, 0, 0, v.getHeight());
        animate.setDuration(300);
        animate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                v.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        v.startAnimation(animate);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-attaches this activity's listener each time it comes to the front, in case another
        // activity attached its own in the meantime.
        if(playerService!=null  &&playerService.getOnlinePlayer()!=null)
        {
            playerService.getOnlinePlayer().setCallBack(playerListener);
        }
        // Built once per activity instance; later resumes only re-register the listener and the
        // receiver.
        if (bottomPlayerBinding == null) {
            bottomPlayerBinding = DataBindingUtil.bind(LayoutInflater.from(this).inflate(R.layout.bottom_player, null, false));
            RelativeLayout blurRoot = this.findViewById(R.id.blur_root);
            if (blurRoot != null) {
                setBlur(bottomPlayerBinding.blurView, blurRoot);
            }
            LinearLayout footerContainer = this.findViewById(R.id.footer_container);
            if (footerContainer != null) {
                // The footer is cleared so it holds only the mini player.
                footerContainer.removeAllViews();
                View view = bottomPlayerBinding.getRoot();
                footerContainer.addView(view);

                bottomPlayerBinding.ivPlay.setOnClickListener(v -> {
                    // Toggles by passing the opposite of the current playWhenReady, and does
                    // nothing until the service and player exist.
                    if (playerService != null && playerService.getOnlinePlayer() != null && playerService.getOnlinePlayer().player != null)
                        playerService.getOnlinePlayer().playPauseSong(!playerService.getOnlinePlayer().player.getPlayWhenReady());
                });

                bottomPlayerBinding.lnrPlay.setOnClickListener(v -> {
                    // The full player gets the shown item as JSON under player_data, the same key
                    // the receiver reads.
                    if (bottomPlayerBinding != null && bottomPlayerBinding.getPlayerData() != null) {
                        Intent mPlayIntent = new Intent(BaseActivity.this, MusicPlayActivity.class)
                                .putExtra("player_data", new Gson().toJson(bottomPlayerBinding.getPlayerData()));
                        startActivity(mPlayIntent);
                    }
                });

                // The static visibility and latest item bring back the state set while earlier
                // activities were in front.
                bottomPlayerBinding.setPlayerVisibility(playerVisibility);
                if (latestSongsItem != null) {
                    bottomPlayerBinding.setPlayerData(latestSongsItem);
                }
            }
            // Bound even when there is no footer, so the binding stays consistent with the static
            // state.
            bottomPlayerBinding.setIsPlay(isPlay);
        }
        // From Android 13 (API 33) on, a receiver for these broadcasts must declare whether it is
        // exported; this one is registered as exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(playerReceiver, Const.PLAYER_RECEIVER, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(playerReceiver, Const.PLAYER_RECEIVER);
        }
    }

    /**
     * The first connection keeps the service; later ones do not replace it.
     */
    private final ServiceConnection musicConnection =
            new ServiceConnection() {

                @Override
                public void onServiceConnected(ComponentName name,
                                               IBinder service) {

                    if (playerService == null) {
                        PlayerService.MusicBinder binder = (PlayerService.MusicBinder) service;
                        //get service
                        playerService = binder.getService();


                       // The player may not exist yet when the service connects; in that case the
                       // next onResume attaches the listener.
                       if(playerService.getOnlinePlayer()!=null)
                       {

                           playerService.getOnlinePlayer().setCallBack(playerListener);
                       }


                    }
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                }
            };

    /**
     * Uses the app's external files directory when external storage is mounted, and internal
     * storage otherwise.
     */
    public File getPath() {
        if (Environment.MEDIA_MOUNTED.equals(
                Environment.getExternalStorageState())) {
            return getExternalFilesDir(null);
        }
        return getFilesDir();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the bind from onCreate and the receiver registration from onResume.
        unbindService(musicConnection);
        unregisterReceiver(playerReceiver);
    }


    /**
     * Matches by fully qualified class name against each entry that getRunningServices returns.
     */
    public boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the base activity of any listed task is MainActivity; the class names are compared
     * ignoring case.
     */
    protected Boolean isActivityRunning() {
        ActivityManager activityManager = (ActivityManager) getBaseContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(Integer.MAX_VALUE);
        for (ActivityManager.RunningTaskInfo task : tasks) {
            if (MainActivity.class.getCanonicalName().equalsIgnoreCase(task.baseActivity.getClassName()))
                return true;
        }
        return false;
    }
}
