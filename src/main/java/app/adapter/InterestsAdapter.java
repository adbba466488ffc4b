/*
 * Feeds an autocomplete dropdown with the interest tags the server finds for the typed text. The
 * Filter's performFiltering runs the blocking ApiClient search off the UI thread and turns the
 * reply's tags array into Interest objects. publishResults then swaps the list in on the UI thread
 * and notifies the views. Each row is one line with the interest's name, and picking a suggestion
 * puts that name into the text field.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.api.ApiResult;
import app.net.ApiClient;
import app.tags.Interest;

/**
 * The interests screen's suggestions: the tags whose names hold the typed text, asked from the
 * server (a-getusertags/tagsearch/) on the filter's thread.
 */
public class InterestsAdapter extends BaseAdapter implements Filterable {
    private final ApiClient apiClient;
    private List<Interest> interests = new ArrayList<>();

    @Inject
    public InterestsAdapter(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    @Override
    public int getCount() {
        return interests.size();
    }

    @Override
    public Interest getItem(int position) {
        return interests.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_dropdown_item_1line, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(getItem(position).getName());
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // A null constraint returns empty results without a request, and publishResults
                // treats these as no match.
                if (constraint == null) {
                    return results;
                }
                List<Interest> found = new ArrayList<>();
                ApiResult result = apiClient.getUserTagsSearch(constraint.toString());
                // A failed call, a missing data object or a missing tags array all leave the found
                // list empty, giving a count of 0.
                JSONArray tags = result.success && result.data != null ? result.data.optJSONArray("tags") : null;
                for (int i = 0; tags != null && i < tags.length(); i++) {
                    found.add(new Interest(tags.optJSONObject(i)));
                }
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // With no hits the previous list is kept, but the views are told the data is
                // invalidated instead of changed.
                if (results != null && results.count > 0) {
                    interests = (List<Interest>) results.values;
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // Gives the text that goes into the field when a suggestion is picked.
                return ((Interest) resultValue).getName();
            }
        };
    }
}
