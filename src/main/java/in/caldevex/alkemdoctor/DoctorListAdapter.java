/*
 * Keeps a fixed source list, chosen when the adapter is built, and a displayed list that each
 * filter pass replaces. The constructor keeps the doctors whose modified-date presence matches
 * includeLocalSurvey, then reports emptiness through the callback. Every filter pass rebuilds the
 * displayed list from the whole source and reports emptiness again before the rows redraw. A row
 * click hands the listener the doctor at that position in the displayed list.
 */
package in.caldevex.alkemdoctor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.caldevex.alkemdoctor.interfaces.NoDataFoundCallback;
import in.caldevex.alkemdoctor.interfaces.RecyclerViewClickListener;
import in.caldevex.alkemdoctor.model.DoctorDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Shows the doctors with a modified date (includeLocalSurvey) or those without one, narrowed by a
 * name search. The twin of ChemistListAdapter.
 */
public class DoctorListAdapter extends RecyclerView.Adapter<DoctorListAdapter.MyViewHolder> implements Filterable {
    private final RecyclerViewClickListener mListener;
    private final NoDataFoundCallback noDataFoundCallback;
    private final List<DoctorDetails> doctorDetailsList;
    private List<DoctorDetails> doctorDetailsFilterList;

    public DoctorListAdapter(Context context, List<DoctorDetails> doctorDetailsList, RecyclerViewClickListener listener, boolean includeLocalSurvey, NoDataFoundCallback noDataFoundCallback) {
        // A new list is collected, so later filtering searches only this subset; with
        // includeLocalSurvey true, a doctor whose modified date is null is dropped and one with
        // any date is kept.
        this.doctorDetailsList = doctorDetailsList.stream()
                .filter(doctorDetails -> (doctorDetails.getModifiedDate() != null) == includeLocalSurvey)
                .collect(Collectors.toList());
        // Both fields start as the same list, but publishResults replaces only
        // doctorDetailsFilterList, so the source stays whole for the next query.
        this.doctorDetailsFilterList = this.doctorDetailsList;
        this.noDataFoundCallback = noDataFoundCallback;
        this.mListener = listener;
        // This runs inside the constructor, so the callback must be ready to handle a call before
        // the adapter exists.
        noDataFoundCallback.noListFound(doctorDetailsFilterList.size() == 0);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.doctor_list_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        DoctorDetails doctorDetails = doctorDetailsFilterList.get(position);
        // The first character of the name serves as the avatar letter, e.g. "Rao" gives "R".
        holder.doctorImage.setText(doctorDetails.getName().substring(0, 1));
        // Within one adapter every row has the same visibility: all rows have a date when
        // includeLocalSurvey is true, and none when it is false.
        holder.imageView.setVisibility(doctorDetails.getModifiedDate() != null ? View.VISIBLE : View.GONE);
        // e.g. name "Rao" and code "D12" show as "Rao (D12)".
        holder.name.setText(doctorDetails.getName() + " " + "(" + doctorDetails.getCode() + ")");
        holder.qualification.setText("Qualification - " + doctorDetails.getQualification());
        holder.email.setText("Email - " + doctorDetails.getEmailId());
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // The match is a case-insensitive substring of the name, so an empty query matches
                // every doctor and restores the full list.
                String charString = charSequence.toString();
                List<DoctorDetails> filteredList = new ArrayList<>();
                // The search always starts from doctorDetailsList, not from the rows now shown, so
                // both narrowing and widening the query give the right rows.
                for (DoctorDetails row : doctorDetailsList) {
                    if (row.getName().toLowerCase().contains(charString.toLowerCase())) {
                        filteredList.add(row);
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults filterResults) {
                // publishResults runs on the main thread; the list is swapped before
                // notifyDataSetChanged, so getItemCount and onBindViewHolder read the same new
                // list.
                doctorDetailsFilterList = (List<DoctorDetails>) filterResults.values;
                noDataFoundCallback.noListFound(doctorDetailsFilterList.size() == 0);
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return doctorDetailsFilterList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView name, doctorImage, qualification, email;
        ImageView imageView;

        public MyViewHolder(View view) {
            super(view);
            doctorImage = view.findViewById(R.id.doctorImage);
            name = view.findViewById(R.id.doctorName);
            qualification = view.findViewById(R.id.qualification_tv);
            email = view.findViewById(R.id.email_tv);
            imageView = view.findViewById(R.id.imageView);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is looked up in the displayed list, so after a search it refers to the
            // filtered rows, not to the source order.
            mListener.onClick(v, doctorDetailsFilterList.get(getAdapterPosition()), getAdapterPosition());
        }
    }
}
