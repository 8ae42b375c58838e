/*
 * Runs a two-row touch instrument in one activity. Twenty-four wire buttons play single notes
 * through one SoundPool, a second pool plays looping chords, a third plays looping rhythms, and
 * menu keys open dialogs for tuning, pitch, rhythm and settings. Samples load on background
 * AsyncTasks when the activity is created or resumed, and onStop releases the pools so onResume
 * can build them again. One persisted activation flag, read at start and written by the purchase
 * flow, decides whether banner and interstitial ads show and whether tunings past the first can be
 * chosen. Billing runs inline: onCreate binds the billing service, showPremiumDialog launches the
 * buy intent, onActivityResult turns its result into a BillingResult for purchaseFinishedListener,
 * and onDestroy unbinds.
 */
package masih.vahida.and_saz_santoor_in_app_purchase_en;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import app.support.touch.wire.WireTouchHelper;

import b.b.b.b.f.a.nb2;
import b.b.b.b.f.a.xm1;

import billing.BillingResult;
import billing.BillingServiceConnection;
import billing.IabHelper;
import billing.InventoryQueryTask;
import billing.Purchase;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.HashMap;

import org.json.JSONException;

/**
 * Nearly every field is public and shared. The touch listeners built in onCreate, the inner load
 * tasks and WireTouchHelper all read and write the same drag, key, volume and stream fields.
 * Because each of these is a single field rather than per pointer, only one sliding gesture's
 * state is held at a time, and a second finger on another wire overwrites dragStart, dragPosition
 * and keyHeld for the first.
 */
public class MainActivity extends Activity {

    /**
     * Opened in onCreate on the file named sazsantoordat. The boolean stored under santooractdat
     * in it is what carries activation from one launch to the next.
     */
    public SharedPreferences prefs;
    /**
     * A single editor is created once and reused for every write of the activation flag. Each put
     * in this class is followed by commit(), which writes synchronously on the calling thread, so
     * the stored value is current as soon as the call returns.
     */
    public SharedPreferences.Editor prefsEditor;

    /**
     * Created in onCreate and set to null in onDestroy. showPremiumDialog, the setup listener and
     * onActivityResult read it without a null check, so they rely on running between those two
     * points in the activity's life.
     */
    public IabHelper billing;

    /**
     * Created for every user, but loaded only when the app is not activated. Its listener requests
     * a new ad after each close or failed load, and showAdIfDue shows it only once isLoaded()
     * reports true.
     */
    public InterstitialAd interstitialAd;

    /**
     * The banner lives inside adContainer. removeAdView detaches it from that container for
     * activated users, and showAdIfDue asks it for a fresh ad each time an interstitial is shown.
     */
    public AdView adView;
    public LinearLayout adContainer;

    //Array for each stream ID which the instrument sound pool plays
    public int[] instrumentStreamIds = new int[36];

    //Array for each stream ID which the accompaniment sound pool plays
    public int[] accompStreamIds = new int[13];

    //Array for each stream ID which the rhythm sound pool plays
    public int[] effectStreamIds = new int[28];

    //Sound pools
    public SoundPool instrumentPool; //Instrument sound
    /**
     * Created with room for one stream, so chords share a single voice. playSecondary records each
     * chord's stream id in accompStreamIds so that stopSecondaryStreams and the settings dialog
     * can reach it later.
     */
    public SoundPool accompPool; //Accompaniment sound
    /**
     * Also limited to one stream. playTertiary records each rhythm's stream id in effectStreamIds,
     * which stopTertiaryStreams and the rhythm volume buttons walk.
     */
    public SoundPool effectPool; //Rhythm sound

    /**
     * Maps a wire key to the sound id that instrumentPool.load returned. loadSounds fills keys 0
     * to 23 for the chosen tuning; a later tuning change overwrites those same 24 entries with new
     * ids.
     */
    public HashMap<Integer, Integer> instrumentSoundIds;
    /**
     * Maps chord numbers 0 to 12 to sound ids in accompPool. loadSounds refills it on every run,
     * whatever the tuning.
     */
    public HashMap<Integer, Integer> accompSoundIds;
    /**
     * Maps rhythm indexes 0 to 27 to sound ids in effectPool. Only LoadSoundsTask fills it, once
     * per queued run.
     */
    public HashMap<Integer, Integer> effectSoundIds;

    /**
     * Each volume is a SoundPool gain from 0.0 to 1.0, applied to the left and right channels
     * alike. The settings dialog moves them in steps of 0.1 and keeps them between 0.1 and 1.0.
     * New plays read the current value; sounding streams only change when a settings button walks
     * their stored ids.
     */
    public float instrumentVolume = 0.7f;
    public float accompVolume = 0.6f;
    public float effectVolume = 1.0f;
    /**
     * Playback rate for wires and chords, where 1.0 is the sample's own speed. The settings dialog
     * moves it by 0.01 within 0.8 to 1.2. Rhythms ignore it because playTertiary always passes 1f.
     */
    public float baseRate = 1.0f;

    /**
     * Menu and chord keys indexed by row and column. onCreate looks up only columns 0 to 10 of
     * each row, so column 11 of both rows stays null.
     */
    public Button[][] keyButtons = new Button[2][12];
    /**
     * Filled in reverse of the layout ids: wire_l1 goes to [0][11] and wire_l12 to [0][0], and the
     * right row follows the same rule. A button in column c of row r plays key r * 12 + c.
     */
    public Button[][] wireButtons = new Button[2][12];
    /**
     * dragStart is set on ACTION_DOWN and dragPosition on each ACTION_MOVE, both in the touched
     * view's x pixels. updateDragSpeed turns their difference into dragSpeed, and ACTION_UP puts
     * dragSpeed back to 0.
     */
    public float dragStart = 0f, dragPosition = 0f, dragSpeed = 0f;

    /**
     * Set only by the pitch dialog. adjustRate retunes a wire stream only while this is true.
     */
    public boolean pitchEnabled = false;
    /**
     * Tuning index 0 to 9, used as the switch value in loadSounds. The tune dialog sets it, and
     * onResume reloads with the current value, so a choice survives stop and resume but is back to
     * 0 in a new activity instance.
     */
    public int notePriority = 0;
    /**
     * False between gestures. The first ACTION_MOVE of a gesture sets it and fixes touchStartKey;
     * ACTION_UP clears it so the next gesture starts fresh.
     */
    public boolean keyHeld = false;
    /**
     * For each starting key, the key the current gesture last sounded. A wire's ACTION_DOWN resets
     * its own slot to itself, and handleKeyTouch updates the slot of touchStartKey as the finger
     * slides across other wires.
     */
    public int[] activeKeys = new int[24];

    /**
     * Loop count that playTertiary passes to SoundPool.play: -1 repeats until stopped, 0 plays
     * once. Each rhythm pad sets it before playing.
     */
    public int activePointer = -1;
    /**
     * Rhythm index 0 to 27 picked last in the rhythm dialog, starting at 0. The rhythm play key
     * replays whatever it holds.
     */
    public int lastTouchedKey = 0;

    /**
     * Read from preferences in onCreate. A successful purchase sets it at once and a failed
     * activation clears it; both store it in the preferences for the next launch.
     */
    public boolean activated = false;

    /**
     * Its body is empty, so the inventory result from InventoryQueryTask gets only the behaviour
     * that IabHelper.InventoryListener itself defines.
     */
    public IabHelper.InventoryListener inventoryListener = new IabHelper.InventoryListener() {};

	/**
	 * The only sku that purchaseFinishedListener accepts as an activation. showPremiumDialog
	 * passes the same text as a literal to getBuyIntent, so the two must be changed together or a
	 * successful purchase is reported as failed.
	 */
	private final static String app_id = "saz_santoor_activation1";

	/**
	 * onStop stops and releases mediaPlayer when it is set and nulls the field; mediaPlayer2 is
	 * not touched there.
	 */
	public MediaPlayer mediaPlayer, mediaPlayer2;
	public int tarabNumber = 0;
	public float playTime = 0;
	public float TotalTime = 0;
	public float playTime2 = 0;
	public boolean musicTimerRuning = false;
	public int doutinterKey = 0;
	public int drobaInterKey = 0;
	/**
	 * showAdIfDue increments the counter and resets it to 0 once it exceeds ad_display_interval.
	 * With an interval of 5, calls one to five only count, and the sixth, twelfth, eighteenth and
	 * so on reset it and may show the interstitial.
	 */
	public int ad_display_counter = 0;
	public int ad_display_interval = 5;
	public boolean isPlay = true;
	/**
	 * When true, handleKeyTouch stops every sounding wire before playing the one just entered. It
	 * starts false, so notes crossed in a slide ring together, up to the 12 streams instrumentPool
	 * allows.
	 */
	public boolean stopOnSlide = false;
	public int MusicNumber = -1;
	/**
	 * The key a sliding gesture began on, fixed by handleKeyTouch at the gesture's first move. Its
	 * rect's left and top convert the view-relative touch point into the frame of keyRects.
	 */
	public int touchStartKey = 0;
	public int mediaplayernumber = 0;
	/**
	 * Request code given to startIntentSenderForResult for the buy intent. showPremiumDialog
	 * stores it in helper.requestCode, and onActivityResult handles a result only when the two
	 * match.
	 */
	private static final int ACTIVATION_REQUEST_CODE = 10001;
	/**
	 * Offset added to the key in playPrimary and adjustRate. At its initial 0, key n uses slot n
	 * of instrumentStreamIds and entry n of the notes map.
	 */
	public int startKey = 0;
	/**
	 * Chooses the exit dialog's labels: 0 gives the English text, any other value the three
	 * escaped strings.
	 */
	public int languageIndex = 0;
	/**
	 * Like mediaPlayer, onStop stops, releases and nulls it when it is set.
	 */
	public MediaPlayer mediaPlayerGhoobTekrar;


  /**
   * Wires in each row. onWindowFocusChanged builds rect i for left wire i and rect i + 12 for
   * right wire i.
   */
  private static final int wiresPerRow = 12;


  /**
   * Sizes keyRects at 25, one more than the 24 rects the focus loop fills; handleKeyTouch scans
   * only indexes 0 to 23.
   */
  private static final int numWires = 25;


  // true until the button positions have been read
  public boolean layoutPending = true;


  // variable for view cords of each button
  public Rect[] keyRects = new Rect[numWires];


    /**
     * Steps run in an order later steps depend on: the layout is set before any lookup,
     * preferences are read before deciding whether to load ads, the maps and pools exist before
     * the load tasks are queued, and the buttons are found before listeners are attached. Billing
     * setup runs asynchronously beside the rest.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        nb2.a().a(this, getString(R.string.ADMOB_APP_ID), null);
        // The interstitial object is made even for activated users, since requestNewInterstitial
        // and showAdIfDue dereference it; for them only the first load request is skipped.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ADMOB_INTERSTITIAL_AD_UNIT_ID));
        // Both a closed ad and a failed load call requestNewInterstitial, so the next interstitial
        // is requested however this one ends. A successful load is only logged.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
                Log.i("Main Activity", "Interstitial Ad closed");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.i("Main Activity", "Interstitial Ad Failed to load");
                requestNewInterstitial();
            }

            @Override
            public void onAdLoaded() {
                Log.i("Main Activity", "Interstitial Ad loaded");
            }
        });

        // Both views come from activity_main; removeAdView later detaches adView from this
        // container.
        adContainer = findViewById(R.id.adsContainer);
        adView = findViewById(R.id.adView);
        // Built for every launch but used only on the unactivated branch below.
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        // The file is looked up by name, so any component in the app opening sazsantoordat sees
        // the same stored flag.
        prefs = getApplicationContext().getSharedPreferences("sazsantoordat", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        // Defaults to false, so a first launch or cleared app data starts with ads until a
        // purchase succeeds.
        activated = prefs.getBoolean("santooractdat", false);
        // Activated users lose the banner and make no ad requests; everyone else loads the banner
        // and starts the interstitial cycle that onAdClosed and onAdFailedToLoad keep going.
        if (activated) {
            removeAdView();
        } else {
            adView.loadAd(adRequest);
            requestNewInterstitial();
        }

        // IAP Part
        // Create the helper, passing it our context and the public key to verify signatures with
        billing = new IabHelper(this,
                "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAokbwCYG4hcsl68qipyBEX+LLaM3XO6mRWfw8rR/LFsOkTbc6g3HyeGTtNiw0ZzrEBFAePjXAuEXQkQ+yDkxpgEECvAwZ/8O18NFdd5kZ+HKrijL7lePL+L2prEiCypcO2k7puxfrkET55XW4sQ8Ca7oix/tPfD5+Y58efs/bkNWTewCOYJpcj4RUa94ICwQvTFskx5OPFp0clEfUaeUNKJjVa1+559797tD6SiXL2eOlB4MihWEngsHhvrcX5AeKocom1KWgNu4JgBaxn6KFNknJSNzeWYlqy7wVbgWSKzPyd3mJP5esZxroZsABTh6E74OwEGO60CAVzHTMtN5IdQIDAQAB");
        Log.d("Main Activity", "Starting setup.");

        // Start setup. This is asynchronous and the specified listener
        // will be called once setup completes.
        IabHelper helper = billing;
        // Runs with the outcome of the bind, or directly with code 3 when no billing service
        // answers the intent. A nonzero code is logged, and the inventory query below is started
        // in either case.
        IabHelper.SetupFinishedListener setupListener = new IabHelper.SetupFinishedListener() {
            @Override
            public void onSetupFinished(BillingResult result) {
                Log.d("Main Activity", "Setup finished.");

                if (result.responseCode != 0) {
                    Log.d("Main Activity", "Problem setting up In-app Billing: " + result);
                }
                // Query the inventory on a worker thread; the listener is called back on this thread
                IabHelper billingHelper = billing;
                // new Handler() attaches to the looper of the thread running onSetupFinished; the
                // constructor throws if that thread has none.
                Handler handler = new Handler();
                // Both checks guard the query, then flagStartAsync marks an async operation as
                // running under the label refresh inventory before the worker thread starts.
                billingHelper.checkNotDisposed();
                billingHelper.checkSetupDone("queryInventory");
                billingHelper.flagStartAsync("refresh inventory");
                // The thread reference is not kept, so nothing here can wait for or interrupt the
                // query once it starts.
                new Thread(new InventoryQueryTask(billingHelper, true, null, inventoryListener, handler)).start();
            }
        };
        // Inline form of the helper's setup. A disposed helper is rejected first, and a helper
        // already set up makes this throw IllegalStateException, so the block must run only once
        // per helper.
        helper.checkNotDisposed();
        if (helper.setupDone) {
            throw new IllegalStateException("IAB helper is already set up.");
        }
        if (helper.debugLog) {
            Log.d(helper.debugTag, "Starting in-app billing setup.");
        }
        // Stored on the helper so that onDestroy can find it again to unbind.
        helper.serviceConnection = new BillingServiceConnection(helper, setupListener);
        // setPackage restricts the bind intent to one store package; queryIntentServices checks
        // that some service there answers it before any bind is tried.
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        if (!helper.context.getPackageManager().queryIntentServices(intent, 0).isEmpty()) {
            // BIND_AUTO_CREATE starts the service if needed. The boolean bindService returns is
            // not checked, so a bind refused at this point reports nothing to setupListener from
            // here.
            helper.context.bindService(intent, helper.serviceConnection, Context.BIND_AUTO_CREATE);
        } else {
            // No service matched, so the listener runs synchronously here with code 3 before
            // onCreate goes on.
            setupListener.onSetupFinished(new BillingResult(3, "Billing service unavailable on device."));
        }



        // The maps must exist before the load tasks below run, because their background code puts
        // straight into them.
        instrumentSoundIds = new HashMap<>();
        accompSoundIds = new HashMap<>();
        effectSoundIds = new HashMap<>();

        // Twelve streams let up to 12 wire notes overlap; past that limit SoundPool stops an
        // existing stream to make room for the new one.
        instrumentPool = new SoundPool(12, AudioManager.STREAM_MUSIC, 0);
        // One stream each, so a chord or rhythm pool never holds two voices at once.
        accompPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        effectPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);


        // Left-row ids are stored in reverse, so column 0 holds wire_l12. onWindowFocusChanged
        // repeats this same mapping for keyRects and must stay in step with it, or a slide would
        // sound a different wire than the one under the finger.
        wireButtons[0][11] = (Button) findViewById(R.id.wire_l1);
        wireButtons[0][10] = (Button) findViewById(R.id.wire_l2);
        wireButtons[0][9] = (Button) findViewById(R.id.wire_l3);
        wireButtons[0][8] = (Button) findViewById(R.id.wire_l4);
        wireButtons[0][7] = (Button) findViewById(R.id.wire_l5);
        wireButtons[0][6] = (Button) findViewById(R.id.wire_l6);
        wireButtons[0][5] = (Button) findViewById(R.id.wire_l7);
        wireButtons[0][4] = (Button) findViewById(R.id.wire_l8);
        wireButtons[0][3] = (Button) findViewById(R.id.wire_l9);
        wireButtons[0][2] = (Button) findViewById(R.id.wire_l10);
        wireButtons[0][1] = (Button) findViewById(R.id.wire_l11);
        wireButtons[0][0] = (Button) findViewById(R.id.wire_l12);

        // The right row uses the same reversal: wire_r12 is column 0, which plays key 12.
        wireButtons[1][11] = (Button) findViewById(R.id.wire_r1);
        wireButtons[1][10] = (Button) findViewById(R.id.wire_r2);
        wireButtons[1][9] = (Button) findViewById(R.id.wire_r3);
        wireButtons[1][8] = (Button) findViewById(R.id.wire_r4);
        wireButtons[1][7] = (Button) findViewById(R.id.wire_r5);
        wireButtons[1][6] = (Button) findViewById(R.id.wire_r6);
        wireButtons[1][5] = (Button) findViewById(R.id.wire_r7);
        wireButtons[1][4] = (Button) findViewById(R.id.wire_r8);
        wireButtons[1][3] = (Button) findViewById(R.id.wire_r9);
        wireButtons[1][2] = (Button) findViewById(R.id.wire_r10);
        wireButtons[1][1] = (Button) findViewById(R.id.wire_r11);
        wireButtons[1][0] = (Button) findViewById(R.id.wire_r12);

        // Key ids map in order: key_l1 to [0][0] through key_l11 to [0][10], and likewise for the
        // right row.
        keyButtons[0][0] = (Button) findViewById(R.id.key_l1);
        keyButtons[0][1] = (Button) findViewById(R.id.key_l2);
        keyButtons[0][2] = (Button) findViewById(R.id.key_l3);
        keyButtons[0][3] = (Button) findViewById(R.id.key_l4);
        keyButtons[0][4] = (Button) findViewById(R.id.key_l5);
        keyButtons[0][5] = (Button) findViewById(R.id.key_l6);
        keyButtons[0][6] = (Button) findViewById(R.id.key_l7);
        keyButtons[0][7] = (Button) findViewById(R.id.key_l8);
        keyButtons[0][8] = (Button) findViewById(R.id.key_l9);
        keyButtons[0][9] = (Button) findViewById(R.id.key_l10);
        keyButtons[0][10] = (Button) findViewById(R.id.key_l11);

        keyButtons[1][0] = (Button) findViewById(R.id.key_r1);
        keyButtons[1][1] = (Button) findViewById(R.id.key_r2);
        keyButtons[1][2] = (Button) findViewById(R.id.key_r3);
        keyButtons[1][3] = (Button) findViewById(R.id.key_r4);
        keyButtons[1][4] = (Button) findViewById(R.id.key_r5);
        keyButtons[1][5] = (Button) findViewById(R.id.key_r6);
        keyButtons[1][6] = (Button) findViewById(R.id.key_r7);
        keyButtons[1][7] = (Button) findViewById(R.id.key_r8);
        keyButtons[1][8] = (Button) findViewById(R.id.key_r9);
        keyButtons[1][9] = (Button) findViewById(R.id.key_r10);
        keyButtons[1][10] = (Button) findViewById(R.id.key_r11);

        // Queued first: loads the wire samples for the current notePriority and all chord samples.
        // AsyncTask.execute uses one shared serial executor, so the rhythm task below starts its
        // background work only after this one ends.
        SoundLoadTask load = new SoundLoadTask();
        load.execute(notePriority);

        // Loads the 28 rhythm samples into effectPool behind the task above.
        LoadSoundsTask task = new LoadSoundsTask();
        task.execute();

        // Each wire listener holds its row and column as fields, so its key is row * 12 + column,
        // here 0 * 12 + 0 = 0 for wire_l12. ACTION_DOWN plays the key once at baseRate,
        // ACTION_MOVE tracks drag speed and lets handleKeyTouch sound any wire the finger crosses,
        // and ACTION_UP clears the gesture. Returning true makes this view receive the rest of the
        // gesture.
        wireButtons[0][0].setOnTouchListener(new View.OnTouchListener() {
            int row = 0;
            int column = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    // getX() is relative to this button, and since the whole gesture is delivered
                    // here, dragStart and later dragPosition share one frame.
                    dragStart = event.getX();
                    // Resetting the slot to the key itself means the first slide into another
                    // wire's rect will differ from it and sound that wire.
                    activeKeys[(row * 12) + column] = (row * 12) + column;
                    // Loop 0 plays the note once. The tuning map must already hold this key, so a
                    // touch that lands before SoundLoadTask's puts would fail inside playPrimary.
                    playPrimary((row * 12) + column, baseRate, 0);
                }
                // WireTouchHelper gets the row, 12 and the column before keyHeld is cleared, so
                // the next gesture's first move fixes a new touchStartKey.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    dragSpeed = 0;
                    WireTouchHelper.onWireTouch(row, 12, column, MainActivity.this);
                    keyHeld = false;
                }
                // The order matters: dragPosition, then updateDragSpeed, then WireTouchHelper, so
                // the helper sees the dragSpeed of this very move. handleKeyTouch receives the
                // slot's current value, which it uses as touchStartKey only on the gesture's first
                // move.
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    dragPosition = event.getX();
                    updateDragSpeed();
                    WireTouchHelper.onWireTouch(row, 12, column, MainActivity.this);
                    handleKeyTouch(event, activeKeys[(row * 12) + column]);
                }
                return true;
            }

        });


        // Key 0 * 12 + 1 = 1, the button found as wire_l11; the handler differs from key 0's only
        // in its column field.
        wireButtons[0][1].setOnTouchListener(new View.OnTouchListener() {
            int row = 0;
            int column = 1;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    dragStart = event.getX();
                    activeKeys[(row * 12) + column] = (row * 12) + column;
                    playPrimary((row * 12) + column, baseRate, 0);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    dragSpeed = 0;
                    WireTouchHelper.onWireTouch(row, 12, column, MainActivity.this);
                    keyHeld = false;
                }
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    dragPosition = event.getX();
                    updateDragSpeed();
                    WireTouchHelper.onWireTouch(row, 12, column, MainActivity.this);
                    handleKeyTouch(event, activeKeys[(row * 12) + column]);
                }
                return true;

            }

        });

        // Key 0 * 12 + 2 = 2, from wire_l10.
        wireButtons[0][2].setOnTouchListener(new View.OnTouchListener() {
            int row = 0;
            int column = 2;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    dragStart = event.getX();
                    activeKeys[(row * 12) + column] = (row * 12) + column;
                    playPrimary((row * 12) + column, baseRate, 0);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    dragSpeed = 0;
                    WireTouchHelper.onWireTouch(row, 12, column, MainActivity.this);
                    keyHeld = false;
                }
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    dragPosition = event.getX();
                    updateDragSpeed();
                    WireTouchHelper.onWireTouch(row, 12, column, MainActivity.this);
                    handleKeyTouch(event, activeKeys[(row * 12) + column]);
                }
                return true;

            }

        });

        // Key 0 * 12 + 3 = 3, from wire_l9. A slide from here into rect 4 plays key 4 and leaves
        // activeKeys[3] at 4.
        wireButtons[0][3].setOnTouchListener(new View.OnTouchListener() {
            int row = 0;
            int column = 3;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    dragStart = event.getX();
                    activeKeys[(row * 12) + column] = (row * 12) + column;
                    playPrimary((row * 12) + column, baseRate, 0);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    dragSpeed = 0;
                    WireTouchHelper.onWireTouch(row, 12, column, MainActivity.this);
                    keyHeld = false;
                }
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    dragPosition = event.getX();
                    updateDragSpeed();

                    WireTouchHelper.onWireTouch(row, 12, column, MainActivity.this);
                    handleKeyTouch(event, activeKeys[(row * 12) + column]);
                }
                return true;

            }

        });

        // Key 0 * 12 + 4 = 4, from wire_l8.
        wireButtons[0][4].setOnTouchListener(new View.OnTouchListener() {
            int row = 0;
            int column = 4;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    dragStart = event.getX();
                    activeKeys[(row * 12) + column] = (row * 12) + column;
                    playPrimary((row * 12) + column, baseRate, 0);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    dragSpeed = 0;
                    WireTouchHelper.onWireTouch(row, 12, column, MainActivity.this);
                    keyHeld = false;
                }
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    dragPosition = event.getX();
                    updateDragSpeed();
                    WireTouchHelper.onWireTouch(row, 12, column, MainActivity.this);
                    handleKeyTouch(event, activeKeys[(row * 12) + column]);
                }
                return true;

            }

        });

        // Key 0 * 12 + 5 = 5, from wire_l7.
        wireButtons[0][5].setOnTouchListener(new View.OnTouchListener() {
            int row = 0;
            int column = 5;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    dragStart = event.getX();
                    activeKeys[(row * 12) + column] = (row * 12) + column;
                    playPrimary((row * 12) + column, baseRate, 0);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    dragSpeed = 0;
                    WireTouchHelper.onWireTouch(row, 12, column, MainActivity.this);
                    keyHeld = false;
                }
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    dragPosition = event.getX();
                    updateDragSpeed();
                    WireTouchHelper.onWireTouch(row, 12, column, MainActivity.this);
                    handleKeyTouch(event, activeKeys[(row * 12) + column]);
                }
                return true;

            }

        });

        // Key 0 * 12 + 6 = 6, from wire_l6.
        wireButtons[0][6].setOnTouchListener(new View.OnTouchListener() {
            int row = 0;
            int column = 6;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    dragStart = event.getX();
                    activeKeys[(row * 12) + column] = (row * 12) + column;
                    playPrimary((row * 12) + column, baseRate, 0);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    dragSpeed = 0;
                    WireTouchHelper.onWireTouch(row, 12, column, MainActivity.this);
                    keyHeld = false;
                }
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    dragPosition = event.getX();
                    updateDragSpeed();
                    WireTouchHelper.onWireTouch(row, 12, column, MainActivity.this);
                    handleKeyTouch(event, activeKeys[(row * 12) + column]);
                }
                return true;

            }

        });

        // Key 0 * 12 + 7 = 7, from wire_l5.
        wireButtons[0][7].setOnTouchListener(new View.OnTouchListener() {
            int row = 0;
            int column = 7;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    dragStart = event.getX();
                    activeKeys[(row * 12) + column] = (row * 12) + column;
                    playPrimary((row * 12) + column, baseRate, 0);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    dragSpeed = 0;
                    WireTouchHelper.onWireTouch(row, 12, column, MainActivity.this);
                    keyHeld = false;
                }
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    dragPosition = event.getX();
                    updateDragSpeed();
                    WireTouchHelper.onWireTouch(row, 12, column, MainActivity.this);
                    handleKeyTouch(event, activeKeys[(row * 12) + column]);
                }
                return true;

            }

        });

        // Key 0 * 12 + 8 = 8, from wire_l4.
        wireButtons[0][8].setOnTouchListener(new View.OnTouchListener() {
            int row = 0;
            int column = 8;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    dragStart = event.getX();
                    activeKeys[(row * 12) + column] = (row * 12) + column;
                    playPrimary((row * 12) + column, baseRate, 0);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    dragSpeed = 0;
                    WireTouchHelper.onWireTouch(row, 12, column, MainActivity.this);
                    keyHeld = false;
                }
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    dragPosition = event.getX();
                    updateDragSpeed();
                    WireTouchHelper.onWireTouch(row, 12, column, MainActivity.this);
                    handleKeyTouch(event, activeKeys[(row * 12) + column]);
                }
                return true;

            }

        });

        // Key 0 * 12 + 9 = 9, from wire_l3.
        wireButtons[0][9].setOnTouchListener(new View.OnTouchListener() {
            int row = 0;
            int column = 9;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    dragStart = event.getX();
                    activeKeys[(row * 12) + column] = (row * 12) + column;
                    playPrimary((row * 12) + column, baseRate, 0);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    dragSpeed = 0;
                    WireTouchHelper.onWireTouch(row, 12, column, MainActivity.this);
                    keyHeld = false;
                }
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    dragPosition = event.getX();
                    updateDragSpeed();
                    WireTouchHelper.onWireTouch(row, 12, column, MainActivity.this);
                    handleKeyTouch(event, activeKeys[(row * 12) + column]);
                }
                return true;

            }

        });

        // Key 0 * 12 + 10 = 10, from wire_l2.
        wireButtons[0][10].setOnTouchListener(new View.OnTouchListener() {
            int row = 0;
            int column = 10;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    dragStart = event.getX();
                    activeKeys[(row * 12) + column] = (row * 12) + column;
                    playPrimary((row * 12) + column, baseRate, 0);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    dragSpeed = 0;
                    WireTouchHelper.onWireTouch(row, 12, column, MainActivity.this);
                    keyHeld = false;
                }
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    dragPosition = event.getX();
                    updateDragSpeed();
                    WireTouchHelper.onWireTouch(row, 12, column, MainActivity.this);
                    handleKeyTouch(event, activeKeys[(row * 12) + column]);
                }
                return true;

            }

        });

        // Key 0 * 12 + 11 = 11, the last of the left row, from wire_l1.
        wireButtons[0][11].setOnTouchListener(new View.OnTouchListener() {
            int row = 0;
            int column = 11;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    dragStart = event.getX();
                    activeKeys[(row * 12) + column] = (row * 12) + column;
                    playPrimary((row * 12) + column, baseRate, 0);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    dragSpeed = 0;
                    WireTouchHelper.onWireTouch(row, 12, column, MainActivity.this);
                    keyHeld = false;
                }
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    dragPosition = event.getX();
                    updateDragSpeed();
                    WireTouchHelper.onWireTouch(row, 12, column, MainActivity.this);
                    handleKeyTouch(event, activeKeys[(row * 12) + column]);
                }
                return true;

            }

        });

        // First right-row wire: 1 * 12 + 0 = 12, from wire_r12. Right-row keys use rects 12 to 23,
        // whose x range onWindowFocusChanged offsets by the left wire's right edge.
        wireButtons[1][0].setOnTouchListener(new View.OnTouchListener() {
            int row = 1;
            int column = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    dragStart = event.getX();
                    activeKeys[(row * 12) + column] = (row * 12) + column;
                    playPrimary((row * 12) + column, baseRate, 0);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    dragSpeed = 0;
                    WireTouchHelper.onWireTouch(row, 12, column, MainActivity.this);
                    keyHeld = false;
                }
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    dragPosition = event.getX();
                    updateDragSpeed();
                    WireTouchHelper.onWireTouch(row, 12, column, MainActivity.this);
                    handleKeyTouch(event, activeKeys[(row * 12) + column]);
                }
                return true;

            }

        });

        // Key 1 * 12 + 1 = 13, from wire_r11.
        wireButtons[1][1].setOnTouchListener(new View.OnTouchListener() {
            int row = 1;
            int column = 1;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    dragStart = event.getX();
                    activeKeys[(row * 12) + column] = (row * 12) + column;
                    playPrimary((row * 12) + column, baseRate, 0);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    dragSpeed = 0;
                    WireTouchHelper.onWireTouch(row, 12, column, MainActivity.this);
                    keyHeld = false;
                }
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    dragPosition = event.getX();
                    updateDragSpeed();
                    WireTouchHelper.onWireTouch(row, 12, column, MainActivity.this);
                    handleKeyTouch(event, activeKeys[(row * 12) + column]);
                }
                return true;

            }

        });

        // Key 1 * 12 + 2 = 14, from wire_r10.
        wireButtons[1][2].setOnTouchListener(new View.OnTouchListener() {
            int row = 1;
            int column = 2;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    dragStart = event.getX();
                    activeKeys[(row * 12) + column] = (row * 12) + column;
                    playPrimary((row * 12) + column, baseRate, 0);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    dragSpeed = 0;
                    WireTouchHelper.onWireTouch(row, 12, column, MainActivity.this);
                    keyHeld = false;
                }
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    dragPosition = event.getX();
                    updateDragSpeed();
                    WireTouchHelper.onWireTouch(row, 12, column, MainActivity.this);
                    handleKeyTouch(event, activeKeys[(row * 12) + column]);
                }
                return true;

            }

        });

        // Key 1 * 12 + 3 = 15, from wire_r9.
        wireButtons[1][3].setOnTouchListener(new View.OnTouchListener() {
            int row = 1;
            int column = 3;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    dragStart = event.getX();
                    activeKeys[(row * 12) + column] = (row * 12) + column;
                    playPrimary((row * 12) + column, baseRate, 0);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    dragSpeed = 0;
                    WireTouchHelper.onWireTouch(row, 12, column, MainActivity.this);
                    keyHeld = false;
                }
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    dragPosition = event.getX();
                    updateDragSpeed();
                    WireTouchHelper.onWireTouch(row, 12, column, MainActivity.this);
                    handleKeyTouch(event, activeKeys[(row * 12) + column]);
                }
                return true;

            }

        });

        // Key 1 * 12 + 4 = 16, from wire_r8.
        wireButtons[1][4].setOnTouchListener(new View.OnTouchListener() {
            int row = 1;
            int column = 4;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    dragStart = event.getX();
                    activeKeys[(row * 12) + column] = (row * 12) + column;
                    playPrimary((row * 12) + column, baseRate, 0);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    dragSpeed = 0;
                    WireTouchHelper.onWireTouch(row, 12, column, MainActivity.this);
                    keyHeld = false;
                }
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    dragPosition = event.getX();
                    updateDragSpeed();
                    WireTouchHelper.onWireTouch(row, 12, column, MainActivity.this);
                    handleKeyTouch(event, activeKeys[(row * 12) + column]);
                }
                return true;

            }

        });

        // Key 1 * 12 + 5 = 17, from wire_r7.
        wireButtons[1][5].setOnTouchListener(new View.OnTouchListener() {
            int row = 1;
            int column = 5;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    dragStart = event.getX();
                    activeKeys[(row * 12) + column] = (row * 12) + column;
                    playPrimary((row * 12) + column, baseRate, 0);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    dragSpeed = 0;
                    WireTouchHelper.onWireTouch(row, 12, column, MainActivity.this);
                    keyHeld = false;
                }
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    dragPosition = event.getX();
                    updateDragSpeed();
                    WireTouchHelper.onWireTouch(row, 12, column, MainActivity.this);
                    handleKeyTouch(event, activeKeys[(row * 12) + column]);
                }
                return true;

            }

        });

        // Key 1 * 12 + 6 = 18, from wire_r6.
        wireButtons[1][6].setOnTouchListener(new View.OnTouchListener() {
            int row = 1;
            int column = 6;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    dragStart = event.getX();
                    activeKeys[(row * 12) + column] = (row * 12) + column;
                    playPrimary((row * 12) + column, baseRate, 0);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    dragSpeed = 0;
                    WireTouchHelper.onWireTouch(row, 12, column, MainActivity.this);
                    keyHeld = false;
                }
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    dragPosition = event.getX();
                    updateDragSpeed();
                    WireTouchHelper.onWireTouch(row, 12, column, MainActivity.this);
                    handleKeyTouch(event, activeKeys[(row * 12) + column]);
                }
                return true;

            }

        });

        // Key 1 * 12 + 7 = 19, from wire_r5. In tuning 0 this key loads the same resource as left
        // key 0.
        wireButtons[1][7].setOnTouchListener(new View.OnTouchListener() {
            int row = 1;
            int column = 7;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    dragStart = event.getX();
                    activeKeys[(row * 12) + column] = (row * 12) + column;
                    playPrimary((row * 12) + column, baseRate, 0);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    dragSpeed = 0;
                    WireTouchHelper.onWireTouch(row, 12, column, MainActivity.this);
                    keyHeld = false;
                }
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    dragPosition = event.getX();
                    updateDragSpeed();
                    WireTouchHelper.onWireTouch(row, 12, column, MainActivity.this);
                    handleKeyTouch(event, activeKeys[(row * 12) + column]);
                }
                return true;

            }

        });

        // Key 1 * 12 + 8 = 20, from wire_r4.
        wireButtons[1][8].setOnTouchListener(new View.OnTouchListener() {
            int row = 1;
            int column = 8;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    dragStart = event.getX();
                    activeKeys[(row * 12) + column] = (row * 12) + column;
                    playPrimary((row * 12) + column, baseRate, 0);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    dragSpeed = 0;
                    WireTouchHelper.onWireTouch(row, 12, column, MainActivity.this);
                    keyHeld = false;
                }
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    dragPosition = event.getX();
                    updateDragSpeed();
                    WireTouchHelper.onWireTouch(row, 12, column, MainActivity.this);
                    handleKeyTouch(event, activeKeys[(row * 12) + column]);
                }
                return true;

            }

        });

        // Key 1 * 12 + 9 = 21, from wire_r3.
        wireButtons[1][9].setOnTouchListener(new View.OnTouchListener() {
            int row = 1;
            int column = 9;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    dragStart = event.getX();
                    activeKeys[(row * 12) + column] = (row * 12) + column;
                    playPrimary((row * 12) + column, baseRate, 0);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    dragSpeed = 0;
                    WireTouchHelper.onWireTouch(row, 12, column, MainActivity.this);
                    keyHeld = false;
                }
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    dragPosition = event.getX();
                    updateDragSpeed();
                    WireTouchHelper.onWireTouch(row, 12, column, MainActivity.this);
                    handleKeyTouch(event, activeKeys[(row * 12) + column]);
                }
                return true;

            }

        });

        // Key 1 * 12 + 10 = 22, from wire_r2.
        wireButtons[1][10].setOnTouchListener(new View.OnTouchListener() {
            int row = 1;
            int column = 10;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    dragStart = event.getX();
                    activeKeys[(row * 12) + column] = (row * 12) + column;
                    playPrimary((row * 12) + column, baseRate, 0);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    dragSpeed = 0;
                    WireTouchHelper.onWireTouch(row, 12, column, MainActivity.this);
                    keyHeld = false;
                }
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    dragPosition = event.getX();
                    updateDragSpeed();
                    WireTouchHelper.onWireTouch(row, 12, column, MainActivity.this);
                    handleKeyTouch(event, activeKeys[(row * 12) + column]);
                }
                return true;

            }

        });

        // Key 1 * 12 + 11 = 23, the highest key index, from wire_r1; activeKeys has exactly 24
        // slots for keys 0 to 23.
        wireButtons[1][11].setOnTouchListener(new View.OnTouchListener() {
            int row = 1;
            int column = 11;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    dragStart = event.getX();
                    activeKeys[(row * 12) + column] = (row * 12) + column;
                    playPrimary((row * 12) + column, baseRate, 0);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    dragSpeed = 0;
                    WireTouchHelper.onWireTouch(row, 12, column, MainActivity.this);
                    keyHeld = false;
                }
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    dragPosition = event.getX();
                    updateDragSpeed();
                    WireTouchHelper.onWireTouch(row, 12, column, MainActivity.this);
                    handleKeyTouch(event, activeKeys[(row * 12) + column]);
                }
                return true;

            }

        });

        // Plays chord 0 looping (-1) after stopping every chord stream. Unlike chord keys 1 to 12,
        // it never calls showAdIfDue, so it does not advance the ad counter.
        keyButtons[0][0].setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Stopping first keeps at most one chord sounding, even though each chord
                    // keeps its id in its own slot.
                    stopSecondaryStreams();
                    playSecondary(0, baseRate, -1);
                }
                return true;

            }
        });

        // Chord 1. keyNumber is a listener field, as row and column are on the wire listeners.
        keyButtons[0][1].setOnTouchListener(new View.OnTouchListener() {
            private int keyNumber = 1;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    stopSecondaryStreams();
                    playSecondary(keyNumber, baseRate, -1);
                    // Only unactivated users advance the ad counter, so activated users never
                    // reach showAdIfDue from chord keys.
                    if (!activated) {
                        showAdIfDue();
                    }
                }

                return true;

            }
        });

        // Chord 2, same steps as chord 1.
        keyButtons[0][2].setOnTouchListener(new View.OnTouchListener() {
            private int keyNumber = 2;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    stopSecondaryStreams();
                    playSecondary(keyNumber, baseRate, -1);
                    if (!activated) {
                        showAdIfDue();
                    }
                }

                return true;

            }
        });

        // Chord 3.
        keyButtons[0][3].setOnTouchListener(new View.OnTouchListener() {
            private int keyNumber = 3;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    stopSecondaryStreams();
                    playSecondary(keyNumber, baseRate, -1);
                    if (!activated) {
                        showAdIfDue();
                    }
                }

                return true;

            }
        });

        // Chord 4.
        keyButtons[0][4].setOnTouchListener(new View.OnTouchListener() {
            private int keyNumber = 4;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    stopSecondaryStreams();
                    playSecondary(keyNumber, baseRate, -1);
                    if (!activated) {
                        showAdIfDue();
                    }
                }

                return true;

            }
        });

        // Chord 5.
        keyButtons[0][5].setOnTouchListener(new View.OnTouchListener() {
            private int keyNumber = 5;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    stopSecondaryStreams();
                    playSecondary(keyNumber, baseRate, -1);
                    if (!activated) {
                        showAdIfDue();
                    }
                }

                return true;

            }
        });

        // Chord 6, the last of the left-row chords.
        keyButtons[0][6].setOnTouchListener(new View.OnTouchListener() {
            private int keyNumber = 6;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    stopSecondaryStreams();
                    playSecondary(keyNumber, baseRate, -1);
                    if (!activated) {
                        showAdIfDue();
                    }
                }

                return true;

            }
        });

        // Right-row chord keys continue the numbering: column c plays chord c + 7, so [1][0] plays
        // 7 and [1][5] plays 12, the last entry of accompSoundIds.
        keyButtons[1][0].setOnTouchListener(new View.OnTouchListener() {
            private int keyNumber = 7;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    stopSecondaryStreams();
                    playSecondary(keyNumber, baseRate, -1);
                    if (!activated) {
                        showAdIfDue();
                    }
                }

                return true;

            }
        });

        // Chord 8.
        keyButtons[1][1].setOnTouchListener(new View.OnTouchListener() {
            private int keyNumber = 8;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    stopSecondaryStreams();
                    playSecondary(keyNumber, baseRate, -1);
                    if (!activated) {
                        showAdIfDue();
                    }
                }

                return true;

            }
        });

        // Chord 9.
        keyButtons[1][2].setOnTouchListener(new View.OnTouchListener() {
            private int keyNumber = 9;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    stopSecondaryStreams();
                    playSecondary(keyNumber, baseRate, -1);
                    if (!activated) {
                        showAdIfDue();
                    }
                }

                return true;

            }
        });

        // Chord 10.
        keyButtons[1][3].setOnTouchListener(new View.OnTouchListener() {
            private int keyNumber = 10;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    stopSecondaryStreams();
                    playSecondary(keyNumber, baseRate, -1);
                    if (!activated) {
                        showAdIfDue();
                    }
                }

                return true;

            }
        });

        // Chord 11.
        keyButtons[1][4].setOnTouchListener(new View.OnTouchListener() {
            private int keyNumber = 11;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    stopSecondaryStreams();
                    playSecondary(keyNumber, baseRate, -1);
                    if (!activated) {
                        showAdIfDue();
                    }
                }

                return true;

            }
        });

        // Chord 12, the highest chord index; a number above 12 would have no map entry and would
        // fail in playSecondary.
        keyButtons[1][5].setOnTouchListener(new View.OnTouchListener() {
            private int keyNumber = 12;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    stopSecondaryStreams();
                    playSecondary(keyNumber, baseRate, -1);
                    if (!activated) {
                        showAdIfDue();
                    }
                }

                return true;

            }
        });

        // Stop key for chords: stops all 13 chord streams and plays nothing, and does not count
        // toward ads.
        keyButtons[1][6].setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    stopSecondaryStreams();
                }
                return true;
            }
        });

        //tune select button
        keyButtons[0][7].setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // The dialog is built anew on each press. Its ten buttons map to notePriority 0 to
                // 9, and only the first is open to unactivated users. Picking a tuning queues a
                // new SoundLoadTask, which replaces the 24 wire entries of instrumentSoundIds and
                // reloads the chords.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (!activated) {
                        showAdIfDue();
                    }
                    AlertDialog.Builder noteMenuBuilder = new AlertDialog.Builder(MainActivity.this);
                    View view = getLayoutInflater().inflate(R.layout.activity_note_priority, null);
                    noteMenuBuilder.setView(view);
                    noteMenuBuilder.setTitle("Tune Select");
                    final AlertDialog notePriorityDialog = noteMenuBuilder.create();
                    notePriorityDialog.show();

                    Button tune1 = (Button) view.findViewById(R.id.note_priority1);
                    Button tune2 = (Button) view.findViewById(R.id.note_priority2);
                    Button tune3 = (Button) view.findViewById(R.id.note_priority3);
                    Button tune4 = (Button) view.findViewById(R.id.note_priority4);
                    Button tune5 = (Button) view.findViewById(R.id.note_priority5);
                    Button tune6 = (Button) view.findViewById(R.id.note_priority6);
                    Button tune7 = (Button) view.findViewById(R.id.note_priority7);
                    Button tune8 = (Button) view.findViewById(R.id.note_priority8);
                    Button tune9 = (Button) view.findViewById(R.id.note_priority9);
                    Button tune10 = (Button) view.findViewById(R.id.note_priority10);

                    tune1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tuning 0 needs no activation.
                            notePriority = 0;
                            SoundLoadTask llTask = new SoundLoadTask();
                            // A fresh task each time, because an AsyncTask instance throws if
                            // executed a second time.
                            llTask.execute(notePriority);
                            notePriorityDialog.dismiss();
                        }
                    });

                    tune2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tunings 1 to 9 load only when activated; otherwise the premium
                            // dialog opens and notePriority keeps its old value.
                            if (activated) {
                                notePriority = 1;
                                SoundLoadTask llTask = new SoundLoadTask();
                                llTask.execute(notePriority);
                                notePriorityDialog.dismiss();
                            } else {
                                // The tune dialog is dismissed either way, after the premium
                                // dialog has been shown.
                                showPremiumDialog();
                                notePriorityDialog.dismiss();
                            }
                        }
                    });

                    tune3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (activated) {
                                // notePriority 2 selects case 2 in loadSounds.
                                notePriority = 2;
                                SoundLoadTask llTask = new SoundLoadTask();
                                llTask.execute(notePriority);
                                notePriorityDialog.dismiss();
                            } else {
                                showPremiumDialog();
                                notePriorityDialog.dismiss();
                            }
                        }
                    });

                    tune4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (activated) {
                                // notePriority 3 selects case 3, which falls through into the body
                                // it shares with case 4.
                                notePriority = 3;
                                SoundLoadTask llTask = new SoundLoadTask();
                                llTask.execute(notePriority);
                                notePriorityDialog.dismiss();
                            } else {
                                showPremiumDialog();
                                notePriorityDialog.dismiss();
                            }
                        }
                    });

                    tune5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (activated) {
                                // notePriority 4 runs the same body as 3, so the fourth and fifth
                                // tune buttons load identical samples.
                                notePriority = 4;
                                SoundLoadTask llTask = new SoundLoadTask();
                                llTask.execute(notePriority);
                                notePriorityDialog.dismiss();
                            } else {
                                showPremiumDialog();
                                notePriorityDialog.dismiss();
                            }
                        }
                    });

                    tune6.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (activated) {
                                // notePriority 5 selects case 5.
                                notePriority = 5;
                                SoundLoadTask llTask = new SoundLoadTask();
                                llTask.execute(notePriority);
                                notePriorityDialog.dismiss();
                            } else {
                                showPremiumDialog();
                                notePriorityDialog.dismiss();
                            }
                        }
                    });

                    tune7.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (activated) {
                                // notePriority 6 selects case 6.
                                notePriority = 6;
                                SoundLoadTask llTask = new SoundLoadTask();
                                llTask.execute(notePriority);
                                notePriorityDialog.dismiss();
                            } else {
                                showPremiumDialog();
                                notePriorityDialog.dismiss();
                            }
                        }
                    });

                    tune8.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (activated) {
                                // notePriority 7 selects case 7.
                                notePriority = 7;
                                SoundLoadTask llTask = new SoundLoadTask();
                                llTask.execute(notePriority);
                                notePriorityDialog.dismiss();
                            } else {
                                showPremiumDialog();
                                notePriorityDialog.dismiss();
                            }
                        }
                    });

                    tune9.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (activated) {
                                // notePriority 8 selects case 8.
                                notePriority = 8;
                                SoundLoadTask llTask = new SoundLoadTask();
                                llTask.execute(notePriority);
                                notePriorityDialog.dismiss();
                            } else {
                                showPremiumDialog();
                                notePriorityDialog.dismiss();
                            }
                        }
                    });

                    tune10.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (activated) {
                                // notePriority 9, the highest value the switch in loadSounds
                                // handles.
                                notePriority = 9;
                                SoundLoadTask llTask = new SoundLoadTask();
                                llTask.execute(notePriority);
                                notePriorityDialog.dismiss();
                            } else {
                                showPremiumDialog();
                                notePriorityDialog.dismiss();
                            }
                        }
                    });

                }
                return true;

            }
        });

        //pitch menu button
        keyButtons[0][8].setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (!activated) {
                        showAdIfDue();
                    }
                    // The pitch menu only sets pitchEnabled. It starts or stops no stream itself.
                    AlertDialog.Builder pitchMenuBuilder = new AlertDialog.Builder(MainActivity.this);
                    View view = getLayoutInflater().inflate(R.layout.activity_pitch_menu, null);
                    pitchMenuBuilder.setView(view);
                    final AlertDialog pitchMenuDialog = pitchMenuBuilder.create();
                    pitchMenuDialog.show();

                    // Each button only changes the shared flag and closes the dialog.
                    Button pitchEnable = (Button) view.findViewById(R.id.pitch_enable);
                    Button pitchDisable = (Button) view.findViewById(R.id.pitch_disable);


                    pitchEnable.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // adjustRate reads this flag; setting it does not change any stream
                            // that is already sounding.
                            pitchEnabled = true;
                            pitchMenuDialog.dismiss();
                        }
                    });

                    pitchDisable.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pitchEnabled = false;
                            pitchMenuDialog.dismiss();
                        }
                    });
                }

                return true;

            }
        });

        //rhythm menu button
        keyButtons[1][8].setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (!activated) {
                        showAdIfDue();
                    }
                    // The rhythm dialog offers 28 pads, numbered 0 to 27 in lastTouchedKey,
                    // matching the 28 entries of effectStreamIds.
                    AlertDialog.Builder drumMenuBuilder = new AlertDialog.Builder(MainActivity.this);
                    View view = getLayoutInflater().inflate(R.layout.activity_rhythm, null);
                    drumMenuBuilder.setView(view);

                    final AlertDialog drumPadDialog = drumMenuBuilder.create();
                    drumPadDialog.show();

                    Button drumPad1 = (Button) view.findViewById(R.id.rhythm_no1);
                    Button drumPad2 = (Button) view.findViewById(R.id.rhythm_no2);
                    Button drumPad3 = (Button) view.findViewById(R.id.rhythm_no3);
                    Button drumPad4 = (Button) view.findViewById(R.id.rhythm_no4);
                    Button drumPad5 = (Button) view.findViewById(R.id.rhythm_no5);
                    Button drumPad6 = (Button) view.findViewById(R.id.rhythm_no6);
                    Button drumPad7 = (Button) view.findViewById(R.id.rhythm_no7);
                    Button drumPad8 = (Button) view.findViewById(R.id.rhythm_no8);
                    Button drumPad9 = (Button) view.findViewById(R.id.rhythm_no9);
                    Button drumPad10 = (Button) view.findViewById(R.id.rhythm_no10);
                    Button drumPad11 = (Button) view.findViewById(R.id.rhythm_no11);
                    Button drumPad12 = (Button) view.findViewById(R.id.rhythm_no12);
                    Button drumPad13 = (Button) view.findViewById(R.id.rhythm_no13);
                    Button drumPad14 = (Button) view.findViewById(R.id.rhythm_no14);
                    Button drumPad15 = (Button) view.findViewById(R.id.rhythm_no15);
                    Button drumPad16 = (Button) view.findViewById(R.id.rhythm_no16);
                    Button drumPad17 = (Button) view.findViewById(R.id.rhythm_no17);
                    Button drumPad18 = (Button) view.findViewById(R.id.rhythm_no18);
                    Button drumPad19 = (Button) view.findViewById(R.id.rhythm_no19);
                    Button drumPad20 = (Button) view.findViewById(R.id.rhythm_no20);
                    Button drumPad21 = (Button) view.findViewById(R.id.rhythm_no21);
                    Button drumPad22 = (Button) view.findViewById(R.id.rhythm_no22);
                    Button drumPad23 = (Button) view.findViewById(R.id.rhythm_no23);
                    Button drumPad24 = (Button) view.findViewById(R.id.rhythm_no24);
                    Button drumPad25 = (Button) view.findViewById(R.id.rhythm_no25);
                    Button drumPad26 = (Button) view.findViewById(R.id.rhythm_no26);
                    Button drumPad27 = (Button) view.findViewById(R.id.rhythm_no27);
                    Button drumPad28 = (Button) view.findViewById(R.id.rhythm_no28);


                    // Pads 1 to 4 are open to every user. Loop -1 repeats the rhythm until
                    // stopTertiaryStreams, and the null check skips playing while onStop has
                    // released the pool.
                    drumPad1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // activePointer must be set before playTertiary reads it as the loop
                            // count.
                            activePointer = -1;
                            // Kept after the dialog closes, so the rhythm play key repeats this
                            // pad's rhythm.
                            lastTouchedKey = 0;
                            if (effectPool != null) {
                                playTertiary(lastTouchedKey);
                            }
                            drumPadDialog.dismiss();
                        }
                    });

                    // Pad 2 stores index 1 and plays it looping.
                    drumPad2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activePointer = -1;
                            lastTouchedKey = 1;
                            if (effectPool != null) {
                                playTertiary(lastTouchedKey);
                            }
                            drumPadDialog.dismiss();
                        }
                    });

                    // Pad 3 stores index 2.
                    drumPad3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activePointer = -1;
                            lastTouchedKey = 2;
                            if (effectPool != null) {
                                playTertiary(lastTouchedKey);
                            }
                            drumPadDialog.dismiss();
                        }
                    });

                    // Pad 4 stores index 3, the last pad without an activation check.
                    drumPad4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activePointer = -1;
                            lastTouchedKey = 3;
                            if (effectPool != null) {
                                playTertiary(lastTouchedKey);
                            }
                            drumPadDialog.dismiss();
                        }
                    });

                    // Pad 5 stores index 4. When activated it follows pads 1 to 4 exactly: loop
                    // -1, store the index, play if the pool exists, close.
                    drumPad5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activePointer = -1;
                            if (!activated) {
                                activePointer = 0;
                                showPremiumDialog();
                                playTertiary(lastTouchedKey);
                            }
                            lastTouchedKey = 4;
                            if (effectPool != null) {
                                playTertiary(lastTouchedKey);
                            }
                            drumPadDialog.dismiss();
                        }
                    });

                    // Pad 6 stores index 5; the activated path matches pad 5.
                    drumPad6.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activePointer = -1;
                            if (!activated) {
                                activePointer = 0;
                                showPremiumDialog();
                                playTertiary(lastTouchedKey);
                            }
                            lastTouchedKey = 5;
                            if (effectPool != null) {
                                playTertiary(lastTouchedKey);
                            }
                            drumPadDialog.dismiss();
                        }
                    });

                    // Pad 7 stores index 6.
                    drumPad7.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activePointer = -1;
                            if (!activated) {
                                activePointer = 0;
                                showPremiumDialog();
                                playTertiary(lastTouchedKey);
                            }
                            lastTouchedKey = 6;
                            if (effectPool != null) {
                                playTertiary(lastTouchedKey);
                            }
                            drumPadDialog.dismiss();
                        }
                    });

                    // Pad 8 stores index 7.
                    drumPad8.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activePointer = -1;
                            if (!activated) {
                                activePointer = 0;
                                showPremiumDialog();
                                playTertiary(lastTouchedKey);
                            }
                            lastTouchedKey = 7;
                            if (effectPool != null) {
                                playTertiary(lastTouchedKey);
                            }
                            drumPadDialog.dismiss();
                        }
                    });

                    // Pad 9 stores index 8.
                    drumPad9.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activePointer = -1;
                            if (!activated) {
                                activePointer = 0;
                                showPremiumDialog();
                                playTertiary(lastTouchedKey);
                            }
                            lastTouchedKey = 8;
                            if (effectPool != null) {
                                playTertiary(lastTouchedKey);
                            }
                            drumPadDialog.dismiss();
                        }
                    });

                    // Pad 10 stores index 9.
                    drumPad10.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activePointer = -1;
                            if (!activated) {
                                activePointer = 0;
                                showPremiumDialog();
                                playTertiary(lastTouchedKey);
                            }
                            lastTouchedKey = 9;
                            if (effectPool != null) {
                                playTertiary(lastTouchedKey);
                            }
                            drumPadDialog.dismiss();
                        }
                    });

                    // Pad 11 stores index 10.
                    drumPad11.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activePointer = -1;
                            if (!activated) {
                                activePointer = 0;
                                showPremiumDialog();
                                playTertiary(lastTouchedKey);
                            }
                            lastTouchedKey = 10;
                            if (effectPool != null) {
                                playTertiary(lastTouchedKey);
                            }
                            drumPadDialog.dismiss();
                        }
                    });

                    // Pad 12 stores index 11.
                    drumPad12.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activePointer = -1;
                            if (!activated) {
                                activePointer = 0;
                                showPremiumDialog();
                                playTertiary(lastTouchedKey);
                            }
                            lastTouchedKey = 11;
                            if (effectPool != null) {
                                playTertiary(lastTouchedKey);
                            }
                            drumPadDialog.dismiss();
                        }
                    });

                    // Pad 13 stores index 12.
                    drumPad13.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activePointer = -1;
                            if (!activated) {
                                activePointer = 0;
                                showPremiumDialog();
                                playTertiary(lastTouchedKey);
                            }
                            lastTouchedKey = 12;
                            if (effectPool != null) {
                                playTertiary(lastTouchedKey);
                            }
                            drumPadDialog.dismiss();
                        }
                    });

                    // Pad 14 stores index 13.
                    drumPad14.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activePointer = -1;
                            if (!activated) {
                                activePointer = 0;
                                showPremiumDialog();
                                playTertiary(lastTouchedKey);
                            }
                            lastTouchedKey = 13;
                            if (effectPool != null) {
                                playTertiary(lastTouchedKey);
                            }
                            drumPadDialog.dismiss();
                        }
                    });

                    // Pad 15 stores index 14.
                    drumPad15.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activePointer = -1;
                            if (!activated) {
                                activePointer = 0;
                                showPremiumDialog();
                                playTertiary(lastTouchedKey);
                            }
                            lastTouchedKey = 14;
                            if (effectPool != null) {
                                playTertiary(lastTouchedKey);
                            }
                            drumPadDialog.dismiss();
                        }
                    });

                    // Pad 16 stores index 15.
                    drumPad16.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activePointer = -1;
                            if (!activated) {
                                activePointer = 0;
                                showPremiumDialog();
                                playTertiary(lastTouchedKey);
                            }
                            lastTouchedKey = 15;
                            if (effectPool != null) {
                                playTertiary(lastTouchedKey);
                            }
                            drumPadDialog.dismiss();
                        }
                    });

                    // Pad 17 stores index 16.
                    drumPad17.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activePointer = -1;
                            if (!activated) {
                                activePointer = 0;
                                showPremiumDialog();
                                playTertiary(lastTouchedKey);
                            }
                            lastTouchedKey = 16;
                            if (effectPool != null) {
                                playTertiary(lastTouchedKey);
                            }
                            drumPadDialog.dismiss();
                        }
                    });

                    // Pad 18 stores index 17.
                    drumPad18.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activePointer = -1;
                            if (!activated) {
                                activePointer = 0;
                                showPremiumDialog();
                                playTertiary(lastTouchedKey);
                            }
                            lastTouchedKey = 17;
                            if (effectPool != null) {
                                playTertiary(lastTouchedKey);
                            }
                            drumPadDialog.dismiss();
                        }
                    });

                    // Pad 19 stores index 18.
                    drumPad19.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activePointer = -1;
                            if (!activated) {
                                activePointer = 0;
                                showPremiumDialog();
                                playTertiary(lastTouchedKey);
                            }
                            lastTouchedKey = 18;
                            if (effectPool != null) {
                                playTertiary(lastTouchedKey);
                            }
                            drumPadDialog.dismiss();
                        }
                    });

                    // Pad 20 stores index 19.
                    drumPad20.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activePointer = -1;
                            if (!activated) {
                                activePointer = 0;
                                showPremiumDialog();
                                playTertiary(lastTouchedKey);
                            }
                            lastTouchedKey = 19;
                            if (effectPool != null) {
                                playTertiary(lastTouchedKey);
                            }
                            drumPadDialog.dismiss();

                        }
                    });

                    // Pad 21 stores index 20.
                    drumPad21.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activePointer = -1;
                            if (!activated) {
                                activePointer = 0;
                                showPremiumDialog();
                                playTertiary(lastTouchedKey);
                            }
                            lastTouchedKey = 20;
                            if (effectPool != null) {
                                playTertiary(lastTouchedKey);
                            }
                            drumPadDialog.dismiss();
                        }
                    });

                    // Pad 22 stores index 21.
                    drumPad22.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activePointer = -1;
                            if (!activated) {
                                activePointer = 0;
                                showPremiumDialog();
                                playTertiary(lastTouchedKey);
                            }
                            lastTouchedKey = 21;
                            if (effectPool != null) {
                                playTertiary(lastTouchedKey);
                            }
                            drumPadDialog.dismiss();
                        }
                    });

                    // Pad 23 stores index 22.
                    drumPad23.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activePointer = -1;
                            if (!activated) {
                                activePointer = 0;
                                showPremiumDialog();
                                playTertiary(lastTouchedKey);
                            }
                            lastTouchedKey = 22;
                            if (effectPool != null) {
                                playTertiary(lastTouchedKey);
                            }
                            drumPadDialog.dismiss();
                        }
                    });

                    // Pad 24 stores index 23.
                    drumPad24.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activePointer = -1;
                            if (!activated) {
                                activePointer = 0;
                                showPremiumDialog();
                                playTertiary(lastTouchedKey);
                            }
                            lastTouchedKey = 23;
                            if (effectPool != null) {
                                playTertiary(lastTouchedKey);
                            }
                            drumPadDialog.dismiss();

                        }
                    });

                    // Pad 25 stores index 24.
                    drumPad25.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activePointer = -1;
                            if (!activated) {
                                activePointer = 0;
                                showPremiumDialog();
                                playTertiary(lastTouchedKey);
                            }
                            lastTouchedKey = 24;
                            if (effectPool != null) {
                                playTertiary(lastTouchedKey);
                            }
                            drumPadDialog.dismiss();
                        }
                    });

                    // Pad 26 stores index 25.
                    drumPad26.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activePointer = -1;
                            if (!activated) {
                                activePointer = 0;
                                showPremiumDialog();
                                playTertiary(lastTouchedKey);
                            }
                            lastTouchedKey = 25;
                            if (effectPool != null) {
                                playTertiary(lastTouchedKey);
                            }
                            drumPadDialog.dismiss();
                        }
                    });

                    // Pad 27 stores index 26.
                    drumPad27.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activePointer = -1;
                            if (!activated) {
                                activePointer = 0;
                                showPremiumDialog();
                                playTertiary(lastTouchedKey);
                            }
                            lastTouchedKey = 26;
                            if (effectPool != null) {
                                playTertiary(lastTouchedKey);
                            }
                            drumPadDialog.dismiss();
                        }
                    });

                    // Pad 28 stores index 27, the last slot of effectStreamIds and the highest key
                    // LoadSoundsTask puts.
                    drumPad28.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            activePointer = -1;
                            if (!activated) {
                                activePointer = 0;
                                showPremiumDialog();
                                playTertiary(lastTouchedKey);
                            }
                            lastTouchedKey = 27;
                            if (effectPool != null) {
                                playTertiary(lastTouchedKey);
                            }
                            drumPadDialog.dismiss();
                        }
                    });
                }

                return true;

            }
        });

        //rhythm play
        keyButtons[1][9].setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Replays the stored rhythm with the current activePointer; after a pad set it
                    // to -1, the rhythm loops until stopped.
                    playTertiary(lastTouchedKey);
                }
                return true;

            }
        });

        keyButtons[1][7].setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Stops all 28 rhythm ids, whichever pad started them.
                    stopTertiaryStreams();
                }
                return true;

            }
        });

        //settings menu button
        keyButtons[0][9].setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Each press builds a new dialog and reads the current volumes and rate for its
                // labels. The clicks change the shared fields and also apply them to stream ids
                // already recorded, so a sounding note, chord or rhythm changes at once.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (!activated) {
                        showAdIfDue();
                    }
                    AlertDialog.Builder settingsBuilder = new AlertDialog.Builder(MainActivity.this);
                    View view = getLayoutInflater().inflate(R.layout.activity_setting, null);
                    settingsBuilder.setView(view);

                    final AlertDialog settingsDialog = settingsBuilder.create();
                    settingsDialog.show();

                    Button incrInst = (Button) view.findViewById(R.id.incr_inst_vol);
                    Button decrInst = (Button) view.findViewById(R.id.decr_inst_vol);

                    // Volumes are shown scaled by 10 and rounded to an int, so 0.7 is shown as 7
                    // and 1.0 as 10.
                    int normalizedVolume = Math.round(instrumentVolume * 10);

                    incrInst.setText("+ INST VOL " + normalizedVolume);
                    decrInst.setText("- INST VOL " + normalizedVolume);

                    incrInst.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Example: 0.7f plus 0.1f may not be exactly 0.8 in float, but
                            // Math.round turns 7.99 or 8.01 into 8, so the drift never reaches the
                            // label. The clamp holds the value at 1, shown as 10.
                            instrumentVolume += 0.1f;
                            if (instrumentVolume > 1) {
                                instrumentVolume = 1f;
                            }

                            int normalizedVolume = Math.round(instrumentVolume * 10);

                            // Fresh lookups from the dialog view; they find the same two buttons
                            // as the outer variables.
                            Button incrInst = (Button) view.findViewById(R.id.incr_inst_vol);
                            Button decrInst = (Button) view.findViewById(R.id.decr_inst_vol);

                            incrInst.setText("+ INST VOL " + normalizedVolume);
                            decrInst.setText("- INST VOL " + normalizedVolume);

                            // Only slots 0 to 23, the wire keys at startKey 0, get the new volume.
                            // Notes played later take it from instrumentVolume inside playPrimary.
                            for (int i = 0; i < 24; i++) {
                                instrumentPool.setVolume(instrumentStreamIds[i], instrumentVolume,
                                        instrumentVolume);
                            }

                        }
                    });

                    decrInst.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            instrumentVolume -= 0.1f;
                            // Floor of 0.1, so this dialog never silences the instrument fully;
                            // the label stops at 1.
                            if (instrumentVolume < 0.1f) {
                                instrumentVolume = 0.1f;
                            }

                            int normalizedVolume = Math.round(instrumentVolume * 10);

                            Button incrInst = (Button) view.findViewById(R.id.incr_inst_vol);
                            Button decrInst = (Button) view.findViewById(R.id.decr_inst_vol);

                            incrInst.setText("+ INST VOL " + normalizedVolume);
                            decrInst.setText("- INST VOL " + normalizedVolume);

                            for (int i = 0; i < 24; i++) {
                                instrumentPool.setVolume(instrumentStreamIds[i], instrumentVolume,
                                        instrumentVolume);
                            }

                        }
                    });

                    Button incrRhythm = (Button) view.findViewById(R.id.incr_rhythm_vol);
                    Button decrRhythm = (Button) view.findViewById(R.id.decr_rhythm_vol);

                    // The rhythm label starts at 10 for the default volume of 1.0.
                    int normalizedVolRhythm = Math.round(effectVolume * 10);

                    incrRhythm.setText("+ RTM VOL " + normalizedVolRhythm);
                    decrRhythm.setText("- RTM VOL " + normalizedVolRhythm);

                    incrRhythm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Rhythm volume follows the same 0.1 to 1.0 range. Here the loop
                            // covers all 28 slots of effectStreamIds.
                            effectVolume += 0.1f;
                            if (effectVolume > 1) {
                                effectVolume = 1f;
                            }

                            int normalizedVolRhythm = Math.round(effectVolume * 10);

                            Button incrRhythm = (Button) view.findViewById(R.id.incr_rhythm_vol);
                            Button decrRhythm = (Button) view.findViewById(R.id.decr_rhythm_vol);

                            incrRhythm.setText("+ RTM VOL " + normalizedVolRhythm);
                            decrRhythm.setText("- RTM VOL " + normalizedVolRhythm);

                            for (int i = 0; i < effectStreamIds.length; i++) {
                                effectPool.setVolume(effectStreamIds[i], effectVolume,
                                        effectVolume);
                            }

                        }
                    });

                    decrRhythm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            effectVolume -= 0.1f;
                            // Same 0.1 floor as the instrument volume.
                            if (effectVolume < 0.1f) {
                                effectVolume = 0.1f;
                            }

                            int normalizedVolRhythm = Math.round(effectVolume * 10);

                            Button incrRhythm = (Button) view.findViewById(R.id.incr_rhythm_vol);
                            Button decrRhythm = (Button) view.findViewById(R.id.decr_rhythm_vol);

                            incrRhythm.setText("+ RTM VOL " + normalizedVolRhythm);
                            decrRhythm.setText("- RTM VOL " + normalizedVolRhythm);

                            for (int i = 0; i < effectStreamIds.length; i++) {
                                effectPool.setVolume(effectStreamIds[i], effectVolume,
                                        effectVolume);
                            }

                        }
                    });

                    Button incrAcc = (Button) view.findViewById(R.id.incr_acc_vol);
                    Button decrAcc = (Button) view.findViewById(R.id.decr_acc_vol);

                    // The accompaniment default of 0.6 shows as 6.
                    int normalizedVolume2 = Math.round(accompVolume * 10);

                    incrAcc.setText("+ ACC VOL " + normalizedVolume2);
                    decrAcc.setText("- ACC VOL " + normalizedVolume2);

                    incrAcc.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            accompVolume += 0.1f;
                            if (accompVolume > 1) {
                                accompVolume = 1f;
                            }

                            int normalizedVolume2 = Math.round(accompVolume * 10);

                            Button incrAcc = (Button) view.findViewById(R.id.incr_acc_vol);
                            Button decrAcc = (Button) view.findViewById(R.id.decr_acc_vol);

                            incrAcc.setText("+ ACC VOL " + normalizedVolume2);
                            decrAcc.setText("- ACC VOL " + normalizedVolume2);

                            // All 13 chord slots are updated, one for each chord number.
                            for (int i = 0; i < accompStreamIds.length; i++) {
                                accompPool.setVolume(accompStreamIds[i], accompVolume,
                                        accompVolume);
                            }
                        }

                    });

                    decrAcc.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            accompVolume -= 0.1f;
                            if (accompVolume < 0.1f) {
                                accompVolume = 0.1f;
                            }

                            int normalizedVolume2 = Math.round(accompVolume * 10);

                            Button incrAcc = (Button) view.findViewById(R.id.incr_acc_vol);
                            Button decrAcc = (Button) view.findViewById(R.id.decr_acc_vol);

                            incrAcc.setText("+ ACC VOL " + normalizedVolume2);
                            decrAcc.setText("- ACC VOL " + normalizedVolume2);

                            for (int i = 0; i < accompStreamIds.length; i++) {
                                accompPool.setVolume(accompStreamIds[i], accompVolume,
                                        accompVolume);
                            }
                        }
                    });

                    Button incrPitch = (Button) view.findViewById(R.id.incr_transpose);
                    Button decrPitch = (Button) view.findViewById(R.id.decr_transpose);

                    // The rate is shown as a percentage: 1.0 as 100, the 0.8 floor as 80 and the
                    // 1.2 ceiling as 120.
                    int normalizedPitch = Math.round(baseRate * 100);
                    incrPitch.setText("+ Transpose " + normalizedPitch);
                    decrPitch.setText("- Transpose " + normalizedPitch);
                    incrPitch.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Example: three presses from 1.0 give about 1.03, shown as 103; any
                            // float error in the sum is hidden by Math.round.
                            baseRate += 0.01f;
                            if (baseRate > 1.2f) {
                                baseRate = 1.2f;
                            }
                            int baseNormal = Math.round(baseRate * 100);
                            Button incrPitch = (Button) view.findViewById(R.id.incr_transpose);
                            Button decrPitch = (Button) view.findViewById(R.id.decr_transpose);
                            incrPitch.setText("+ Transpose " + baseNormal);
                            decrPitch.setText("- Transpose " + baseNormal);

                            // Sounding wire and chord streams are retuned at once; rhythm streams
                            // keep rate 1f because playTertiary fixes it.
                            for (int i = 0; i < 24; i++) {
                                instrumentPool.setRate(instrumentStreamIds[i], baseRate);
                            }

                            for (int i = 0; i < accompStreamIds.length; i++) {
                                accompPool.setRate(accompStreamIds[i], baseRate);
                            }
                        }
                    });

                    decrPitch.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            baseRate -= 0.01f;
                            // Lower bound of 0.8, shown as 80.
                            if (baseRate < 0.8f) {
                                baseRate = 0.8f;
                            }
                            int baseNormal = Math.round(baseRate * 100);
                            Button incrPitch = (Button) view.findViewById(R.id.incr_transpose);
                            Button decrPitch = (Button) view.findViewById(R.id.decr_transpose);
                            incrPitch.setText("+ Transpose " + baseNormal);
                            decrPitch.setText("- Transpose " + baseNormal);

                            for (int i = 0; i < 24; i++) {
                                instrumentPool.setRate(instrumentStreamIds[i], baseRate);
                            }

                            for (int i = 0; i < accompStreamIds.length; i++) {
                                accompPool.setRate(accompStreamIds[i], baseRate);
                            }

                        }
                    });
                }
                return true;

            }
        });

        // website link button
        keyButtons[1][10].setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Stops sound from all three pools before leaving the app view: wires 0 to 23,
                // then chords, then rhythms, then hands the link to whatever app handles it.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    for (int i = 0; i < 24; i++) {
                        instrumentPool.stop(instrumentStreamIds[i]);
                    }

                    stopSecondaryStreams();
                    stopTertiaryStreams();
                    openUrl("http://www.publisher.example");
                }

                return true;
            }
        });
    }


	/**
	 * Receives each outcome of the purchase flow: from showPremiumDialog when the buy intent
	 * cannot start, and from onActivityResult once it returns. In every shown call a null purchase
	 * comes only with a nonzero code, so the sku check below always has a purchase to read.
	 */
	public IabHelper.OnPurchaseFinishedListener purchaseFinishedListener = new IabHelper.OnPurchaseFinishedListener() {
		@Override
		public void onPurchaseFinished(BillingResult result, Purchase purchase) {
			// Any nonzero code, the user cancelling included, clears activation and opens the
			// dialog whose only ways out end the process.
			if (result.responseCode != 0) {
				// handle error
				Log.d("Main Activity", "Error purchasing: " + result);
				showActivationFailed();
				return;
			}
			else if (purchase.sku.equals(app_id)) {
				activated = true;
				removeAdView();

				// Written at once so the next onCreate already starts without ads.
				prefsEditor.putBoolean("santooractdat", activated);
				prefsEditor.commit();
				// Both handlers are empty, so closing this dialog only dismisses it.
				new AlertDialog.Builder(MainActivity.this)
						.setMessage("congradulations\nyour app is activated now\nyou wont see any ads in your app from now on\n")
						.setPositiveButton("ok", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int k) {
							}
						}).setOnCancelListener(new DialogInterface.OnCancelListener() {
							public void onCancel(DialogInterface dialog) {
							}
						}).show();
			}
			else {
				showActivationFailed();
			}

			// Repeats the persist step for the success case. After a failure activated is false,
			// and showActivationFailed has already stored false.
			if (activated) {
				removeAdView();

				prefsEditor.putBoolean("santooractdat", activated);
				prefsEditor.commit();
			}
		}
	};

	// Plays every key that a touch begun on one key slides over. The slot of the key the touch began
	// on holds the last key it played.
	public void handleKeyTouch(MotionEvent event, int key) {
		// Only the gesture's first move fixes touchStartKey; later moves keep it even though key
		// then holds the slid-to key.
		if (!keyHeld) {
			keyHeld = true;
			touchStartKey = key;
		}
		// The coordinates are relative to the view that got ACTION_DOWN; adding that key's rect
		// left and top moves them into the frame of keyRects. Example: rect 3 has left 40 and top
		// 0, and a touch at x 25 tests the point 65.
		int x = (int) event.getX();
		int y = (int) event.getY();

		// Scans the 24 key rects. keyRects must already be filled by onWindowFocusChanged, since
		// each entry is dereferenced.
		for (int n = 0; n < 24; n++) {
			if (keyRects[n].contains(x + keyRects[touchStartKey].left, y + keyRects[touchStartKey].top)) {
				// Example: a gesture that began on key 3 enters rect 4; activeKeys[3] is 3, so key
				// 4 plays and activeKeys[3] becomes 4. More moves inside rect 4 play nothing, and
				// returning to rect 3 plays key 3 again.
				if (activeKeys[touchStartKey] != n) {
					if (stopOnSlide) {
						for (int i = 0; i < 24; i++)
							instrumentPool.stop(instrumentStreamIds[i]);
					}
					// Loop 0 and the current baseRate, matching what a wire's ACTION_DOWN plays.
					playPrimary(n, baseRate, 0);
					activeKeys[touchStartKey] = n;
				}
			}
		}
	}

	/**
	 * Called by chord and menu keys. With an interval of 5 the counter counts 1 to 5 without
	 * effect; the sixth call resets it to 0 and shows the interstitial only if it has loaded. An
	 * ad that is not ready is skipped, not retried, until the counter passes 5 again.
	 */
	public void showAdIfDue() {
		// every few calls, show the interstitial ad unless the app is activated
		ad_display_counter++;

		if (ad_display_counter > ad_display_interval) {
			ad_display_counter = 0;
			if (!activated && interstitialAd.isLoaded()) {
				interstitialAd.show();
				// The banner is asked for a new ad each time an interstitial is shown.
				AdRequest adRequest = new AdRequest.Builder().build();
				adView.loadAd(adRequest);
			}
		}
	}

	/**
	 * Each call starts a new load. The listener set in onCreate calls this again after every close
	 * or failed load, so requests continue for as long as the activity lives and the ads keep
	 * closing or failing.
	 */
	public final void requestNewInterstitial() {
		AdRequest.Builder builder = new AdRequest.Builder();
		builder.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID");
		interstitialAd.loadAd(builder.build());
	}

	/**
	 * Inline form of the helper's result handling. Only a result whose requestCode equals
	 * helper.requestCode, set by showPremiumDialog, is handled, and every handled path reports
	 * through helper.purchaseListener when it is set. The activation flag is persisted at the end
	 * whenever it is true.
	 */
	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.d("Main Activity", "onActivityResult(" + requestCode + "," + resultCode + "," + data);

		// Let the billing helper's logic handle purchase results
		IabHelper helper = billing;
		boolean handled = false;
		if (requestCode == helper.requestCode) {
			helper.checkNotDisposed();
			helper.checkSetupDone("handleActivityResult");
			// Ends the async operation that showPremiumDialog left open when it launched the buy
			// intent.
			helper.flagEndAsync();
			// A missing data intent reports -1002 with no purchase.
			if (data == null) {
				helper.logError("Null data in IAB activity result.");
				BillingResult result = new BillingResult(-1002, "Null data in IAB result");
				if (helper.purchaseListener != null) {
					helper.purchaseListener.onPurchaseFinished(result, null);
				}
			}
			else {
				// getExtras() must be non-null here. The response code may come as Integer or
				// Long, a missing one counts as 0, and any other type throws a RuntimeException.
				Object responseObject = data.getExtras().get("RESPONSE_CODE");
				int responseCode;
				if (responseObject == null) {
					helper.logError("Intent with no response code, assuming OK (known issue)");
					responseCode = 0;
				}
				else if (responseObject instanceof Integer) {
					responseCode = (Integer) responseObject;
				}
				else if (responseObject instanceof Long) {
					// A Long code is narrowed to int by the cast.
					responseCode = (int) ((Long) responseObject).longValue();
				}
				else {
					helper.logError("Unexpected type for intent response code.");
					helper.logError(responseObject.getClass().getName());
					throw new RuntimeException(new StringBuilder("Unexpected type for intent response code: ")
							.append(responseObject.getClass().getName()).toString());
				}
				// Either string may be null; they are checked only in the success branch.
				String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
				String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");

				// -1 is Activity.RESULT_OK, 0 is Activity.RESULT_CANCELED
				if (resultCode == -1 && responseCode == 0) {
					if (helper.debugLog) {
						Log.d(helper.debugTag, "Successful resultcode from purchase activity.");
					}
					helper.logDebug("Purchase data: " + purchaseData);
					helper.logDebug("Data signature: " + dataSignature);
					helper.logDebug("Extras: " + data.getExtras());
					helper.logDebug("Expected item type: " + helper.purchasingItemType);
					// Purchase parses purchaseData as JSON; a JSONException is caught below and
					// reports -1002 with no purchase.
					if (purchaseData != null && dataSignature != null) {
						try {
							Purchase purchase = new Purchase(helper.purchasingItemType, purchaseData, dataSignature);
							String sku = purchase.sku;
							// When this check returns false, the listener gets -1003 along with
							// the purchase object, so it sees a nonzero code and handles the
							// purchase as failed.
							if (!xm1.a(helper.signatureBase64, purchaseData, dataSignature)) {
								helper.logError("Purchase signature verification FAILED for sku " + sku);
								BillingResult result = new BillingResult(-1003, "Signature verification failed for sku " + sku);
								if (helper.purchaseListener != null) {
									helper.purchaseListener.onPurchaseFinished(result, purchase);
								}
							}
							else {
								if (helper.debugLog) {
									Log.d(helper.debugTag, "Purchase signature successfully verified.");
								}
								if (helper.purchaseListener != null) {
									// The only path that reports code 0, and it always comes with
									// a purchase.
									BillingResult result = new BillingResult(0, "Success");
									helper.purchaseListener.onPurchaseFinished(result, purchase);
								}
							}
						}
						catch (JSONException e) {
							helper.logError("Failed to parse purchase data.");
							e.printStackTrace();
							BillingResult result = new BillingResult(-1002, "Failed to parse purchase data.");
							if (helper.purchaseListener != null) {
								helper.purchaseListener.onPurchaseFinished(result, null);
							}
						}
					}
					else {
						// Result OK but a missing string reports -1008.
						helper.logError("BUG: either purchaseData or dataSignature is null.");
						helper.logDebug("Extras: " + data.getExtras().toString());
						BillingResult result = new BillingResult(-1008, "IAB returned null purchaseData or dataSignature");
						if (helper.purchaseListener != null) {
							helper.purchaseListener.onPurchaseFinished(result, null);
						}
					}
				}
				else if (resultCode == -1) {
					helper.logDebug("Result code was OK but in-app billing response was not OK: "
							+ IabHelper.getResponseDesc(responseCode));
					if (helper.purchaseListener != null) {
						BillingResult result = new BillingResult(responseCode, "Problem purchashing item.");
						helper.purchaseListener.onPurchaseFinished(result, null);
					}
				}
				else if (resultCode == 0) {
					helper.logDebug("Purchase canceled - Response: " + IabHelper.getResponseDesc(responseCode));
					BillingResult result = new BillingResult(-1005, "User canceled.");
					if (helper.purchaseListener != null) {
						helper.purchaseListener.onPurchaseFinished(result, null);
					}
				}
				else {
					helper.logError("Purchase failed. Result code: " + Integer.toString(resultCode) + ". Response: "
							+ IabHelper.getResponseDesc(responseCode));
					BillingResult result = new BillingResult(-1006, "Unknown purchase response.");
					if (helper.purchaseListener != null) {
						helper.purchaseListener.onPurchaseFinished(result, null);
					}
				}
			}
			// Reached after every branch that did not throw.
			handled = true;
		}

		if (!handled) {
			// not handled by the billing logic
			super.onActivityResult(requestCode, resultCode, data);
		}
		else {
			Log.d("Main Activity", "onActivityResult handled by IABUtil.");
		}
		// Runs for every result, matched or not: a true flag removes the banner and is stored
		// again.
		if (activated) {
			removeAdView();

			prefsEditor.putBoolean("santooractdat", activated);
			prefsEditor.commit();
		}
	}

	@Override
	public void onDestroy() {
		// Marks the helper disposed and drops its references, so a later checkNotDisposed call
		// fails instead of using a dead service. A bound connection is unbound even when the
		// service has not connected yet or has disconnected.
		super.onDestroy();
		// dispose the billing helper and unbind from the billing service
		IabHelper helper = billing;
		if (helper != null) {
			if (helper.debugLog) {
				Log.d(helper.debugTag, "Disposing.");
			}
			// Cleared before unbinding, so checkSetupDone fails from here on.
			helper.setupDone = false;
			if (helper.serviceConnection != null) {
				if (helper.debugLog) {
					Log.d(helper.debugTag, "Unbinding from service.");
				}
				Context context = helper.context;
				if (context != null) {
					context.unbindService(helper.serviceConnection);
				}
			}
			helper.disposed = true;
			helper.context = null;
			helper.serviceConnection = null;
			helper.service = null;
			helper.purchaseListener = null;
		}
		// With the field null, no later listener can reach the disposed helper through it.
		billing = null;
	}
	
	/**
	 * Offers the single activation product. The neutral button runs the purchase launch inline: on
	 * success it leaves the helper busy and stores the request code, listener and item type that
	 * onActivityResult needs; on any failure it clears the busy flag and reports to
	 * purchaseFinishedListener, which opens the exit dialog.
	 */
	public void showPremiumDialog() {

		AlertDialog.Builder builder = new AlertDialog.Builder(
				MainActivity.this);
						builder.setTitle("Get Premium");
			builder.setMessage(
					"Unfortunately you don't have access to this function\n"
							+ "to have access to all of app capabilities , use the link below\n"
							+ "this way all of the ads will be removed from your app as well\n"
							+ "do it right now\n"
							+ "if you have already activated the app and your see this message again , repeat the activation . no extra money is needed\n");

		builder.setNeutralButton("activate the app",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						IabHelper helper = billing;
						IabHelper.OnPurchaseFinishedListener listener = purchaseFinishedListener;
						helper.checkNotDisposed();
						helper.checkSetupDone("launchPurchaseFlow");
						// flagStartAsync comes after both checks, so a rejected launch never marks
						// the helper busy; each failure path below calls flagEndAsync before
						// reporting.
						helper.flagStartAsync("launchPurchaseFlow");
						BillingResult result;
						try {
							helper.logDebug("Constructing buy intent for " + "saz_santoor_activation1"
									+ ", item type: " + "inapp");
							// Uses billing API version 3, item type inapp, the activation sku
							// literal and a fixed payload string. A RemoteException from the
							// service goes to the last catch.
							Bundle buyIntentBundle = helper.service.getBuyIntent(3,
									helper.context.getPackageName(), "saz_santoor_activation1", "inapp",
									"payload-string");
							// A nonzero response skips the launch and falls to the error report
							// below.
							int response = helper.getResponseCodeFromBundle(buyIntentBundle);
							if (response == 0) {
								PendingIntent pendingIntent = (PendingIntent) buyIntentBundle
										.getParcelable("BUY_INTENT");
								helper.logDebug("Launching buy intent for " + "saz_santoor_activation1"
										+ ". Request code: " + ACTIVATION_REQUEST_CODE);
								// All three fields must be set before the intent starts, because
								// onActivityResult compares requestCode and then uses the listener
								// and the item type.
								helper.requestCode = ACTIVATION_REQUEST_CODE;
								helper.purchaseListener = listener;
								helper.purchasingItemType = "inapp";
								// The empty Intent adds nothing to the buy intent, and the three
								// zeros are the flag mask, flag values and extra flags, so no
								// flags are changed.
								startIntentSenderForResult(pendingIntent.getIntentSender(),
										ACTIVATION_REQUEST_CODE, new Intent(), 0, 0, 0);
								// Returns without flagEndAsync; the helper stays busy until
								// onActivityResult ends the operation.
								return;
							}
							helper.logError("Unable to buy item, Error response: "
									+ IabHelper.getResponseDesc(response));
							helper.flagEndAsync();
							result = new BillingResult(response, "Unable to buy item");
							if (listener != null) {
								listener.onPurchaseFinished(result, null);
							}
						}
						catch (IntentSender.SendIntentException e)
						{
							helper.logError("SendIntentException while launching purchase flow for sku "
									+ "saz_santoor_activation1");
							e.printStackTrace();
							helper.flagEndAsync();
							// A failed send reports -1004 after clearing the busy flag.
							result = new BillingResult(-1004, "Failed to send intent.");
							if (listener != null) {
								listener.onPurchaseFinished(result, null);
							}
						}
						catch (RemoteException e)
						{
							helper.logError("RemoteException while launching purchase flow for sku "
									+ "saz_santoor_activation1");
							e.printStackTrace();
							helper.flagEndAsync();
							// A failed service call reports -1001 after clearing the busy flag.
							result = new BillingResult(-1001, "Remote exception while starting purchase flow");
							if (listener != null) {
								listener.onPurchaseFinished(result, null);
							}
						}
					}
				});
		// Return and cancel only close the dialog; activation and the flag stay as they were.
		builder.setNegativeButton("Return",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				});

		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}	
	public void updateDragSpeed() {
		// Example: dragStart = 100, dragPosition = 120 gives 0.025. dragPosition = 200 gives 0.125,
		// which is clamped to 0.05, so any difference beyond 40 saturates.
		dragSpeed = (dragPosition - dragStart) / 800f;
		// Example on the other side: dragPosition 0 after a start of 100 gives -0.125, clamped to
		// -0.05.
		if (dragSpeed > 0.05f)
			dragSpeed = 0.05f;
		if (dragSpeed < -0.05f)
			dragSpeed = -0.05f;

	}
	/**
	 * With baseRate at its 1.2 ceiling a full drag gives 1.25, and at the 0.8 floor 0.75; both lie
	 * inside SoundPool's 0.5 to 2.0 rate range.
	 */
	public void adjustRate(int i) {

		// Only retunes when enabled. It uses the same i + startKey slot that playPrimary() stored,
		// so with baseRate 1.0 the rate stays within 0.95 to 1.05.
		if (pitchEnabled)
			instrumentPool.setRate(instrumentStreamIds[i + startKey],
					baseRate + dragSpeed);

	}
	/**
	 * Every caller in this class passes baseRate and loop -1, so each chord repeats until
	 * stopSecondaryStreams stops it.
	 */
	public void playSecondary(int key, float rate, int loop) {
		// key must be 0 to 12 and mapped. The stream id is kept so stopSecondaryStreams can stop it.
		accompStreamIds[key] = accompPool.play(
				accompSoundIds.get(key), accompVolume, accompVolume, 1,
				loop, rate);
	}
	/**
	 * Stops by the last id stored for each of the 13 chords; a chord never played still holds its
	 * initial id of 0.
	 */
	public void stopSecondaryStreams() {
		for (int i = 0; i < 13; i++)
			accompPool.stop(accompStreamIds[i]);
	}
	/**
	 * Walks all 28 rhythm ids, the full length of effectStreamIds.
	 */
	public void stopTertiaryStreams() {
		for (int i = 0; i < 28; i++)
			effectPool.stop(effectStreamIds[i]);
	}
	/**
	 * i is a rhythm index 0 to 27 with an entry in effectSoundIds. Rhythms always play at rate 1f,
	 * so the transpose setting never reaches them.
	 */
	public void playTertiary(int i) {
		// activePointer is passed as the loop count. At its initial -1 the sound repeats until
		// stopTertiaryStreams stops it.
		effectStreamIds
				[i] = effectPool.play(
						effectSoundIds.get(i),
						effectVolume, effectVolume, 1, activePointer,
						1f);
	}
	/**
	 * Callers in this class pass loop 0, so each note plays once; priority 1 matches the chords
	 * and rhythms.
	 */
	public void playPrimary(int key, float rate, int loop) {
		// key + startKey must be below 36 and present in the notes map. A missing key makes get()
		// return null, and unboxing it throws NullPointerException.
		instrumentStreamIds[key
				+ startKey] = instrumentPool
				.play(instrumentSoundIds.get(key + startKey),
						instrumentVolume, instrumentVolume, 1, loop, rate);
	}
	/**
	 * startActivity throws ActivityNotFoundException when no installed app handles the view
	 * intent.
	 */
	public void openUrl(String url) {
		Uri uri = Uri.parse(url);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(intent);
	}
	
	/**
	 * Called on start when activated and after each successful purchase.
	 */
	public void removeAdView() {
		adContainer.removeView(adView);
	}
	/**
	 * Clears activation in memory and in the preferences before the dialog shows, so the next
	 * launch starts unactivated even if the process ends here. Both the exit button and cancelling
	 * the dialog end the process.
	 */
	public void showActivationFailed() {
	
		activated = false;
		prefsEditor.putBoolean("santooractdat", false);
		prefsEditor.commit();
			
			
			
			AlertDialog.Builder builder = new AlertDialog.Builder(
					MainActivity.this);
							builder.setMessage(
										"unfortunately activation was not successfull\n"
						+ "use the button below to exit from the app"
							);
			builder.setPositiveButton("exit",
					new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// killProcess ends this process; System.exit(1) is reached only if that call
					// returns.
					android.os.Process
							.killProcess(android.os.Process.myPid());
					System.exit(1);
				}
			});

			builder.setOnCancelListener(new DialogInterface.OnCancelListener() {

				@Override
				public void onCancel(DialogInterface dialog) {
					android.os.Process
							.killProcess(android.os.Process.myPid());
					System.exit(1);
				}
			});
			AlertDialog alert = builder.create();
			alert.show();
		
	}

	
	/**
	 * Back stops chords and rhythms but leaves wire notes sounding, then shows the exit dialog.
	 * The method returns false for every key, Back included, so no key is reported as consumed.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			stopSecondaryStreams();
			stopTertiaryStreams();
			
			AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
			LayoutInflater inflater = getLayoutInflater();
			View dialogLayout = inflater.inflate(R.layout.activity_exit,null);
			builder.setView(dialogLayout);

			AlertDialog alertDialog = builder.create();

			alertDialog.setMessage("dont forget to see our other apps and rate this app");
			alertDialog.show();
			// Cancelling, for example with Back, ends the process just as the exit button does.
			alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

				@Override
				public void onCancel(DialogInterface dialog) {
					android.os.Process.killProcess(android.os.Process.myPid());
					System.exit(1);
				}
			});
			Button exitButton = (Button) dialogLayout
					.findViewById(R.id.exit_key);
			Button exitMoreAppsButton = (Button) dialogLayout
					.findViewById(R.id.site_key);
			Button exitRateButton = (Button) dialogLayout
					.findViewById(R.id.rate_key);

			// Labels are set after show(); the dialog's buttons already exist in the inflated
			// layout.
			if (languageIndex == 0) {
				exitButton.setText("Exit");
				exitMoreAppsButton.setText("Other apps");
				exitRateButton.setText("Rate this app");
			} else {
				exitButton.setText("\u062e\u0631\u0648\u062c");
				exitMoreAppsButton.setText("\u062a\u0637\u0628\u064a\u0642\u0627\u062a \u0623\u062e\u0631\u0649");
				exitRateButton.setText("\u0642\u064a\u0645 \u0647\u0630\u0627 \u0627\u0644\u062a\u0637\u0628\u064a\u0642");
			}

			exitButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					android.os.Process.killProcess(android.os.Process.myPid());
					System.exit(1);
				}
			});

			// Each link button opens its page and then ends this process straight away.
			exitMoreAppsButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					openUrl("http://www.moreapps.example");
					android.os.Process.killProcess(android.os.Process.myPid());
					System.exit(1);
				}
			});
			exitRateButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					openUrl("http://market.android.com/details?id=com.example.saz_santoor");
					android.os.Process.killProcess(android.os.Process.myPid());
					System.exit(1);
				}
			});
		}

			return false;
	}
	
	/**
	 * Pauses nothing; sound keeps playing until onStop releases the pools.
	 */
	@Override
	public void onPause() {
		super.onPause();
				
	}
	@Override
	public void onResume() {
		super.onResume();
		// Pools are created only when null, i.e. on the first resume or after onStop released
		// them. Notes get 12 simultaneous streams; attach and effect sounds get one each. The
		// tuning, the chords and the rhythms are loaded again into them.
		if (instrumentPool == null) {
			instrumentPool = new SoundPool(12, AudioManager.STREAM_MUSIC, 0);
		}
		if (accompPool == null) {
			accompPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		}
		if (effectPool == null) {
			effectPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		}
		// These follow any tasks already queued on the serial executor, including the pair from
		// onCreate on a first launch, so both loads run again then.
		SoundLoadTask asyncTask = new SoundLoadTask();
		asyncTask.execute(notePriority);
		LoadSoundsTask asyncTask1 = new LoadSoundsTask();
		asyncTask1.execute();
	}
	/**
	 * Stops and releases every pool and media player and nulls the fields, which is what makes
	 * onResume build new pools. Each non-null resource is handled on the first pass, i = 0; later
	 * passes find the fields null and do nothing.
	 */
	@Override
	public void onStop() {
		for (int i = 0; i < 36; i++) {
			if (instrumentPool != null) {
				instrumentPool.stop(instrumentStreamIds[i]);
				instrumentPool.release();
				instrumentPool = null;
			}
			if (accompPool != null) {
				accompPool.stop(accompStreamIds[i]);
				accompPool.release();
				accompPool = null;
			}
			if (effectPool != null) {
				effectPool.stop(effectStreamIds[i]);
				effectPool.release();
				effectPool = null;
			}
			if (mediaPlayer != null) {
				mediaPlayer.stop();
				mediaPlayer.release();
				mediaPlayer = null;
			}
			if (mediaPlayerGhoobTekrar != null) {
				mediaPlayerGhoobTekrar.stop();
				mediaPlayerGhoobTekrar.release();
				mediaPlayerGhoobTekrar = null;
			}
		}
		// super.onStop runs after the sound resources are gone.
		super.onStop();

		
	}

  @Override public void onWindowFocusChanged(boolean hasFocus)
  {
    super.onWindowFocusChanged(hasFocus);


    // Button positions are only known once the layout is done, so read them on first focus
    if (hasFocus && layoutPending) {
      // Cleared first, so the block runs only on the first gain of focus; later focus changes keep
      // the stored rects even if the layout moves.
      layoutPending = false;

      // Same reverse mapping as in onCreate, so rect i belongs to the button that plays key i.
      wireButtons[0][11] = (Button) findViewById(R.id.wire_l1);
      wireButtons[0][10] = (Button) findViewById(R.id.wire_l2);
      wireButtons[0][9] = (Button) findViewById(R.id.wire_l3);
      wireButtons[0][8] = (Button) findViewById(R.id.wire_l4);
      wireButtons[0][7] = (Button) findViewById(R.id.wire_l5);
      wireButtons[0][6] = (Button) findViewById(R.id.wire_l6);
      wireButtons[0][5] = (Button) findViewById(R.id.wire_l7);
      wireButtons[0][4] = (Button) findViewById(R.id.wire_l8);
      wireButtons[0][3] = (Button) findViewById(R.id.wire_l9);
      wireButtons[0][2] = (Button) findViewById(R.id.wire_l10);
      wireButtons[0][1] = (Button) findViewById(R.id.wire_l11);
      wireButtons[0][0] = (Button) findViewById(R.id.wire_l12);

      wireButtons[1][11] = (Button) findViewById(R.id.wire_r1);
      wireButtons[1][10] = (Button) findViewById(R.id.wire_r2);
      wireButtons[1][9] = (Button) findViewById(R.id.wire_r3);
      wireButtons[1][8] = (Button) findViewById(R.id.wire_r4);
      wireButtons[1][7] = (Button) findViewById(R.id.wire_r5);
      wireButtons[1][6] = (Button) findViewById(R.id.wire_r6);
      wireButtons[1][5] = (Button) findViewById(R.id.wire_r7);
      wireButtons[1][4] = (Button) findViewById(R.id.wire_r8);
      wireButtons[1][3] = (Button) findViewById(R.id.wire_r9);
      wireButtons[1][2] = (Button) findViewById(R.id.wire_r10);
      wireButtons[1][1] = (Button) findViewById(R.id.wire_r11);
      wireButtons[1][0] = (Button) findViewById(R.id.wire_r12);


      // Left rect i is the button's own bounds in its parent. Right rect i takes x from the left
      // button's right edge to that edge plus the right button's right, and y from the right
      // button. Example: left right 300 and right right 250 give x 300 to 550.
      for (int i = 0; i < wiresPerRow; ++i) {
        keyRects[i] = new Rect(
            wireButtons[0][i].getLeft(),
            wireButtons[0][i].getTop(),
            wireButtons[0][i].getRight(),
            wireButtons[0][i].getBottom()
        );
        keyRects[i + wiresPerRow] = new Rect(
            wireButtons[0][i].getRight(),
            wireButtons[1][i].getTop(),
            wireButtons[0][i].getRight() + wireButtons[1][i].getRight(),
            wireButtons[1][i].getBottom()
        );
      }
    }
  }


  /** Closes the progress dialog when done */
  public class DismissTask extends AsyncTask<Void, Void, Void>
  {
    /**
     * Does no work. Because execute uses the shared serial executor, this step waits behind any
     * task queued before it, so onPostExecute closes the dialog only after those tasks finish.
     */
    @Override
    public Void doInBackground(Void... unused)
    {
      return null;
    }


    /** close the progress dialog */
    @Override
    public void onPostExecute(Void unused)
    {
      // progressDialog must be set before execute, or this throws.
      this.progressDialog.dismiss();
      super.onPostExecute(unused);
    }


    /**
     * Set by SoundLoadTask.onPostExecute before execute.
     */
    public ProgressDialog progressDialog = null;
  } // class : DismissTask


  /** Used when loading sounds for all notes */
  public class LoadSoundsTask extends AsyncTask<Integer, Void, Void>
  {
    /** onPreExecute displays the progress dialog while the sound loads */
    @Override
    public void onPreExecute()
    {
      // ProgressDialog.show runs on the UI thread here, before doInBackground begins.
      this.progressDialog =
          ProgressDialog.show(MainActivity.this, null, "please wait ...");
      super.onPreExecute();
    }


    /**
     * Runs on a worker thread; effectPool and effectSoundIds must be created before execute.
     */
    @Override
    public Void doInBackground(Integer... unused)
    {
      // effectPool.load returns a sound id at once while decoding continues, so the map can be
      // full before every sample is ready to play.
      MainActivity.this.effectSoundIds.put(
          0,
          MainActivity.this.effectPool.load(
              MainActivity.this, R.raw.rhythm_free1, 1));
      MainActivity.this.effectSoundIds.put(
          1,
          MainActivity.this.effectPool.load(
              MainActivity.this, R.raw.rhythm_free2, 1));

      MainActivity.this.effectSoundIds.put(
          2,
          MainActivity.this.effectPool.load(
              MainActivity.this, R.raw.rhythm_free3, 1));

      MainActivity.this.effectSoundIds.put(
          3,
          MainActivity.this.effectPool.load(
              MainActivity.this, R.raw.rhythm_free4, 1));

      MainActivity.this.effectSoundIds.put(
          4,
          MainActivity.this.effectPool.load(
              MainActivity.this, R.raw.rhythm_free5, 1));

      MainActivity.this.effectSoundIds.put(
          5,
          MainActivity.this.effectPool.load(
              MainActivity.this, R.raw.rhythm_free6, 1));

      MainActivity.this.effectSoundIds.put(
          6,
          MainActivity.this.effectPool.load(
              MainActivity.this, R.raw.rhythm_free7, 1));

      MainActivity.this.effectSoundIds.put(
          7,
          MainActivity.this.effectPool.load(
              MainActivity.this, R.raw.rhythm_free8, 1));

      MainActivity.this.effectSoundIds.put(
          8,
          MainActivity.this.effectPool.load(
              MainActivity.this, R.raw.rhythm_free9, 1));

      MainActivity.this.effectSoundIds.put(
          9,
          MainActivity.this.effectPool.load(
              MainActivity.this, R.raw.rhythm_free10, 1));

      MainActivity.this.effectSoundIds.put(
          10,
          MainActivity.this.effectPool.load(
              MainActivity.this, R.raw.rhythm_free11, 1));

      MainActivity.this.effectSoundIds.put(
          11,
          MainActivity.this.effectPool.load(
              MainActivity.this, R.raw.rhythm_free12, 1));

      MainActivity.this.effectSoundIds.put(
          12,
          MainActivity.this.effectPool.load(
              MainActivity.this, R.raw.rhythm_free13, 1));

      MainActivity.this.effectSoundIds.put(
          13,
          MainActivity.this.effectPool.load(
              MainActivity.this, R.raw.rhythm_free14, 1));

      MainActivity.this.effectSoundIds.put(
          14,
          MainActivity.this.effectPool.load(
              MainActivity.this, R.raw.rhythm_free15, 1));

      MainActivity.this.effectSoundIds.put(
          15,
          MainActivity.this.effectPool.load(
              MainActivity.this, R.raw.rhythm_free16, 1));

      MainActivity.this.effectSoundIds.put(
          16,
          MainActivity.this.effectPool.load(
              MainActivity.this, R.raw.rhythm_free17, 1));

      MainActivity.this.effectSoundIds.put(
          17,
          MainActivity.this.effectPool.load(
              MainActivity.this, R.raw.rhythm_free18, 1));

      MainActivity.this.effectSoundIds.put(
          18,
          MainActivity.this.effectPool.load(
              MainActivity.this, R.raw.rhythm_free19, 1));

      MainActivity.this.effectSoundIds.put(
          19,
          MainActivity.this.effectPool.load(
              MainActivity.this, R.raw.rhythm_free20, 1));

      MainActivity.this.effectSoundIds.put(
          20,
          MainActivity.this.effectPool.load(
              MainActivity.this, R.raw.rhythm_free21, 1));

      MainActivity.this.effectSoundIds.put(
          21,
          MainActivity.this.effectPool.load(
              MainActivity.this, R.raw.rhythm_free22, 1));

      MainActivity.this.effectSoundIds.put(
          22,
          MainActivity.this.effectPool.load(
              MainActivity.this, R.raw.rhythm_free23, 1));

      MainActivity.this.effectSoundIds.put(
          23,
          MainActivity.this.effectPool.load(
              MainActivity.this, R.raw.rhythm_free24, 1));

      MainActivity.this.effectSoundIds.put(
          24,
          MainActivity.this.effectPool.load(
              MainActivity.this, R.raw.rhythm_free25, 1));

      MainActivity.this.effectSoundIds.put(
          25,
          MainActivity.this.effectPool.load(
              MainActivity.this, R.raw.rhythm_free26, 1));

      MainActivity.this.effectSoundIds.put(
          26,
          MainActivity.this.effectPool.load(
              MainActivity.this, R.raw.rhythm_free27, 1));

      MainActivity.this.effectSoundIds.put(
          27,
          MainActivity.this.effectPool.load(
              MainActivity.this, R.raw.rhythm_free28, 1));

      return null;
    }


    /** close the progress dialog */
    @Override
    public void onPostExecute(Void unused)
    {
      // Closes its own dialog directly, unlike SoundLoadTask, which passes its dialog to a
      // DismissTask.
      this.progressDialog.dismiss();
      super.onPostExecute(unused);
    }


    /**
     * Set in onPreExecute and read in onPostExecute.
     */
    public ProgressDialog progressDialog = null;
  }//Class : LoadSounds Task


	
	/**
	 * Loads the wire samples for one tuning and all chord samples on a background thread under a
	 * progress dialog. Each instance runs once, so every reload creates a new one.
	 */
	public class SoundLoadTask extends AsyncTask<Integer, Void, Void>{

		public ProgressDialog progressDialog = null;
		
		@Override
		public Void doInBackground(Integer... params) {
			// params[0] must be present and non-null; the switch unboxes it and would throw on
			// null.
			loadSounds(params);
			return null;
		}

		/** Hands the dialog to a DismissTask, which closes it. */
		@Override
		public void onPostExecute(Void unused) {
			// Handing the dialog on means it closes only when the DismissTask reaches its turn on
			// the serial executor.
			DismissTask dismissTask = new DismissTask();
			dismissTask.progressDialog = progressDialog;
			dismissTask.execute();
		}

		@Override
		public void onPreExecute() {	
			// Shown before the background work starts.
			progressDialog = ProgressDialog.show(MainActivity.this, null, "please wait ...");
			super.onPreExecute();
		}
		
		
		// Loads the string samples of the tuning chosen by params[0] (keys 0..23),
		// then always loads the chord samples (keys 0..12).
		public Void loadSounds(Integer... params) {
			// Cases 0 to 9 match notePriority 0 to 9; each puts keys 12 to 23 for the right row
			// and 0 to 11 for the left. Any other value loads no wire samples but still reloads
			// the chords below.
			switch (params[0]) {
			case 0:
				// Right key 12 + i starts from resources ending in 1, while left key 0 starts
				// where right key 19 is. In this case keys 19 to 23 and 0 to 4 load the same five
				// resources, jdo2 to jsol2. This case mixes jre_c and jla_c with plain jmi and
				// jsi.
				getPrimarySoundIds(MainActivity.this).put(12, instrumentPool.load(MainActivity.this,R.raw.jdo1,1));
				getPrimarySoundIds(MainActivity.this).put(13, instrumentPool.load(MainActivity.this,R.raw.jre_c1,1));
				getPrimarySoundIds(MainActivity.this).put(14, instrumentPool.load(MainActivity.this,R.raw.jmi1,1));
				getPrimarySoundIds(MainActivity.this).put(15, instrumentPool.load(MainActivity.this,R.raw.jfa1,1));
				getPrimarySoundIds(MainActivity.this).put(16, instrumentPool.load(MainActivity.this,R.raw.jsol1,1));
				getPrimarySoundIds(MainActivity.this).put(17, instrumentPool.load(MainActivity.this,R.raw.jla_c1,1));
				getPrimarySoundIds(MainActivity.this).put(18, instrumentPool.load(MainActivity.this,R.raw.jsi1,1));
				getPrimarySoundIds(MainActivity.this).put(19, instrumentPool.load(MainActivity.this,R.raw.jdo2,1));
				getPrimarySoundIds(MainActivity.this).put(20, instrumentPool.load(MainActivity.this,R.raw.jre_c2,1));
				getPrimarySoundIds(MainActivity.this).put(21, instrumentPool.load(MainActivity.this,R.raw.jmi2,1));
				getPrimarySoundIds(MainActivity.this).put(22, instrumentPool.load(MainActivity.this,R.raw.jfa2,1));
				getPrimarySoundIds(MainActivity.this).put(23, instrumentPool.load(MainActivity.this,R.raw.jsol2,1));
				getPrimarySoundIds(MainActivity.this).put(0, instrumentPool.load(MainActivity.this,R.raw.jdo2,1));
				getPrimarySoundIds(MainActivity.this).put(1, instrumentPool.load(MainActivity.this,R.raw.jre_c2,1));
				getPrimarySoundIds(MainActivity.this).put(2, instrumentPool.load(MainActivity.this,R.raw.jmi2,1));
				getPrimarySoundIds(MainActivity.this).put(3, instrumentPool.load(MainActivity.this,R.raw.jfa2,1));
				getPrimarySoundIds(MainActivity.this).put(4, instrumentPool.load(MainActivity.this,R.raw.jsol2,1));
				getPrimarySoundIds(MainActivity.this).put(5, instrumentPool.load(MainActivity.this,R.raw.jla_c2,1));
				getPrimarySoundIds(MainActivity.this).put(6, instrumentPool.load(MainActivity.this,R.raw.jsi2,1));
				getPrimarySoundIds(MainActivity.this).put(7, instrumentPool.load(MainActivity.this,R.raw.jdo3,1));
				getPrimarySoundIds(MainActivity.this).put(8, instrumentPool.load(MainActivity.this,R.raw.jre_c3,1));
				getPrimarySoundIds(MainActivity.this).put(9, instrumentPool.load(MainActivity.this,R.raw.jmi3,1));
				getPrimarySoundIds(MainActivity.this).put(10, instrumentPool.load(MainActivity.this,R.raw.jfa3,1));
				getPrimarySoundIds(MainActivity.this).put(11, instrumentPool.load(MainActivity.this,R.raw.jsol3,1));
				break;
			// Differs from case 0 at keys 14, 18, 21, 2 and 9: the jmi samples become jmi_c, and
			// key 18 loads jsi_b1.
			case 1:
				getPrimarySoundIds(MainActivity.this).put(12, instrumentPool.load(MainActivity.this,R.raw.jdo1,1));
				getPrimarySoundIds(MainActivity.this).put(13, instrumentPool.load(MainActivity.this,R.raw.jre_c1,1));
				getPrimarySoundIds(MainActivity.this).put(14, instrumentPool.load(MainActivity.this,R.raw.jmi_c1,1));
				getPrimarySoundIds(MainActivity.this).put(15, instrumentPool.load(MainActivity.this,R.raw.jfa1,1));
				getPrimarySoundIds(MainActivity.this).put(16, instrumentPool.load(MainActivity.this,R.raw.jsol1,1));
				getPrimarySoundIds(MainActivity.this).put(17, instrumentPool.load(MainActivity.this,R.raw.jla_c1,1));
				getPrimarySoundIds(MainActivity.this).put(18, instrumentPool.load(MainActivity.this,R.raw.jsi_b1,1));
				getPrimarySoundIds(MainActivity.this).put(19, instrumentPool.load(MainActivity.this,R.raw.jdo2,1));
				getPrimarySoundIds(MainActivity.this).put(20, instrumentPool.load(MainActivity.this,R.raw.jre_c2,1));
				getPrimarySoundIds(MainActivity.this).put(21, instrumentPool.load(MainActivity.this,R.raw.jmi_c2,1));
				getPrimarySoundIds(MainActivity.this).put(22, instrumentPool.load(MainActivity.this,R.raw.jfa2,1));
				getPrimarySoundIds(MainActivity.this).put(23, instrumentPool.load(MainActivity.this,R.raw.jsol2,1));
				getPrimarySoundIds(MainActivity.this).put(0, instrumentPool.load(MainActivity.this,R.raw.jdo2,1));
				getPrimarySoundIds(MainActivity.this).put(1, instrumentPool.load(MainActivity.this,R.raw.jre_c2,1));
				getPrimarySoundIds(MainActivity.this).put(2, instrumentPool.load(MainActivity.this,R.raw.jmi_c2,1));
				getPrimarySoundIds(MainActivity.this).put(3, instrumentPool.load(MainActivity.this,R.raw.jfa2,1));
				getPrimarySoundIds(MainActivity.this).put(4, instrumentPool.load(MainActivity.this,R.raw.jsol2,1));
				getPrimarySoundIds(MainActivity.this).put(5, instrumentPool.load(MainActivity.this,R.raw.jla_c2,1));
				getPrimarySoundIds(MainActivity.this).put(6, instrumentPool.load(MainActivity.this,R.raw.jsi2,1));
				getPrimarySoundIds(MainActivity.this).put(7, instrumentPool.load(MainActivity.this,R.raw.jdo3,1));
				getPrimarySoundIds(MainActivity.this).put(8, instrumentPool.load(MainActivity.this,R.raw.jre_c3,1));
				getPrimarySoundIds(MainActivity.this).put(9, instrumentPool.load(MainActivity.this,R.raw.jmi_c3,1));
				getPrimarySoundIds(MainActivity.this).put(10, instrumentPool.load(MainActivity.this,R.raw.jfa3,1));
				getPrimarySoundIds(MainActivity.this).put(11, instrumentPool.load(MainActivity.this,R.raw.jsol3,1));
				break;
			// Uses the plain jre and jla samples, jmi_b in the upper two ranges and jsi_b
			// throughout.
			case 2:		
				getPrimarySoundIds(MainActivity.this).put(12, instrumentPool.load(MainActivity.this,R.raw.jdo1,1));
				getPrimarySoundIds(MainActivity.this).put(13, instrumentPool.load(MainActivity.this,R.raw.jre1,1));
				getPrimarySoundIds(MainActivity.this).put(14, instrumentPool.load(MainActivity.this,R.raw.jmi1,1));
				getPrimarySoundIds(MainActivity.this).put(15, instrumentPool.load(MainActivity.this,R.raw.jfa1,1));
				getPrimarySoundIds(MainActivity.this).put(16, instrumentPool.load(MainActivity.this,R.raw.jsol1,1));
				getPrimarySoundIds(MainActivity.this).put(17, instrumentPool.load(MainActivity.this,R.raw.jla1,1));
				getPrimarySoundIds(MainActivity.this).put(18, instrumentPool.load(MainActivity.this,R.raw.jsi_b1,1));
				getPrimarySoundIds(MainActivity.this).put(19, instrumentPool.load(MainActivity.this,R.raw.jdo2,1));
				getPrimarySoundIds(MainActivity.this).put(20, instrumentPool.load(MainActivity.this,R.raw.jre2,1));
				getPrimarySoundIds(MainActivity.this).put(21, instrumentPool.load(MainActivity.this,R.raw.jmi_b2,1));
				getPrimarySoundIds(MainActivity.this).put(22, instrumentPool.load(MainActivity.this,R.raw.jfa2,1));
				getPrimarySoundIds(MainActivity.this).put(23, instrumentPool.load(MainActivity.this,R.raw.jsol2,1));
				getPrimarySoundIds(MainActivity.this).put(0, instrumentPool.load(MainActivity.this,R.raw.jdo2,1));
				getPrimarySoundIds(MainActivity.this).put(1, instrumentPool.load(MainActivity.this,R.raw.jre2,1));
				getPrimarySoundIds(MainActivity.this).put(2, instrumentPool.load(MainActivity.this,R.raw.jmi_b2,1));
				getPrimarySoundIds(MainActivity.this).put(3, instrumentPool.load(MainActivity.this,R.raw.jfa2,1));
				getPrimarySoundIds(MainActivity.this).put(4, instrumentPool.load(MainActivity.this,R.raw.jsol2,1));
				getPrimarySoundIds(MainActivity.this).put(5, instrumentPool.load(MainActivity.this,R.raw.jla2,1));
				getPrimarySoundIds(MainActivity.this).put(6, instrumentPool.load(MainActivity.this,R.raw.jsi_b2,1));
				getPrimarySoundIds(MainActivity.this).put(7, instrumentPool.load(MainActivity.this,R.raw.jdo3,1));
				getPrimarySoundIds(MainActivity.this).put(8, instrumentPool.load(MainActivity.this,R.raw.jre3,1));
				getPrimarySoundIds(MainActivity.this).put(9, instrumentPool.load(MainActivity.this,R.raw.jmi_b3,1));
				getPrimarySoundIds(MainActivity.this).put(10, instrumentPool.load(MainActivity.this,R.raw.jfa3,1));
				getPrimarySoundIds(MainActivity.this).put(11, instrumentPool.load(MainActivity.this,R.raw.jsol3,1));
				break;
			// Tunings 3 and 4 share this body through the fall-through. Unlike case 0, the
			// overlapping keys 21 and 2 load different resources, jmi_b2 and jmi_c2.
			case 3:
			case 4:		
				getPrimarySoundIds(MainActivity.this).put(12, instrumentPool.load(MainActivity.this,R.raw.jdo1,1));
				getPrimarySoundIds(MainActivity.this).put(13, instrumentPool.load(MainActivity.this,R.raw.jre1,1));
				getPrimarySoundIds(MainActivity.this).put(14, instrumentPool.load(MainActivity.this,R.raw.jmi_c1,1));
				getPrimarySoundIds(MainActivity.this).put(15, instrumentPool.load(MainActivity.this,R.raw.jfa1,1));
				getPrimarySoundIds(MainActivity.this).put(16, instrumentPool.load(MainActivity.this,R.raw.jsol1,1));
				getPrimarySoundIds(MainActivity.this).put(17, instrumentPool.load(MainActivity.this,R.raw.jla_c1,1));
				getPrimarySoundIds(MainActivity.this).put(18, instrumentPool.load(MainActivity.this,R.raw.jsi_b1,1));
				getPrimarySoundIds(MainActivity.this).put(19, instrumentPool.load(MainActivity.this,R.raw.jdo2,1));
				getPrimarySoundIds(MainActivity.this).put(20, instrumentPool.load(MainActivity.this,R.raw.jre2,1));
				getPrimarySoundIds(MainActivity.this).put(21, instrumentPool.load(MainActivity.this,R.raw.jmi_b2,1));
				getPrimarySoundIds(MainActivity.this).put(22, instrumentPool.load(MainActivity.this,R.raw.jfa2,1));
				getPrimarySoundIds(MainActivity.this).put(23, instrumentPool.load(MainActivity.this,R.raw.jsol2,1));
				getPrimarySoundIds(MainActivity.this).put(0, instrumentPool.load(MainActivity.this,R.raw.jdo2,1));
				getPrimarySoundIds(MainActivity.this).put(1, instrumentPool.load(MainActivity.this,R.raw.jre2,1));
				getPrimarySoundIds(MainActivity.this).put(2, instrumentPool.load(MainActivity.this,R.raw.jmi_c2,1));
				getPrimarySoundIds(MainActivity.this).put(3, instrumentPool.load(MainActivity.this,R.raw.jfa2,1));
				getPrimarySoundIds(MainActivity.this).put(4, instrumentPool.load(MainActivity.this,R.raw.jsol2,1));
				getPrimarySoundIds(MainActivity.this).put(5, instrumentPool.load(MainActivity.this,R.raw.jla_c2,1));
				getPrimarySoundIds(MainActivity.this).put(6, instrumentPool.load(MainActivity.this,R.raw.jsi_b2,1));
				getPrimarySoundIds(MainActivity.this).put(7, instrumentPool.load(MainActivity.this,R.raw.jdo3,1));
				getPrimarySoundIds(MainActivity.this).put(8, instrumentPool.load(MainActivity.this,R.raw.jre3,1));
				getPrimarySoundIds(MainActivity.this).put(9, instrumentPool.load(MainActivity.this,R.raw.jmi_b3,1));
				getPrimarySoundIds(MainActivity.this).put(10, instrumentPool.load(MainActivity.this,R.raw.jfa3,1));
				getPrimarySoundIds(MainActivity.this).put(11, instrumentPool.load(MainActivity.this,R.raw.jsol3,1));
				break;
			// Matches cases 3 and 4 except that keys 18 and 6 load the plain jsi1 and jsi2.
			case 5:		
				getPrimarySoundIds(MainActivity.this).put(12, instrumentPool.load(MainActivity.this,R.raw.jdo1,1));
				getPrimarySoundIds(MainActivity.this).put(13, instrumentPool.load(MainActivity.this,R.raw.jre1,1));
				getPrimarySoundIds(MainActivity.this).put(14, instrumentPool.load(MainActivity.this,R.raw.jmi_c1,1));
				getPrimarySoundIds(MainActivity.this).put(15, instrumentPool.load(MainActivity.this,R.raw.jfa1,1));
				getPrimarySoundIds(MainActivity.this).put(16, instrumentPool.load(MainActivity.this,R.raw.jsol1,1));
				getPrimarySoundIds(MainActivity.this).put(17, instrumentPool.load(MainActivity.this,R.raw.jla_c1,1));
				getPrimarySoundIds(MainActivity.this).put(18, instrumentPool.load(MainActivity.this,R.raw.jsi1,1));
				getPrimarySoundIds(MainActivity.this).put(19, instrumentPool.load(MainActivity.this,R.raw.jdo2,1));
				getPrimarySoundIds(MainActivity.this).put(20, instrumentPool.load(MainActivity.this,R.raw.jre2,1));
				getPrimarySoundIds(MainActivity.this).put(21, instrumentPool.load(MainActivity.this,R.raw.jmi_b2,1));
				getPrimarySoundIds(MainActivity.this).put(22, instrumentPool.load(MainActivity.this,R.raw.jfa2,1));
				getPrimarySoundIds(MainActivity.this).put(23, instrumentPool.load(MainActivity.this,R.raw.jsol2,1));
				getPrimarySoundIds(MainActivity.this).put(0, instrumentPool.load(MainActivity.this,R.raw.jdo2,1));
				getPrimarySoundIds(MainActivity.this).put(1, instrumentPool.load(MainActivity.this,R.raw.jre2,1));
				getPrimarySoundIds(MainActivity.this).put(2, instrumentPool.load(MainActivity.this,R.raw.jmi_c2,1));
				getPrimarySoundIds(MainActivity.this).put(3, instrumentPool.load(MainActivity.this,R.raw.jfa2,1));
				getPrimarySoundIds(MainActivity.this).put(4, instrumentPool.load(MainActivity.this,R.raw.jsol2,1));
				getPrimarySoundIds(MainActivity.this).put(5, instrumentPool.load(MainActivity.this,R.raw.jla_c2,1));
				getPrimarySoundIds(MainActivity.this).put(6, instrumentPool.load(MainActivity.this,R.raw.jsi2,1));
				getPrimarySoundIds(MainActivity.this).put(7, instrumentPool.load(MainActivity.this,R.raw.jdo3,1));
				getPrimarySoundIds(MainActivity.this).put(8, instrumentPool.load(MainActivity.this,R.raw.jre3,1));
				getPrimarySoundIds(MainActivity.this).put(9, instrumentPool.load(MainActivity.this,R.raw.jmi_b3,1));
				getPrimarySoundIds(MainActivity.this).put(10, instrumentPool.load(MainActivity.this,R.raw.jfa3,1));
				getPrimarySoundIds(MainActivity.this).put(11, instrumentPool.load(MainActivity.this,R.raw.jsol3,1));
				break;
			// Matches case 2 except at key 2, which loads jmi2 instead of jmi_b2.
			case 6:		
				getPrimarySoundIds(MainActivity.this).put(12, instrumentPool.load(MainActivity.this,R.raw.jdo1,1));
				getPrimarySoundIds(MainActivity.this).put(13, instrumentPool.load(MainActivity.this,R.raw.jre1,1));
				getPrimarySoundIds(MainActivity.this).put(14, instrumentPool.load(MainActivity.this,R.raw.jmi1,1));
				getPrimarySoundIds(MainActivity.this).put(15, instrumentPool.load(MainActivity.this,R.raw.jfa1,1));
				getPrimarySoundIds(MainActivity.this).put(16, instrumentPool.load(MainActivity.this,R.raw.jsol1,1));
				getPrimarySoundIds(MainActivity.this).put(17, instrumentPool.load(MainActivity.this,R.raw.jla1,1));
				getPrimarySoundIds(MainActivity.this).put(18, instrumentPool.load(MainActivity.this,R.raw.jsi_b1,1));
				getPrimarySoundIds(MainActivity.this).put(19, instrumentPool.load(MainActivity.this,R.raw.jdo2,1));
				getPrimarySoundIds(MainActivity.this).put(20, instrumentPool.load(MainActivity.this,R.raw.jre2,1));
				getPrimarySoundIds(MainActivity.this).put(21, instrumentPool.load(MainActivity.this,R.raw.jmi_b2,1));
				getPrimarySoundIds(MainActivity.this).put(22, instrumentPool.load(MainActivity.this,R.raw.jfa2,1));
				getPrimarySoundIds(MainActivity.this).put(23, instrumentPool.load(MainActivity.this,R.raw.jsol2,1));
				getPrimarySoundIds(MainActivity.this).put(0, instrumentPool.load(MainActivity.this,R.raw.jdo2,1));
				getPrimarySoundIds(MainActivity.this).put(1, instrumentPool.load(MainActivity.this,R.raw.jre2,1));
				getPrimarySoundIds(MainActivity.this).put(2, instrumentPool.load(MainActivity.this,R.raw.jmi2,1));
				getPrimarySoundIds(MainActivity.this).put(3, instrumentPool.load(MainActivity.this,R.raw.jfa2,1));
				getPrimarySoundIds(MainActivity.this).put(4, instrumentPool.load(MainActivity.this,R.raw.jsol2,1));
				getPrimarySoundIds(MainActivity.this).put(5, instrumentPool.load(MainActivity.this,R.raw.jla2,1));
				getPrimarySoundIds(MainActivity.this).put(6, instrumentPool.load(MainActivity.this,R.raw.jsi_b2,1));
				getPrimarySoundIds(MainActivity.this).put(7, instrumentPool.load(MainActivity.this,R.raw.jdo3,1));
				getPrimarySoundIds(MainActivity.this).put(8, instrumentPool.load(MainActivity.this,R.raw.jre3,1));
				getPrimarySoundIds(MainActivity.this).put(9, instrumentPool.load(MainActivity.this,R.raw.jmi_b3,1));
				getPrimarySoundIds(MainActivity.this).put(10, instrumentPool.load(MainActivity.this,R.raw.jfa3,1));
				getPrimarySoundIds(MainActivity.this).put(11, instrumentPool.load(MainActivity.this,R.raw.jsol3,1));
				break;
			// The only case that loads jsi_c, at keys 18 and 6, with jmi_c at keys 14, 21, 2 and
			// 9.
			case 7:		
				getPrimarySoundIds(MainActivity.this).put(12, instrumentPool.load(MainActivity.this,R.raw.jdo1,1));
				getPrimarySoundIds(MainActivity.this).put(13, instrumentPool.load(MainActivity.this,R.raw.jre1,1));
				getPrimarySoundIds(MainActivity.this).put(14, instrumentPool.load(MainActivity.this,R.raw.jmi_c1,1));
				getPrimarySoundIds(MainActivity.this).put(15, instrumentPool.load(MainActivity.this,R.raw.jfa1,1));
				getPrimarySoundIds(MainActivity.this).put(16, instrumentPool.load(MainActivity.this,R.raw.jsol1,1));
				getPrimarySoundIds(MainActivity.this).put(17, instrumentPool.load(MainActivity.this,R.raw.jla1,1));
				getPrimarySoundIds(MainActivity.this).put(18, instrumentPool.load(MainActivity.this,R.raw.jsi_c1,1));
				getPrimarySoundIds(MainActivity.this).put(19, instrumentPool.load(MainActivity.this,R.raw.jdo2,1));
				getPrimarySoundIds(MainActivity.this).put(20, instrumentPool.load(MainActivity.this,R.raw.jre2,1));
				getPrimarySoundIds(MainActivity.this).put(21, instrumentPool.load(MainActivity.this,R.raw.jmi_c2,1));
				getPrimarySoundIds(MainActivity.this).put(22, instrumentPool.load(MainActivity.this,R.raw.jfa2,1));
				getPrimarySoundIds(MainActivity.this).put(23, instrumentPool.load(MainActivity.this,R.raw.jsol2,1));
				getPrimarySoundIds(MainActivity.this).put(0, instrumentPool.load(MainActivity.this,R.raw.jdo2,1));
				getPrimarySoundIds(MainActivity.this).put(1, instrumentPool.load(MainActivity.this,R.raw.jre2,1));
				getPrimarySoundIds(MainActivity.this).put(2, instrumentPool.load(MainActivity.this,R.raw.jmi_c2,1));
				getPrimarySoundIds(MainActivity.this).put(3, instrumentPool.load(MainActivity.this,R.raw.jfa2,1));
				getPrimarySoundIds(MainActivity.this).put(4, instrumentPool.load(MainActivity.this,R.raw.jsol2,1));
				getPrimarySoundIds(MainActivity.this).put(5, instrumentPool.load(MainActivity.this,R.raw.jla2,1));
				getPrimarySoundIds(MainActivity.this).put(6, instrumentPool.load(MainActivity.this,R.raw.jsi_c2,1));
				getPrimarySoundIds(MainActivity.this).put(7, instrumentPool.load(MainActivity.this,R.raw.jdo3,1));
				getPrimarySoundIds(MainActivity.this).put(8, instrumentPool.load(MainActivity.this,R.raw.jre3,1));
				getPrimarySoundIds(MainActivity.this).put(9, instrumentPool.load(MainActivity.this,R.raw.jmi_c3,1));
				getPrimarySoundIds(MainActivity.this).put(10, instrumentPool.load(MainActivity.this,R.raw.jfa3,1));
				getPrimarySoundIds(MainActivity.this).put(11, instrumentPool.load(MainActivity.this,R.raw.jsol3,1));
				break;
			// The only case that loads jla_b, at keys 16, 23, 4 and 11 where the other cases load
			// jsol; keys 17 and 5 keep jla1 and jla2.
			case 8:		
				getPrimarySoundIds(MainActivity.this).put(12, instrumentPool.load(MainActivity.this,R.raw.jdo1,1));
				getPrimarySoundIds(MainActivity.this).put(13, instrumentPool.load(MainActivity.this,R.raw.jre1,1));
				getPrimarySoundIds(MainActivity.this).put(14, instrumentPool.load(MainActivity.this,R.raw.jmi1,1));
				getPrimarySoundIds(MainActivity.this).put(15, instrumentPool.load(MainActivity.this,R.raw.jfa1,1));
				getPrimarySoundIds(MainActivity.this).put(16, instrumentPool.load(MainActivity.this,R.raw.jla_b1,1));
				getPrimarySoundIds(MainActivity.this).put(17, instrumentPool.load(MainActivity.this,R.raw.jla1,1));
				getPrimarySoundIds(MainActivity.this).put(18, instrumentPool.load(MainActivity.this,R.raw.jsi1,1));
				getPrimarySoundIds(MainActivity.this).put(19, instrumentPool.load(MainActivity.this,R.raw.jdo2,1));
				getPrimarySoundIds(MainActivity.this).put(20, instrumentPool.load(MainActivity.this,R.raw.jre2,1));
				getPrimarySoundIds(MainActivity.this).put(21, instrumentPool.load(MainActivity.this,R.raw.jmi2,1));
				getPrimarySoundIds(MainActivity.this).put(22, instrumentPool.load(MainActivity.this,R.raw.jfa2,1));
				getPrimarySoundIds(MainActivity.this).put(23, instrumentPool.load(MainActivity.this,R.raw.jla_b2,1));
				getPrimarySoundIds(MainActivity.this).put(0, instrumentPool.load(MainActivity.this,R.raw.jdo2,1));
				getPrimarySoundIds(MainActivity.this).put(1, instrumentPool.load(MainActivity.this,R.raw.jre2,1));
				getPrimarySoundIds(MainActivity.this).put(2, instrumentPool.load(MainActivity.this,R.raw.jmi2,1));
				getPrimarySoundIds(MainActivity.this).put(3, instrumentPool.load(MainActivity.this,R.raw.jfa2,1));
				getPrimarySoundIds(MainActivity.this).put(4, instrumentPool.load(MainActivity.this,R.raw.jla_b2,1));
				getPrimarySoundIds(MainActivity.this).put(5, instrumentPool.load(MainActivity.this,R.raw.jla2,1));
				getPrimarySoundIds(MainActivity.this).put(6, instrumentPool.load(MainActivity.this,R.raw.jsi2,1));
				getPrimarySoundIds(MainActivity.this).put(7, instrumentPool.load(MainActivity.this,R.raw.jdo3,1));
				getPrimarySoundIds(MainActivity.this).put(8, instrumentPool.load(MainActivity.this,R.raw.jre3,1));
				getPrimarySoundIds(MainActivity.this).put(9, instrumentPool.load(MainActivity.this,R.raw.jmi3,1));
				getPrimarySoundIds(MainActivity.this).put(10, instrumentPool.load(MainActivity.this,R.raw.jfa3,1));
				getPrimarySoundIds(MainActivity.this).put(11, instrumentPool.load(MainActivity.this,R.raw.jla_b3,1));
				break;
			// Uses the plain variant of every note, with no _b or _c resource.
			case 9:		
				getPrimarySoundIds(MainActivity.this).put(12, instrumentPool.load(MainActivity.this,R.raw.jdo1,1));
				getPrimarySoundIds(MainActivity.this).put(13, instrumentPool.load(MainActivity.this,R.raw.jre1,1));
				getPrimarySoundIds(MainActivity.this).put(14, instrumentPool.load(MainActivity.this,R.raw.jmi1,1));
				getPrimarySoundIds(MainActivity.this).put(15, instrumentPool.load(MainActivity.this,R.raw.jfa1,1));
				getPrimarySoundIds(MainActivity.this).put(16, instrumentPool.load(MainActivity.this,R.raw.jsol1,1));
				getPrimarySoundIds(MainActivity.this).put(17, instrumentPool.load(MainActivity.this,R.raw.jla1,1));
				getPrimarySoundIds(MainActivity.this).put(18, instrumentPool.load(MainActivity.this,R.raw.jsi1,1));
				getPrimarySoundIds(MainActivity.this).put(19, instrumentPool.load(MainActivity.this,R.raw.jdo2,1));
				getPrimarySoundIds(MainActivity.this).put(20, instrumentPool.load(MainActivity.this,R.raw.jre2,1));
				getPrimarySoundIds(MainActivity.this).put(21, instrumentPool.load(MainActivity.this,R.raw.jmi2,1));
				getPrimarySoundIds(MainActivity.this).put(22, instrumentPool.load(MainActivity.this,R.raw.jfa2,1));
				getPrimarySoundIds(MainActivity.this).put(23, instrumentPool.load(MainActivity.this,R.raw.jsol2,1));
				getPrimarySoundIds(MainActivity.this).put(0, instrumentPool.load(MainActivity.this,R.raw.jdo2,1));
				getPrimarySoundIds(MainActivity.this).put(1, instrumentPool.load(MainActivity.this,R.raw.jre2,1));
				getPrimarySoundIds(MainActivity.this).put(2, instrumentPool.load(MainActivity.this,R.raw.jmi2,1));
				getPrimarySoundIds(MainActivity.this).put(3, instrumentPool.load(MainActivity.this,R.raw.jfa2,1));
				getPrimarySoundIds(MainActivity.this).put(4, instrumentPool.load(MainActivity.this,R.raw.jsol2,1));
				getPrimarySoundIds(MainActivity.this).put(5, instrumentPool.load(MainActivity.this,R.raw.jla2,1));
				getPrimarySoundIds(MainActivity.this).put(6, instrumentPool.load(MainActivity.this,R.raw.jsi2,1));
				getPrimarySoundIds(MainActivity.this).put(7, instrumentPool.load(MainActivity.this,R.raw.jdo3,1));
				getPrimarySoundIds(MainActivity.this).put(8, instrumentPool.load(MainActivity.this,R.raw.jre3,1));
				getPrimarySoundIds(MainActivity.this).put(9, instrumentPool.load(MainActivity.this,R.raw.jmi3,1));
				getPrimarySoundIds(MainActivity.this).put(10, instrumentPool.load(MainActivity.this,R.raw.jfa3,1));
				getPrimarySoundIds(MainActivity.this).put(11, instrumentPool.load(MainActivity.this,R.raw.jsol3,1));
				break;
			}
			
			// Chords reload on every run, whatever the tuning. Keys 0 to 12 match playSecondary's
			// chord numbers, with keys 0 to 6 taking resources named majour and 7 to 12 those
			// named minor.
			getSecondarySoundIds(MainActivity.this).put(0, accompPool.load(MainActivity.this,R.raw.accord_do_majour,1));
			getSecondarySoundIds(MainActivity.this).put(1, accompPool.load(MainActivity.this,R.raw.accord_fa_majour,1));
			getSecondarySoundIds(MainActivity.this).put(2, accompPool.load(MainActivity.this,R.raw.accord_sol_majour,1));
			getSecondarySoundIds(MainActivity.this).put(3, accompPool.load(MainActivity.this,R.raw.accord_mi_majour,1));
			getSecondarySoundIds(MainActivity.this).put(4, accompPool.load(MainActivity.this,R.raw.accord_la_majour,1));
			getSecondarySoundIds(MainActivity.this).put(5, accompPool.load(MainActivity.this,R.raw.accord_re_majour,1));
			getSecondarySoundIds(MainActivity.this).put(6, accompPool.load(MainActivity.this,R.raw.accord_sol_majour_coron,1));
			getSecondarySoundIds(MainActivity.this).put(7, accompPool.load(MainActivity.this,R.raw.accord_do_minor,1));
			getSecondarySoundIds(MainActivity.this).put(8, accompPool.load(MainActivity.this,R.raw.accord_fa_minor,1));
			getSecondarySoundIds(MainActivity.this).put(9, accompPool.load(MainActivity.this,R.raw.accord_sol_minor,1));
			getSecondarySoundIds(MainActivity.this).put(10, accompPool.load(MainActivity.this,R.raw.accord_mi_minor,1));
			getSecondarySoundIds(MainActivity.this).put(11, accompPool.load(MainActivity.this,R.raw.accord_la_minor,1));
			getSecondarySoundIds(MainActivity.this).put(12, accompPool.load(MainActivity.this,R.raw.accord_re_minor,1));
			return null;
		}
	}

	/** The wires' key to sound id map, filled by SoundLoadTask. */
	public static HashMap<Integer, Integer> getPrimarySoundIds(MainActivity activity) {
		// Returns the field itself, not a copy, so puts from SoundLoadTask land directly in
		// instrumentSoundIds.
		return activity.instrumentSoundIds;
	}

	/** The chords' key to sound id map, filled by SoundLoadTask. */
	public static HashMap<Integer, Integer> getSecondarySoundIds(MainActivity activity) {
		// Returns the field itself, so the chord puts in loadSounds update accompSoundIds
		// directly.
		return activity.accompSoundIds;
	}
}
