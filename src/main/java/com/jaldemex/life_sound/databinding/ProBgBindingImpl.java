/*
 * Binds a layout with no variables; only the root view is mapped and its tag cleared.
 */
package com.jaldemex.life_sound.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ProBgBindingImpl extends PlainBinding {
    public ProBgBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
