/*
 * One-method callback passing a selected Qualification to its implementer.
 */
package in.caldevex.alkemdoctor.interfaces;

import in.caldevex.alkemdoctor.model.Qualification;

public interface QualificationSelectionCallback {

    void onClick(Qualification qualification);
}
