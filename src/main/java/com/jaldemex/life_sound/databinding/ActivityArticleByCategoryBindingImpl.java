/*
 * Binding for a layout that has no variables or id views; it only hands its root to PlainBinding.
 */
package com.jaldemex.life_sound.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityArticleByCategoryBindingImpl extends PlainBinding {
    public ActivityArticleByCategoryBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
