/*
 * Exposes the timer screen's list view from bindings slot 0. Nothing is observed, so TimerActivity
 * fills the list and handles taps itself.
 */
package com.jaldemex.life_sound.databinding;

import android.view.View;
import android.widget.ListView;

import androidx.databinding.DataBindingComponent;

public abstract class ActivityTimerBinding extends PlainBinding {
    public final ListView lvTimer;

    protected ActivityTimerBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, bindings);
        lvTimer = (ListView) bindings[0];
    }
}
