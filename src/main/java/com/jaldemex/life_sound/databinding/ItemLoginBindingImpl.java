/*
 * Binds the login sheet: each setter stores its value, sets one bit in mDirtyFlags and requests a
 * rebind. executeBindings reads and clears the bits, then sets only the listeners or visibilities
 * whose bits were set. The id table fixes the index of each of the 26 views: the parent takes
 * indices 1 to 19, and this class keeps the three clickable views and the four panes from indices
 * 20 to 26.
 */
package com.jaldemex.life_sound.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jaldemex.life_sound.BR;
import com.jaldemex.life_sound.R;

public class ItemLoginBindingImpl extends ItemLoginBinding {
    /**
     * 26 ids: frame_lout at index 1 through btn_continue at 19, btn_google, btn_email and
     * img_close at 20 to 22, and the four panes at 23 to 26.
     */
    private static final SparseIntArray sViewsWithIds = ids(R.id.frame_lout, R.id.tv_terms,
            R.id.tv_privacy, R.id.btn_reset, R.id.et_email_forget, R.id.et_email, R.id.et_password,
            R.id.btn_forget, R.id.btn_show_sign_in, R.id.btn_hide_sign_in, R.id.btn_hide,
            R.id.btn_show, R.id.et_password_create, R.id.et_confirm_password_create,
            R.id.btn_sign_up, R.id.btn_register, R.id.et_email_create_account,
            R.id.et_fullname_create, R.id.btn_continue, R.id.btn_google, R.id.btn_email,
            R.id.img_close, R.id.lout_choose, R.id.lout_sign_in, R.id.lout_create,
            R.id.lout_forget);
    /**
     * These three views are typed only as View because they are used solely for
     * setOnClickListener.
     */
    private final View mBtnGoogle;
    private final View mBtnEmail;
    private final View mImgClose;
    /**
     * mPanes[0] is lout_choose, [1] lout_sign_in, [2] lout_create and [3] lout_forget, so pane n
     * is at index n - 1.
     */
    private final View[] mPanes = new View[4];

    public ItemLoginBindingImpl(DataBindingComponent component, View root) {
        // 27 slots: the root at index 0 plus the 26 ids.
        this(component, root, mapBindings(component, root, 27, null, sViewsWithIds));
    }

    private ItemLoginBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, bindings);
        mBtnGoogle = (View) bindings[20];
        mBtnEmail = (View) bindings[21];
        mImgClose = (View) bindings[22];
        // Copies indices 23 to 26 in table order, which is what makes the mShowLout == i + 1 test
        // pick the pane the field's comment names.
        System.arraycopy(bindings, 23, mPanes, 0, 4);
        // Sets every dirty bit, so the first executeBindings applies all values: null listeners,
        // every pane GONE because mShowLout starts at 0, and with mShowPassword false the "show"
        // buttons visible and the "hide" buttons gone.
        invalidateAll();
    }

    @Override
    public void setOnGoogleClick(View.OnClickListener onGoogleClick) {
        mOnGoogleClick = onGoogleClick;
        // Each variable owns one bit (1, 2, 4, 8, 16), which executeBindings tests; changed also
        // notifies the property change and requests a rebind.
        changed(1, BR.onGoogleClick);
    }

    @Override
    public void setOnEmailClick(View.OnClickListener onEmailClick) {
        mOnEmailClick = onEmailClick;
        changed(2, BR.onEmailClick);
    }

    @Override
    public void setOnCloseClick(View.OnClickListener onCloseClick) {
        mOnCloseClick = onCloseClick;
        changed(4, BR.OnCloseClick);
    }

    @Override
    public void setShowLout(int showLout) {
        mShowLout = showLout;
        changed(8, BR.showLout);
    }

    @Override
    public void setShowPassword(boolean showPassword) {
        mShowPassword = showPassword;
        changed(16, BR.showPassword);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.onGoogleClick:
                setOnGoogleClick((View.OnClickListener) variable);
                return true;
            case BR.onEmailClick:
                setOnEmailClick((View.OnClickListener) variable);
                return true;
            case BR.OnCloseClick:
                setOnCloseClick((View.OnClickListener) variable);
                return true;
            case BR.showLout:
                setShowLout((Integer) variable);
                return true;
            case BR.showPassword:
                setShowPassword((Boolean) variable);
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared before any view is touched, so a setter called while
        // views are being updated sets fresh bits for the next pass instead of having them wiped.
        long dirty = mDirtyFlags;
        mDirtyFlags = 0;
        if ((dirty & 1) != 0) {
            mBtnGoogle.setOnClickListener(mOnGoogleClick);
        }
        if ((dirty & 2) != 0) {
            mBtnEmail.setOnClickListener(mOnEmailClick);
        }
        if ((dirty & 4) != 0) {
            mImgClose.setOnClickListener(mOnCloseClick);
        }
        if ((dirty & 8) != 0) {
            // Example: mShowLout = 3 shows only mPanes[2] (lout_create) and sets the other three
            // to GONE; 0 or 5 hides all four.
            for (int i = 0; i < mPanes.length; i++) {
                mPanes[i].setVisibility(mShowLout == i + 1 ? View.VISIBLE : View.GONE);
            }
        }
        if ((dirty & 16) != 0) {
            // Both visibilities derive from one flag, so exactly one button of each show/hide pair
            // is visible: true gives show GONE and hide VISIBLE.
            int show = mShowPassword ? View.GONE : View.VISIBLE;
            int hide = mShowPassword ? View.VISIBLE : View.GONE;
            btnShowSignIn.setVisibility(show);
            btnShow.setVisibility(show);
            btnHideSignIn.setVisibility(hide);
            btnHide.setVisibility(hide);
        }
    }
}
