/*
 * Typed view handles for the profile page, cast from bindings slots 1 to 16. They cover a loader
 * overlay, the pro section, tvSavedTime, the switchNoti and switchTimer switches, tvFullAme with
 * the picture and edit views, and rows for the timer, privacy, language, rating, logout and
 * account deletion. No fields are observed and no variables are declared, so the page's code sets
 * every text, switch state and click listener itself. Each cast fixes its slot's widget class, so
 * a slot holding a view of another class would make construction throw a ClassCastException.
 */
package com.jaldemex.life_sound.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public abstract class FragmentProfileBinding extends PlainBinding {
    public final FrameLayout loutLoader;
    public final TextView tvForPro;
    public final LinearLayout loutPro;
    public final TextView tvSavedTime;
    public final Switch switchNoti;
    public final Switch switchTimer;
    public final TextView tvFullAme;
    public final ImageView imgUser;
    public final ImageView imgProfile;
    public final ImageView imgEdit;
    public final LinearLayout loutTimer;
    public final TextView loutPrivacy;
    public final TextView loutLanguage;
    public final TextView loutRateUs;
    public final TextView loutLogout;
    public final TextView loutDeleteAccount;

    protected FragmentProfileBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, bindings);
        loutLoader = (FrameLayout) bindings[1];
        tvForPro = (TextView) bindings[2];
        loutPro = (LinearLayout) bindings[3];
        tvSavedTime = (TextView) bindings[4];
        switchNoti = (Switch) bindings[5];
        switchTimer = (Switch) bindings[6];
        tvFullAme = (TextView) bindings[7];
        imgUser = (ImageView) bindings[8];
        imgProfile = (ImageView) bindings[9];
        imgEdit = (ImageView) bindings[10];
        loutTimer = (LinearLayout) bindings[11];
        loutPrivacy = (TextView) bindings[12];
        loutLanguage = (TextView) bindings[13];
        loutRateUs = (TextView) bindings[14];
        loutLogout = (TextView) bindings[15];
        loutDeleteAccount = (TextView) bindings[16];
    }
}
