/*
 * Feeds a RecyclerView with one row per editing tool and reports which tool the user taps. The
 * constructor fills mToolList once, and onBindViewHolder draws each row from it. Each ViewHolder's
 * click listener maps the tapped row back to its ToolType and passes it to the OnItemSelected
 * callback.
 */
package com.quasaria.Bridge.photo.editorframes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class FilterTool extends RecyclerView.Adapter<FilterTool.ViewHolder> {
    public List<ToolModel> mToolList=new ArrayList<>();

    public OnItemSelected mOnItemSelected;

    public interface OnItemSelected {
        void onToolSelected(ToolType toolType);
    }


    /**
     * Add order sets row order, so FILTER is row 0 and TEXT is row 5. Every row uses the same
     * icon.
     */
    public FilterTool(OnItemSelected onItemSelected) {
        mOnItemSelected=onItemSelected;
        mToolList.add(new ToolModel(R.drawable.inkwell_map,ToolType.FILTER));
        mToolList.add(new ToolModel(R.drawable.inkwell_map,ToolType.SETWALL));
        mToolList.add(new ToolModel(R.drawable.inkwell_map,ToolType.BRUSH));
        mToolList.add(new ToolModel(R.drawable.inkwell_map,ToolType.ADJUST));
        mToolList.add(new ToolModel(R.drawable.inkwell_map,ToolType.OVERLAY));
        mToolList.add(new ToolModel(R.drawable.inkwell_map,ToolType.TEXT));
    }

    @Override
    public FilterTool.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself. The parent is
        // still passed so the row's layout params are resolved against it.
        final View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.row_editing_tools,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FilterTool.ViewHolder holder, final int position) {
        final ToolModel item= mToolList.get(position);
        // Label text is the enum constant's name, such as FILTER.
        holder.txtTool.setText(item.mToolName);
        holder.imgToolIcon.setImageResource(item.mToolIcon);
    }

    @Override
    public int getItemCount() {
        return mToolList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        ImageView imgToolIcon;
        TextView txtTool;
        ConstraintLayout wrapTool;
        ViewHolder(View itemView) {
            super(itemView);
            imgToolIcon=itemView.findViewById(R.id.imgToolIcon);
            txtTool=itemView.findViewById(R.id.txtTool);
            wrapTool=itemView.findViewById(R.id.wrapTool);
            // The listener is set once per holder and reads getLayoutPosition at tap time, so a
            // recycled holder reports the tool of the row it now shows.
            wrapTool.setOnClickListener(view -> mOnItemSelected.onToolSelected(mToolList.get(getLayoutPosition()).mToolType));

        }
    }

    class ToolModel{
        public String mToolName;
        public int mToolIcon;
        public ToolType mToolType;

        /**
         * The name shown under the icon is the tool type's name.
         */
        ToolModel(int toolIcon, ToolType toolType) {
            mToolName = toolType.name();
            mToolIcon = toolIcon;
            mToolType = toolType;
        }
    }

}
