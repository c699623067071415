/*
 * Exposes the premium screen's subscribe button from bindings slot 1. No fields are observed, so
 * the activity sets the button's click listener directly.
 */
package com.jaldemex.life_sound.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;

public abstract class ActivityPurchasePremiumBinding extends PlainBinding {
    public final Button btnSubscribe;

    protected ActivityPurchasePremiumBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, bindings);
        btnSubscribe = (Button) bindings[1];
    }
}
