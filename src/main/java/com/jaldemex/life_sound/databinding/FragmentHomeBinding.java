/*
 * Exposes the home page's recycler view from bindings slot 0. Nothing is observed, so the page's
 * own code must attach the adapter and items.
 */
package com.jaldemex.life_sound.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentHomeBinding extends PlainBinding {
    public final RecyclerView rvMusic;

    protected FragmentHomeBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, bindings);
        rvMusic = (RecyclerView) bindings[0];
    }
}
