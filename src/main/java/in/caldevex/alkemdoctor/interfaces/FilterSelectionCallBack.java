package in.caldevex.alkemdoctor.interfaces;

public interface FilterSelectionCallBack<T> {

    /**
     * Reports the chosen position, whether all items are selected, and the item.
     */
    void SelectedItem(int pos, boolean isAllSelected, T t);
}
