/*
 * Exposes the yes and cancel buttons of a confirmation popup, taken from the array that
 * mapBindings fills.
 */
package com.jaldemex.life_sound.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;

public abstract class ItemConfirmationPopupBinding extends PlainBinding {
    public final Button btnYes;
    public final Button btnCancel;

    protected ItemConfirmationPopupBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, bindings);
        // Indices 1 and 2 must follow the order of the subclass's id table: btn_yes first, then
        // btn_cancel.
        btnYes = (Button) bindings[1];
        btnCancel = (Button) bindings[2];
    }
}
