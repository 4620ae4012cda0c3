/*
 * Binds HomeResponse articles into rows inflated from news_single_item, with the same rules as the
 * article-list rows: the headline is cut to 50 characters, the description to 70 or cleared when
 * null, and the thumbnail comes from Glide. The view holder looks up its child views once, but
 * binding fills only the headline, publisher, description and thumbnail. The list and context are
 * kept by reference. No click handling is attached to the rows.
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

import app.model.HomeResponse;

import java.util.ArrayList;

/**
 * Binds HomeResponse articles into the news_single_item row. Unlike the other adapters here, the
 * constructor takes the context first.
 */
public class SingleNewsAdapter extends RecyclerView.Adapter<SingleNewsAdapter.SingleNewsViewHolder> {

    public Context context;

    public ArrayList<HomeResponse.HomeArticle> items;

    public SingleNewsAdapter(Context context, ArrayList<HomeResponse.HomeArticle> items) {
        this.context=context;
        this.items = items;

    }

    /**
     * Declared static, so the holder carries no hidden reference to the adapter instance and can
     * be created without one.
     */
    public  static class SingleNewsViewHolder extends RecyclerView.ViewHolder {
        private CardView cardView;
        public TextView headline;
        public ImageView thumbnail;
        public TextView description;
        public TextView publisher;
        private ImageView firstImage;
        private TextView comments;
        private TextView firstHeadline;
        private TextView time;

        public SingleNewsViewHolder(View v) {
            super(v);
            cardView=v.findViewById(R.id.dynamic_card_view);
            thumbnail =  v.findViewById(R.id.iv_main_news);
            firstImage =  v.findViewById(R.id.iv_first_image);
            headline = v.findViewById(R.id.tv_news_headline);
            description = v.findViewById(R.id.tv_news_description);
            comments = v.findViewById(R.id.tv_news_comments);
            publisher = v.findViewById(R.id.tv_news_publisher);
            firstHeadline = v.findViewById(R.id.tv_first_title);
            time = v.findViewById(R.id.tv_first_date);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives a count of zero rather than an exception.
        if(items!=null)
            return items.size();
        else
            return 0;
    }

    @Override
    public SingleNewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row, and the parent is passed
        // only so the layout params resolve.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_single_item, parent, false);
        SingleNewsViewHolder holder = new SingleNewsViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(SingleNewsViewHolder holder, int position) {

        // Headlines under 50 characters are shown as is. A 65-character headline is cut to
        // characters 0 to 49.
        if(items.get(position).getHeadline().length()<50)
            holder.headline.setText(items.get(position).getHeadline());
        else
            holder.headline.setText(items.get(position).getHeadline().substring(0,50));
        // The publisher text is shown unchanged.
        holder.publisher.setText(items.get(position).getPublisher());
        // A null description clears the view's previous text. A 100-character one shows its first
        // 70.
        if(items.get(position).getDescription()!=null)
            if(items.get(position).getDescription().length()<70)
                holder.description.setText(items.get(position).getDescription());
            else
                holder.description.setText(items.get(position).getDescription().substring(0,70));
        else
            holder.description.setText("");
        // Glide loads the image only when a context exists. Otherwise the recycled thumbnail stays
        // as it was.
        if (this.context != null) {
            Glide.with(context).load(items.get(position).getImage()).into(holder.thumbnail);
        }


    }
}
