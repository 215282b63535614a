/*
 * Routes each launch by the signed-in flag that UserSession stores. When the flag reads "yes" it
 * opens QuestionSearchActivity; in every other case it clears the flag and opens LoginRegister.
 * Either way this screen finishes itself. The view handlers out and in also clear the flag before
 * opening the login or search screen.
 */
package com.app.foodexercise.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.app.foodexercise.R;
import com.app.foodexercise.session.UserSession;
import com.google.firebase.auth.FirebaseAuth;

public class MainActivity extends AppCompatActivity {

    private FirebaseAuth mAuth;

    UserSession userSession;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mAuth = FirebaseAuth.getInstance();
        userSession = new UserSession(getApplicationContext());


        String signedin = userSession.getSignedin();


        // Only the exact string "yes" counts as signed in, so null, an empty value or any other
        // text takes the login branch.
        if (signedin != null && signedin.equals("yes")) {

            Intent intent = new Intent(MainActivity.this, QuestionSearchActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            // Finishing removes this routing screen, so Back from the next screen does not land on
            // an empty layout.
            finish();

        } else {
            userSession.setSignedin(null);
            Intent intent = new Intent(MainActivity.this, LoginRegister.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();

        }
    }

    public void out(View v){
        // Each handler builds a fresh UserSession from the application context instead of relying
        // on the one set in onCreate.
        userSession = new UserSession(getApplicationContext());
         userSession.setSignedin(null);
        startActivity(new Intent(MainActivity.this, LoginRegister.class));
        finish();

    }
    public void in(View v){
        userSession = new UserSession(getApplicationContext());
        userSession.setSignedin(null);
        startActivity(new Intent(getApplicationContext(), QuestionSearchActivity.class));
        finish();
    }


}
