/*
 * Lazily builds one Retrofit client with a default OkHttp client and Gson conversion, then hands
 * the same instance to every later caller.
 */
package com.app.foodexercise.util;

import android.content.Context;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkClient {

   private static final String URL = "https://api.example/apis/";

   private static  Retrofit finalretrofit;

    public static Retrofit getRetrofitFinalClient(Context context){

        // The client is built only on the first call, and later calls skip this block.
        if(finalretrofit==null) {

            OkHttpClient okHttpClient=new OkHttpClient.Builder().build();


                finalretrofit=new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
                      .baseUrl(URL).client(okHttpClient).addConverterFactory(GsonConverterFactory.create()).build();
            }
        return finalretrofit;

    }

}
