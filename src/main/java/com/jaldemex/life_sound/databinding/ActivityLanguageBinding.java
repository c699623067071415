/*
 * Exposes the language screen's list view, read from slot 0 of the bindings array. Nothing on this
 * screen is observed, so 0 observed fields are passed up.
 */
package com.jaldemex.life_sound.databinding;

import android.view.View;
import android.widget.ListView;

import androidx.databinding.DataBindingComponent;

public abstract class ActivityLanguageBinding extends PlainBinding {
    public final ListView lvLanguage;

    protected ActivityLanguageBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, bindings);
        lvLanguage = (ListView) bindings[0];
    }
}
