/*
 * Binds a layout without variables: PlainBinding's constructor maps only the root view and clears
 * its tag.
 */
package com.jaldemex.life_sound.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class CancelBtnBindingImpl extends PlainBinding {
    public CancelBtnBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
