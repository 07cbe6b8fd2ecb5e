/*
 * One-method callback that hands over a clicked Qualification object.
 */
package in.caldevex.alkemdoctor.interfaces;

import in.caldevex.alkemdoctor.model.Qualification;

public interface QualificationRecyclerViewListener {
    void onClick(Qualification qualification);
}
