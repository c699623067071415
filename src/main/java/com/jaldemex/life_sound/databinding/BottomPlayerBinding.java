/*
 * Declares the bottom player bar's binding. The blur view, play icon and play row come from slots
 * 0 to 2, and two observed fields are reserved for the play-state and visibility observables. The
 * three player variables are stored here, but only the subclass setters assign them, and only the
 * track item has a getter.
 */
package com.jaldemex.life_sound.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.jaldemex.life_sound.modal.GetAllData;

import eightbitlab.com.blurview.BlurView;

public abstract class BottomPlayerBinding extends PlainBinding {
    public final BlurView blurView;
    public final ImageView ivPlay;
    public final LinearLayout lnrPlay;
    protected ObservableBoolean mIsPlay;
    protected GetAllData.MusicsItem mPlayerData;
    protected ObservableInt mPlayerVisibility;

    protected BottomPlayerBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 2, bindings);
        blurView = (BlurView) bindings[0];
        ivPlay = (ImageView) bindings[1];
        lnrPlay = (LinearLayout) bindings[2];
    }

    public abstract void setIsPlay(ObservableBoolean isPlay);

    public abstract void setPlayerData(GetAllData.MusicsItem playerData);

    public abstract void setPlayerVisibility(ObservableInt playerVisibility);

    public GetAllData.MusicsItem getPlayerData() {
        return mPlayerData;
    }
}
