/*
 * Binds a layout with no variables, mapping only the root view and clearing its tag.
 */
package com.jaldemex.life_sound.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ItemLanguageBindingImpl extends PlainBinding {
    public ItemLanguageBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
