/*
 * Concrete binding for fragment_configuration that holds no variables and no expressions. The
 * constructor maps the root LinearLayout and the three views with ids into a four-slot array, then
 * passes the checkbox and both edit fields up. The dirty-flag methods keep the usual
 * invalidate-and-rebind cycle, but executeBindings only clears the flags, so a rebind never
 * changes any view.
 */
package com.qualevan.viguard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualevan.viguard.R;

public class FragmentConfigurationBindingImpl extends FragmentConfigurationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The views take slots 1 to 3; slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.edt_host, 1);
        sViewsWithIds.put(R.id.edt_port, 2);
        sViewsWithIds.put(R.id.cb_ssl, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentConfigurationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentConfigurationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order cbSsl, edtHost, edtPort, hence indices 3, 1, 2
        // rather than ascending.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because nothing here depends on which part changed.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as accepted and stores nothing, since this layout has no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Nothing consumes the copied flags; clearing them is what makes hasPendingBindings
            // return false after a pass.
            mDirtyFlags = 0;
        }
    }
}
