/*
 * Runs a two-step voice query about a court case. A tap clears the fields and plays a recorded
 * prompt, and the MediaPlayer completion callback then starts the speech recognizer to hear a case
 * number in English. A second prompt leads in the same way to an Urdu recognition of the question.
 * onActivityResult tells the two steps apart by request code: the case number is reshaped into a
 * slash form and kept in caseId, and the question text lands in inputText. Both are posted as
 * JSON, and the reply comes back through the ApiCallback methods and is shown in a dialog that can
 * open the case detail screen.
 */
package pk.gov.valletia.lhccasemanagement.speechToText;

import com.google.gson.JsonObject;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.ArrayList;

import pk.gov.valletia.lhccasemanagement.ActivitySplash;
import pk.gov.valletia.lhccasemanagement.R;
import pk.gov.valletia.lhccasemanagement.newWorkModules.activities.CauseListCaseDetailActivity;
import pk.gov.valletia.lhccasemanagement.newWorkModules.models.causeListModels.CauseListCases;

import models.ApiResponse;
import network.ApiCallback;
import network.ApiCallbackAdapter;
import network.ApiClientFactory;
import network.ApiService;
import network.JsonRequestBody;

import okhttp3.ResponseBody;
import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;

import app.util.AppHelper;

public class SpeechToTextActivity extends AppCompatActivity implements ApiCallback {
    /**
     * Request code for the English case-number recognition; the Urdu question recognition uses
     * this value plus one, so onActivityResult can route each result by code.
     */
    private static final int REQ_CODE_SPEECH_INPUT = 99;

    public TextView inputText;
    public ImageButton speakButton;
    public TextView caseIdText;
    /**
     * Reshaped spoken case number; it starts empty and is reset by clearFields, and whatever it
     * holds is sent as CaseId.
     */
    public String caseId ="";

    /**
     * Created lazily by showProgress and reused afterwards; both API callbacks dismiss it if it
     * exists.
     */
    public ProgressDialog progressDialog;

    //modes
    public int englishMode = 1;
    /**
     * Mode values are passed to playRawAudio and on to launchRecognizer, which checks only
     * englishMode; stopMode makes playRawAudio play a prompt without starting recognition.
     */
    public int urduMode = 2;
    public int stopMode = 3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_speech_to_text);

        inputText = findViewById(R.id.voiceInput);
        caseIdText = findViewById(R.id.tv_case_id);
        speakButton = findViewById(R.id.btnSpeak);


        speakButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap restarts the flow from the case-number prompt, so the previous case
                // number and question are dropped first.
                clearFields();
                playRawAudio(englishMode,R.raw.case_no);
            }
        });

    }

    public final void sendCaseText(){

        try {

            // The spinner is not cancelable and stays up until onSuccess or onFailure dismisses
            // it.
            showProgress("Receiving case details...");

            Log.e("Tag","API Sending data...");

            ApiService service = new ApiClientFactory().createService();

            String question = inputText.getText().toString().trim();

            // The request body has the form {"Text": question, "CaseId": caseId}, for example with
            // CaseId "12345/20".
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("Text", question);
            jsonObject.addProperty("CaseId", caseId);

            Log.e("json",jsonObject.toString());

            int SERVER_REQUEST_CODE = 1001;
            Call<ResponseBody> api = service.post(ActivitySplash.voiceURL(),
                    JsonRequestBody.create(jsonObject.toString()));
            // The call runs asynchronously, and this activity is handed to the adapter as the
            // ApiCallback with request code 1001, so the reply is expected in onSuccess or
            // onFailure.
            api.enqueue( new ApiCallbackAdapter<ResponseBody>(
                    this ,
                    SERVER_REQUEST_CODE,
                    this));


        }catch (Exception e)
        {
            // An exception while building or enqueuing the request is only logged.
            e.printStackTrace();
        }

    }

    @Override
    public void onSuccess(ApiResponse response) {
        if(progressDialog!=null) {
            progressDialog.dismiss();
        }

        Log.e("Tag", "API success");

        handleResponse(response);

    }

    @Override
    public void onFailure(ApiResponse response) {
        if(progressDialog!=null) {
            progressDialog.dismiss();
        }
        Log.e("Tag", "API Failure");

        // For a failed call, only the response message is shown, as a long toast.
        Toast.makeText(this, response.getMessage(), Toast.LENGTH_LONG).show();

    }

    public final void muteAudio(){
        try {

            // STREAM_MUSIC is muted while the recognizer listens. Every path that ends listening
            // (a prompt replay, a heard question, a cancelled result, onStop) unmutes it again so
            // the stream is not left silent.
            AudioManager audioManager=(AudioManager)getSystemService(Context.AUDIO_SERVICE);
            if(audioManager!=null){
                audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public final void unmuteAudio(){
        try {

            AudioManager audioManager=(AudioManager)getSystemService(Context.AUDIO_SERVICE);
            if(audioManager!=null){
                audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Plays a raw resource prompt and, when it finishes, starts the recognizer for mode unless
     * mode is stopMode. The stream is unmuted first because launchRecognizer muted it for the
     * previous step. The player is kept in AppHelper.player and released in its completion
     * listener.
     */
    public void playRawAudio(final int mode ,int audioFile ){

        unmuteAudio();

        try {
            AssetFileDescriptor afd = getResources().openRawResourceFd(audioFile);
            AppHelper.player = new MediaPlayer();
            AppHelper.player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            // The descriptor can be closed once setDataSource has taken its file descriptor,
            // offset and length.
            afd.close();
            AppHelper.player.prepare();
            AppHelper.player.start();
            AppHelper.player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    mediaPlayer.release();

                    // This chaining is what links each prompt to the next recognition; the
                    // activity is passed explicitly because relaunchRecognizer is static.
                    if(mode != stopMode){
                        relaunchRecognizer(SpeechToTextActivity.this, mode);
                    }

                }
            });
            AppHelper.player.setLooping(false);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Mutes music output, then opens the system recognizer for free-form dictation with no partial
     * results, taking the language and request code from mode.
     */
    public final void launchRecognizer(int mode){
        try {

            Log.e("Tag", " mute onStart");

            muteAudio();

            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
                    "\u0645\u06cc\u06ba \u0622\u067e \u06a9\u06cc \u06a9\u06cc\u0627 \u0645\u062f\u062f \u06a9\u0631 \u0633\u06a9\u062a\u0627 \u06c1\u0648\u06ba");
            intent.putExtra("android.speech.extra.DICTATION_MODE", true);
            intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, false);

            // Case numbers are heard as en-IN with code 99; any other mode listens in ur-PK with
            // code 100.
            if(mode == englishMode) {
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-IN");
                startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
            }else{
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "ur-PK");
                startActivityForResult(intent, REQ_CODE_SPEECH_INPUT+1);
            }

        } catch (ActivityNotFoundException e) {
            // When no recognizer activity exists, the stack trace is logged and no result comes
            // back.
            e.printStackTrace();
        }
    }

    public static void relaunchRecognizer(SpeechToTextActivity activity,int mode){
        activity.launchRecognizer(mode);
    }

    /**
     * Resets the stored case number and both text views before a new query.
     */
    public void clearFields(){
        caseId = "";
        caseIdText.setText("");
        inputText.setText("");
    }


    /**
     * Builds an AlertDialog from the reply; body and its message must be non-null, since the
     * message is lower-cased without a check.
     */
    public final void handleResponse( ApiResponse body){

        AlertDialog.Builder dialog = new AlertDialog.Builder(SpeechToTextActivity.this);

        ArrayAdapter<String> arrayAdapter= new ArrayAdapter<>(
                SpeechToTextActivity.this,android.R.layout.select_dialog_item);

        CauseListCases model = null;

        // A valid reply lists its message; tapping it opens the case read from the data. A
        // "not valid" reply only shows its message.
        if(!body.getMessage().toLowerCase().trim().equals("not valid")){
            arrayAdapter.add(body.getMessage());
            model = new CauseListCases();
            try {
                // If parsing throws JSONException, the instance from the no-argument constructor
                // is kept.
                model = new CauseListCases(new JSONObject(String.valueOf(body.getData())));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Final copies let the anonymous click listener capture the parsed case and the
            // message.
            final CauseListCases selectedCase = model;
            final String message = body.getMessage();
            dialog.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    // The chosen case is handed over through AppHelper's shared field, and only
                    // the message travels in the intent, as the speech extra.
                    AppHelper.current().selectedCauseListCase = selectedCase;
                    startActivity(new Intent(SpeechToTextActivity.this, CauseListCaseDetailActivity.class)
                            .putExtra("speech", message));
                }
            });
            dialog.show();

        }else{
            // Data that is a JSON primitive, such as a string, is shown in place of the message;
            // otherwise the message itself is shown.
            dialog.setMessage(body.getData() != null && body.getData().isJsonPrimitive()
                    ? body.getData().getAsString() : body.getMessage());
            dialog.setPositiveButton("OK", null);
            dialog.show();
        }


    }

    /**
     * The message is set only when the dialog is first created; later calls show the same dialog
     * again with its first text.
     */
    public void showProgress(String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(message);
            progressDialog.setIndeterminate(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
        } else {
            progressDialog.show();
        }
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQ_CODE_SPEECH_INPUT: {
                Log.e("Tag","requestCode runnig "+requestCode);
                Log.e("Tag","onActivity");

                if (resultCode == RESULT_OK && data != null) {
                    ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

                    // Only the top recognition candidate is used.
                    caseId = result.get(0);
                    // Spaces and spoken slashes are stripped so the slash can be put back at a
                    // fixed place. For example, "12345 / 20" becomes "1234520" and then
                    // "12345/20". Results of two characters or fewer get no slash.
                    caseId = caseId.replace(" ","");

                    if(caseId.contains("/")){
                        caseId = caseId.replace("/","");
                    }

                    // put a slash before the last two characters
                    if(caseId.length() > 2){
                            caseId = new StringBuffer(caseId).insert(caseId.length()-2,"/").toString();
                    }

                    caseIdText.setText("Case Number: "+caseId);
                    Log.e("json",caseId);

                    // With the case number stored, the question prompt plays, and its completion
                    // starts the Urdu recognizer.
                    playRawAudio(urduMode,R.raw.ask_question);

                }else{
                    unmuteAudio();
                }

                break;
            }
            case REQ_CODE_SPEECH_INPUT+1:{

                Log.e("Tag","requestCode runnig "+requestCode);

                Log.e("Tag","onActivity");

                if (resultCode == RESULT_OK && data != null) {
                    ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

                    // The question goes into inputText because sendCaseText reads it from there,
                    // trimmed.
                    inputText.setText(result.get(0));

                    unmuteAudio();
                    sendCaseText();

                }else{
                    unmuteAudio();
                }

                break;
            }
        }

        Log.e("Tag","requestCode "+requestCode);


    }

    @Override
    public void onStop() {
        super.onStop();
        unmuteAudio();
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("Tag","onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("Tag","onResume");
    }



}
