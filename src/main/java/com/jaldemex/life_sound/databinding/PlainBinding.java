package com.jaldemex.life_sound.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldemex.life_sound.BR;

/**
 * Common part of the hand-kept bindings. A layout without variables needs nothing more; a binding
 * with variables keeps one dirty bit per variable (bit n for the observable in local field n) and
 * applies the dirty ones in executeBindings.
 */
public class PlainBinding extends ViewDataBinding {
    protected long mDirtyFlags;

    protected PlainBinding(DataBindingComponent component, View root) {
        this(component, root, 0, mapBindings(component, root, 1, null, null));
    }

    protected PlainBinding(DataBindingComponent component, View root, int localFieldCount,
            Object[] bindings) {
        super(component, root, localFieldCount);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    /**
     * Id table for mapBindings: the view with ids[i] lands at index i + 1 (0 is the root).
     */
    protected static SparseIntArray ids(int... ids) {
        SparseIntArray table = new SparseIntArray(ids.length);
        for (int i = 0; i < ids.length; i++) {
            table.put(ids[i], i + 1);
        }
        return table;
    }

    /**
     * What a variable setter does after storing the value.
     */
    protected void changed(long flag, int variableId) {
        mDirtyFlags |= flag;
        notifyPropertyChanged(variableId);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        mDirtyFlags = -1;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirtyFlags != 0;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        mDirtyFlags |= 1L << localFieldId;
        return true;
    }

    @Override
    protected void executeBindings() {
        mDirtyFlags = 0;
    }
}
