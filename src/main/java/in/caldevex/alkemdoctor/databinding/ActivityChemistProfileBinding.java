/*
 * Abstract holder for the activity_chemist_profile layout that exposes each named view of the
 * layout as a final field and keeps two bindable values, a ChemistDetails record and a place
 * string. The static inflate and bind methods build an instance from a layout inflater or from an
 * already inflated view, always through the ViewDataBinding machinery, which returns the concrete
 * subclass that fills the views. Subclasses must implement the two setters, and the getters only
 * read the protected fields those setters write.
 */
package in.caldevex.alkemdoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.caldevex.alkemdoctor.R;
import in.caldevex.alkemdoctor.model.ChemistDetails;

public abstract class ActivityChemistProfileBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btnLocate;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final ConstraintLayout cl3;

  @NonNull
  public final ConstraintLayout cl4;

  @NonNull
  public final TextView dlnoTv;

  @NonNull
  public final TextView doctorImage;

  @NonNull
  public final EditText etAddress1;

  @NonNull
  public final EditText etAddress2;

  @NonNull
  public final EditText etDLNo;

  @NonNull
  public final EditText etEmailId;

  @NonNull
  public final EditText etMobileNo;

  @NonNull
  public final EditText etOwnerName;

  @NonNull
  public final EditText etZipCode;

  /**
   * Binding of the included photo tag layout rather than a plain view, so that layout's own child
   * views are reached through this object.
   */
  @NonNull
  public final PhotoTagChemLayoutBinding filterlayout;

  @NonNull
  public final ImageView ivAdd1;

  @NonNull
  public final ImageView ivAdd2;

  @NonNull
  public final ImageView ivAdd3;

  @NonNull
  public final ImageView ivAdd4;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete1;

  @NonNull
  public final ImageView ivDelete2;

  @NonNull
  public final ImageView ivDelete3;

  @NonNull
  public final ImageView ivDelete4;

  @NonNull
  public final ImageView ivImage1;

  @NonNull
  public final ImageView ivImage2;

  @NonNull
  public final ImageView ivImage3;

  @NonNull
  public final ImageView ivImage4;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final RelativeLayout rlImages;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvEmailId;

  @NonNull
  public final TextView tvImage;

  @NonNull
  public final TextView tvMobileNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSpecialist;

  /**
   * Current chemist record, written by setChemistDetails in the subclass and returned as it is by
   * getChemistDetails, so it reads null until set.
   */
  @Bindable
  protected ChemistDetails mChemistDetails;

  /**
   * Place text set only through setPlace; getPlace returns whatever was last stored, or null.
   */
  @Bindable
  protected String mPlace;

  /**
   * Receives every view the subclass has already looked up and stores each in its matching field;
   * _localFieldCount goes straight to ViewDataBinding as the count of observed fields.
   */
  protected ActivityChemistProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btnLocate, ConstraintLayout cl1, ConstraintLayout cl2,
      ConstraintLayout cl3, ConstraintLayout cl4, TextView dlnoTv, TextView doctorImage,
      EditText etAddress1, EditText etAddress2, EditText etDLNo, EditText etEmailId,
      EditText etMobileNo, EditText etOwnerName, EditText etZipCode,
      PhotoTagChemLayoutBinding filterlayout, ImageView ivAdd1, ImageView ivAdd2, ImageView ivAdd3,
      ImageView ivAdd4, ImageView ivBack, ImageView ivDelete1, ImageView ivDelete2,
      ImageView ivDelete3, ImageView ivDelete4, ImageView ivImage1, ImageView ivImage2,
      ImageView ivImage3, ImageView ivImage4, LinearLayout llName,
      ConstraintLayout relativeLayout, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3,
      RelativeLayout rlImages, Button submit, TextView tvContact, TextView tvDoctorName,
      TextView tvEmailId, TextView tvImage, TextView tvMobileNum, TextView tvName,
      TextView tvSpecialist) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLocate = btnLocate;
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.cl3 = cl3;
    this.cl4 = cl4;
    this.dlnoTv = dlnoTv;
    this.doctorImage = doctorImage;
    this.etAddress1 = etAddress1;
    this.etAddress2 = etAddress2;
    this.etDLNo = etDLNo;
    this.etEmailId = etEmailId;
    this.etMobileNo = etMobileNo;
    this.etOwnerName = etOwnerName;
    this.etZipCode = etZipCode;
    this.filterlayout = filterlayout;
    this.ivAdd1 = ivAdd1;
    this.ivAdd2 = ivAdd2;
    this.ivAdd3 = ivAdd3;
    this.ivAdd4 = ivAdd4;
    this.ivBack = ivBack;
    this.ivDelete1 = ivDelete1;
    this.ivDelete2 = ivDelete2;
    this.ivDelete3 = ivDelete3;
    this.ivDelete4 = ivDelete4;
    this.ivImage1 = ivImage1;
    this.ivImage2 = ivImage2;
    this.ivImage3 = ivImage3;
    this.ivImage4 = ivImage4;
    this.llName = llName;
    this.relativeLayout = relativeLayout;
    this.relativeLayout2 = relativeLayout2;
    this.relativeLayout3 = relativeLayout3;
    this.rlImages = rlImages;
    this.submit = submit;
    this.tvContact = tvContact;
    this.tvDoctorName = tvDoctorName;
    this.tvEmailId = tvEmailId;
    this.tvImage = tvImage;
    this.tvMobileNum = tvMobileNum;
    this.tvName = tvName;
    this.tvSpecialist = tvSpecialist;
  }

  /**
   * The subclass implements this by storing the record and scheduling a rebind.
   */
  public abstract void setChemistDetails(@Nullable ChemistDetails chemistDetails);

  @Nullable
  public ChemistDetails getChemistDetails() {
    return mChemistDetails;
  }

  /**
   * The subclass implements this by storing the string only.
   */
  public abstract void setPlace(@Nullable String Place);

  @Nullable
  public String getPlace() {
    return mPlace;
  }

  @NonNull
  public static ActivityChemistProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChemistProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_chemist_profile into root, attaching it only when
    // attachToRoot is true, and returns the binding for the new view.
    return ViewDataBinding.<ActivityChemistProfileBinding>inflateInternal(inflater, R.layout.activity_chemist_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChemistProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root view is not attached to any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChemistProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChemistProfileBinding>inflateInternal(inflater, R.layout.activity_chemist_profile, null, false, component);
  }

  @NonNull
  public static ActivityChemistProfileBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_chemist_profile, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChemistProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding class for this layout id, and the cast assumes it
    // is this type.
    return (ActivityChemistProfileBinding)bind(component, view, R.layout.activity_chemist_profile);
  }
}
