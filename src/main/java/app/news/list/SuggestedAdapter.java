/*
 * Presents ArticleDetailsResponse suggested articles as rows inflated from
 * news_single_suggested_item, showing the headline cut to 50 characters, the publisher and a
 * Glide-loaded thumbnail. The view holder finds its views once, and each bind copies one article's
 * fields into them. The list and context are held by reference as given.
 */
package app.news.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelviza.dailynews.R;

import app.model.ArticleDetailsResponse;

import java.util.ArrayList;

public class SuggestedAdapter  extends RecyclerView.Adapter<SuggestedAdapter.SuggestedViewHolder>{
    public Context context;

    public ArrayList<ArticleDetailsResponse.SuggestedArticle> items;


    public SuggestedAdapter(ArrayList<ArticleDetailsResponse.SuggestedArticle> items, Context context) {
        this.context=context;
        this.items = items;

    }


    public class SuggestedViewHolder extends RecyclerView.ViewHolder {
        public TextView headline;
        public ImageView thumbnail;
        private TextView comments;
        public TextView publisher;

        public SuggestedViewHolder(View v) {
            super(v);
            thumbnail =  v.findViewById(R.id.iv_main_news);
            headline = v.findViewById(R.id.tv_news_headline);
            comments = v.findViewById(R.id.tv_news_comments);
            publisher = v.findViewById(R.id.tv_news_publisher);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so nothing is drawn.
        if(items!=null)
            return items.size();
        else
            return 0;
    }

    @Override
    public SuggestedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView attach the row itself, using the parent
        // for layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_single_suggested_item, parent, false);
        SuggestedViewHolder holder = new SuggestedViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(SuggestedViewHolder holder, int position) {

        // Headlines shorter than 50 characters show in full. A headline of 50 or more is cut to
        // its first 50, so a 72-character one shows characters 0 to 49.
        if(items.get(position).getHeadline().length()<50)
            holder.headline.setText(items.get(position).getHeadline());
        else
            holder.headline.setText(items.get(position).getHeadline().substring(0,50));
        // The publisher is set as stored with no truncation.
        holder.publisher.setText(items.get(position).getPublisher());
        // Without a context no image is requested, and a recycled row keeps its former thumbnail.
        if (this.context != null) {
            Glide.with(context).load(items.get(position).getImage()).into(holder.thumbnail);
        }


    }
}
