package com.jaldemex.life_sound.viewmodel;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModel;

public class MainViewModel extends ViewModel {
    public final ObservableInt currentPosition = new ObservableInt(0);
    public final ObservableInt lastSelected = new ObservableInt(0);

    /**
     * A tab press: the old position is kept in lastSelected before currentPosition changes.
     */
    public void selectTab(int position) {
        lastSelected.set(currentPosition.get());
        currentPosition.set(position);
    }
}
