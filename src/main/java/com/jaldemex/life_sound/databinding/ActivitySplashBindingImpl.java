/*
 * Binding for the splash layout, which has no variables or id views; it only hands its root to
 * PlainBinding.
 */
package com.jaldemex.life_sound.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivitySplashBindingImpl extends PlainBinding {
    public ActivitySplashBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
