/*
 * Builds a 12-slot bindings array for the music player. It finds the eleven views by the ids in
 * sViewsWithIds, and the parent casts them from slots 1 to 11.
 */
package com.jaldemex.life_sound.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jaldemex.life_sound.R;

public class ActivityMusicPlayBindingImpl extends ActivityMusicPlayBinding {
    private static final SparseIntArray sViewsWithIds = ids(R.id.tv_title, R.id.tv_cat_title,
            R.id.img_main, R.id.likebtn, R.id.img_play, R.id.tv_total_time, R.id.tv_current_time,
            R.id.material_seek_bar, R.id.iv_next, R.id.iv_previous, R.id.img_back);

    public ActivityMusicPlayBindingImpl(DataBindingComponent component, View root) {
        super(component, root, mapBindings(component, root, 12, null, sViewsWithIds));
    }
}
