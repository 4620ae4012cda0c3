/*
 * Turns a list of ItemCounts into a RecyclerView of category cards, one per entry, each inflated
 * from news_category_item. The view holder looks up the card, title and thumbnail views once, so
 * each bind only pushes the entry's title, background colour and image into them. The adapter
 * keeps the list and context it is given by reference rather than copying them.
 */
package app.news.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelviza.dailynews.R;

import app.model.ItemCounts;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    public Context context;

    public ArrayList<ItemCounts> items;


    public CategoryAdapter(ArrayList<ItemCounts> items, Context context) {
        this.context=context;
        this.items = items;

    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView thumbnail;
        public CardView cardView;



        public CategoryViewHolder(View v) {
            super(v);
            cardView=v.findViewById(R.id.cat_card_view);
            thumbnail =  v.findViewById(R.id.iv_cat_image);
            title = v.findViewById(R.id.tv_cat_title);

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView draws no rows instead of throwing.
        if(items!=null)
            return items.size();
        else
            return 0;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView add the row itself, while the parent
        // still supplies the layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_category_item, parent, false);
        CategoryViewHolder holder = new CategoryViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        holder.title.setText(items.get(position).title);
        // The entry's color value goes straight to the card as a colour int.
        holder.cardView.setCardBackgroundColor(items.get(position).color);
        // With no context the image load is skipped, so a recycled row keeps whatever thumbnail it
        // showed before.
        if (this.context != null) {
            Glide.with(context)
                    .load(items.get(position).imageRes)
                    .into(holder.thumbnail);
        }
    }
}
