package masih.vahida.and_saz_santoor_in_app_purchase_en;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import app.support.touch.wire.WireTouchHelper;

import b.b.b.b.f.a.nb2;

import billing.BillingResult;
import billing.BillingServiceConnection;
import billing.IabHelper;
import billing.InventoryQueryTask;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.HashMap;

/**
 * The single screen of the instrument. All playing state lives in public fields that the touch and
 * click listeners below change on the UI thread.
 */
public class MainActivity extends Activity {

    /**
     * Opened from the application context in onCreate and read there for the activation flag.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    /**
     * Created and set up once in onCreate. A second setup on the same helper throws.
     */
    public IabHelper billing;

    /**
     * Created on every launch, but only asked to show through showAdIfDue, which the listeners
     * call only when not activated.
     */
    public InterstitialAd interstitialAd;

    public AdView adView;
    public LinearLayout adContainer;

    //Array for each stream ID which the instrument sound pool plays
    public int[] instrumentStreamIds = new int[36];

    //Array for each stream ID which the accompaniment sound pool plays
    public int[] accompStreamIds = new int[13];

    //Array for each stream ID which the rhythm sound pool plays
    public int[] pendingSoundIds = new int[28];

    //Sound pools
    public SoundPool instrumentPool; //Instrument sound
    public SoundPool accompPool; //Accompaniment sound
    public SoundPool effectPool; //Rhythm sound

    /**
     * These maps are created empty in onCreate, before either loading task is started.
     */
    public HashMap<Integer, Integer> keyToSoundIdA;
    public HashMap<Integer, Integer> keyToSoundIdB;
    public HashMap<Integer, Integer> keyToSoundIdC;

    /**
     * Instrument volume stays between 0.1 and 1.0 through the settings buttons. The default shows
     * as 7 in the settings dialog.
     */
    public float instrumentVolume = 0.7f;
    /**
     * Accompaniment volume follows the same 0.1 to 1.0 range, starting at 6 on the settings scale.
     */
    public float accompVolume = 0.6f;
    /**
     * Rhythm volume starts at the top of its 0.1 to 1.0 range.
     */
    public float effectVolume = 1.0f;
    /**
     * Shared playback rate for wires and accompaniment, kept between 0.8 and 1.2 by the transpose
     * buttons. It is passed to every new wire and accompaniment sound.
     */
    public float baseRate = 1.0f;

    /**
     * Control keys laid out as 2 rows of 12. Only columns 0 to 10 get a view, and each position
     * has a fixed role set up in onCreate.
     */
    public Button[][] keyButtons = new Button[2][12];
    /**
     * The 24 wire views, 2 rows of 12. A wire's sound index is row * 12 + column.
     */
    public Button[][] wireButtons = new Button[2][12];
    /**
     * Drag state shared by all wires: start and position are X coordinates in the touched view,
     * and speed is reset to 0 on release.
     */
    public float dragStart = 0f, dragPosition = 0f, dragSpeed = 0f;

    /**
     * Set only by the enable and disable buttons of the pitch menu.
     */
    public boolean isPlaying = false;
    /**
     * Selected tune, from 0 to 9. Only 0 can be chosen without activation, and it is loaded at
     * launch.
     */
    public int notePriority = 0;
    public boolean keyHeld = false;
    /**
     * One slot per wire index, 0 to 23, written on press and read during drags.
     */
    public int[] activeKeys = new int[24];

    /**
     * Set to -1 on every rhythm pad choice.
     */
    public int activePointer = -1;
    /**
     * Index of the last chosen rhythm, from 0 to 27. The rhythm play button replays it.
     */
    public int lastTouchedKey = 0;

    /**
     * Read once from preferences in onCreate and never written in this class, so a change to the
     * stored flag takes effect only on the next launch.
     */
    public boolean activated = false;

    public IabHelper.InventoryListener inventoryListener = new IabHelper.InventoryListener() {};

    /**
     * Builds the ad objects, reads the activation flag, starts billing setup, creates the sound
     * pools, binds every button and starts sound loading. setContentView must come first because
     * every findViewById below depends on the inflated layout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        String AdMobApp = getString(R.string.ADMOB_APP_ID);
        nb2.a().a(this, AdMobApp, null);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ADMOB_INTERSTITIAL_AD_UNIT_ID));
        // Both a closed ad and a failed load call refreshPlayer, so the player resumes however the
        // interstitial ends. A successful load is only logged.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                refreshPlayer(MainActivity.this);
                Log.i("Main Activity", "Interstitial Ad closed");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.i("Main Activity", "Interstitial Ad Failed to load");
                refreshPlayer(MainActivity.this);
            }

            @Override
            public void onAdLoaded() {
                Log.i("Main Activity", "Interstitial Ad loaded");
            }
        });

        adContainer = findViewById(R.id.adsContainer);
        adView = findViewById(R.id.adView);
        // The banner request is built on every launch but loaded only when not activated.
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        // The preference file name and the activation key must match wherever activation is
        // stored. Renaming either makes every user read as unactivated, because the key then
        // defaults to false.
        prefs = getApplicationContext().getSharedPreferences("sazsantoordat", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        activated = prefs.getBoolean("santooractdat", false);
        // Activated users get the banner removed and no request is made. Everyone else gets a
        // banner request.
        if (activated) {
            removeAdView();
        } else {
            adView.loadAd(adRequest);
            addTestDevice();
        }

        // IAP Part
        // Create the helper, passing it our context and the public key to verify signatures with
        billing = new IabHelper(this,
                "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAokbwCYG4hcsl68qipyBEX+LLaM3XO6mRWfw8rR/LFsOkTbc6g3HyeGTtNiw0ZzrEBFAePjXAuEXQkQ+yDkxpgEECvAwZ/8O18NFdd5kZ+HKrijL7lePL+L2prEiCypcO2k7puxfrkET55XW4sQ8Ca7oix/tPfD5+Y58efs/bkNWTewCOYJpcj4RUa94ICwQvTFskx5OPFp0clEfUaeUNKJjVa1+559797tD6SiXL2eOlB4MihWEngsHhvrcX5AeKocom1KWgNu4JgBaxn6KFNknJSNzeWYlqy7wVbgWSKzPyd3mJP5esZxroZsABTh6E74OwEGO60CAVzHTMtN5IdQIDAQAB");
        Log.d("Main Activity", "Starting setup.");

        // Start setup. This is asynchronous and the specified listener
        // will be called once setup completes.
        IabHelper helper = billing;
        IabHelper.SetupFinishedListener setupListener = new IabHelper.SetupFinishedListener() {
            @Override
            public void onSetupFinished(BillingResult result) {
                Log.d("Main Activity", "Setup finished.");

                // Any non-zero response code is only logged. Execution still falls through to the
                // inventory query below, so a failed setup does not stop the query from being
                // attempted.
                if (result.responseCode != 0) {
                    Log.d("Main Activity", "Problem setting up In-app Billing: " + result);
                }
                // Query the inventory on a worker thread; the listener is called back on this thread
                IabHelper billingHelper = billing;
                // new Handler() with no arguments binds to the calling thread's Looper. This
                // callback must therefore run on a thread that has one, such as the main thread,
                // or the constructor throws. Results from the worker are posted back through this
                // handler.
                Handler handler = new Handler();
                // These checks run on the calling thread before the worker starts, so a disposed
                // or unfinished helper fails here rather than inside the thread.
                billingHelper.checkNotDisposed();
                billingHelper.checkSetupDone("queryInventory");
                // The helper is flagged as busy with this label before the thread starts, so a
                // second async operation begun meanwhile is rejected while the query is running.
                billingHelper.flagStartAsync("refresh inventory");
                // A plain Thread runs the inventory query so the blocking service call stays off
                // the calling thread; inventoryListener receives the outcome through the handler.
                new Thread(new InventoryQueryTask(billingHelper, true, null, inventoryListener, handler)).start();
            }
        };
        // The setup below can run only once per helper. A disposed helper fails the first check. A
        // second run, once setupDone is true, throws IllegalStateException, so this block must not
        // be repeated if onCreate is reworked.
        helper.checkNotDisposed();
        if (helper.setupDone) {
            throw new IllegalStateException("IAB helper is already set up.");
        }
        if (helper.debugLogging) {
            Log.d(helper.debugTag, "Starting in-app billing setup.");
        }
        // The connection object owns the setup listener. When the bind completes, the connection
        // reports back through setupListener, so the listener must exist before this assignment.
        helper.serviceConnection = new BillingServiceConnection(helper, setupListener);
        // Binding uses an explicit package. Since Android 5.0, bindService throws
        // IllegalArgumentException for an implicit service intent, so removing setPackage would
        // crash setup on current devices.
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        // queryIntentServices returns an empty list when no service on the device answers the bind
        // action. In that case nothing is bound.
        if (!helper.context.getPackageManager().queryIntentServices(intent, 0).isEmpty()) {
            // bindService is asynchronous. onSetupFinished runs later, from the connection
            // callback, never inside this call.
            helper.context.bindService(intent, helper.serviceConnection, Context.BIND_AUTO_CREATE);
        } else {
            // On a device without the billing service, the listener is called at once on this
            // thread with response code 3. Setup therefore always ends in onSetupFinished, whether
            // or not a service exists.
            setupListener.onSetupFinished(new BillingResult(3, "Billing service unavailable on device."));
        }



        keyToSoundIdA = new HashMap<>();
        keyToSoundIdB = new HashMap<>();
        keyToSoundIdC = new HashMap<>();

        // The instrument pool allows 12 simultaneous streams. The accompaniment and effect pools
        // allow one each, so a new stream in either of those stops the one already playing there.
        // All three use the music audio stream, so the media volume keys control them.
        instrumentPool = new SoundPool(12, AudioManager.STREAM_MUSIC, 0);
        accompPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        effectPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);


        // Wire ids run in reverse within each row: wire_l1 goes to column 11 and wire_l12 to
        // column 0. A wire's sound index is row * 12 + column, so wire_l1 plays index 11, wire_l12
        // index 0, wire_r1 index 23 and wire_r12 index 12. Reordering these assignments changes
        // which sound each wire plays.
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

        // The right-hand row uses the same reversed order, offset by 12: wire_r1 to wire_r12 cover
        // indices 23 down to 12.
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

        // Key ids run forward: key_l1 is column 0 and key_l11 is column 10. Only columns 0 to 10
        // are assigned in either row, so column 11 of keyButtons stays null.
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

        // Sound loading starts only after the pools and maps above exist. Tune index 0 is loaded
        // first, whatever the activation state.
        SoundLoadTask load = new SoundLoadTask();
        load.execute(notePriority);

        LoadSoundsTask task = new LoadSoundsTask();
        task.execute();

        // Each wire listener carries its own row and column, giving an index from 0 to 23. For
        // example, row 1 and column 3 give 1 * 12 + 3 = 15. Returning true from onTouch keeps the
        // gesture's MOVE and UP events coming to this view; if DOWN returned false, Android would
        // stop delivering the rest of the gesture.
        wireButtons[0][0].setOnTouchListener(new View.OnTouchListener() {
            int row = 0;
            int column = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // getAction() is compared unmasked. A second finger's ACTION_POINTER_DOWN or
                // ACTION_POINTER_UP on the same view therefore matches none of these branches, and
                // only the first pointer's down, move and up are handled.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    // dragStart is the X coordinate relative to this wire's view, not to the
                    // screen. The drag fields are shared by all wires, so the most recently
                    // touched wire overwrites them.
                    dragStart = event.getX();
                    // The wire's slot in activeKeys is set to its own index before the sound
                    // starts. MOVE events later read this slot back when passing the key to
                    // handleKeyTouch.
                    activeKeys[(row * 12) + column] = (row * 12) + column;
                    // Each press starts the wire's sound at the current baseRate. The third
                    // argument is 0 for every wire.
                    playPrimary((row * 12) + column, baseRate, 0);
                }
                // On release, dragSpeed is reset to 0 before WireTouchHelper is called, so the
                // helper sees a still wire. keyHeld is cleared afterwards.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    dragSpeed = 0;
                    // WireTouchHelper receives the row, the row width of 12 and the column, so row
                    // * 12 + column can be rebuilt on its side.
                    WireTouchHelper.onWireTouch(row, 12, column, MainActivity.this);
                    keyHeld = false;
                }
                // During a drag, dragPosition must be updated before updateDragSpeed runs, so the
                // speed is computed from the new position. Only after that do WireTouchHelper and
                // handleKeyTouch see the result.
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    dragPosition = event.getX();
                    updateDragSpeed();
                    WireTouchHelper.onWireTouch(row, 12, column, MainActivity.this);
                    // The slot holds this wire's own index once ACTION_DOWN has run. Before any
                    // press it keeps the array default of 0.
                    handleKeyTouch(event, activeKeys[(row * 12) + column]);
                }
                return true;
            }

        });


        // Same handling as the first wire, with column 1, which gives sound index 1.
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

        // From here on, listeners belong to the right-hand row. Row 1 adds 12, so column 0 gives
        // sound index 12.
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

        // The last wire: row 1 and column 11 give index 23, the top of the 24 slots in activeKeys.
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

        // Accompaniment key 0 stops whatever accompaniment is sounding before starting its own, so
        // only one accompaniment plays at a time. Unlike keys 1 to 12, it never triggers an ad.
        keyButtons[0][0].setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    stopSecondaryStreams();
                    // Every accompaniment key passes -1 as the third argument. Key 0 uses a
                    // literal index instead of a keyNumber field.
                    playSecondary(0, baseRate, -1);
                }
                return true;

            }
        });

        // keyNumber is fixed per listener. Row 0 columns 1 to 6 map to accompaniment 1 to 6, and
        // row 1 columns 0 to 5 map to 7 to 12. That makes 13 indices in total, matching the length
        // of accompStreamIds.
        keyButtons[0][1].setOnTouchListener(new View.OnTouchListener() {
            private int keyNumber = 1;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // The previous accompaniment is stopped before the new one starts. Reversing
                    // the two calls would cut off the sound just started.
                    stopSecondaryStreams();
                    playSecondary(keyNumber, baseRate, -1);
                    // Ads are checked only after the sound has started, so a due ad does not delay
                    // the note. An activated user never reaches showAdIfDue.
                    if (!activated) {
                        showAdIfDue();
                    }
                }

                return true;

            }
        });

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

        // The first key of the right-hand row continues the numbering at 7.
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

        // This key only stops the accompaniment and starts nothing, so it works as a mute for that
        // layer.
        keyButtons[1][6].setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    stopSecondaryStreams();
                    if (!activated) {
                    }

                }
                return true;
            }
        });

        //tune select button
        keyButtons[0][7].setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // A due ad is checked before the dialog is built, so when not activated the tune
                // dialog opens alongside any interstitial shown.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (!activated) {
                        showAdIfDue();
                    }
                    AlertDialog.Builder noteMenuBuilder = new AlertDialog.Builder(MainActivity.this);
                    // The dialog's buttons are looked up on the inflated view, not on the
                    // activity, because their ids live only in this dialog layout.
                    View view = getLayoutInflater().inflate(R.layout.activity_note_priority, null);
                    noteMenuBuilder.setView(view);
                    noteMenuBuilder.setTitle("Tune Select");
                    // The dialog is final so that each button's click listener can dismiss it.
                    final AlertDialog notePriorityDialog = noteMenuBuilder.create();
                    notePriorityDialog.show();

                    Button pitch1 = (Button) view.findViewById(R.id.note_priority1);
                    Button pitch2 = (Button) view.findViewById(R.id.note_priority2);
                    Button pitch3 = (Button) view.findViewById(R.id.note_priority3);
                    Button pitch4 = (Button) view.findViewById(R.id.note_priority4);
                    Button pitch5 = (Button) view.findViewById(R.id.note_priority5);
                    Button pitch6 = (Button) view.findViewById(R.id.note_priority6);
                    Button pitch7 = (Button) view.findViewById(R.id.note_priority7);
                    Button pitch8 = (Button) view.findViewById(R.id.note_priority8);
                    Button pitch9 = (Button) view.findViewById(R.id.note_priority9);
                    Button pitch10 = (Button) view.findViewById(R.id.note_priority10);

                    // Tune 0 is open to everyone; tunes 1 to 9 require activation. notePriority is
                    // set before the task is created, so execute receives the new tune index. Each
                    // selection starts a fresh SoundLoadTask, because a task instance can be
                    // executed only once.
                    pitch1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            notePriority = 0;
                            SoundLoadTask llTask = new SoundLoadTask();
                            llTask.execute(notePriority);
                            notePriorityDialog.dismiss();
                            if (!activated) {
                            }

                        }
                    });

                    pitch2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Without activation, notePriority and the loaded sounds stay
                            // unchanged. The purchase prompt is shown and the picker closes.
                            if (activated) {
                                notePriority = 1;
                                SoundLoadTask llTask = new SoundLoadTask();
                                llTask.execute(notePriority);
                                notePriorityDialog.dismiss();
                            } else {
                                showPremiumDialog();
                                notePriorityDialog.dismiss();
                                if (!activated) {
                                }

                            }
                        }
                    });

                    pitch3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (activated) {
                                notePriority = 2;
                                SoundLoadTask llTask = new SoundLoadTask();
                                llTask.execute(notePriority);
                                notePriorityDialog.dismiss();
                            } else {
                                showPremiumDialog();
                                notePriorityDialog.dismiss();
                                if (!activated) {
                                }

                            }
                        }
                    });

                    pitch4.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (activated) {
                                notePriority = 3;
                                SoundLoadTask llTask = new SoundLoadTask();
                                llTask.execute(notePriority);
                                notePriorityDialog.dismiss();
                            } else {
                                showPremiumDialog();
                                notePriorityDialog.dismiss();
                                if (!activated) {
                                }

                            }
                        }
                    });

                    pitch5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (activated) {
                                notePriority = 4;
                                SoundLoadTask llTask = new SoundLoadTask();
                                llTask.execute(notePriority);
                                notePriorityDialog.dismiss();
                            } else {
                                showPremiumDialog();
                                notePriorityDialog.dismiss();
                                if (!activated) {
                                }

                            }
                        }
                    });

                    pitch6.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (activated) {
                                notePriority = 5;
                                SoundLoadTask llTask = new SoundLoadTask();
                                llTask.execute(notePriority);
                                notePriorityDialog.dismiss();
                            } else {
                                showPremiumDialog();
                                notePriorityDialog.dismiss();
                                if (!activated) {
                                }

                            }
                        }
                    });

                    pitch7.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (activated) {
                                notePriority = 6;
                                SoundLoadTask llTask = new SoundLoadTask();
                                llTask.execute(notePriority);
                                notePriorityDialog.dismiss();
                            } else {
                                showPremiumDialog();
                                notePriorityDialog.dismiss();
                                if (!activated) {
                                }

                            }
                        }
                    });

                    pitch8.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (activated) {
                                notePriority = 7;
                                SoundLoadTask llTask = new SoundLoadTask();
                                llTask.execute(notePriority);
                                notePriorityDialog.dismiss();
                            } else {
                                showPremiumDialog();
                                notePriorityDialog.dismiss();
                                if (!activated) {
                                }

                            }
                        }
                    });

                    pitch9.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (activated) {
                                notePriority = 8;
                                SoundLoadTask llTask = new SoundLoadTask();
                                llTask.execute(notePriority);
                                notePriorityDialog.dismiss();
                            } else {
                                showPremiumDialog();
                                notePriorityDialog.dismiss();
                                if (!activated) {
                                }
                            }
                        }
                    });

                    pitch10.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (activated) {
                                // The last tune button stores index 9, so notePriority ranges from
                                // 0 to 9.
                                notePriority = 9;
                                SoundLoadTask llTask = new SoundLoadTask();
                                llTask.execute(notePriority);
                                notePriorityDialog.dismiss();
                            } else {
                                showPremiumDialog();
                                notePriorityDialog.dismiss();
                                if (!activated) {
                                }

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
                    // The pitch menu only sets isPlaying. It starts or stops no stream itself.
                    AlertDialog.Builder dropperBuilder = new AlertDialog.Builder(MainActivity.this);
                    View view = getLayoutInflater().inflate(R.layout.activity_pitch_menu, null);
                    dropperBuilder.setView(view);
                    final AlertDialog dropperDialog = dropperBuilder.create();
                    dropperDialog.show();

                    Button dropperStart = (Button) view.findViewById(R.id.pitch_enable);
                    Button dropperStop = (Button) view.findViewById(R.id.pitch_disable);


                    dropperStart.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            isPlaying = true;
                            dropperDialog.dismiss();
                            if (!activated) {
                            }
                        }
                    });

                    dropperStop.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            isPlaying = false;
                            dropperDialog.dismiss();
                            if (!activated) {
                            }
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
                    // matching the 28 entries of pendingSoundIds.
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


                    // Each free pad records its rhythm index before playing it, so the play button
                    // below can repeat the same rhythm later. The null check skips playback when
                    // no effect pool exists; the index is kept anyway.
                    drumPad1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // activePointer is reset to -1 on every pad choice.
                            activePointer = -1;
                            lastTouchedKey = 0;
                            if (effectPool != null) {
                                playTertiary(lastTouchedKey);
                            }
                            drumPadDialog.dismiss();
                        }
                    });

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
                    playTertiary(lastTouchedKey);
                }
                return true;

            }
        });

        // This key stops rhythm playback only, leaving instrument and accompaniment streams
        // sounding.
        keyButtons[1][7].setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    stopTertiaryStreams();
                }
                return true;

            }
        });

        //settings menu button
        keyButtons[0][9].setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // When not activated, a due ad is checked before the settings dialog opens.
                    if (!activated) {
                        showAdIfDue();
                    }
                    AlertDialog.Builder settingsBuilder = new AlertDialog.Builder(MainActivity.this);
                    View view = getLayoutInflater().inflate(R.layout.activity_setting, null);
                    settingsBuilder.setView(view);

                    final AlertDialog aboutDialog = settingsBuilder.create();
                    aboutDialog.show();

                    Button incrInst = (Button) view.findViewById(R.id.incr_inst_vol);
                    Button decrInst = (Button) view.findViewById(R.id.decr_inst_vol);

                    // Volumes are shown scaled by 10 and truncated to an int, so 0.7 is shown as 7
                    // and 1.0 as 10.
                    int normalizedVolume = (int) (instrumentVolume * 10);

                    incrInst.setText("+ INST VOL " + normalizedVolume);
                    decrInst.setText("- INST VOL " + normalizedVolume);

                    incrInst.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Volume moves in steps of 0.1 and is held between 0.1 and 1.0. The
                            // lower bound keeps the instrument from being set to silence here.
                            instrumentVolume += 0.1f;
                            if (instrumentVolume > 1) {
                                instrumentVolume = 1f;
                            }

                            int normalizedVolume = (int) (instrumentVolume * 10);

                            // The buttons are looked up again on the captured dialog view. This
                            // works because view is effectively final in the enclosing onTouch.
                            Button incrInst = (Button) view.findViewById(R.id.incr_inst_vol);
                            Button decrInst = (Button) view.findViewById(R.id.decr_inst_vol);

                            incrInst.setText("+ INST VOL " + normalizedVolume);
                            decrInst.setText("- INST VOL " + normalizedVolume);

                            // Only the first 24 of the 36 instrument stream slots are updated, one
                            // per wire index. SoundPool ignores setVolume for a stream id that has
                            // ended or was never set, so stale or zero entries have no effect.
                            for (int i = 0; i < 24; i++) {
                                instrumentPool.setVolume(instrumentStreamIds[i], instrumentVolume,
                                        instrumentVolume);
                            }

                        }
                    });

                    decrInst.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The decrease step is the same 0.1, floored at 0.1 rather than 0.
                            instrumentVolume -= 0.1f;
                            if (instrumentVolume < 0.1f) {
                                instrumentVolume = 0.1f;
                            }

                            int normalizedVolume = (int) (instrumentVolume * 10);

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

                    int normalizedVolRhythm = (int) (effectVolume * 10);

                    incrRhythm.setText("+ RTM VOL " + normalizedVolRhythm);
                    decrRhythm.setText("- RTM VOL " + normalizedVolRhythm);

                    incrRhythm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Rhythm volume follows the same 0.1 to 1.0 range. Here the loop
                            // covers all 28 slots of pendingSoundIds.
                            effectVolume += 0.1f;
                            if (effectVolume > 1) {
                                effectVolume = 1f;
                            }

                            int normalizedVolRhythm = (int) (effectVolume * 10);

                            Button incrRhythm = (Button) view.findViewById(R.id.incr_rhythm_vol);
                            Button decrRhythm = (Button) view.findViewById(R.id.decr_rhythm_vol);

                            incrRhythm.setText("+ RTM VOL " + normalizedVolRhythm);
                            decrRhythm.setText("- RTM VOL " + normalizedVolRhythm);

                            for (int i = 0; i < pendingSoundIds.length; i++) {
                                effectPool.setVolume(pendingSoundIds[i], effectVolume,
                                        effectVolume);
                            }

                        }
                    });

                    decrRhythm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            effectVolume -= 0.1f;
                            if (effectVolume < 0.1f) {
                                effectVolume = 0.1f;
                            }

                            int normalizedVolRhythm = (int) (effectVolume * 10);

                            Button incrRhythm = (Button) view.findViewById(R.id.incr_rhythm_vol);
                            Button decrRhythm = (Button) view.findViewById(R.id.decr_rhythm_vol);

                            incrRhythm.setText("+ RTM VOL " + normalizedVolRhythm);
                            decrRhythm.setText("- RTM VOL " + normalizedVolRhythm);

                            for (int i = 0; i < pendingSoundIds.length; i++) {
                                effectPool.setVolume(pendingSoundIds[i], effectVolume,
                                        effectVolume);
                            }

                        }
                    });

                    Button incrAcc = (Button) view.findViewById(R.id.incr_acc_vol);
                    Button decrAcc = (Button) view.findViewById(R.id.decr_acc_vol);

                    int normalizedVolume2 = (int) (accompVolume * 10);

                    incrAcc.setText("+ ACC VOL " + normalizedVolume2);
                    decrAcc.setText("- ACC VOL " + normalizedVolume2);

                    incrAcc.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Accompaniment volume uses the same bounds and applies to all 13
                            // accompaniment stream slots.
                            accompVolume += 0.1f;
                            if (accompVolume > 1) {
                                accompVolume = 1f;
                            }

                            int normalizedVolume2 = (int) (accompVolume * 10);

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

                    decrAcc.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            accompVolume -= 0.1f;
                            if (accompVolume < 0.1f) {
                                accompVolume = 0.1f;
                            }

                            int normalizedVolume2 = (int) (accompVolume * 10);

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

                    // Transpose shows baseRate as a percentage: 1.0 shows as 100, and the allowed
                    // range 0.8 to 1.2 shows as 80 to 120. That range lies inside SoundPool's
                    // accepted playback rates of 0.5 to 2.0.
                    int normalizedPitch = (int) (baseRate * 100);
                    incrPitch.setText("+ Transpose " + normalizedPitch);
                    decrPitch.setText("- Transpose " + normalizedPitch);
                    incrPitch.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each press moves the rate by 0.01, capped at 1.2. The new rate is
                            // applied to the sounding instrument and accompaniment streams; effect
                            // streams keep their own rate.
                            baseRate += 0.01f;
                            if (baseRate > 1.2f) {
                                baseRate = 1.2f;
                            }
                            int baseNormal = (int) (baseRate * 100);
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

                    decrPitch.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Rate decreases by 0.01 and is floored at 0.8, mirroring the increase
                            // button.
                            baseRate -= 0.01f;
                            if (baseRate < 0.8f) {
                                baseRate = 0.8f;
                            }
                            int baseNormal = (int) (baseRate * 100);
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
            // Before leaving for the browser, every instrument, accompaniment and rhythm stream is
            // stopped, so no sound keeps playing behind the opened page. stop on an ended or unset
            // stream id has no effect.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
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

}
