/*
 * Holds one process-wide AppHelper that carries the current activity, screen size, notification
 * preferences, image-loading options, and lists and selections that screens share, such as
 * benches, judges, cause-list cases and the chosen seat. getInstance must run first: it creates
 * the object and rebinds it to each new activity, and current() only returns what getInstance
 * stored, null before that. initApiUrls sets up SecurityHelper, the base URLs and the signature
 * hash in a fixed order. The remaining methods are small string helpers for phone numbers, file
 * paths, HTML-like text and case titles.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.os.Build;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Locale;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import app.casemodel.CaseSummary;
import app.casemodel.Judgement;
import app.casemodel.JudgeInfo;
import app.casemodel.OfficerInfo;
import pk.gov.valletia.lhccasemanagement.ActivitySplash;
import pk.gov.valletia.lhccasemanagement.R;
import pk.gov.valletia.lhccasemanagement.newWorkModules.models.causeListModels.CauseListCases;
import pk.gov.valletia.lhccasemanagement.newWorkModules.models.judgeBenchesResponse.Bench;
import pk.gov.valletia.lhccasemanagement.newWorkModules.models.judgeBenchesResponse.Judge;
import preferences.NotificationPrefs;

public class AppHelper {

    public static AppHelper instance;
    public static MediaPlayer player;
    public static boolean playing;
    /**
     * loadSignatureHash looks up this fixed package name rather than context.getPackageName().
     */
    public static String packageName = "pk.gov.valletia.lhccasemanagement";
    /**
     * In Java, the "SHA" digest name is an alias for SHA-1.
     */
    public static String hashAlgorithm = "SHA";
    public static String signatureHash;

    public boolean skipSignIn = false;

    public Activity activity;
    public Context context;
    public Locale locale;

    public DisplayImageOptions imageOptions;
    public String appPackageName;

    public NotificationPrefs prefs;
    public int screenWidth;
    public int screenHeight;
    public ArrayList<String> stringItems;
    public ArrayList<OfficerInfo> contacts;


    public ArrayList<JudgeInfo> judgeInfos;
    public CauseListCases selectedCauseListCase;



    public ArrayList<Judgement> judgements;



    public ArrayList<Judge> judges;
    public ArrayList<Bench> allBenches;
    public ArrayList<Bench> allFullBenches;
    public ArrayList<Bench> allDivisionBenches;
    public ArrayList<Bench> allSingleBenches;
    public ArrayList<Bench> fullBenches;
    public ArrayList<Bench> divisionBenches;
    public ArrayList<Bench> singleBenches;
    public ArrayList<String> judgeNames;
    public Bench currentBench;

    /**
     * Starts at principalSeatCode, which is 1.
     */
    public int seatNumber = ApiClient.principalSeatCode;
    public String selectedSeat;
    public String mobileNumber;
    public String currentSearch;
    public String searchText = "";
    public ArrayList<CaseSummary> caseSummaries;

    public String[] weekValues;
    public String[] weekLabels;



    /**
     * Reads the version through current(), so getInstance must already have run.
     */
    public static String getVersionName() {
        PackageInfo pInfo = null;
        try {
            pInfo = current().context.getPackageManager().getPackageInfo(current().context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pInfo.versionName;
    }

    /**
     * setActivity must run first, because the lines below read context.
     */
    @SuppressLint("NewApi")
    public AppHelper(Activity activity) {
        setActivity(activity);
        locale = Locale.ENGLISH;

        appPackageName = context.getPackageName();
        prefs = new NotificationPrefs(context);

        Point point = new Point();
        // getSize fills the point with the display size in pixels, which is then kept as
        // screenWidth and screenHeight.
        activity.getWindowManager().getDefaultDisplay().getSize(point);

        screenWidth = point.x;
        screenHeight = point.y;

        stringItems = new ArrayList<String>();
        contacts = new ArrayList<OfficerInfo>();

        // The profile drawable is shown while loading, for an empty URI and on failure; nothing is
        // cached in memory or on disk, and RGB_565 uses 2 bytes per pixel instead of 4.
        imageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.profile)
                .showImageForEmptyUri(R.drawable.profile)
                .showImageOnFail(R.drawable.profile)
                .cacheInMemory(false)
                .cacheOnDisk(false)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

    }

    /**
     * Only the first call builds the object; every call points it at the given activity, and below
     * Android O (API 26) it also locks that activity to portrait.
     */
    public static AppHelper getInstance(Activity activity) {
        if (instance == null) {
            instance = new AppHelper(activity);
        }

        instance.setActivity(activity);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        return instance;
    }

    public static AppHelper current() {
        return instance;
    }

    public static void hideKeyboard(Activity activity) {
        // The root content view's window token lets the keyboard be hidden whichever view has
        // focus.
        View view = activity.findViewById(android.R.id.content);
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void loadSignatureHash() {

        try {
            PackageInfo info;
            info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            // The hash is recomputed for each signature and overwritten each time, so
            // signatureHash ends up holding the value from the last signature in the array.
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance(hashAlgorithm);
                md.update(signature.toByteArray());
                // Base64 flag 0 is DEFAULT, which adds a line break at the end of the encoded
                // text; the text then goes through SecurityHelper toBytes and toText before it is
                // stored.
                String signatureString = new String(Base64.encode(md.digest(), 0));
                byte[] signatureBytes = SecurityHelper.getInstance().toBytes(signatureString);
                signatureHash = SecurityHelper.getInstance().toText(signatureBytes);
            }
        } catch (PackageManager.NameNotFoundException e) {
        } catch (NoSuchAlgorithmException e) {
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Inserts a dash after the first four characters, so "03001234567" becomes "0300-1234567"; an
     * empty string is returned unchanged.
     */
    public String formatNumber(String number) {
        if(number.length() > 0) {
            return number.substring(0, 4) + "-" + number.substring(4, number.length());
        }
        return number;
    }

    public void resetPreferences() {
        prefs.saveMobileNo("");
        prefs.setLoggedIn(false);
        prefs.savePassword("");
        prefs.setVerificationRequired(false);
        prefs.save();
    }

    public void initApiUrls() {
        // SecurityHelper is initialized first, because loadSignatureHash below calls
        // SecurityHelper.getInstance().
        SecurityHelper.initialize();
        ActivitySplash.oldApisUrl = ActivitySplash.oldAPIsURL();
        ActivitySplash.apiBaseUrl = ActivitySplash.newAPIsURL();
        ActivitySplash.imagesBaseUrl = ActivitySplash.imagesURL();
        AppHelper.current().loadSignatureHash();
    }

    /**
     * Removes square brackets, then, only when exactly one "." remains, keeps the folders of the
     * part before the dot and appends the part after it: "docs/[file].pdf" becomes
     * "docs/file.pdf", splits into "docs/file" and "pdf", and returns "docs/pdf". With no dot, or
     * several dots, only the brackets are removed.
     */
    public String formatPath(String path) {
        String base = "";

        path = path.replaceAll("\\[", "");
        path = path.replaceAll("\\]", "");

        String[] splits = path.split("\\.");
        if (splits.length == 2) {

            String[] folderArray = splits[0].split("/");
            if (folderArray.length > 0) {
                for (int i = 0; i < folderArray.length - 1; i++) {
                    base = base + folderArray[i] + "/";
                }
            }

            path = base + splits[1];
        }

        return path;
    }

    /**
     * It is final, so the call from the constructor cannot reach a subclass override; activity and
     * context always refer to the same object.
     */
    public final void setActivity(Activity activity) {
        this.activity = activity;
        this.context = activity;
    }

    public String replaceAngleBrackets(String text) {

        // "<b>" becomes "_b_".
        text = text.replaceAll("<", "_");
        text = text.replaceAll(">", "_");

        return text;
    }

    public String convertLineBreaks(String text) {

        // "<br> " is replaced before "<br>" so the space after the tag is removed too; in the
        // reverse order a leading space would remain on the new line.
        text = text.replaceAll("<br> ", "\n");
        text = text.replaceAll("<br>", "\n");

        return text;
    }

    public String normalizeName(String name) {
        // "Ali-Khan " becomes "ali khan".
        return name.replaceAll("-", " ").toLowerCase().trim();
    }

    public String splitVersus(String caseTitle) {
        // Splits on " vs " in four letter cases. Only a title with exactly one separator is
        // reshaped, so "A vs B" becomes "A\nvs\nB"; "A vs. B" or a title with two separators is
        // returned unchanged.
        String[] apps = caseTitle.split(" vs | VS | Vs | vS ");
        if (apps.length == 2) {
            return apps[0].trim() + "\nvs\n" + apps[1].trim();
        }
        return caseTitle;
    }

}
