/*
 * The main browsing screen. It loads the categories and then the questions of one category from
 * the server, showing the questions in a vertical list and the categories in a horizontal strip;
 * tapping a category reloads the questions for that category's name. ask checks the typed question
 * and opens an image picker. onActivityResult copies the picture, posts the question with the
 * user's phone and display name through Retrofit2.insertnewquestion, and opens NewQuestionActivity
 * with the qid the server returns. The fields quetion and questionimage carry the question and the
 * picture between these steps.
 */
package com.app.foodexercise.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.foodexercise.R;
import com.app.foodexercise.adaptor.CategoryRecyclerViewAdaptor;
import com.app.foodexercise.adaptor.QuestionSearchMainAdaptor;
import com.app.foodexercise.model.Allcategory;
import com.app.foodexercise.model.Allquestion;
import com.app.foodexercise.model.LoadCategories;
import com.app.foodexercise.model.LoadListing;
import com.app.foodexercise.model.newquestion.NewQuestionLogs;
import com.app.foodexercise.retrofit.RegisterAPI;
import com.app.foodexercise.retrofit.Retrofit2;
import com.app.foodexercise.session.UserSession;
import com.app.foodexercise.util.NetworkClient;
import com.google.firebase.auth.FirebaseAuth;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit.RestAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuestionSearchActivity extends AppCompatActivity{

    Toolbar toolbar;

    RecyclerView mRecyclerView;
    QuestionSearchMainAdaptor mainadaptor;


    LinearLayoutManager mLayoutManager;

    RegisterAPI api;

    UserSession userSession;

    List<Allquestion> allquestionList;
    List<Allcategory> allcategorylist;
    String quetion;

    ListView lv;

    File questionimage;
    String signedin;
    private SimpleDateFormat dateFormatter;
    public static final String DATE_FORMAT = "yyyyMMdd_HHmmss";
    public static final String IMAGE_DIRECTORY = "Shortcut";
    private final String TAG = getClass().getSimpleName();

    private File file;
    private File destFile;
    private File sourceFile;

    private static final int GALLERY_INTENT = 2;

    Boolean wr;
    Boolean rd;

    QuestionSearchMainAdaptor listingAdaptor;

    RecyclerView categoryRecyclerView;

    CategoryRecyclerViewAdaptor categoryadaptor;

    LinearLayoutManager categorylayoutmanager;

    RestAdapter adapter;

    private FirebaseAuth mAuth;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_search);

       final Retrofit2 api = NetworkClient.getRetrofitFinalClient(getApplicationContext()).create(Retrofit2.class);

        mAuth = FirebaseAuth.getInstance();

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The first load asks for the category named "shortcut". createdata assigns userSession
        // itself, so running it before the assignment below does not leave the session unset.
        createdata("shortcut");

        userSession = new UserSession(getApplicationContext());

        signedin = userSession.getSignedin();

        Log.e(userSession.getDisplayname(), userSession.getPhone());


    }

    public void createdata(final String categoryfield) {


        // A new session object is made on every load, including each reload started by a category
        // tap.
        userSession = new UserSession(getApplicationContext());
        final Retrofit2 versiontwo = NetworkClient.getRetrofitFinalClient(getApplicationContext()).create(Retrofit2.class);
        // Load the categories first, then the questions of the given category
        Call<LoadCategories> categories = versiontwo.getcategories();
        // The calls are chained, so questions are requested only after the categories arrive with
        // a body. buildRecyclerView needs both allcategorylist and allquestionList, and this order
        // guarantees both are set before it runs.
        categories.enqueue(new Callback<LoadCategories>() {
            @Override
            public void onResponse(Call<LoadCategories> call, Response<LoadCategories> response) {
                // Retrofit gives a null body for a non-2xx status; that case is only logged, and
                // nothing is shown.
                if (response.body() != null) {
                    allcategorylist = response.body().getAllcategories();
                    final Call<LoadListing> listing = versiontwo.getquestions(categoryfield);
                    listing.enqueue(new Callback<LoadListing>() {
                        @Override
                        public void onResponse(Call<LoadListing> call, Response<LoadListing> response) {
                            if (response.body() != null) {
                                allquestionList = response.body().getAllquestions();
                                // Every successful load rebuilds both lists with new adaptors, new
                                // layout managers and a new click listener, replacing the ones
                                // already in place.
                                buildRecyclerView();

                            } else {
                                Log.e("error", "error");
                            }
                        }

                        @Override
                        public void onFailure(Call<LoadListing> call, Throwable t) {
                            Toast.makeText(QuestionSearchActivity.this, "Could not load, check the connection", Toast.LENGTH_LONG).show();
                        }

                    });
                } else {
                    Log.e("error", "error");
                }
            }

            @Override
            public void onFailure(Call<LoadCategories> call, Throwable t) {
                Toast.makeText(QuestionSearchActivity.this, "Could not load, check the connection", Toast.LENGTH_LONG).show();
            }
        });
    }

    public void buildRecyclerView(){
        mRecyclerView = findViewById(R.id.my_recycler_view);
        categoryRecyclerView = findViewById(R.id.menurecyclerview);

        mRecyclerView.setHasFixedSize(true);

        // Up to 20 off-screen rows stay cached, so scrolling back does not rebind them.
        mRecyclerView.setItemViewCacheSize(20);
        mRecyclerView.setDrawingCacheEnabled(true);
        mRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        mLayoutManager = new LinearLayoutManager(this);
        // This is a horizontal, non-reversed layout for the category strip.
        categorylayoutmanager = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        mainadaptor=new QuestionSearchMainAdaptor(allquestionList, getApplicationContext());
        categoryadaptor = new CategoryRecyclerViewAdaptor(allcategorylist,getApplicationContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        categoryRecyclerView.setLayoutManager(categorylayoutmanager);
        mRecyclerView.setAdapter(mainadaptor);
        categoryRecyclerView.setAdapter(categoryadaptor);

        categoryadaptor.setOnItemClickListerner(new CategoryRecyclerViewAdaptor.OnItemClickListerner() {
            @Override
            public void onItemClick(int position) {
              // The category's name is the search value. For example, tapping a category whose
              // catname is "soup" calls getquestions("soup").
              String myfield =  allcategorylist.get(position).getCatname();
                Log.e("field", myfield);
              // This empties the list the current adaptor holds. createdata then replaces
              // allquestionList with the list from the new response.
              allquestionList.clear();
                createdata(myfield);

            }
        });
    }

    /**
     * Bound to the ask button: the question is posted together with a picture, so the picker opens
     * first and onActivityResult sends both.
     */
    public void ask(View v) {
        quetion = ((EditText) findViewById(R.id.quetion)).getText().toString();
        // Only an exactly empty field is rejected, so text made only of spaces is accepted.
        if (quetion.equals("")) {
            Toast.makeText(this, "Write your question first", Toast.LENGTH_LONG).show();
            return;
        }
        // This picker returns a single image, so onActivityResult reads data.getData() and never
        // ClipData.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "select image"), GALLERY_INTENT);
    }

    /**
     * Keeps the picked picture in the Shortcut folder, where NewQuestionActivity's rows read it,
     * posts the question with it and opens NewQuestionActivity for the new qid.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result from another request, a cancelled pick or a missing intent returns early, and
        // the question is not posted.
        if (requestCode != GALLERY_INTENT || resultCode != RESULT_OK || data == null) {
            return;
        }
        dateFormatter = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        file = new File(Environment.getExternalStorageDirectory(), IMAGE_DIRECTORY);
        file.mkdirs();
        // The question_ prefix separates these files from the step_ files that NewQuestionActivity
        // writes to the same folder.
        destFile = new File(file, "question_" + dateFormatter.format(new Date()) + ".jpg");
        try (InputStream picked = getContentResolver().openInputStream(data.getData())) {
            Files.copy(picked, destFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            Log.e(TAG, "picture not copied: " + e);
            return;
        }
        // The copied file is kept in a field because both the upload and the qin extra in the
        // callback need it.
        questionimage = destFile;

        MediaType text = MediaType.parse("text/plain");
        MultipartBody.Part image = MultipartBody.Part.createFormData("image", questionimage.getName(),
                RequestBody.create(MediaType.parse("image/*"), questionimage));
        Retrofit2 api = NetworkClient.getRetrofitFinalClient(getApplicationContext()).create(Retrofit2.class);
        // The arguments go in this order: phone, question text, display name, picture part,
        // picture name. Phone and display name come from the session that createdata assigned.
        api.insertnewquestion(RequestBody.create(text, userSession.getPhone()), RequestBody.create(text, quetion),
                RequestBody.create(text, userSession.getDisplayname()), image,
                RequestBody.create(text, questionimage.getName())).enqueue(new Callback<NewQuestionLogs>() {
            @Override
            public void onResponse(Call<NewQuestionLogs> call, Response<NewQuestionLogs> response) {
                // The next screen opens only when the response has a body, since the qid it needs
                // comes from that body.
                if (response.body() != null) {
                    Intent intent = new Intent(QuestionSearchActivity.this, NewQuestionActivity.class);
                    intent.putExtra("que", quetion);
                    intent.putExtra("qid", response.body().getQid());
                    // Only the file name is passed, not the full path.
                    intent.putExtra("qin", questionimage.getName());
                    startActivity(intent);
                } else {
                    Log.e("error", "error");
                }
            }

            @Override
            public void onFailure(Call<NewQuestionLogs> call, Throwable t) {
                // On failure the error is only logged, and the copied picture stays in the folder.
                Log.e(TAG, "question not posted: " + t);
            }
        });
    }
}
