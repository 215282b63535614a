/*
 * Lets a user sign in or register by phone, password and display name, and sends nothing if any of
 * the three is empty. Otherwise it posts all three to the server's registeruser call through
 * Retrofit and handles the reply in an asynchronous callback. A reply whose user record has done
 * equal to "yes" stores the phone, the server's display name and a signed-in flag in UserSession,
 * opens QuestionSearchActivity and closes this screen. Any other reply only shows a refusal toast.
 * register relies on onCreate having looked up the three fields and the session.
 */
package com.app.foodexercise.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.app.foodexercise.R;
import com.app.foodexercise.model.register.RegisterUserLogs;
import com.app.foodexercise.model.register.Registeruser;
import com.app.foodexercise.retrofit.Retrofit2;
import com.app.foodexercise.session.UserSession;
import com.app.foodexercise.util.NetworkClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Signs a user in, or registers a new phone: the server accepts a new phone, or a known phone with
 * its own password.
 */
public class LoginRegister extends AppCompatActivity {

    Toolbar toolbar;
    EditText phone, password, displayname;
    UserSession userSession;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_register);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        phone = findViewById(R.id.phone);
        password = findViewById(R.id.password);
        displayname = findViewById(R.id.displayname);
        userSession = new UserSession(getApplicationContext());
    }

    public void register(View v) {
        final String phonetext = phone.getText().toString();
        String passwordtext = password.getText().toString();
        String nametext = displayname.getText().toString();

        // Only exact emptiness is refused, so a field holding only spaces is still sent; on an
        // empty field no request is made at all.
        if (phonetext.equals("") || passwordtext.equals("") || nametext.equals("")) {
            Toast.makeText(this, "Enter phone, password and display name", Toast.LENGTH_LONG).show();
            return;
        }

        // The Retrofit interface is built again on every click from NetworkClient's client for the
        // application context.
        Retrofit2 api = NetworkClient.getRetrofitFinalClient(getApplicationContext()).create(Retrofit2.class);
        // The fourth argument is always "yes". enqueue returns at once and the callback runs
        // later, so register ends before any reply.
        api.registeruser(phonetext, passwordtext, nametext, "yes").enqueue(new Callback<RegisterUserLogs>() {
            @Override
            public void onResponse(Call<RegisterUserLogs> call, Response<RegisterUserLogs> response) {
                // A reply with no body, which Retrofit gives for an HTTP error status, or with no
                // user record, falls to the refusal branch below.
                Registeruser user = response.body() == null ? null : response.body().getRegisteruser();
                // Putting the literal first keeps a null done flag from throwing; only exactly
                // "yes" counts as accepted.
                if (user != null && "yes".equals(user.getDone())) {
                    userSession.setPhone(phonetext);
                    // The stored name is the one the server sends back, not the text typed in the
                    // field.
                    userSession.setDisplayname(user.getDisplayname());
                    userSession.setSignedin("yes");
                    startActivity(new Intent(LoginRegister.this, QuestionSearchActivity.class));
                    // finish removes this screen, so Back from the questions screen does not come
                    // back here.
                    finish();
                } else {
                    Toast.makeText(LoginRegister.this, "This phone is registered with another password", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<RegisterUserLogs> call, Throwable t) {
                // A network failure is only logged, with no toast, and the screen stays as it was.
                // String.valueOf turns a null message into "null", because Log.e rejects a null
                // message.
                Log.e("registeruser failed", String.valueOf(t.getMessage()));
            }
        });
    }
}
