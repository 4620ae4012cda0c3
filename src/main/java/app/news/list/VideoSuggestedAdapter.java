/*
 * Lists VideoDetailsResponse suggested videos in rows inflated from
 * news_single_video_suggested_item, each showing a title cut to 50 characters, its date-time and a
 * Glide-loaded thumbnail. The view holder finds the three views once, and each bind fills them
 * from one item. The adapter keeps the given list and context by reference.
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

import app.model.VideoDetailsResponse;

import java.util.ArrayList;

public class VideoSuggestedAdapter extends RecyclerView.Adapter<VideoSuggestedAdapter.VideoSuggestedViewHolder>{

    public Context context;

    public ArrayList<VideoDetailsResponse.SuggestedVideo> items;

    public VideoSuggestedAdapter(ArrayList<VideoDetailsResponse.SuggestedVideo> items, Context context) {
        this.context=context;
        this.items = items;

    }


    public class VideoSuggestedViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView thumbnail;
        public TextView dateTime;

        public VideoSuggestedViewHolder(View v) {
            super(v);
            thumbnail =  v.findViewById(R.id.imageViewThumbnail);
            title = v.findViewById(R.id.tv_title);
            dateTime = v.findViewById(R.id.tv_datetime);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows.
        if(items!=null)
            return items.size();
        else
            return 0;
    }

    @Override
    public VideoSuggestedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves attaching to RecyclerView while still using the
        // parent's layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_single_video_suggested_item, parent, false);
        VideoSuggestedViewHolder holder = new VideoSuggestedViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(VideoSuggestedViewHolder holder, int position) {

        // A title shorter than 50 characters is shown unchanged. A 90-character title shows only
        // characters 0 to 49.
        if(items.get(position).getTitle().length()<50)
            holder.title.setText(items.get(position).getTitle());
        else
            holder.title.setText(items.get(position).getTitle().substring(0,50));
        // The date-time text is displayed exactly as stored.
        holder.dateTime.setText(items.get(position).getDateTime());
        if (this.context != null) {
            // With a null context the image request is skipped, so a reused row may still show the
            // previous thumbnail.
            Glide.with(context).load(items.get(position).getThumbnail()).into(holder.thumbnail);
        }


    }
}
