/*
 * Exposes the login sheet's fields and buttons and declares five bindable variables: three click
 * listeners, the visible pane and the password-toggle state. The subclass stores each variable,
 * marks a dirty bit, and applies the dirty values to the views in executeBindings. Callers read
 * input from the public EditText fields and switch panes by calling setShowLout.
 */
package com.jaldemex.life_sound.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public abstract class ItemLoginBinding extends PlainBinding {
    public final FrameLayout frameLout;
    public final TextView tvTerms;
    public final TextView tvPrivacy;
    public final Button btnReset;
    public final EditText etEmailForget;
    public final EditText etEmail;
    public final EditText etPassword;
    public final TextView btnForget;
    public final TextView btnShowSignIn;
    public final TextView btnHideSignIn;
    public final TextView btnHide;
    public final TextView btnShow;
    public final EditText etPasswordCreate;
    public final EditText etConfirmPasswordCreate;
    public final TextView btnSignUp;
    public final Button btnRegister;
    public final EditText etEmailCreateAccount;
    public final EditText etFullnameCreate;
    public final Button btnContinue;
    /**
     * Click listeners for views that the subclass keeps private, so callers can reach them only
     * through the matching setters.
     */
    protected View.OnClickListener mOnGoogleClick;
    protected View.OnClickListener mOnEmailClick;
    protected View.OnClickListener mOnCloseClick;
    /**
     * The pane shown: 1 choose Google or e-mail, 2 e-mail sign-in, 3 create account, 4 forgot
     * password.
     */
    protected int mShowLout;
    /**
     * True makes the subclass show the two "hide" buttons and hide the two "show" buttons; false
     * does the reverse.
     */
    protected boolean mShowPassword;

    protected ItemLoginBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Zero observable local fields: every change comes through the setters, not through
        // observed objects.
        super(component, root, 0, bindings);
        // Indices 1 to 19 follow the first 19 entries of the subclass's id table; the casts fail
        // if that order changes.
        frameLout = (FrameLayout) bindings[1];
        tvTerms = (TextView) bindings[2];
        tvPrivacy = (TextView) bindings[3];
        btnReset = (Button) bindings[4];
        etEmailForget = (EditText) bindings[5];
        etEmail = (EditText) bindings[6];
        etPassword = (EditText) bindings[7];
        btnForget = (TextView) bindings[8];
        btnShowSignIn = (TextView) bindings[9];
        btnHideSignIn = (TextView) bindings[10];
        btnHide = (TextView) bindings[11];
        btnShow = (TextView) bindings[12];
        etPasswordCreate = (EditText) bindings[13];
        etConfirmPasswordCreate = (EditText) bindings[14];
        btnSignUp = (TextView) bindings[15];
        btnRegister = (Button) bindings[16];
        etEmailCreateAccount = (EditText) bindings[17];
        etFullnameCreate = (EditText) bindings[18];
        btnContinue = (Button) bindings[19];
    }

    public abstract void setOnGoogleClick(View.OnClickListener onGoogleClick);

    public abstract void setOnEmailClick(View.OnClickListener onEmailClick);

    public abstract void setOnCloseClick(View.OnClickListener onCloseClick);

    /**
     * Values 1 to 4 select a pane; any other value hides all four.
     */
    public abstract void setShowLout(int showLout);

    public abstract void setShowPassword(boolean showPassword);

    /**
     * Returns the last value stored by setShowLout, even before the views have been rebound.
     */
    public int getShowLout() {
        return mShowLout;
    }
}
