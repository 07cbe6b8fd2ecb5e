/*
 * Backs a single-choice list of check boxes that shows one of three item kinds, chosen by the type
 * code given to the constructor: 1 for designations, 2 for child FS details, 3 for sub areas. The
 * constructor stores only the list that matches the type, and every other method switches on the
 * same code to size, bind and report from that list. A click records the tapped row as the sole
 * selection, or clears it. It then passes the item or null to the callback along with the type
 * code, and rebinds every row so at most one stays checked.
 */
package in.caldevex.alkemdoctor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import in.caldevex.alkemdoctor.interfaces.FilterSelectionCallBack;
import in.caldevex.alkemdoctor.model.ChildFsDetails;
import in.caldevex.alkemdoctor.model.Designation;
import in.caldevex.alkemdoctor.model.SubArea;

import java.util.List;

public class FilterListAdapter extends
        RecyclerView.Adapter<FilterListAdapter.MyViewHolder> {
    /**
     * At most one of these three lists is non-null: the one that matches type. The other two stay
     * null.
     */
    private List<Designation> designations;
    private List<ChildFsDetails> childFsDetails;
    private List<SubArea> subAreas;
    /**
     * Adapter position of the checked row, or -1 when no row is checked. Binding and every row's
     * click listener share it.
     */
    private int selectedPosition = -1;
    private Context context;
    private int type;
    FilterSelectionCallBack callBack;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public CheckBox name;

        public MyViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
        }
    }


    /**
     * The list is cast without checking its element type, so the caller must pass items of the
     * kind the type code names. If the kinds differ, a ClassCastException is thrown later, in
     * onBindViewHolder, where an item is read as that kind.
     */
    public FilterListAdapter(Context context, List<?> items, int type, FilterSelectionCallBack callBack) {
        this.context = context;
        this.type = type;
        this.callBack = callBack;

        switch (type) {
            case 1: {
                this.designations = (List<Designation>) items;
                break;
            }
            case 2: {
                this.childFsDetails = (List<ChildFsDetails>) items;
                break;
            }
            case 3: {
                this.subAreas = (List<SubArea>) items;
                break;
            }
            default:
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fitler_list_row_layout, parent, false);

        return new MyViewHolder(view);
    }

    /**
     * Sets the label from the field that fits the type, then derives the check state from
     * selectedPosition alone, so a recycled view never keeps a stale check mark.
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        switch (type) {
            case 1: {
                Designation designation = designations.get(position);
                holder.name.setText(designation.getDesignation());
                break;
            }
            case 2: {
                ChildFsDetails childFs = childFsDetails.get(position);
                holder.name.setText(childFs.getFsName());
                break;
            }
            case 3: {
                SubArea subArea = subAreas.get(position);
                holder.name.setText(subArea.getSubName());
                break;
            }
            default:
        }
        if (position == selectedPosition) {
            holder.name.setChecked(true);
        } else {
            holder.name.setChecked(false);
        }
        // The listener is set again on every bind because holders are reused for other rows.
        holder.name.setOnClickListener(onStateChangedListener(holder, holder.name, position));
    }

    /**
     * The click reads holder.getAdapterPosition() when the click happens, so it names the row the
     * holder shows at that moment.
     */
    private View.OnClickListener onStateChangedListener(final MyViewHolder holder, final CheckBox checkBox, final int position) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The check box has already toggled itself when onClick runs, so isChecked is the
                // new state. Example: row 2 is checked and the user taps row 4, so
                // selectedPosition becomes 4 and item 4 is reported. Tapping row 4 again sets -1
                // and reports (type, false, null).
                if (checkBox.isChecked()) {
                    selectedPosition = holder.getAdapterPosition();
                } else {
                    selectedPosition = -1;
                }

                // Any exception from the list lookup or the callback is printed and dropped, so
                // the rebind below still runs.
                try {
                    switch (type) {
                        case 1: {
                            callBack.SelectedItem(1, checkBox.isChecked(), selectedPosition != -1 ?  designations.get(holder.getAdapterPosition()) : null);
                            break;
                        }
                        case 2: {
                            callBack.SelectedItem(2, checkBox.isChecked(), selectedPosition != -1 ?  childFsDetails.get(holder.getAdapterPosition()) : null);
                            break;
                        }
                        case 3: {
                            callBack.SelectedItem(3, checkBox.isChecked(), selectedPosition != -1 ?  subAreas.get(holder.getAdapterPosition()) : null);
                            break;
                        }
                        default:
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A full rebind redraws the previously checked row as unchecked.
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        // An unknown type code gives 0 rows.
        switch (type) {
            case 1: {
                return designations.size();
            }
            case 2: {
                return childFsDetails.size();
            }
            case 3: {
                return subAreas.size();
            }
            default:
        }

        return 0;
    }

    public int getType() {
        return type;
    }

}
