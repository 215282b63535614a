/*
 * Shows the steps of one question. It reads "qid" and "stepquestion" from the launching intent,
 * shows the question text in the header and requests the steps for that qid through
 * Retrofit2.getsteps. When a body arrives, it binds the returned list to StepsMainAdaptor in a
 * vertical RecyclerView. allsteps is assigned only in the response callback, and buildRecyclerView
 * is called only from there, so the list is never bound before data arrives.
 */
package com.app.foodexercise.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.foodexercise.R;
import com.app.foodexercise.adaptor.StepsMainAdaptor;
import com.app.foodexercise.model.Allstep;
import com.app.foodexercise.model.LoadSteps;
import com.app.foodexercise.retrofit.RegisterAPI;
import com.app.foodexercise.retrofit.Retrofit2;
import com.app.foodexercise.session.UserSession;
import com.app.foodexercise.util.NetworkClient;

import java.util.List;

import retrofit.RestAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StepsActivity extends AppCompatActivity  {

    Toolbar toolbar;
    RecyclerView mRecyclerView;
    StepsMainAdaptor stepsmainadaptor;
    LinearLayoutManager mLayoutManager;
    RegisterAPI api;

    UserSession userSession;

    List<Allstep> allsteps;
    TextView stepsquestiontext;

    RestAdapter adapter;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_steps);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        stepsquestiontext = findViewById(R.id.stepquestion);
        Log.e("question","all in one");

        Intent intent = getIntent();
        String qid = intent.getStringExtra("qid");
        String stepquestion = intent.getStringExtra("stepquestion");

        // The header shows the question text from the intent right away, before the steps request
        // returns.
        stepsquestiontext.setText(stepquestion);

        createdata(qid);

    }

    public void createdata(final String stepsfield) {
        Log.e("qqqqid",stepsfield );
        userSession = new UserSession(getApplicationContext());
        final Retrofit2 versiontwo = NetworkClient.getRetrofitFinalClient(getApplicationContext()).create(Retrofit2.class);
        // The question id is passed as the field that selects which steps the server returns.
        Call<LoadSteps> steps = versiontwo.getsteps(stepsfield);
        steps.enqueue(new Callback<LoadSteps>() {
            @Override
            public void onResponse(Call<LoadSteps> call, Response<LoadSteps> response) {
                // Retrofit gives a null body for a non-2xx status; that case is only logged, and
                // the list stays empty.
                if (response.body() != null) {
                    allsteps = response.body().getAllsteps();
                    buildRecyclerView();
                } else {
                    Log.e("error", "error");
                }
            }
            @Override
            public void onFailure(Call<LoadSteps> call, Throwable t) {
                // getMessage can be null, which Log.e does not take as a message.
                Log.e("failure due to ", String.valueOf(t.getMessage()));

            }
        });
    }

    public void buildRecyclerView(){
        mRecyclerView = findViewById(R.id.stepsrecylerview);
        mRecyclerView.setHasFixedSize(true);


        // Up to 20 off-screen step rows stay cached, so scrolling back does not rebind them.
        mRecyclerView.setItemViewCacheSize(20);
        mRecyclerView.setDrawingCacheEnabled(true);
        mRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);



        mLayoutManager = new LinearLayoutManager(this);
        // A new adaptor and layout manager are made on each successful load, and the adaptor
        // receives the list object from the response.
        stepsmainadaptor=new StepsMainAdaptor(allsteps, getApplicationContext(), 2);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(stepsmainadaptor);



    }



}
