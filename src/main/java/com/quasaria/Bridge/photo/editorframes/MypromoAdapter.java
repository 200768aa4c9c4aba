/*
 * Feeds a RecyclerView from a list of Movie entries. Each row is inflated from promo_item and
 * shows the entry's name, plus an image that Glide loads from getImage(). Tapping a row sends an
 * ACTION_VIEW intent for getUrl(). Row count and order come straight from the list.
 */
package com.quasaria.Bridge.photo.editorframes;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Lists the "MORE APPS" entries; a tap opens the app's url.
 */
public class MypromoAdapter extends RecyclerView.Adapter<MypromoAdapter.ViewHolder> {
    private final Context context;
    /**
     * Stored as passed, not copied, so the caller owns it and must notify the adapter after
     * changing it.
     */
    private final List<Movie> movies;

    public MypromoAdapter(Context context, List<Movie> movies) {
        this.context = context;
        this.movies = movies;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.promo_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Movie movie = movies.get(position);
        holder.name.setText(movie.getName());
        Glide.with(context).load(movie.getImage()).into(holder.image);
        // The listener is set on every bind because holders are reused, so a recycled row opens
        // the url of its current entry.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(movie.getUrl())));
            }
        });
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.promo_image);
            name = itemView.findViewById(R.id.promo_name);
        }
    }
}
