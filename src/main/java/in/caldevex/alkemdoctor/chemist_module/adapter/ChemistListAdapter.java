/*
 * Shows chemists in a RecyclerView, keeping only one side of a split on whether each chemist has a
 * modified date, and filters the rows by name. The constructor fills a master list and a display
 * list. The filter's worker narrows the master list by the query, and publishResults swaps in the
 * result as the display list on the UI thread. Binding, item count and clicks all read the display
 * list. The no-data callback is told whether that list is empty each time it is set.
 */
package in.caldevex.alkemdoctor.chemist_module.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.caldevex.alkemdoctor.R;
import in.caldevex.alkemdoctor.chemist_module.chemistInterface.RecyclerViewClickListener_chem;
import in.caldevex.alkemdoctor.interfaces.NoDataFoundCallback;
import in.caldevex.alkemdoctor.model.ChemistDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class ChemistListAdapter extends RecyclerView.Adapter<ChemistListAdapter.MyViewHolder> implements Filterable {
    private RecyclerViewClickListener_chem mListener;
    private Context context;
    /**
     * Used only below API level N, as the lists that the constructor's loop fills.
     */
    List<ChemistDetails> secondList, secondFilterList;
    NoDataFoundCallback noDataFoundCallback;

    /**
     * Master list, set once in the constructor. Every filter pass starts from it.
     */
    private List<ChemistDetails> chemistDetailsList;
    /**
     * The list actually shown. Each publishResults replaces it.
     */
    private List<ChemistDetails> chemistDetailsFilterList;

    public ChemistListAdapter(Context context, List<ChemistDetails> chemistDetailsList, RecyclerViewClickListener_chem listener, boolean includeLocalSurvey, NoDataFoundCallback noDataFoundCallback) {

        this.context = context;
        secondList = new ArrayList<>();
        secondFilterList = new ArrayList<>();
        this.chemistDetailsList = chemistDetailsList;
        // Every branch below replaces both fields with newly built lists, so the caller's list is
        // only read.
        this.chemistDetailsFilterList = chemistDetailsList;
        this.noDataFoundCallback = noDataFoundCallback;
        // True keeps chemists that have a modified date; false keeps those without one. For
        // example, from three chemists where one has a date, true shows one row and false shows
        // two.
        if(includeLocalSurvey){
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                this.chemistDetailsList =
                        chemistDetailsList.stream()
                                .filter(chemistDetail -> chemistDetail.getModifiedDate() != null)
                                .collect(Collectors.toList());

                this.chemistDetailsFilterList =
                        chemistDetailsList.stream()
                                .filter(chemistDetail -> chemistDetail.getModifiedDate() != null)
                                .collect(Collectors.toList());
            } else {
                // Streams need API level N, so this loop builds the same two lists by hand on
                // older devices.
                for (ChemistDetails chemistDetails : chemistDetailsList) {
                    if (chemistDetails.getModifiedDate() != null) {
                        secondList.add(chemistDetails);
                        secondFilterList.add(chemistDetails);
                    }
                }
                this.chemistDetailsList = secondList;
                this.chemistDetailsFilterList = secondFilterList;
            }
        } else {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                this.chemistDetailsList =
                        chemistDetailsList.stream()
                                .filter(chemistDetails -> chemistDetails.getModifiedDate() == null)
                                .collect(Collectors.toList());

                this.chemistDetailsFilterList =
                        chemistDetailsList.stream()
                                .filter(chemistDetail -> chemistDetail.getModifiedDate() == null)
                                .collect(Collectors.toList());
            } else {
                for (ChemistDetails chemistDetails : chemistDetailsList) {
                    if (chemistDetails.getModifiedDate() == null) {
                        secondList.add(chemistDetails);
                        secondFilterList.add(chemistDetails);
                    }
                }
                this.chemistDetailsList = secondList;
                this.chemistDetailsFilterList = secondFilterList;
            }
        }

        // Runs during construction, so the callback must be non-null and fires before the adapter
        // is attached.
        noDataFoundCallback.noListFound(chemistDetailsFilterList.size()==0);
        this.mListener = listener;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.chemist_list_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Positions index the display list, not the master list.
        ChemistDetails chemistDetails = chemistDetailsFilterList.get(position);

        // The first letter of the name serves as the avatar text, so the name must be non-empty.
        holder.doctorImage.setText(chemistDetails.getName().substring(0, 1));
        // Every row in one adapter falls on the same side of this check, because the constructor
        // split on the modified date.
        if(chemistDetails.getModifiedDate() != null){
            holder.imageView.setVisibility(View.VISIBLE);
        } else {
            holder.imageView.setVisibility(View.GONE);
        }
        holder.name.setText(chemistDetails.getName()+" "+"("+chemistDetails.getCode()+")");
        holder.ownername.setText("Owner Name - "+chemistDetails.getOwnername());
        holder.email.setText("Email - "+chemistDetails.getEmailId());
    }

    @Override
    public Filter getFilter() {

        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                String charString = charSequence.toString();
                // This runs on the filter's own thread, so the shown list is only replaced in
                // publishResults, on the UI thread.
                List<ChemistDetails> resultList;

                // An empty query restores the whole master list.
                if (charString.isEmpty()) {

                    resultList = chemistDetailsList;
                } else {
                    List<ChemistDetails> filteredList = new ArrayList<>();
                    for (ChemistDetails row : chemistDetailsList) {

                        // name match, case-insensitive or as typed
                        if (row.getName().toLowerCase().contains(charString.toLowerCase()) || row.getName().contains(charSequence)) {
                            // For example, the query "MED" keeps "City Medicals", because "city
                            // medicals" contains "med".
                            filteredList.add(row);
                        }
                    }

                    resultList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults filterResults) {
                chemistDetailsFilterList = (ArrayList<ChemistDetails>) filterResults.values;
                // The callback is told before the view refreshes, each time a filter pass ends.
                noDataFoundCallback.noListFound(chemistDetailsFilterList.size()==0);
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        // The count follows the display list, so it shrinks as the filter narrows.
        return chemistDetailsFilterList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView name, doctorImage, ownername, email;
        ImageView imageView;

        public MyViewHolder(View view) {
            super(view);
            doctorImage = view.findViewById(R.id.doctorImage);
            name = view.findViewById(R.id.doctorName);
            ownername = view.findViewById(R.id.ownername_tv);
            email = view.findViewById(R.id.email_tv);
            imageView = view.findViewById(R.id.imageView);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The clicked chemist is looked up in the display list, so it matches the filtered row
            // the user tapped.
            mListener.onClick(v, chemistDetailsFilterList.get(getAdapterPosition()), getAdapterPosition());
        }
    }
}
