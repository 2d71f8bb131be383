/*
 * Walks the spoken case query. A tap on the speak button plays a prompt and then starts the speech
 * recognizer, first in Indian English for the case number and then in Urdu for the question.
 * hear() advances the main looper past the prompt, checks the recognizer request's language and
 * returns a result whose first candidate is the given words. ask() runs both rounds and waits
 * until a showing dialog other than the progress dialog appears, which holds the server's answer.
 */
package pk.gov.valletia.lhccasemanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.speech.RecognizerIntent;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.util.AppHelper;
import pk.gov.valletia.lhccasemanagement.newWorkModules.activities.CauseListCaseDetailActivity;
import pk.gov.valletia.lhccasemanagement.speechToText.SpeechToTextActivity;

public class SpeechToTextActivityTest extends AppTestBase {

    SpeechToTextActivity screen;

    @Before
    public void startScreen() {
        // The spoken prompts last a second here.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        screen = Robolectric.buildActivity(SpeechToTextActivity.class, new Intent()).setup().get();
        // Sets up the API URLs on the helper bound to this screen before the first spoken query
        // sends a request.
        AppHelper.getInstance(screen).initApiUrls();
    }

    /** Lets the prompt play out and answers the recognizer it starts with the words heard. */
    void hear(String language, String words) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent recognizer = shadowOf(screen).getNextStartedActivity();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, recognizer.getAction());
        assertEquals(language, recognizer.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        shadowOf(screen).receiveResult(recognizer, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(words, "other"))));
    }

    void ask(String caseNumber, String question) {
        screen.findViewById(R.id.btnSpeak).performClick();
        hear("en-IN", caseNumber);
        hear("ur-PK", question);
        waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog) && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void spokenCaseAndQuestionGetTheAnswerThatOpensTheCase() {
        // "Which judge has my case?"
        ask("1234 26", "\u0645\u06cc\u0631\u0627 \u06a9\u06cc\u0633 \u06a9\u0633 \u062c\u062c \u06a9\u06d2 \u067e\u0627\u0633 \u06c1\u06d2");
        // The spoken "1234 26" is shown as case number 1234/26, the space becoming a slash.
        assertEquals("Case Number: 1234/26", JudgementActivityTest.text(screen, R.id.tv_case_id));
        AlertDialog answer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("W.P. No. 1234 of 2026 is before Mr. Justice Kamran Malik.",
                answer.getListView().getAdapter().getItem(0));

        shadowOf(answer).clickOnItem(0);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(CauseListCaseDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The answer text reaches the detail screen under the "speech" extra, and the selected
        // case is the server's row 101.
        assertEquals(answer.getListView().getAdapter().getItem(0), detail.getStringExtra("speech"));
        assertEquals("101", AppHelper.current().selectedCauseListCase.getServerDBRowId());
    }

    @Test
    public void notValidShowsTheMessageOnly() {
        ask("9999 99", "\u06a9\u06cc\u0633 \u06a9\u06cc \u062a\u0627\u0631\u06cc\u062e");
        // An unknown case gets the server's "not valid" text alone, and dismissing it starts no
        // other screen.
        assertEquals("not valid\nOK\n", dialogText());
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
