/*
 * Adds steps to a question that was just posted. The question text, id and image name come from
 * the launching intent, and the screen shows 20 empty NewQuestion rows through
 * NewQuestionMainAdaptor. When a row reports a click with its step text, the activity records the
 * row position and the text in fields and opens an image picker. onActivityResult then copies the
 * chosen picture to external storage, sets it on that row and uploads the step with
 * Retrofit2.insertnewstep. The fields stepposition and steptext are the state shared between the
 * click and the picker result, so a second click before a result returns overwrites them.
 */
package com.app.foodexercise.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.foodexercise.R;
import com.app.foodexercise.adaptor.NewQuestionMainAdaptor;
import com.app.foodexercise.model.Allstep;
import com.app.foodexercise.model.NewQuestion;
import com.app.foodexercise.model.newquestion.NewQuestionLogs;
import com.app.foodexercise.retrofit.Retrofit2;
import com.app.foodexercise.session.UserSession;
import com.app.foodexercise.util.NetworkClient;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewQuestionActivity extends AppCompatActivity {

    Toolbar toolbar;
    RecyclerView mRecyclerView;
    NewQuestionMainAdaptor newQuestionMainAdaptor;
    LinearLayoutManager mLayoutManager;
    UserSession userSession;
    ArrayList<NewQuestion> newQuestionlist = new ArrayList<>();
    List<Allstep> allsteps;

    ListView lv;

    File stepimage;
    String qid;
    String questionimagename;
    String que;
    TextView question;
    ImageView queimage;

    int stepposition;
    String steptext;

    Boolean wr;
    Boolean rd;
    private SimpleDateFormat dateFormatter;
    public static final String DATE_FORMAT = "yyyyMMdd_HHmmss";
    public static final String IMAGE_DIRECTORY = "Shortcut";
    private final String TAG = getClass().getSimpleName();

    private File file;
    private File destFile;
    private File sourceFile;

    private static final int GALLERY_INTENT = 2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_question);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar = findViewById(R.id.toolbar);
         setSupportActionBar(toolbar);

        Intent intent = getIntent();
        // QuestionSearchActivity sets these three extras after its question post succeeds, and qin
        // holds only the stored picture's file name.
        que = intent.getStringExtra("que");
        qid = intent.getStringExtra("qid");
        questionimagename = intent.getStringExtra("qin");

        Log.e("qqqqiiidd activit", qid);


        createdata();
    }

    public void createdata() {

       Retrofit2 api = NetworkClient.getRetrofitFinalClient(getApplicationContext()).create(Retrofit2.class);

        // Fill the list with 20 empty step slots for the new question
        for(int i = 0; i<20; i++){
            String step = null;
            String media = "";
            // Each row gets the question text, a null step, empty media, the loop index i (0 to
            // 19) and the question's image name.
            newQuestionlist.add(new NewQuestion(que, step,media, i,questionimagename));
        }

        buildRecyclerView();


    }


    public void buildRecyclerView() {

        mRecyclerView = findViewById(R.id.stepslist);
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        // The adaptor receives the same list object, so changes made to its rows appear once
        // notifyDataSetChanged runs.
        newQuestionMainAdaptor = new NewQuestionMainAdaptor(newQuestionlist, getApplicationContext(), 2, que,qid);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(newQuestionMainAdaptor);

        newQuestionMainAdaptor.setOnItemClickListerner(new NewQuestionMainAdaptor.OnItemClickListerner() {
            @Override
            public void onItemClick( int position, String step) {

                steptext = step;

                stepposition = position;

                // The typed text is stored on the row before the picker opens, so the row keeps it
                // even if the pick is cancelled.
                newQuestionlist.get(position).newStep(step);
                // setAction below replaces ACTION_OPEN_DOCUMENT with ACTION_GET_CONTENT, so
                // GET_CONTENT is the action that actually launches. EXTRA_ALLOW_MULTIPLE is why
                // the result may come back as ClipData.
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                String[] mimeTypes = {"image/*"};

                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);

                intent.setAction(Intent.ACTION_GET_CONTENT);
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);


                // stepposition records which row the returned images belong to.
                startActivityForResult(Intent.createChooser(intent, "select images"), GALLERY_INTENT);

            }
        });




    }

    /**
     * The picture picked for row stepposition: kept in the Shortcut folder, set on the row,
     * posted with the step, and the list rebound so that the row shows the step as entered.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result from another request, a cancelled pick or a missing intent returns early and
        // leaves the row without a picture.
        if (requestCode != GALLERY_INTENT || resultCode != RESULT_OK || data == null) {
            return;
        }
        // The picker allows several pictures; a step keeps the first.
        Uri picked = data.getData() != null ? data.getData() : data.getClipData().getItemAt(0).getUri();
        // With this pattern the name carries the time to the second, so two picks in the same
        // second get the same name and REPLACE_EXISTING overwrites the first copy.
        dateFormatter = new SimpleDateFormat(DATE_FORMAT, Locale.US);
        file = new File(Environment.getExternalStorageDirectory(), IMAGE_DIRECTORY);
        // The return value of mkdirs is ignored. If the folder cannot be made, the copy below
        // throws IOException, which is logged, and the method returns.
        file.mkdirs();
        destFile = new File(file, "step_" + dateFormatter.format(new Date()) + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(picked)) {
            Files.copy(in, destFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            Log.e(TAG, "picture not copied: " + e);
            return;
        }
        stepimage = destFile;
        // The row comes from the position saved at click time, not from anything in the result
        // intent.
        NewQuestion row = newQuestionlist.get(stepposition);
        row.newStepimage(stepimage.getName());

        MediaType text = MediaType.parse("text/plain");
        // The picture is sent as a multipart part named "image", and its file name is also sent as
        // a separate text part.
        MultipartBody.Part image = MultipartBody.Part.createFormData("image", stepimage.getName(),
                RequestBody.create(MediaType.parse("image/*"), stepimage));
        Retrofit2 api = NetworkClient.getRetrofitFinalClient(getApplicationContext()).create(Retrofit2.class);
        // The arguments go in this order: step text, question id, step number as text (getStepno()
        // + 1), picture part, picture name.
        api.insertnewstep(RequestBody.create(text, steptext), RequestBody.create(text, qid),
                RequestBody.create(text, String.valueOf(row.getStepno() + 1)), image,
                RequestBody.create(text, stepimage.getName())).enqueue(new Callback<NewQuestionLogs>() {
            @Override
            public void onResponse(Call<NewQuestionLogs> call, Response<NewQuestionLogs> response) {
                // The callback runs for any HTTP reply, so this line is logged even when the
                // server returns an error status.
                Log.e("step posted for", qid);
            }

            @Override
            public void onFailure(Call<NewQuestionLogs> call, Throwable t) {
                Log.e(TAG, "step not posted: " + t);
            }
        });

        // This runs right after the upload is queued, not when it finishes, so the row shows its
        // picture name before the server has answered.
        newQuestionMainAdaptor.notifyDataSetChanged();
    }
}
