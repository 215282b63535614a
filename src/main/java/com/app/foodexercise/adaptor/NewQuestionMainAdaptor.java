/*
 * Shows the steps of a question being written, one row per NewQuestion. Each row holds an editable
 * step text, its number and optionally its stored image, plus the question header on the first
 * step. onBindViewHolder fills each row from the list, and the question text and qid come in
 * through the constructor. The OK button passes non-empty text with the row position to the
 * OnItemClickListerner. The place button sends qid to the server's updatestatus call and, when a
 * reply body arrives, opens MainActivity. The listener must be set before rows are created,
 * because each holder captures it at creation.
 */
package com.app.foodexercise.adaptor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.app.foodexercise.R;
import com.app.foodexercise.activity.MainActivity;
import com.app.foodexercise.model.NewQuestion;
import com.app.foodexercise.model.NewQuestionFinal;
import com.app.foodexercise.retrofit.Retrofit2;
import com.app.foodexercise.session.UserSession;
import com.app.foodexercise.util.NetworkClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewQuestionMainAdaptor extends RecyclerView.Adapter<NewQuestionMainAdaptor.ViewHolder> {


    private OnItemClickListerner mClickListerner;

    List<NewQuestion> allsteps;
    /**
     * qid identifies the whole question: every row's place button sends this same value, whatever
     * row it is in.
     */
    String phone, qid;
    Context context;
    int viewType;
    View itemLayoutView;
    ArrayList<NewQuestionFinal> allstepsfinal = new ArrayList<>();
    String question,displayname;

    /**
     * The question text and qid are fixed for the adapter's lifetime. The phone and display name
     * are read from UserSession once, here.
     */
    public NewQuestionMainAdaptor(List<NewQuestion> allsteps, Context cnt, int viewType, String question, String qid) {

        this.allsteps = allsteps;
        context = cnt;
        UserSession session = new UserSession(context);
        phone = session.getPhone();
        displayname=session.getDisplayname();
        this.question = question;
        this.qid = qid;
    }


    public NewQuestionMainAdaptor.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        Log.e(String.valueOf(viewType), viewType + "bchsdbchdsbchsd");



        itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_question_row_layout,
                null);

        return new NewQuestionMainAdaptor.ViewHolder(itemLayoutView, mClickListerner);


    }

    // Replace the contents of a view (invoked by the layout manager)

    @Override
    public void onBindViewHolder(final NewQuestionMainAdaptor.ViewHolder holder, final int position) {

        // A null step means the step has not been filled in yet. An empty string is not null, so
        // it takes the filled branch.
        String check = allsteps.get(position).getStep();

        // A step that already has text is shown as filled in, together with its image
        if (check != null) {

            holder.stepedit.setText(check);
            // This grey marks a filled step, the same color the OK button applies on submit.
            holder.stepedit.setBackgroundColor(Color.parseColor("#bdbdbd"));

            holder.stepimage.setVisibility(View.VISIBLE);
            // The image path is the external storage root plus "/Shortcut/" plus the step's image
            // file name, so the file must already exist there. setImageURI reads it directly, not
            // in the background.
            holder.stepimage.setImageURI(Uri.parse(Environment.getExternalStorageDirectory().getAbsolutePath()+"/Shortcut/"+allsteps.get(position).getStepimage()));



        } else {
            // Both branches set the text, background and visibility because holders are reused; a
            // reused row would otherwise keep the previous step's text and look.
            holder.stepedit.setText("");
            holder.stepedit.setBackgroundColor(Color.parseColor("#FFFFFF"));
            holder.stepimage.setVisibility(View.GONE);
        }



        // Steps are numbered from zero internally but shown from one: stepno 0 displays "1".
        holder.stepidnew.setText((allsteps.get(position).getStepno()+1) + "");

        // The place button appears only on rows with stepno above 8. For example stepno 9 (shown
        // as "10") gets it, while stepno 8 (shown as "9") does not.
        if((allsteps.get(position).getStepno())>8){
            holder.place.setVisibility(View.VISIBLE);
        }else{
            holder.place.setVisibility(View.GONE);
        }

        // The question text and image are set on every row, but the check below shows them only on
        // the first step.
        holder.questionview.setText(question);
        holder.questionimage.setImageURI(Uri.parse(Environment.getExternalStorageDirectory().getAbsolutePath()+"/Shortcut/"+allsteps.get(position).getQuestionimagename()));

        int stepid = allsteps.get(position).getStepno();

        // The question header is shown only above the first step
        if (stepid < 1) {

            // Visibility is set in both branches so that a reused holder does not keep a header
            // from its earlier row.
            holder.questionview.setVisibility(View.VISIBLE);
            holder.questionimage.setVisibility(View.VISIBLE);

        } else {
            holder.questionview.setVisibility(View.GONE);
            holder.questionimage.setVisibility(View.GONE);
        }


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

            return allsteps.size();

    }

    /**
     * okbtn and place get click handlers here. Their callbacks read the adapter's context and qid
     * through the enclosing instance.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {


        public TextView stepidnew,questionview;
        public EditText stepedit;
        ImageView questionimage, stepimage;
        Button okbtn,place,gallery;


        public ViewHolder(View view, final OnItemClickListerner listerner) {
            super(view);
            stepidnew = view.findViewById(R.id.stepidnew);
            stepedit = view.findViewById(R.id.stepedit);
            okbtn = view.findViewById(R.id.okbtn);
            place = view.findViewById(R.id.place);
            gallery = view.findViewById(R.id.gallery);

            questionview = view.findViewById(R.id.question);
            questionimage = view.findViewById(R.id.queimage);

            stepimage = view.findViewById(R.id.stepimage);




            // onBindViewHolder picks the background from the list's step text, so this grey
            // survives a rebind only if the step in allsteps receives text.
            okbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listerner != null) {
                        int position = getAdapterPosition();
                        String check = stepedit.getText().toString();
                        // Only an exactly empty text is rejected, so text of just spaces is still
                        // passed on.
                        if(!check.equals("")) {
                            if (position != RecyclerView.NO_POSITION) {
                                stepedit.setBackgroundColor(Color.parseColor("#bdbdbd"));
                                listerner.onItemClick(position, stepedit.getText().toString());
                            }
                        }
                    }
                }
            });

            // This handler uses the adapter-wide qid, not the row position.
            place.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Pressing place sends qid to updatestatus. On a reply with a body it opens
                    // MainActivity and passes the returned question as "referencenumber".
                    Retrofit2 apiservice = NetworkClient.getRetrofitFinalClient(context).create(Retrofit2.class);



                    Log.e("qqqqqqidddd ", qid);
                    // enqueue runs the call off the main thread. Retrofit on Android delivers
                    // onResponse and onFailure back on the main thread, where the Toast and
                    // startActivity run.
                    apiservice.updatestatus(qid).enqueue(new Callback<NewQuestionFinal>() {
                        @Override
                        public void onResponse(Call<NewQuestionFinal> call, Response<NewQuestionFinal> response) {
                            if (response.body() == null) {
                                // An error reply or an empty body: as on failure, the user stays here.
                                return;
                            }
                            // The question field of the reply is passed to MainActivity as the
                            // reference number.
                            String reference = response.body().getQuestion();
                            Log.e("called ", "apissss");



                            Log.e("called ",response.body().getQuestion());
                            Toast.makeText(context, "your content would be visible after approval", Toast.LENGTH_LONG).show();

                            Intent intent = new Intent(context, MainActivity.class);
                            // FLAG_ACTIVITY_NEW_TASK lets the start work even when context is not
                            // an Activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("referencenumber",reference);
                            context.startActivity(intent);




                        }

                        @Override
                        public void onFailure(Call<NewQuestionFinal> call, Throwable t) {
                            // A failure is only logged: the user sees no message and stays on this
                            // screen.
                            Log.e(t.getMessage(), "here is the meaassaage");

                        }


                    });

                }
            });





        }
    }

    public interface OnItemClickListerner {
        /**
         * steptext carries the step text entered in the row.
         */
        void onItemClick(int position,String steptext);
    }

    /**
     * Holders already created keep whatever listener was set when they were built.
     */
    public void setOnItemClickListerner(OnItemClickListerner listerner) {
        mClickListerner = listerner;
    }


}
