/*
 * Click callback carrying the tapped view, its DoctorDetails and its position.
 */
package in.caldevex.alkemdoctor.interfaces;

import android.view.View;

import in.caldevex.alkemdoctor.model.DoctorDetails;

public interface RecyclerViewClickListener {
    void onClick(View view, DoctorDetails details, int position);
}
