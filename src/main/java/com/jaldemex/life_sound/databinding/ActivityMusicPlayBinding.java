/*
 * Typed view handles for the music player screen, cast from bindings slots 1 to 11. They cover the
 * title texts, the main picture, the like and play controls, the time labels, the seek bar, and
 * the next, previous and back buttons. No fields are observed and no variables are declared, so
 * the activity using this binding must fill and wire every view itself.
 */
package com.jaldemex.life_sound.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.like.LikeButton;

public abstract class ActivityMusicPlayBinding extends PlainBinding {
    public final TextView tvTitle;
    public final TextView tvCatTitle;
    public final ImageView imgMain;
    public final LikeButton likebtn;
    public final ImageView imgPlay;
    public final TextView tvTotalTime;
    public final TextView tvCurrentTime;
    public final SeekBar materialSeekBar;
    public final ImageView ivNext;
    public final ImageView ivPrevious;
    public final ImageView imgBack;

    protected ActivityMusicPlayBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, bindings);
        tvTitle = (TextView) bindings[1];
        tvCatTitle = (TextView) bindings[2];
        imgMain = (ImageView) bindings[3];
        likebtn = (LikeButton) bindings[4];
        imgPlay = (ImageView) bindings[5];
        tvTotalTime = (TextView) bindings[6];
        tvCurrentTime = (TextView) bindings[7];
        materialSeekBar = (SeekBar) bindings[8];
        ivNext = (ImageView) bindings[9];
        ivPrevious = (ImageView) bindings[10];
        imgBack = (ImageView) bindings[11];
    }
}
