/*
 * Binds filter preview thumbnails and their names into RecyclerView rows and tracks which row is
 * selected. Tapping a row stores its position in selectedFilterIndex, puts the matching full
 * bitmap from mbitmaps into LoadOverlay.effImg2 and Const.tImg, then rebinds every row so
 * onBindViewHolder moves the highlight. The thumbnail list, mbitmaps and filterEffects are all
 * read by the same position. The thumbnail list sets the row count, so the other two must be at
 * least as long.
 */
package com.quasaria.Bridge.photo.editorframes;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.github.siyamed.shapeimageview.RoundedImageView;

import java.util.List;

public class FilterViewAdapter2 extends RecyclerView.Adapter<FilterViewAdapter2.ViewHolder> {

    public FilterListener mFilterListener;
    /**
     * Position of the highlighted row; it starts at 0 so the first filter shows as selected before
     * any tap.
     */
    public int selectedFilterIndex = 0;
    /**
     * Set during binding to the most recently bound row that was not selected, so its value
     * depends on which rows the RecyclerView bound last.
     */
    public int lastUnselectedPosition;
    private List<Bitmap> bitmaps;
    private List<Bitmap> mbitmaps;
    private Context context;
    private int borderWidth;
    public List<FilterUtils.FilterBean> filterEffects;

    public FilterViewAdapter2(List<Bitmap> bitmaps,FilterListener mFilterListener, Context context,List<FilterUtils.FilterBean>        filterEffects,List<Bitmap> mbitmaps) {
        this.mFilterListener = mFilterListener;
        this.bitmaps = bitmaps;
        this.mbitmaps=mbitmaps;
        this.context = context;
        this.filterEffects = filterEffects;
        // Border width of 2 dp, converted to pixels once from the context.
        borderWidth = SystemUtil.dpToPx(context,2);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_filter_view, parent, false));
    }

    /**
     * Moves the highlight back to row 0 and rebinds all rows; the image already pushed to
     * LoadOverlay.effImg2 is left unchanged.
     */
    public void reset() {
        selectedFilterIndex = 0;
        notifyDataSetChanged();
    }


@Override
public void onBindViewHolder(final FilterViewAdapter2.ViewHolder viewHolder, final int position) {
    viewHolder.mTxtFilterName.setText(filterEffects.get(position).getName());
    // The unconditional colours set here reset a recycled row before the selected/unselected
    // branch below overrides them.
    viewHolder.mImageFilterView.setImageBitmap(bitmaps.get(position));
    viewHolder.mImageFilterView.setBackgroundColor(ContextCompat.getColor(context, R.color.btntextcolor));
    viewHolder.mTxtFilterName.setBackgroundColor(ContextCompat.getColor(context, R.color.btntextcolor));
    if (position==0){
        viewHolder.mTxtFilterName.setTypeface(null);
    }
    if (selectedFilterIndex==position){
        viewHolder.mImageFilterView.setBackgroundColor(ContextCompat.getColor(context, R.color.btntextcolor));
        viewHolder.mTxtFilterName.setBackgroundColor(ContextCompat.getColor(context, R.color.btntextcolor));
        viewHolder.wrapFilterItem.setBackgroundColor(ContextCompat.getColor(context, R.color.btntextcolor));
        viewHolder.mTxtFilterName.setTextColor(ContextCompat.getColor(context, R.color.white));
    }else {
        viewHolder.mTxtFilterName.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        viewHolder.wrapFilterItem.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        viewHolder.mTxtFilterName.setTextColor(ContextCompat.getColor(context, R.color.black));
        lastUnselectedPosition = position;
    }
}

    @Override
    public int getItemCount() {
        // Row count comes from the thumbnail list alone.
        return bitmaps.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTxtFilterName;
        RoundedImageView mImageFilterView;
        ConstraintLayout wrapFilterItem;

        ViewHolder(View itemView) {
            super(itemView);
            mImageFilterView = itemView.findViewById(R.id.imgFilterView);
            mTxtFilterName = itemView.findViewById(R.id.txtFilterName);
            wrapFilterItem = itemView.findViewById(R.id.wrapFilterItem);
            itemView.setOnClickListener(new View.OnClickListener() {
               @Override
                public void onClick(View view) {
                    // getLayoutPosition is the row's position as currently laid out, and it
                    // indexes mbitmaps the same way it indexes the thumbnails.
                    selectedFilterIndex = getLayoutPosition();
                    LoadOverlay.effImg2.setImageBitmap(mbitmaps.get(selectedFilterIndex));
                    Const.tImg=mbitmaps.get(selectedFilterIndex);
                    // A full rebind is what clears the old highlight and paints the new one, since
                    // the previously selected position is not stored anywhere.
                    notifyDataSetChanged();
                }
            });
        }

    }

}
