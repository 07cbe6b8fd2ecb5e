/*
 * Builds the profile binding from 28 slots: slot 0 is the root, slots 1 to 4 the views with
 * expressions, and slots 5 to 27 the views with ids. Setting doctorDetails or place stores the
 * value, raises its dirty bit and requests a rebind. executeBindings then takes and clears the
 * flags under the lock and updates only the views whose inputs changed. Nothing inside
 * DoctorDetails is observed, so changes made to the same object after it is set show only when it
 * is set again.
 */
package in.caldevex.alkemdoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import in.caldevex.alkemdoctor.R;
import in.caldevex.alkemdoctor.model.DoctorDetails;

/**
 * Copies the doctor's name, grade and qualification, and the place, into their views.
 */
public class ActivityProfileBindingImpl extends ActivityProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 4 are the views with expressions, found by their binding_N tags.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.filterlayout, 5);
        sViewsWithIds.put(R.id.ivBack, 6);
        sViewsWithIds.put(R.id.doctorImage, 7);
        sViewsWithIds.put(R.id.ivImage1, 8);
        sViewsWithIds.put(R.id.ivAdd1, 9);
        sViewsWithIds.put(R.id.ivDelete1, 10);
        sViewsWithIds.put(R.id.ivImage2, 11);
        sViewsWithIds.put(R.id.ivAdd2, 12);
        sViewsWithIds.put(R.id.ivDelete2, 13);
        sViewsWithIds.put(R.id.ivImage3, 14);
        sViewsWithIds.put(R.id.ivAdd3, 15);
        sViewsWithIds.put(R.id.ivDelete3, 16);
        sViewsWithIds.put(R.id.ivImage4, 17);
        sViewsWithIds.put(R.id.ivAdd4, 18);
        sViewsWithIds.put(R.id.ivDelete4, 19);
        sViewsWithIds.put(R.id.etMciNo, 20);
        sViewsWithIds.put(R.id.etMobileNo, 21);
        sViewsWithIds.put(R.id.etEmailId, 22);
        sViewsWithIds.put(R.id.btnLocate, 23);
        sViewsWithIds.put(R.id.etAddress1, 24);
        sViewsWithIds.put(R.id.etAddress2, 25);
        sViewsWithIds.put(R.id.etZipCode, 26);
        sViewsWithIds.put(R.id.submit, 27);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is one more than the highest slot, 27.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the base constructor in its parameter order, not in slot order, e.g. slot 23
        // (btnLocate) comes first and slot 1 (tvDoctorName) near the end.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[24]
            , (android.widget.EditText) bindings[25]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[21]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[26]
            , bindings[5] != null ? in.caldevex.alkemdoctor.databinding.PhotoTagLayoutBinding.bind((android.view.View) bindings[5]) : null
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.Button) bindings[27]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Once mapping has found them, the binding tags on the four expression views and the
        // layout tag on the root are cleared.
        this.etDoctorGrade.setTag(null);
        this.etQualification.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDoctorName.setTag(null);
        this.tvPlace.setTag(null);
        // Links the root view back to this binding before the first bind is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the initial-bind bit: 0x4 & 0x5 and 0x4 & 0x6 are both non-zero, so the
                // first executeBindings writes every bound view even if neither variable was set.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // An unknown id gives false, so a caller can tell the variable does not belong to this
        // layout; a value of the wrong type throws ClassCastException at the cast.
        if (in.caldevex.alkemdoctor.BR.doctorDetails == variableId) {
            setDoctorDetails((DoctorDetails) variable);
        }
        else if (in.caldevex.alkemdoctor.BR.place == variableId) {
            setPlace((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDoctorDetails(@Nullable DoctorDetails DoctorDetails) {
        this.mDoctorDetails = DoctorDetails;
        synchronized(this) {
            // Bit 0x1 marks the doctor dirty; OR keeps a pending place change (0x2) from being
            // lost.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the binding hear of the change first; requestRebind schedules
        // executeBindings rather than running it now.
        notifyPropertyChanged(in.caldevex.alkemdoctor.BR.doctorDetails);
        super.requestRebind();
    }
    public void setPlace(@Nullable String Place) {
        this.mPlace = Place;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(in.caldevex.alkemdoctor.BR.place);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared together under the lock, so a setter that runs during
        // this bind raises its bit afresh and gets another rebind instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DoctorDetails doctorDetails = mDoctorDetails;
        String place = mPlace;

        // 0x5 is the doctor bit plus the initial bit, e.g. after only setPlace the flags are 0x2,
        // 0x2 & 0x5 is 0, and the three doctor views are left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            String doctorDetailsName = null;
            String doctorDetailsGradeCode = null;
            String doctorDetailsQualification = null;
            // With a null doctor all three strings stay null, so the views are cleared.
            if (doctorDetails != null) {
                doctorDetailsName = doctorDetails.getName();
                doctorDetailsGradeCode = doctorDetails.getGradeCode();
                doctorDetailsQualification = doctorDetails.getQualification();
            }
            TextViewBindingAdapter.setText(this.tvDoctorName, doctorDetailsName);
            TextViewBindingAdapter.setText(this.etDoctorGrade, doctorDetailsGradeCode);
            TextViewBindingAdapter.setText(this.etQualification, doctorDetailsQualification);
        }
        // 0x6 is the place bit plus the initial bit, so tvPlace is written on the first bind and
        // after each setPlace.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.tvPlace, place);
        }
    }
    /**
     * This all-ones start value is replaced by 0x4 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): doctorDetails
        flag 1 (0x2L): place
        flag 2 (0x4L): null
    flag mapping end*/
}
