package in.caldevex.alkemdoctor.interfaces;

public interface FilterSelectionCallBack<T> {

    /**
     * Reports which list the tap came from (1 designations, 2 names, 3 sub areas), whether the
     * row is now ticked, and its item, or null when the tap unticked it.
     */
    void SelectedItem(int type, boolean isChecked, T item);
}
