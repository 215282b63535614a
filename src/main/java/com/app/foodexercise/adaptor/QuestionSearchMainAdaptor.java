/*
 * Lists questions from a search, one row per Allquestion, with the question text and an image that
 * Picasso loads from the server's images folder. Tapping a row's image starts StepsActivity for
 * that question directly through the adapter's context. The intent carries the question's qid and
 * text. The row position is read at tap time and checked before the list is indexed. The listener
 * given to setOnItemClickListerner is handed to every holder the same way the other adapters do
 * it.
 */
package com.app.foodexercise.adaptor;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.foodexercise.R;
import com.app.foodexercise.activity.StepsActivity;
import com.app.foodexercise.model.Allquestion;
import com.app.foodexercise.session.UserSession;
import com.squareup.picasso.Picasso;

import java.util.List;

public class QuestionSearchMainAdaptor extends RecyclerView.Adapter<QuestionSearchMainAdaptor.ViewHolder> {


    private OnItemClickListerner mClickListerner;

    List<Allquestion> allquestions;
    String phone;
    Context context;
int ido,viewType;
    View itemLayoutView;

/**
 * Keeps the caller's list itself, so the rows and the taps follow its current contents. The phone
 * is read from UserSession once, here.
 */
public QuestionSearchMainAdaptor(List<Allquestion> allquestions, Context cnt) {

        this.allquestions = allquestions;
        context=cnt;
        UserSession session = new UserSession(context);
        phone =session.getPhone();


        }


    public QuestionSearchMainAdaptor.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        Log.e(String.valueOf(viewType),  viewType+ "bchsdbchdsbchsd");



        // Every row uses the same layout, since getItemViewType keeps the default.
        itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_question_search_row_layout,
                null);

        return new QuestionSearchMainAdaptor.ViewHolder(itemLayoutView,mClickListerner);


    }

    // Replace the contents of a view (invoked by the layout manager)

    @Override
    public void onBindViewHolder(QuestionSearchMainAdaptor.ViewHolder holder, final int position) {

        holder.question.setText(  allquestions.get(position).getQuestion());

        // The image URL is the server's images folder with the question's image file name
        // appended. Picasso loads it asynchronously into qimage.
        Picasso.with(context).load("http://appserver.example/images/" + allquestions.get(position).getQuestionimage()).into(holder.qimage);


    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    // Return the size of your data set (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return allquestions.size();
    }

    /**
     * Only question, questionrow and qimage are looked up from the row layout, so share,
     * uploaddate and uploader stay null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView question;
        public ImageView qimage;
         Button share;
        public TextView uploaddate, uploader;

        CardView questionrow;


        public ViewHolder(View view, final OnItemClickListerner listerner) {
            super(view);

            question = view.findViewById(R.id.question);

            questionrow = view.findViewById(R.id.questionrow);


            qimage = view.findViewById(R.id.qimage);

            // Opening a question shows its steps
            qimage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    // NO_POSITION means the item is being removed or the data is changing, so the
                    // tap is ignored rather than indexing the list with -1.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }

                    Intent intent=new Intent(context,StepsActivity.class);
                    // The tapped question's id goes under "qid" and its text under "stepquestion",
                    // which is how the steps screen receives them.
                    intent.putExtra("qid",allquestions.get(position).getQid());
                    intent.putExtra("stepquestion",allquestions.get(position).getQuestion());
                    // Needed because context may not be an Activity, and starting an activity from
                    // such a context needs a new task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);

                }
            });


        }

    }

    public interface OnItemClickListerner {
        void onIClick(int position);
    }
    /**
     * Holders get the listener only when they are created, so call this before the list is laid
     * out.
     */
    public void setOnItemClickListerner(OnItemClickListerner listerner) {
        mClickListerner = listerner;
    }


}
