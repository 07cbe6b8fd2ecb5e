/*
 * Shows a searchable qualification list for the fsCode and empNo in its arguments. onCreateView
 * fills the search box from "searchStr" and searches at once, and the button repeats the search
 * with the box's current text. Each answer is parsed by Gson and replaces the list's adapter. Taps
 * go to the stored callback before the dialog dismisses, so getInstance has to have set that
 * callback first.
 */
package in.caldevex.alkemdoctor.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.caldevex.alkemdoctor.api.ApiHelper;
import in.caldevex.alkemdoctor.databinding.QualificationDialogFragmentLayoutBinding;
import in.caldevex.alkemdoctor.interfaces.QualificationSelectionCallback;
import in.caldevex.alkemdoctor.model.Qualification;
import in.caldevex.alkemdoctor.util.BaseActivity;

import java.util.List;

/**
 * Lists the qualifications that match the search text (index 116). A tapped row goes to the
 * callback that getInstance stored, and the dialog closes.
 */
public class QualificationDialogFragment extends DialogFragment {

    private QualificationSelectionCallback callback;
    private QualificationDialogFragmentLayoutBinding binding;

    /**
     * Sets the callback on this very instance and returns it, so the call chains after the
     * constructor.
     */
    public QualificationDialogFragment getInstance(QualificationSelectionCallback callback) {
        this.callback = callback;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = QualificationDialogFragmentLayoutBinding.inflate(inflater, container, false);
        binding.qualificationRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The arguments must be set before the view is created; the same bundle supplies fsCode
        // and empNo for every search.
        binding.etSearch.setText(getArguments().getString("searchStr"));
        binding.searchBtn.setOnClickListener(v -> search(binding.etSearch.getText().toString()));
        search(binding.etSearch.getText().toString());
        return binding.getRoot();
    }

    private void search(String searchText) {
        ApiHelper.getQualification((BaseActivity) getActivity(), getArguments().getString("fsCode"),
                getArguments().getString("empNo"), searchText, response -> {
                    // The response's text is parsed as a JSON array of qualification objects. Each
                    // search builds a new adapter rather than updating the old one.
                    List<Qualification> qualifications = new Gson().fromJson(response.toString(),
                            new TypeToken<List<Qualification>>() {
                            }.getType());
                    binding.qualificationRv.setAdapter(new QualificationAdapter(qualifications, qualification -> {
                        callback.onClick(qualification);
                        dismiss();
                    }));
                });
    }
}
