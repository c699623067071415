/*
 * Opens the Google sign-in screen and asks for the user's email. The result returns to the given
 * activity's onActivityResult under request code 101, which LoginTest checks.
 */
package com.jaldemex.life_sound.utils.login;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class GoogleLoginManager {
    private final Activity activity;

    public GoogleLoginManager(Activity activity) {
        this.activity = activity;
    }

    public void onLogin() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        activity.startActivityForResult(GoogleSignIn.getClient(activity, gso).getSignInIntent(), 101);
    }
}
