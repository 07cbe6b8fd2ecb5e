/*
 * Maps the activity_main views into numbered slots and passes them to the base constructor. The
 * layout has no variables or expressions, so the dirty flags only record that a first bind is
 * pending. setVariable accepts any id and ignores the value. executeBindings just clears the
 * flags.
 */
package in.caldevex.alkemdoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import in.caldevex.alkemdoctor.R;

/**
 * No expressions: binding only maps the views, the root being parent at slot 0.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the array that mapBindings fills, with slot 0 the root; the size 8
        // passed below is one more than the highest slot, 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ibLogout, 1);
        sViewsWithIds.put(R.id.filterIcon, 2);
        sViewsWithIds.put(R.id.fsName, 3);
        sViewsWithIds.put(R.id.place, 4);
        sViewsWithIds.put(R.id.editText, 5);
        sViewsWithIds.put(R.id.doctorListRV, 6);
        sViewsWithIds.put(R.id.filterlayout, 7);
    }

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageButton) bindings[2]
            , bindings[7] != null ? FragmentBottomSheetDialogBinding.bind((View) bindings[7]) : null
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            );
        // The root carries the "layout/activity_main_0" tag only so the mapper can find this
        // binding, so the tag is cleared here; setRootTag then links the root back to this
        // binding.
        this.parent.setTag(null);
        setRootTag(root);
        // Sets the one flag and requests a rebind, so the first executeBindings runs and clears
        // it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; any non-zero value means a rebind is still pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as handled, and the value is not kept.
        return true;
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
    /**
     * This all-ones start value is replaced by 0x1 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
