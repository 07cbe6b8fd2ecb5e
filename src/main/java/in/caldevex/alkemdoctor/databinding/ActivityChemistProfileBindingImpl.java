/*
 * Concrete binding for the chemist profile screen that locates the layout's views once, then
 * copies fields of the current ChemistDetails into six text views whenever the record changes or
 * everything is invalidated. Pending work is tracked as bits in mDirtyFlags: setChemistDetails and
 * invalidateAll set bits and request a rebind, and executeBindings takes and clears those bits
 * under a lock before it writes the views. Slots 0 to 8 of the bindings array are views located by
 * binding tags, and six of them receive data. The ids listed in sViewsWithIds fill slots 9 to 43,
 * and those views are only handed to the parent class.
 */
package in.caldevex.alkemdoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import in.caldevex.alkemdoctor.R;
import in.caldevex.alkemdoctor.model.ChemistDetails;

public class ActivityChemistProfileBindingImpl extends ActivityChemistProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 9 to 43 belong to views found
        // by id, while the lower slots are left for views that carry binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.filterlayout, 9);
        sViewsWithIds.put(R.id.relativeLayout, 10);
        sViewsWithIds.put(R.id.ivBack, 11);
        sViewsWithIds.put(R.id.llName, 12);
        sViewsWithIds.put(R.id.relativeLayout2, 13);
        sViewsWithIds.put(R.id.doctorImage, 14);
        sViewsWithIds.put(R.id.tvSpecialist, 15);
        sViewsWithIds.put(R.id.rlImages, 16);
        sViewsWithIds.put(R.id.cl_1, 17);
        sViewsWithIds.put(R.id.ivImage1, 18);
        sViewsWithIds.put(R.id.relativeLayout3, 19);
        sViewsWithIds.put(R.id.ivAdd1, 20);
        sViewsWithIds.put(R.id.ivDelete1, 21);
        sViewsWithIds.put(R.id.cl_2, 22);
        sViewsWithIds.put(R.id.ivImage2, 23);
        sViewsWithIds.put(R.id.ivAdd2, 24);
        sViewsWithIds.put(R.id.ivDelete2, 25);
        sViewsWithIds.put(R.id.cl_3, 26);
        sViewsWithIds.put(R.id.ivImage3, 27);
        sViewsWithIds.put(R.id.ivAdd3, 28);
        sViewsWithIds.put(R.id.ivDelete3, 29);
        sViewsWithIds.put(R.id.cl_4, 30);
        sViewsWithIds.put(R.id.ivImage4, 31);
        sViewsWithIds.put(R.id.ivAdd4, 32);
        sViewsWithIds.put(R.id.ivDelete4, 33);
        sViewsWithIds.put(R.id.tvContact, 34);
        sViewsWithIds.put(R.id.tvMobileNum, 35);
        sViewsWithIds.put(R.id.btnLocate, 36);
        sViewsWithIds.put(R.id.etMobileNo, 37);
        sViewsWithIds.put(R.id.tvEmailId, 38);
        sViewsWithIds.put(R.id.dlno_tv, 39);
        sViewsWithIds.put(R.id.etAddress1, 40);
        sViewsWithIds.put(R.id.etAddress2, 41);
        sViewsWithIds.put(R.id.etZipCode, 42);
        sViewsWithIds.put(R.id.submit, 43);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    /**
     * Binding for the include in slot 8, null when that slot is empty.
     */
    @Nullable
    private final in.caldevex.alkemdoctor.databinding.ActivityMapsBinding mboundView41;

    public ActivityChemistProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 44 is the slot count, one more than the highest index 43 used above; mapBindings fills
        // the array with the views found by tag or by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private ActivityChemistProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional and must follow the parent constructor's parameter order
        // exactly, each being the view at its slot cast to the field's type, e.g. btnLocate comes
        // from slot 36 as mapped above. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[14]
            , (android.widget.EditText) bindings[40]
            , (android.widget.EditText) bindings[41]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[37]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[42]
            , bindings[9] != null ? in.caldevex.alkemdoctor.databinding.PhotoTagChemLayoutBinding.bind((android.view.View) bindings[9]) : null
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.Button) bindings[43]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            );
        // Clears the binding tags of the data-bound views once they are located, since the tags
        // were needed only for the lookup.
        this.etDLNo.setTag(null);
        this.etEmailId.setTag(null);
        this.etOwnerName.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        // Bound only when slot 8 was found, otherwise left null.
        this.mboundView41 = bindings[8] != null ? in.caldevex.alkemdoctor.databinding.ActivityMapsBinding.bind((android.view.View) bindings[8]) : null;
        this.tvDoctorName.setTag(null);
        this.tvImage.setTag(null);
        this.tvName.setTag(null);
        // Stores this binding on the root view so that a later bind on the same view can find it.
        setRootTag(root);
        // Sets the invalidate-all flag so the first pass writes every bound view, even before any
        // ChemistDetails is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them: 0x4 alone is enough because
                // executeBindings tests the 0x5 mask, which includes it.
                mDirtyFlags = 0x4L;
        }
        // requestRebind schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means the views still need
            // writing.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is dispatched to setChemistDetails and id 3 to setPlace; any other id returns
        // false, telling the caller this layout has no such variable.
        if (1 == variableId) {
            setChemistDetails((in.caldevex.alkemdoctor.model.ChemistDetails) variable);
        }
        else if (3 == variableId) {
            setPlace((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChemistDetails(@Nullable ChemistDetails ChemistDetails) {
        this.mChemistDetails = ChemistDetails;
        synchronized(this) {
            // The OR keeps other pending bits, e.g. 0x4 from the constructor stays set until the
            // next pass.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 1, the chemist record, changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setPlace(@Nullable String Place) {
        // Only stores the value: no dirty bit is set here, and executeBindings does not read
        // mPlace.
        this.mPlace = Place;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and clearing it under the lock means a setter that runs during this
        // pass sets a fresh bit and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String chemistDetailsDLno = null;
        java.lang.String chemistDetailsOwnername = null;
        java.lang.String chemistDetailsEmailId = null;
        // Read once, so every view below uses the same record even if the setter runs meanwhile.
        in.caldevex.alkemdoctor.model.ChemistDetails chemistDetails = mChemistDetails;
        java.lang.String chemistDetailsName = null;
        java.lang.String tvImageAndNameAndChemistDetailsNameAndTvName = null;

        // 0x5 is bit 0x1 (record changed) plus 0x4 (invalidate all); e.g. right after construction
        // the flags are 0x4, 0x4 & 0x5 = 0x4, so the text is recomputed.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null record all four strings stay null and the text views are given null
                // text rather than being skipped.
                if (chemistDetails != null) {
                    // read chemistDetails.DLno
                    chemistDetailsDLno = chemistDetails.getDLno();
                    // read chemistDetails.ownername
                    chemistDetailsOwnername = chemistDetails.getOwnername();
                    // read chemistDetails.emailId
                    chemistDetailsEmailId = chemistDetails.getEmailId();
                    // read chemistDetails.name
                    chemistDetailsName = chemistDetails.getName();
                }


            // String concatenation turns a null name into the word null, e.g. "Add Images For
            // null" when no record is set.
            tvImageAndNameAndChemistDetailsNameAndTvName = "Add Images For " + chemistDetailsName;
        }
        // Same mask as above, so the views are written exactly when the strings were recomputed.
        if ((dirtyFlags & 0x5L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the new text equals the current
            // text, avoiding a needless update.
            TextViewBindingAdapter.setText(this.tvImage, tvImageAndNameAndChemistDetailsNameAndTvName);
            TextViewBindingAdapter.setText(this.tvName, chemistDetailsName);
            TextViewBindingAdapter.setText(this.etDLNo, chemistDetailsDLno);
            TextViewBindingAdapter.setText(this.etEmailId, chemistDetailsEmailId);
            TextViewBindingAdapter.setText(this.etOwnerName, chemistDetailsOwnername);
            // tvName and tvDoctorName both show the same name.
            TextViewBindingAdapter.setText(this.tvDoctorName, chemistDetailsName);
        }
    }
    /**
     * Starts with every bit set, so hasPendingBindings is true before the constructor's
     * invalidateAll narrows the flags to 0x4; bit 0x2 for place is never set in this class.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): chemistDetails
        flag 1 (0x2L): place
        flag 2 (0x4L): null
    flag mapping end*/
}
