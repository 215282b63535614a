/*
 * Retrofit 1 interface for fetching questions and the steps of one question. Each method returns
 * nothing and delivers the parsed LoadListing or LoadSteps to the Callback passed as its last
 * argument.
 */
package com.app.foodexercise.retrofit;

import com.app.foodexercise.model.LoadListing;
import com.app.foodexercise.model.LoadSteps;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

public interface RegisterAPI {

    @POST("/getquestions.php")
    void getquestions(
            Callback<LoadListing> cb1);

    @FormUrlEncoded
    @POST("/getsteps.php")
    void getsteps(@Field("qid") String qid,
                  Callback<LoadSteps> cb2);
}
