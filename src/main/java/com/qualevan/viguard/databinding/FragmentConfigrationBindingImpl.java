/*
 * Binds a configuration screen layout to a ConfigurationViewModel. The constructor maps the
 * layout's views into a seven-slot array and hands the sign-out button, the notification switch
 * and four text views to the superclass. It also builds two listener objects that take this
 * instance as their listener, with source ids 1 and 2. executeBindings attaches those listeners
 * only when the full-invalidation bit is pending. Toggles and clicks then arrive in the two
 * _internalCallback methods, which forward them to whatever view model is set at that moment.
 * Dirty bits are read and written only while synchronized on this.
 */
package com.qualevan.viguard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualevan.viguard.R;

public class FragmentConfigrationBindingImpl extends FragmentConfigrationBinding implements com.qualevan.viguard.generated.callback.OnCheckedChangeListener.Listener, com.qualevan.viguard.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no binding logic get fixed slots 3 to 6; slots 0 to 2 hold the root,
        // the switch and the button, whose tags are cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_text, 3);
        sViewsWithIds.put(R.id.push_notificaton_text, 4);
        sViewsWithIds.put(R.id.header_about_text, 5);
        sViewsWithIds.put(R.id.version_number, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Bit 0x1 means the view model changed and bit 0x2 means everything is invalid; invalidateAll
     * in the constructor replaces this all-ones start value with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentConfigrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 7 covers indices 0 to 6, which the constructor below reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentConfigrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is tracked, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.btSignOut.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.switchNotify.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new com.qualevan.viguard.generated.callback.OnCheckedChangeListener(this, 1);
        mCallback15 = new com.qualevan.viguard.generated.callback.OnClickListener(this, 2);
        // Leaves 0x2 pending, so the first executeBindings attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped; executeBindings never acts
                // on 0x1 alone, so nothing is lost.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Id 14 is the view model variable, the same id passed to notifyPropertyChanged below; any
        // other id returns false so the caller knows it was not accepted.
        if (14 == variableId) {
            setViewModel((com.qualevan.viguard.ui.configration.ConfigurationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.qualevan.viguard.ui.configration.ConfigurationViewModel ViewModel) {
        // Only bit 0x1 is set, and no view reads the model during binding; the new model takes
        // effect because the callbacks read mViewModel at event time.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside the lock means a change made while binding sets fresh
            // bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.qualevan.viguard.ui.configration.ConfigurationViewModel viewModel = mViewModel;
        // Listeners are attached only on full invalidation; a new view model does not need them
        // reattached because they look it up on each event.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btSignOut.setOnClickListener(mCallback15);
            // The null inverse listener means the switch state is not written back into any
            // variable.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchNotify, mCallback14, (androidx.databinding.InverseBindingListener)null);
        }
    }
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // A local copy is read once, so a setViewModel(null) from another thread cannot clear it
        // between the null check and the call; sourceId is ignored because only one checked
        // listener exists.
        com.qualevan.viguard.ui.configration.ConfigurationViewModel viewModel = mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Passes the new state, so switching on calls onCheckedChanged(true); a toggle with no
            // view model set is ignored.
            viewModel.onCheckedChanged(callbackArg_1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        com.qualevan.viguard.ui.configration.ConfigurationViewModel viewModel = mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // A click before a view model is set is dropped without effect.
            viewModel.logoutClick();
        }
    }
}
