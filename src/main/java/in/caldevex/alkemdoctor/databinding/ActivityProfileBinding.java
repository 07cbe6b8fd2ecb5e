/*
 * Abstract base for the profile screen binding. The generated subclass maps the views into slots
 * and passes them to this constructor in the declared order. This class keeps them as final public
 * fields for the activity to read and write. Two bindable variables, the doctor and the place, are
 * stored here but set only through the subclass's setters. Those setters also mark the variable
 * dirty and schedule a rebind. The getters return whatever was last set, or null before any set.
 */
package in.caldevex.alkemdoctor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import in.caldevex.alkemdoctor.model.DoctorDetails;

/**
 * Holds every view with an id in activity_profile. The concrete subclass supplies the variable
 * setters and the code that pushes the doctor and the place into views.
 */
public abstract class ActivityProfileBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btnLocate;

  @NonNull
  public final TextView doctorImage;

  @NonNull
  public final EditText etAddress1;

  @NonNull
  public final EditText etAddress2;

  @NonNull
  public final EditText etDoctorGrade;

  @NonNull
  public final EditText etEmailId;

  @NonNull
  public final EditText etMciNo;

  @NonNull
  public final EditText etMobileNo;

  @NonNull
  public final EditText etQualification;

  @NonNull
  public final EditText etZipCode;

  /**
   * Wraps the included photo tag panel's root view.
   */
  @NonNull
  public final PhotoTagLayoutBinding filterlayout;

  /**
   * The four photo slots each have an image, an add view and a delete view, numbered 1 to 4 in
   * matching order.
   */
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
  public final Button submit;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvPlace;

  /**
   * executeBindings reads this; change it only through setDoctorDetails, so the dirty flag is
   * raised and the views refresh.
   */
  @Bindable
  protected DoctorDetails mDoctorDetails;

  /**
   * Like mDoctorDetails, change it only through setPlace, or tvPlace will not update.
   */
  @Bindable
  protected String mPlace;

  /**
   * The subclass must pass arguments in exactly this order; many share a type, so a swap such as
   * etAddress1 with etAddress2 would still compile but fill the wrong field.
   */
  protected ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btnLocate, TextView doctorImage, EditText etAddress1, EditText etAddress2, EditText etDoctorGrade, EditText etEmailId, EditText etMciNo, EditText etMobileNo, EditText etQualification, EditText etZipCode, PhotoTagLayoutBinding filterlayout, ImageView ivAdd1, ImageView ivAdd2, ImageView ivAdd3, ImageView ivAdd4, ImageView ivBack, ImageView ivDelete1, ImageView ivDelete2, ImageView ivDelete3, ImageView ivDelete4, ImageView ivImage1, ImageView ivImage2, ImageView ivImage3, ImageView ivImage4, Button submit, TextView tvDoctorName, TextView tvPlace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLocate = btnLocate;
    this.doctorImage = doctorImage;
    this.etAddress1 = etAddress1;
    this.etAddress2 = etAddress2;
    this.etDoctorGrade = etDoctorGrade;
    this.etEmailId = etEmailId;
    this.etMciNo = etMciNo;
    this.etMobileNo = etMobileNo;
    this.etQualification = etQualification;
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
    this.submit = submit;
    this.tvDoctorName = tvDoctorName;
    this.tvPlace = tvPlace;
  }

  /**
   * The subclass stores the doctor, flags it dirty and requests a rebind; null clears the name,
   * grade and qualification views.
   */
  public abstract void setDoctorDetails(@Nullable DoctorDetails doctorDetails);

  @Nullable
  public DoctorDetails getDoctorDetails() {
    return mDoctorDetails;
  }

  /**
   * The subclass stores the place, flags it dirty and requests a rebind; null clears tvPlace.
   */
  public abstract void setPlace(@Nullable String place);

  @Nullable
  public String getPlace() {
    return mPlace;
  }
}
