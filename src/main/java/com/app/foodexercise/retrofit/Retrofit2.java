/*
 * Retrofit 2 service that declares the app's server calls: category, question and step lookups,
 * device and user registration, and multipart uploads of new questions and steps with an image.
 * Each method returns a Call that does nothing until execute or enqueue runs it. A Call can run
 * only once, so clone it to retry. The paths carry no leading slash, so they resolve relative to
 * the base URL's path, which must end in "/".
 */
package com.app.foodexercise.retrofit;

import com.app.foodexercise.model.LoadCategories;
import com.app.foodexercise.model.LoadListing;
import com.app.foodexercise.model.LoadSteps;
import com.app.foodexercise.model.NewQuestionFinal;
import com.app.foodexercise.model.appinstall.AppInstallLogs;
import com.app.foodexercise.model.checkregistration.CheckRegisterationLog;
import com.app.foodexercise.model.device.Userloginlogs;
import com.app.foodexercise.model.login.LoginResponse;
import com.app.foodexercise.model.newquestion.NewQuestionLogs;
import com.app.foodexercise.model.register.RegisterUserLogs;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface Retrofit2 {

    //Post
    @FormUrlEncoded
    @POST("getsteps.php")
    Call<LoadSteps> getsteps(@Field("qid") String qid);


    @POST("getcategories.php")
    Call<LoadCategories> getcategories();


    @FormUrlEncoded
    @POST("getquestions.php")
    Call<LoadListing> getquestions(@Field("category") String category);


    /**
     * The token goes out under the form key "newToken" even though the parameter name is lower
     * case, because the server sees only the annotation's name.
     */
    @FormUrlEncoded
    @POST("deviceregistration.php")
    Call<Userloginlogs> registerdevice(@Field("phone") String phone, @Field("device") String device,
                                       @Field("deviceversion") String deviceversion,
                                       @Field("newToken") String newtoken,
                                       @Field("active") String active);


    //deviceregistrationforinstalledapp.php
    @FormUrlEncoded
    @POST("deviceregistrationforinstalledapp.php")
    Call<AppInstallLogs> registerdeviceforinstalledapp(@Field("device") String device,
                                       @Field("deviceversion") String deviceversion,
                                       @Field("newToken") String newtoken,
                                       @Field("active") String active);


    @FormUrlEncoded
    @POST("registeruser.php")
    Call<RegisterUserLogs> registeruser(@Field("phone") String phone,
                                          @Field("password") String password,
                                          @Field("displayname") String displayname,
                                          @Field("active") String active);
    @FormUrlEncoded
    @POST("updatestatus.php")
    Call<NewQuestionFinal> updatestatus(@Field("qid") String qid);


    /**
     * The file part has no name in its annotation because a MultipartBody.Part carries its own
     * form name and filename. The other parts take their names from their annotations, and stepno
     * travels as a text RequestBody.
     */
    @Multipart
    @POST("insertstep.php")
    Call<NewQuestionLogs> insertnewstep(
            @Part("step") RequestBody step,
            @Part("qid") RequestBody qid,
            @Part("stepno") RequestBody stepno,
            @Part MultipartBody.Part image,
            @Part("stepimage") RequestBody stepimage
    );

    /**
     * Same layout as insertnewstep: text parts for phone, question and display name, one
     * self-named image part, and a questionimage text part.
     */
    @Multipart
    @POST("insertnewquestion.php")
    Call<NewQuestionLogs> insertnewquestion(
            @Part("phone") RequestBody phone,
            @Part("question") RequestBody question,
            @Part("displayname") RequestBody displayname,
            @Part MultipartBody.Part image,
            @Part("questionimage") RequestBody questionimage
    );

    @FormUrlEncoded
    @POST("insertnewquestion.php")
    Call<LoginResponse> fileup(@Field("phone") String phone);

    @FormUrlEncoded
    @POST("getsteps.php")
    Call<CheckRegisterationLog> checkuser(@Field("phone") String phone);

    @FormUrlEncoded
    @POST("getsteps.php")
    Call<LoginResponse> LoginResponse(@Field("phone") String phone, @Field("password") String password,
                                      @Field("role") String role,
                                      @Field("code") String code);
}
