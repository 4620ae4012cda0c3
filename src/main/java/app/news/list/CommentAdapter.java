/*
 * Shows a list of CommentItem entries as rows inflated from news_single_comment_item, each with a
 * name, time, comment text and round avatar. The view holder finds the four child views once, and
 * each bind copies the entry's fields into them. Glide loads the avatar only when a context was
 * supplied. The list and context are kept by reference as given.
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

import app.model.CommentItem;

import java.util.ArrayList;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {

    public Context context;

    public ArrayList<CommentItem> items;




    public CommentAdapter(ArrayList<CommentItem> items, Context context) {
        this.context=context;
        this.items = items;

    }

    public class CommentViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public TextView time;
        public TextView comment;
        public TextView name;

        public CommentViewHolder(View v) {
            super(v);
            thumbnail =  v.findViewById(R.id.iv_main_news);
            time = v.findViewById(R.id.tv_time);
            comment = v.findViewById(R.id.tv_comment);
            name = v.findViewById(R.id.tv_name);
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows rather than failing.
        if(items!=null)
            return items.size();
        else
            return 0;
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves adding the row to RecyclerView, which still gets
        // layout params from the parent.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_single_comment_item, parent, false);
        CommentViewHolder holder = new CommentViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(CommentViewHolder holder, int position) {
        // The name, time and comment strings are shown as stored, and the time is not formatted
        // here.
        holder.name.setText(items.get(position).name);
        holder.time.setText(items.get(position).time);
        holder.comment.setText(items.get(position).comment);
        if (this.context != null) {
            // circleCrop cuts the avatar to a circle before it is shown. The load is skipped when
            // the context is null, which leaves a recycled row's old image in place.
            Glide.with(context).load(items.get(position).image).circleCrop().into(holder.thumbnail);
        }
    }
}
