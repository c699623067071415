/*
 * Exposes the subscribe and cancel buttons of the premium popup, taken from the array that
 * mapBindings fills.
 */
package com.jaldemex.life_sound.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;

public abstract class ItemPremiumPopupBinding extends PlainBinding {
    public final Button btnSubscribe;
    public final Button btnCancel;

    protected ItemPremiumPopupBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, bindings);
        // Index 1 is btn_subscribe and index 2 is btn_cancel, matching the order of the subclass's
        // id table.
        btnSubscribe = (Button) bindings[1];
        btnCancel = (Button) bindings[2];
    }
}
