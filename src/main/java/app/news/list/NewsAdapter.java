/*
 * Fills news_single_item rows with ArticleListResponse articles, cutting each headline to 50
 * characters and each description to 70, then loading the thumbnail with Glide. The view holder
 * finds its child views once and can forward a row tap, with the row's current position, to an
 * OnItemClickListener. Binding uses only the headline, publisher, description and thumbnail views.
 * The list and context are kept by reference as passed in.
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

import app.model.ArticleListResponse;

import java.util.ArrayList;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsViewHolder> {

    public Context context;

    public ArrayList<ArticleListResponse.Article> items;

    /**
     * Receives the adapter position of a tapped row, read at the moment of the tap.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public NewsAdapter(ArrayList<ArticleListResponse.Article> items, Context context) {
        this.context=context;
        this.items = items;

    }


    public class NewsViewHolder extends RecyclerView.ViewHolder {
        private CardView cardView;
        public TextView headline;
        public ImageView thumbnail;
        public TextView description;
        public TextView publisher;
        private ImageView firstImage;
        private TextView source;
        private TextView firstHeadline;
        private TextView time;

        public NewsViewHolder(View v,final OnItemClickListener listener) {
            super(v);
            cardView=v.findViewById(R.id.dynamic_card_view);
            thumbnail =  v.findViewById(R.id.iv_main_news);
            firstImage =  v.findViewById(R.id.iv_first_image);
            headline = v.findViewById(R.id.tv_news_headline);
            description = v.findViewById(R.id.tv_news_description);
            source = v.findViewById(R.id.tv_news_source);
            publisher = v.findViewById(R.id.tv_news_publisher);
            firstHeadline = v.findViewById(R.id.tv_first_title);
            time = v.findViewById(R.id.tv_first_date);
            // The position is read when the tap happens rather than captured at bind time, so it
            // reflects rows inserted or removed since binding.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        int position = getAdapterPosition();
                        // NO_POSITION is reported while the row is being removed or a layout is
                        // pending, and such a tap is dropped.
                        if (position != RecyclerView.NO_POSITION) {
                            listener.onItemClick(position);
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are drawn.
        if(items!=null)
            return items.size();
        else
            return 0;
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_single_item, parent, false);
        // The holder gets a null listener here, so its click handler finds nothing to call and
        // ignores taps.
        NewsViewHolder holder = new NewsViewHolder(v,null);
        return holder;
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, int position) {

        // A headline shorter than 50 characters is shown whole. For example, an 80-character
        // headline shows characters 0 to 49, and one of exactly 50 shows all 50 through the
        // substring branch.
        if(items.get(position).getHeadline().length()<50)
            holder.headline.setText(items.get(position).getHeadline());
        else
            holder.headline.setText(items.get(position).getHeadline().substring(0,50));
        // The publisher is set unchanged with no length limit.
        holder.publisher.setText(items.get(position).getPublisher());
        // A null description clears the view's earlier text. Anything over 70
        // characters is cut to its first 70.
        if(items.get(position).getDescription()!=null)
            if(items.get(position).getDescription().length()<70)
                holder.description.setText(items.get(position).getDescription());
            else
                holder.description.setText(items.get(position).getDescription().substring(0,70));
        else
            holder.description.setText("");
        // The thumbnail load is skipped without a context, so a recycled row can keep its previous
        // image.
        if (this.context != null) {
            Glide.with(context).load(items.get(position).getImage()).into(holder.thumbnail);
        }


    }
}
