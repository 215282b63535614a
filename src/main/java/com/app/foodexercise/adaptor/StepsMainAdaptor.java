/*
 * Shows the steps of one question, one row per Allstep, each with a step number, the step text and
 * an image Picasso loads from the server's images folder. The constructor keeps the list and the
 * context and reads the phone from UserSession. onCreateViewHolder inflates one fixed row layout,
 * and onBindViewHolder fills it from the list position. Each holder receives the listener from
 * setOnItemClickListerner at creation.
 */
package com.app.foodexercise.adaptor;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.foodexercise.R;
import com.app.foodexercise.model.Allstep;
import com.app.foodexercise.session.UserSession;
import com.squareup.picasso.Picasso;

import java.util.List;

public class StepsMainAdaptor extends RecyclerView.Adapter<StepsMainAdaptor.ViewHolder> {

    static LinearLayout lv;
    Long acount, hcount, scount, wcount;
    String awesomecolor, awesomeed, hahacolor, hahah, rcolor, smilecolor, smiler, wonderfulcolor, wonderfuler;

    private OnItemClickListerner mClickListerner;

    /**
     * Held by reference, so getItemCount and binding follow the caller's list as it changes.
     */
    List<Allstep> allsteps;
    RecyclerView recyclerView;
    String viewTypetext;
    String phone;

    Context context;
int ido,viewType;
    View itemLayoutView;
/**
 * The viewType passed in is logged and kept as text only.
 */
public StepsMainAdaptor(List<Allstep> allsteps, Context cnt, int viewType) {

        this.allsteps = allsteps;
        // The constructor's viewType is kept only as the string viewTypetext; the field viewType
        // is not assigned and stays 0.
        viewTypetext= String.valueOf(viewType);

        context=cnt;

        Log.e(String.valueOf(this.viewType),  viewTypetext+ "bcch265bchsd");
        UserSession session = new UserSession(context);
        phone =session.getPhone();

}


    public StepsMainAdaptor.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        Log.e(String.valueOf(viewType),  viewType+ "bchsdbchdsbchsd");

        // itemLayoutView is replaced on each call and so holds only the last row inflated.
        itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_steps_row_layout,
                null);

        return new StepsMainAdaptor.ViewHolder(itemLayoutView,mClickListerner);


    }

    // Replace the contents of a view (invoked by the layout manager)

    @Override
    public void onBindViewHolder(StepsMainAdaptor.ViewHolder holder, final int position) {

        // The step number goes into the view with id step, and the step text into the view with id
        // stepid.
        holder.step.setText(allsteps.get(position).getStepno());

        holder.stepid.setText(  allsteps.get(position).getStep());

        // The image URL is the server's images folder with the step's image file name appended.
        // Picasso fills simage asynchronously, so a reused row may show its old image until the
        // load finishes.
        Picasso.with(context).load("http://appserver.example/images/" + allsteps.get(position).getStepimage()).into(holder.simage);


    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Default behaviour: every row has the same view type and uses the one layout above.
        return super.getItemViewType(position);
    }

    // Return the size of your data set (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return allsteps.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView stepid;
        public TextView step;
        ImageView simage;


        /**
         * The row views are found once here and reused for every position the holder is bound to.
         */
        public ViewHolder(View view, final OnItemClickListerner listerner) {
            super(view);

            stepid = view.findViewById(R.id.stepid);

            step = view.findViewById(R.id.step);

            simage = view.findViewById(R.id.simage);


        }

    }

    public interface OnItemClickListerner {
        /**
         * Unlike the other adapters, the callback carries two strings along with the position.
         */
        void onItemClick(int position,String idea,String storename);
    }
    /**
     * Holders take the listener at creation, so set it before the first layout.
     */
    public void setOnItemClickListerner(OnItemClickListerner listerner) {
        mClickListerner = listerner;
    }


}
