/*
 * Binding for a layout with no variables or id views; it only hands its root to PlainBinding.
 */
package com.jaldemex.life_sound.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class AppLogoBigBindingImpl extends PlainBinding {
    public AppLogoBigBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
