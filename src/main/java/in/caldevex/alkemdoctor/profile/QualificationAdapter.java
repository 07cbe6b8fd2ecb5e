/*
 * Binds a caller-owned list of qualifications to rows of the qualification row layout. Each bound
 * row shows the name and gets a click listener that passes that row's Qualification to the
 * listener given at construction.
 */
package in.caldevex.alkemdoctor.profile;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.caldevex.alkemdoctor.databinding.QualificationRowItemLayoutBinding;
import in.caldevex.alkemdoctor.interfaces.QualificationRecyclerViewListener;
import in.caldevex.alkemdoctor.model.Qualification;

import java.util.List;

/**
 * One row per qualification; a tap hands the row's qualification to the listener.
 */
public class QualificationAdapter extends RecyclerView.Adapter<QualificationAdapter.ViewHolder> {

    /**
     * The list is held, not copied, so changes to it only reach the rows after a notify call.
     */
    private final List<Qualification> qualifications;
    private final QualificationRecyclerViewListener listener;

    public QualificationAdapter(List<Qualification> qualifications, QualificationRecyclerViewListener listener) {
        this.qualifications = qualifications;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(QualificationRowItemLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Qualification qualification = qualifications.get(position);
        holder.binding.qualification.setText(qualification.getcName());
        // The lambda captures this position's qualification, and each bind replaces the listener,
        // so a recycled row always reports the item it shows now.
        holder.binding.getRoot().setOnClickListener(v -> listener.onClick(qualification));
    }

    @Override
    public int getItemCount() {
        return qualifications.size();
    }

    /**
     * Keeps the row's binding so that each bind reaches the row's views without findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final QualificationRowItemLayoutBinding binding;

        ViewHolder(QualificationRowItemLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
