/*
 * Callback that passes a clicked view, its ChemistDetails item and that item's list position.
 */
package in.caldevex.alkemdoctor.chemist_module.chemistInterface;

import android.view.View;

import in.caldevex.alkemdoctor.model.ChemistDetails;

public interface RecyclerViewClickListener_chem {
    void  onClick(View view, ChemistDetails object,int position);

}
