/*
 * Shows VideoListResponse video items as rows inflated from video_list_item_extra, each with a
 * title cut to 50 characters, a date-time, a category and a Glide-loaded thumbnail. The view
 * holder finds the four views once, and binding copies one item's values into them. The list and
 * context are kept by reference as given.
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

import app.model.VideoListResponse;

import java.util.ArrayList;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.VideoListViewHolder> {

    public Context context;

    public ArrayList<VideoListResponse.VideoItem> items;


    public VideoListAdapter(ArrayList<VideoListResponse.VideoItem> items, Context context) {
        this.context=context;
        this.items = items;

    }


    public class VideoListViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView thumbnail;
        public TextView category;
        public TextView dateTime;

        public VideoListViewHolder(View v) {
            super(v);
            thumbnail =  v.findViewById(R.id.imageViewThumbnail);
            title = v.findViewById(R.id.tv_title);
            category = v.findViewById(R.id.tv_category);
            dateTime = v.findViewById(R.id.tv_datetime);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of an exception.
        if(items!=null)
            return items.size();
        else
            return 0;
    }

    @Override
    public VideoListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row, and the parent only supplies
        // layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_list_item_extra, parent, false);
        VideoListViewHolder holder = new VideoListViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(VideoListViewHolder holder, int position) {

        // Titles under 50 characters are shown whole. A 60-character title shows characters 0 to
        // 49, and one of exactly 50 shows all of it.
        if(items.get(position).getTitle().length()<50)
            holder.title.setText(items.get(position).getTitle());
        else
            holder.title.setText(items.get(position).getTitle().substring(0,50));
        // The date-time string is shown as stored, and no parsing or formatting happens here.
        holder.dateTime.setText(items.get(position).getDateTime());
        holder.category.setText(items.get(position).getCategory());
        if (this.context != null) {
            // The thumbnail is loaded only when a context is present. Otherwise the recycled image
            // remains.
            Glide.with(context).load(items.get(position).getThumbnail()).into(holder.thumbnail);
        }


    }
}
