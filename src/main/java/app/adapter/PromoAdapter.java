/*
 * Shows one card per entry of the activity titles array, each with the matching entry of the icons
 * array as its icon text and the title below it.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ru.zendavex.app.R;

/**
 * The meetings promo's cards: one for each meeting activity, its icon and its name.
 */
public class PromoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final String[] icons;
    private final String[] titles;

    public PromoAdapter(Context context) {
        // Both arrays are read from resources once here; the number of cards follows the titles
        // array.
        icons = context.getResources().getStringArray(R.array.activity_icons_list);
        titles = context.getResources().getStringArray(R.array.activity_titles_list);
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_activity_promo_item, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    /**
     * The icon index wraps with modulo, so icons repeat when there are fewer icons than titles;
     * e.g. with 3 icons, the fourth title gets the first icon again.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.activity_promo_icon)).setText(icons[position % icons.length]);
        ((TextView) holder.itemView.findViewById(R.id.activity_promo_title)).setText(titles[position]);
    }
}
