/*
 * Shows a list of categories, one row per Allcategory, with the category name and an image that
 * Picasso loads from a fixed server folder plus the category's image file name. Taps on a row's
 * image go to the OnItemClickListerner given to setOnItemClickListerner, which gets the row's
 * current adapter position. Each ViewHolder captures the listener when it is created, so the
 * listener has to be set before the RecyclerView builds its rows. Holders created earlier keep a
 * null listener and ignore taps.
 */
package com.app.foodexercise.adaptor;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.foodexercise.R;
import com.app.foodexercise.model.Allcategory;
import com.app.foodexercise.session.UserSession;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CategoryRecyclerViewAdaptor extends RecyclerView.Adapter<CategoryRecyclerViewAdaptor.ViewHolder> {


    /**
     * Read only in onCreateViewHolder and handed to each new holder, so changing it later does not
     * reach rows that already exist.
     */
    private OnItemClickListerner mClickListerner;

    List<Allcategory> allcategories;
    String phone;
    Context context;
int ido,viewType;
    View itemLayoutView;

/**
 * Keeps the caller's list itself rather than a copy, so the row count and contents follow that
 * list. The user's phone is read from UserSession once, here.
 */
public CategoryRecyclerViewAdaptor(List<Allcategory> allcategories, Context cnt) {

        this.allcategories = allcategories;
        context=cnt;
        UserSession session = new UserSession(context);
        phone =session.getPhone();


        }


    public CategoryRecyclerViewAdaptor.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        Log.e(String.valueOf(viewType),  viewType+ "bchsdbchdsbchsd");



        // itemLayoutView is overwritten on every call and so refers only to the most recently
        // inflated row.
        itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_recyclerview_row_layout,
                null);

        return new CategoryRecyclerViewAdaptor.ViewHolder(itemLayoutView,mClickListerner);


    }

    // Replace the contents of a view (invoked by the layout manager)

    @Override
    public void onBindViewHolder(CategoryRecyclerViewAdaptor.ViewHolder holder, final int position) {

        // Concatenating with "" makes the value a String, so a null name would show as the text
        // null.
        holder.categoryname.setText(  allcategories.get(position).getCatname() + "");

        // The image URL is the server's siteimages folder with the category's image file name
        // appended. Picasso loads it asynchronously into this holder's ImageView.
        Picasso.with(context).load("http://appserver.example/siteimages/" + allcategories.get(position).getCatimage()).into(holder.imageView);


    }

    @Override
    public long getItemId(int position) {
        // Falls back to the default, so items have no stable ids.
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Falls back to the default, so every row uses the same view type and the same layout.
        return super.getItemViewType(position);
    }

    // Return the size of your data set (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return allcategories.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView categoryname;
        public ImageView imageView;


        public ViewHolder(View view, final OnItemClickListerner listerner) {
            super(view);

            categoryname = view.findViewById(R.id.categoryname);
            imageView = view.findViewById(R.id.qimage);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listerner != null) {
                        // The position is looked up at tap time, so it matches the item now shown.
                        // It is NO_POSITION while the item is being removed or the data is
                        // changing, and the tap is dropped.
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            listerner.onItemClick(position);
                        }
                    }
                }
            });


        }

    }

    public interface OnItemClickListerner {
        void onItemClick(int position);
    }
    /**
     * Call this before the list is first laid out; see mClickListerner.
     */
    public void setOnItemClickListerner(OnItemClickListerner listerner) {
        mClickListerner = listerner;
    }


}
