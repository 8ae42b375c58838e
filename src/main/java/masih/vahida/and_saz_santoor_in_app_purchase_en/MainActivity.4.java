package masih.vahida.and_saz_santoor_in_app_purchase_en;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Rect;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.widget.Button;

import java.util.HashMap;

public class MainActivity extends Activity
{
  /**
   * Runs on every focus change, but the button lookup below happens only once, on the first gain
   * of focus after layout.
   */
  @Override public void onWindowFocusChanged(boolean hasFocus)
  {
    super.onWindowFocusChanged(hasFocus);


    // Button positions are only known once the layout is done, so read them on first focus
    if (hasFocus && layoutPending) {
      // Cleared before reading so later focus gains skip this block.
      layoutPending = false;

      // Index order runs opposite to the id numbering: wire_l1 goes to slot 11 and wire_l12 to
      // slot 0.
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

      // The right row follows the same reversed order as the left row: wire_r1 goes to slot 11 and
      // wire_r12 to slot 0.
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


      // The left row fills keyRects 0 to 11 and the right row fills 12 to 23. For example, i = 3
      // writes keyRects[3] and keyRects[15]. Coordinates come from getLeft/getTop, which are
      // relative to the button's parent.
      for (int i = 0; i < numNowrap; ++i) {
        keyRects[(i)] = new Rect(
            wireButtons[0][i].getLeft(),
            wireButtons[0][i].getTop(),
            wireButtons[0][i].getRight(),
            wireButtons[0][i].getBottom()
        );
        // The rect begins at the left button's right edge and takes its top and bottom from the
        // right-row button.
        keyRects[(i + numNowrap)] = new Rect(
            wireButtons[0][i].getRight(),
            wireButtons[1][i].getTop(),
            wireButtons[0][i].getRight() + wireButtons[1][i].getRight(),
            wireButtons[1][i].getBottom()
        );
      }
    }
  }


  /**
   * Buttons per row; both rows of wireButtons use this length.
   */
  private static final int numNowrap = 12;


  /**
   * Size of keyRects; the focus handler fills indices 0 to 23 only.
   */
  private static final int numWires = 25;


  // wire buttons: left row and right row
  public Button[][] wireButtons = new Button[2][numNowrap];


  // true until the button positions have been read
  public boolean layoutPending = true;


  // variable for view cords of each button
  public Rect[] keyRects = new Rect[numWires];


  // plays the loaded sounds
  public SoundPool effectPool;


  // key index to loaded sound id
  public HashMap<Integer, Integer> keyToSoundIdC;


  /** Closes the progress dialog when done */
  public class DismissTask extends AsyncTask<Void, Void, Void>
  {
    /**
     * Does no work, so onPostExecute runs right after execute; progressDialog must be assigned
     * before execute.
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
      // Runs on the UI thread, where the dialog must be dismissed.
      this.progressDialog.dismiss();
      super.onPostExecute(unused);
    }


    public ProgressDialog progressDialog = null;
  } // class : DismissTask


  /** Used when loading sounds for all notes */
  public class LoadSoundsTask extends AsyncTask<Integer, Void, Void>
  {
    /** onPreExecute displays the progress dialog while the sound loads */
    @Override
    public void onPreExecute()
    {
      // Shown on the UI thread before doInBackground starts; onPostExecute dismisses it.
      this.progressDialog =
          ProgressDialog.show(MainActivity.this, null, "please wait ...");
      super.onPreExecute();
    }


    /**
     * Runs on a worker thread; effectPool and keyToSoundIdC must be created before execute.
     */
    @Override
    public Void doInBackground(Integer... unused)
    {
      // Key k maps to the sound id SoundPool returns for rhythm_free(k+1), covering keys 0 to 27,
      // all at priority 1.
      MainActivity.this.keyToSoundIdC.put(
          0,
          MainActivity.this.effectPool.load(
              MainActivity.this, R.raw.rhythm_free1, 1));
      MainActivity.this.keyToSoundIdC.put(
          1,
          MainActivity.this.effectPool.load(
              MainActivity.this, R.raw.rhythm_free2, 1));

      MainActivity.this.keyToSoundIdC.put(
          2,
          MainActivity.this.effectPool.load(
              MainActivity.this, R.raw.rhythm_free3, 1));

      MainActivity.this.keyToSoundIdC.put(
          3,
          MainActivity.this.effectPool.load(
              MainActivity.this, R.raw.rhythm_free4, 1));

      MainActivity.this.keyToSoundIdC.put(
          4,
          MainActivity.this.effectPool.load(
              MainActivity.this, R.raw.rhythm_free5, 1));

      MainActivity.this.keyToSoundIdC.put(
          5,
          MainActivity.this.effectPool.load(
              MainActivity.this, R.raw.rhythm_free6, 1));

      MainActivity.this.keyToSoundIdC.put(
          6,
          MainActivity.this.effectPool.load(
              MainActivity.this, R.raw.rhythm_free7, 1));

      MainActivity.this.keyToSoundIdC.put(
          7,
          MainActivity.this.effectPool.load(
              MainActivity.this, R.raw.rhythm_free8, 1));

      MainActivity.this.keyToSoundIdC.put(
          8,
          MainActivity.this.effectPool.load(
              MainActivity.this, R.raw.rhythm_free9, 1));

      MainActivity.this.keyToSoundIdC.put(
          9,
          MainActivity.this.effectPool.load(
              MainActivity.this, R.raw.rhythm_free10, 1));

      MainActivity.this.keyToSoundIdC.put(
          10,
          MainActivity.this.effectPool.load(
              MainActivity.this, R.raw.rhythm_free11, 1));

      MainActivity.this.keyToSoundIdC.put(
          11,
          MainActivity.this.effectPool.load(
              MainActivity.this, R.raw.rhythm_free12, 1));

      MainActivity.this.keyToSoundIdC.put(
          12,
          MainActivity.this.effectPool.load(
              MainActivity.this, R.raw.rhythm_free13, 1));

      MainActivity.this.keyToSoundIdC.put(
          13,
          MainActivity.this.effectPool.load(
              MainActivity.this, R.raw.rhythm_free14, 1));

      MainActivity.this.keyToSoundIdC.put(
          14,
          MainActivity.this.effectPool.load(
              MainActivity.this, R.raw.rhythm_free15, 1));

      MainActivity.this.keyToSoundIdC.put(
          15,
          MainActivity.this.effectPool.load(
              MainActivity.this, R.raw.rhythm_free16, 1));

      MainActivity.this.keyToSoundIdC.put(
          16,
          MainActivity.this.effectPool.load(
              MainActivity.this, R.raw.rhythm_free17, 1));

      MainActivity.this.keyToSoundIdC.put(
          17,
          MainActivity.this.effectPool.load(
              MainActivity.this, R.raw.rhythm_free18, 1));

      MainActivity.this.keyToSoundIdC.put(
          18,
          MainActivity.this.effectPool.load(
              MainActivity.this, R.raw.rhythm_free19, 1));

      MainActivity.this.keyToSoundIdC.put(
          19,
          MainActivity.this.effectPool.load(
              MainActivity.this, R.raw.rhythm_free20, 1));

      MainActivity.this.keyToSoundIdC.put(
          20,
          MainActivity.this.effectPool.load(
              MainActivity.this, R.raw.rhythm_free21, 1));

      MainActivity.this.keyToSoundIdC.put(
          21,
          MainActivity.this.effectPool.load(
              MainActivity.this, R.raw.rhythm_free22, 1));

      MainActivity.this.keyToSoundIdC.put(
          22,
          MainActivity.this.effectPool.load(
              MainActivity.this, R.raw.rhythm_free23, 1));

      MainActivity.this.keyToSoundIdC.put(
          23,
          MainActivity.this.effectPool.load(
              MainActivity.this, R.raw.rhythm_free24, 1));

      MainActivity.this.keyToSoundIdC.put(
          24,
          MainActivity.this.effectPool.load(
              MainActivity.this, R.raw.rhythm_free25, 1));

      MainActivity.this.keyToSoundIdC.put(
          25,
          MainActivity.this.effectPool.load(
              MainActivity.this, R.raw.rhythm_free26, 1));

      MainActivity.this.keyToSoundIdC.put(
          26,
          MainActivity.this.effectPool.load(
              MainActivity.this, R.raw.rhythm_free27, 1));

      MainActivity.this.keyToSoundIdC.put(
          27,
          MainActivity.this.effectPool.load(
              MainActivity.this, R.raw.rhythm_free28, 1));

      return null;
    }


    /** close the progress dialog */
    @Override
    public void onPostExecute(Void unused)
    {
      // Closes the dialog opened in onPreExecute once every load call has returned.
      this.progressDialog.dismiss();
      super.onPostExecute(unused);
    }


    public ProgressDialog progressDialog = null;
  }//Class : LoadSounds Task


}
