/*
 * Shows the signed-in user's profile and settings screen. setData runs once when the view is
 * created: it fills the name, avatar, premium label, saved timer text and two switches from
 * SessionManager, and wires every click target. onResume repeats the premium, timer and switch
 * refresh so that changes made in other screens appear on return. The logout and delete dialogs
 * call logoutApi or deleteApi, which make a Retrofit call on the io scheduler. On success these
 * sign the user out, clear the session, store a fresh FCM token and restart the app at
 * SplashActivity; every call is held in one CompositeDisposable that onDestroy disposes.
 */
package com.jaldemex.life_sound.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.messaging.FirebaseMessaging;
import com.jaldemex.life_sound.R;
import com.jaldemex.life_sound.activity.EditProfileActivity;
import com.jaldemex.life_sound.activity.LanguageActivity;
import com.jaldemex.life_sound.activity.PurchasePremiumActivity;
import com.jaldemex.life_sound.activity.SplashActivity;
import com.jaldemex.life_sound.activity.TimerActivity;
import com.jaldemex.life_sound.base.BaseFragment;
import com.jaldemex.life_sound.databinding.FragmentProfileBinding;
import com.jaldemex.life_sound.databinding.ItemConfirmationPopupBinding;
import com.jaldemex.life_sound.databinding.ItemPopupDeleteAccountBinding;
import com.jaldemex.life_sound.retrofit.Const;
import com.jaldemex.life_sound.retrofit.RetrofitClient;
import com.jaldemex.life_sound.utils.Global;
import com.jaldemex.life_sound.utils.SessionManager;
import com.revenuecat.purchases.Purchases;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class ProfileFragment extends BaseFragment {
    /**
     * The binding is assigned in onCreateView, so every method below assumes the view has been
     * created first.
     */
    FragmentProfileBinding binding;
    /**
     * These are kept as fields so that the async success callbacks can dismiss whichever dialog
     * started the request; each tap replaces the previous instance.
     */
    Dialog dialogLogout, dialogDelete;
    SessionManager sessionManager;
    /**
     * Collects both network subscriptions so that onDestroy can cancel any call still pending.
     */
    CompositeDisposable disposable = new CompositeDisposable();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false);
        sessionManager = new SessionManager(getActivity());
        setData();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This repeats the checks in setData because premium state, timer time and the switch
        // flags can change in other activities while this fragment stays alive.
        if (sessionManager.isPremium()) {
            binding.tvForPro.setText(getString(R.string.you_are));
            binding.loutPro.setClickable(false);
        } else {
            binding.tvForPro.setText(getString(R.string.become_a));
            binding.loutPro.setClickable(true);
        }
        // A stored time of 0 means no timer has been saved, so the label is hidden instead of
        // showing a zero value.
        if (sessionManager.getTimerTime() == 0) {
            binding.tvSavedTime.setVisibility(View.GONE);

        } else {
            binding.tvSavedTime.setVisibility(View.VISIBLE);
            binding.tvSavedTime.setText(Global.convertSecondsToTimerTime(sessionManager.getTimerTime()));
        }
        // The listeners from setData are already attached here. setChecked fires them only when
        // the stored flag differs from the current switch state, and they then write that same
        // flag back.
        binding.switchTimer.setChecked(sessionManager.isTimerOn());
        binding.switchNoti.setChecked(sessionManager.isNotiOn());
    }

    private void setData() {
        // The loader starts hidden and is shown only while logoutApi or deleteApi is waiting for
        // the server.
        binding.loutLoader.setVisibility(View.GONE);

        if (sessionManager.isPremium()) {
            binding.tvForPro.setText(getString(R.string.you_are));
            binding.loutPro.setClickable(false);
        } else {
            binding.tvForPro.setText(getString(R.string.become_a));
            binding.loutPro.setClickable(true);
        }
        if(sessionManager.getTimerTime()==0){
            binding.tvSavedTime.setVisibility(View.GONE);

        }else{
            binding.tvSavedTime.setVisibility(View.VISIBLE);
            binding.tvSavedTime.setText(Global.convertSecondsToTimerTime(sessionManager.getTimerTime()));
        }
        binding.switchNoti.setChecked(sessionManager.isNotiOn());
        binding.switchTimer.setChecked(sessionManager.isTimerOn());
        // The stored notification flag and the FCM topic subscription are changed together. The
        // subscribe and unsubscribe tasks are not awaited, so the flag is saved even if the topic
        // change later fails.
        binding.switchNoti.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                Log.d("TAG", "initListeners: on");
                FirebaseMessaging.getInstance().subscribeToTopic(Const.Key.FCM_TOPIC);
                sessionManager.setIsnoti(true);
            } else {
                Log.d("TAG", "initListeners: off");

                FirebaseMessaging.getInstance().unsubscribeFromTopic(Const.Key.FCM_TOPIC);
                sessionManager.setIsnoti(false);
            }
        });

        // The timer switch only stores the flag; no other state changes here.
        binding.switchTimer.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                sessionManager.setIsTimerOn(true);
            } else {
                sessionManager.setIsTimerOn(false);
            }
        });
        // For premium users loutPro is also set non-clickable, but this check still stops the
        // purchase screen from opening if a click arrives.
        binding.loutPro.setOnClickListener(view -> {
            if (!sessionManager.isPremium()) {
                startActivity(new Intent(getActivity(), PurchasePremiumActivity.class));
            }
        });
        // With no stored user, the name and avatar are left as the layout defines them. With a
        // non-empty image path, the placeholder is hidden and the photo is loaded from ITEM_URL
        // plus that path; for example, "a.jpg" becomes BASE + "public/storage/a.jpg".
        if (sessionManager.getUser() != null) {
            binding.tvFullAme.setText(sessionManager.getUser().getData().getFullname());
            if (!sessionManager.getUser().getData().getImage().isEmpty()) {

                binding.imgUser.setVisibility(View.GONE);

                Glide.with(this).load(Const.ITEM_URL + sessionManager.getUser().getData().getImage()).into(binding.imgProfile);

            }
        }


        binding.imgEdit.setOnClickListener(view ->
                startActivity(new Intent(getActivity(), EditProfileActivity.class))
        );
        binding.loutTimer.setOnClickListener(view ->
                startActivity(new Intent(getActivity(), TimerActivity.class))
        );

        // The exception is swallowed so that a device with no app able to handle the VIEW intent
        // does not crash; the tap then does nothing.
        binding.loutPrivacy.setOnClickListener(view -> {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Const.PRIVACY_URL)));
            } catch (Exception ignored) {
            }
        });

        binding.loutLanguage.setOnClickListener(view ->
                startActivity(new Intent(getActivity(), LanguageActivity.class))
        );
        // This opens the store listing for the app id. It has no try block, unlike the privacy
        // link above.
        binding.loutRateUs.setOnClickListener(view -> {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="
                        + "com.jaldemex.life_sound")));

        });

        binding.loutLogout.setOnClickListener(view ->
                showLogoutDialogue()
        );
        binding.loutDeleteAccount.setOnClickListener(view ->
                showDeleteDialogue()
        );

    }

    private void showLogoutDialogue() {
        // Each call builds a new dialog. The transparent window background lets the inflated
        // layout draw its own shape.
        dialogLogout = new Dialog(getActivity());
        dialogLogout.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_confirmation_popup, null, false);
        ItemConfirmationPopupBinding b = DataBindingUtil.bind(view);
        // Tapping Yes does not close the dialog. It stays open until the success callback in
        // logoutApi dismisses it, and it stays open after a failed call.
        b.btnYes.setOnClickListener(v -> {
            logoutApi();

        });
        b.btnCancel.setOnClickListener(v -> dialogLogout.dismiss());

        dialogLogout.setContentView(view);
        // The dialog is not cancelable, so back and outside taps are ignored and only the two
        // buttons act.
        dialogLogout.setCancelable(false);
        dialogLogout.show();

    }

    private void showDeleteDialogue() {
        dialogDelete = new Dialog(getActivity());
        dialogDelete.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_popup_delete_account, null, false);
        ItemPopupDeleteAccountBinding b = DataBindingUtil.bind(view);
        // As with logout, the dialog is dismissed only by deleteApi's success path or by Cancel.
        b.btnYes.setOnClickListener(v -> {
            deleteApi();
        });
        b.btnCancel.setOnClickListener(v -> {
            dialogDelete.dismiss();
        });

        dialogDelete.setContentView(view);
        dialogDelete.setCancelable(false);
        dialogDelete.show();


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This is done in onDestroy rather than onDestroyView, so a response that arrives between
        // the two can still reach the binding.
        disposable.dispose();
    }

    private void deleteApi() {
        binding.loutLoader.setVisibility(View.VISIBLE);
        // This needs a stored user, because the request is keyed by that user's id.
        disposable.add(RetrofitClient.getService().deleteAccount(sessionManager.getUser().getData().getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .doOnTerminate(() -> {

                })
                .doOnError(throwable -> {

                })
                .subscribe((restResponse, throwable) -> {
                    // The two-argument subscribe passes a null response on error, so network
                    // failures and a false status both take the else branch.
                    if (restResponse != null && restResponse.getStatus()) {
                        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
                        if (firebaseUser != null) {
                            // The Firebase account itself is removed here, whereas logout only
                            // signs out.
                            firebaseUser.delete();
                        }
                        Toast.makeText(getActivity(), restResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build();
                        GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(getActivity(), gso);
                        mGoogleSignInClient.signOut();
                        // The session is cleared before the token fetch, so the token saved below
                        // is the only value carried into the next session.
                        sessionManager.clear();
                        Purchases.getSharedInstance().logOut();




                        // Navigation runs whether or not the token fetch succeeds; only the save
                        // depends on success.
                        FirebaseMessaging.getInstance().getToken()
                                .addOnCompleteListener( new OnCompleteListener<String>() {
                                    @Override
                                    public void onComplete(@NonNull Task<String> task) {
                                        if (task.isSuccessful() && task.getResult() != null) {
                                            // Get new FCM registration token
                                            String  token = task.getResult();

                                            Log.i("TAG", "onComplete: fomMyAppliation token : " + token);
                                            sessionManager.saveFireBaseToken(token);
                                        }
                                        startActivity(new Intent(getActivity(), SplashActivity.class));
                                        // finishAffinity closes every activity in the task, so
                                        // back cannot return to a screen of the deleted user.
                                        getActivity().finishAffinity();
                                        if (dialogDelete != null) {
                                            dialogDelete.dismiss();
                                        }

                                    }
                                });
                    } else {
                        binding.loutLoader.setVisibility(View.GONE);
                        Toast.makeText(getActivity(), getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();

                    }

                }));


    }

    private void logoutApi() {
        binding.loutLoader.setVisibility(View.VISIBLE);
        // This follows the same path as deleteApi, but it calls the logout endpoint and keeps the
        // Firebase account.
        disposable.add(RetrofitClient.getService().logout(sessionManager.getUser().getData().getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                })
                .doOnError(throwable -> {

                })
                .subscribe((restResponse, throwable) -> {
                    // A null response, meaning an error, or a false status shows the generic
                    // message and hides the loader.
                    if (restResponse != null && restResponse.getStatus()) {
                        Toast.makeText(getActivity(), restResponse.getMessage(), Toast.LENGTH_SHORT).show();

                        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
                        // Signing out of both Firebase and Google means the next launch asks for
                        // an account again instead of reusing the cached one.
                        firebaseAuth.signOut();
                        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build();
                        GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(getActivity(), gso);
                        mGoogleSignInClient.signOut();
                        sessionManager.clear();
                        Purchases.getSharedInstance().logOut();


                        FirebaseMessaging.getInstance().getToken()
                                .addOnCompleteListener( new OnCompleteListener<String>() {
                                    @Override
                                    public void onComplete(@NonNull Task<String> task) {
                                        if (task.isSuccessful() && task.getResult() != null) {
                                            // Get new FCM registration token
                                            String  token = task.getResult();

                                            Log.i("TAG", "onComplete: fomMyAppliation token : " + token);
                                            sessionManager.saveFireBaseToken(token);
                                        }
                                        // As in deleteApi, the splash screen is reached even when
                                        // no token is returned.
                                        startActivity(new Intent(getActivity(), SplashActivity.class));
                                        getActivity().finishAffinity();
                                        if (dialogLogout != null) {
                                            dialogLogout.dismiss();
                                        }
                                    }
                                });
                    } else {
                        binding.loutLoader.setVisibility(View.GONE);
                        Toast.makeText(getActivity(), getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();

                    }

                }));
    }

}
