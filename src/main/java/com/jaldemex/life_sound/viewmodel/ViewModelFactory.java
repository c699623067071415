/*
 * createFor returns a factory that ignores the class it is asked for and always returns the stored
 * instance. The caller must request that instance's own class, because the unchecked cast fails
 * where the result is used.
 */
package com.jaldemex.life_sound.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Hands an instance made by the caller to ViewModelProvider.
 */
public class ViewModelFactory<T extends ViewModel> {
    private final T viewModel;

    public ViewModelFactory(T viewModel) {
        this.viewModel = viewModel;
    }

    public ViewModelProvider.Factory createFor() {
        return new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <V extends ViewModel> V create(@NonNull Class<V> modelClass) {
                return (V) viewModel;
            }
        };
    }
}
