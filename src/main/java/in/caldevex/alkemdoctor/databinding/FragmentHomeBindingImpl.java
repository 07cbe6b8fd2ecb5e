/*
 * Holds the views of the home fragment layout and runs a data-binding cycle that has no variables
 * and no expressions. The constructor maps the layout into a four-slot array, passes the slots to
 * the superclass and marks the binding dirty. executeBindings then only clears the flag, so a
 * pending rebind finishes without touching any view.
 */
package in.caldevex.alkemdoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.caldevex.alkemdoctor.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the array that mapBindings fills: slot 1 is the included
        // filter layout, 2 the not-found text and 3 the list. Slot 0 goes to the root.
        sViewsWithIds.put(R.id.filterlayout, 1);
        sViewsWithIds.put(R.id.dataNotFound, 2);
        sViewsWithIds.put(R.id.doctorListRV, 3);
    }
    /**
     * Starting with every bit set makes hasPendingBindings report true before the first pass;
     * after that, 0x1 is the only value this class sets.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If slot 1 is empty, the include is not bound and null is passed, so that field can be
        // null.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (RecyclerView) bindings[3]
            , bindings[1] != null ? FragmentBottomSheetDialogBinding.bind((View) bindings[1]) : null
            , (RelativeLayout) bindings[0]
            );
        // The tag on the slot-0 layout is cleared once mapping has read it, and setRootTag then
        // attaches this binding to the root view.
        this.parent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under the instance lock, because a rebind can be
        // requested from any thread.
        synchronized(this) {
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
        // There are no variables to store, so every id is reported as accepted and nothing
        // changes.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
