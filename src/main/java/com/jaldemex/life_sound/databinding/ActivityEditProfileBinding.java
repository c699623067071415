/*
 * Typed view fields for the edit-profile screen, cast from the bindings array that the concrete
 * class builds. The picture, name field and save button sit in slots 1 to 3, and the 0 passed up
 * means no fields are observed.
 */
package com.jaldemex.life_sound.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

public abstract class ActivityEditProfileBinding extends PlainBinding {
    public final ImageView imgProfile;
    public final EditText etFullname;
    public final Button btnSave;

    protected ActivityEditProfileBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, bindings);
        imgProfile = (ImageView) bindings[1];
        etFullname = (EditText) bindings[2];
        btnSave = (Button) bindings[3];
    }
}
