package masih.vahida.and_saz_santoor_in_app_purchase_en;

import android.app.Activity;
import android.app.ProgressDialog;
import android.media.SoundPool;
import android.os.AsyncTask;

import com.google.android.gms.ads.AdView;

/**
 * Activity that owns the ad view and the two sample pools. Both pools must be constructed before a
 * DismissTask executes. loadSounds dereferences them directly, and a null pool throws
 * NullPointerException on the worker thread.
 */
public class MainActivity extends Activity {

	public AdView adView;
	/**
	 * Holds the string samples. Their sound IDs are stored under keys 0..23 through
	 * getPrimarySoundIds. Every tuning fills the same 24 keys, so the key layout does not depend
	 * on the tuning.
	 */
	public SoundPool instrumentPool;
	/**
	 * Holds the 13 chord samples. Their sound IDs are stored under keys 0..12 through
	 * getSecondarySoundIds, and the same files load whichever tuning is chosen.
	 */
	public SoundPool accompPool;
	
	/**
	 * Loads the samples off the UI thread while a progress dialog is showing. The first execute
	 * argument selects the tuning. Any further arguments reach loadSounds but are never read.
	 */
	public class DismissTask extends AsyncTask<Integer, Void, Void>{

		/**
		 * Null until onPreExecute runs. After that it holds the dialog this task showed.
		 */
		public ProgressDialog progressDialog = null;
		
		/**
		 * Runs on the AsyncTask worker thread, so the 37 load calls (24 string samples plus 13
		 * chords) do not block the UI. SoundPool.load returns an ID before decoding finishes, so
		 * returning from here does not mean every sample is ready to play.
		 */
		@Override
		public Void doInBackground(Integer... params) {
			loadSounds(params);
			return null;
		}

		@Override
		public void onPreExecute() {	
			// ProgressDialog.show must run on the UI thread. onPreExecute runs there before
			// doInBackground starts, so the dialog is already visible while the samples load.
			progressDialog = ProgressDialog.show(MainActivity.this, null, "please wait ...");
			// The base AsyncTask.onPreExecute has an empty body, so calling it after show rather
			// than before changes nothing.
			super.onPreExecute();
		}
		
		
		// Loads the string samples of the tuning chosen by params[0] (keys 0..23),
		// then always loads the chord samples (keys 0..12).
		public Void loadSounds(Integer... params) {
			// params[0] selects the tuning, from 0 to 9, with 3 and 4 sharing one layout. There is
			// no default branch, so any other value loads no string samples on this run, but the
			// chord samples below are still loaded. An empty params array throws
			// ArrayIndexOutOfBoundsException here. A null first element throws
			// NullPointerException when the switch unboxes it.
			switch (params[0]) {
			case 0:
				// Every case shares one key layout. Keys 12..18 take the files ending in 1 from
				// jdo1 to jsi..1. Keys 19..23 take jdo2 through the jsol2 slot, keys 0..6 take
				// jdo2 through jsi..2, and keys 7..11 take jdo3 through the jsol3 slot. For
				// example, in case 0 key 12 gets jdo1, key 19 gets jdo2, key 0 also gets jdo2, and
				// key 7 gets jdo3.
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
				// Keys 19..23 and keys 0..4 request files with the same base names, but each load
				// call adds its own copy to the pool and returns a separate sound ID. So key 19
				// and key 0 hold different IDs for the same jdo2 file. The two ranges are not
				// always identical: in case 3, key 21 loads jmi_b2 while key 2 loads jmi_c2.
				// Merging one range into the other would change what some tunings play.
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
			// This case differs from case 0 at only five keys. Keys 14, 21, 2 and 9 take the jmi_c
			// files instead of jmi, and key 18 takes jsi_b1 instead of jsi1. Key 6 still loads
			// jsi2.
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
			// Values 3 and 4 fall through to the same body, so they load identical samples.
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
			case 8:		
				getPrimarySoundIds(MainActivity.this).put(12, instrumentPool.load(MainActivity.this,R.raw.jdo1,1));
				getPrimarySoundIds(MainActivity.this).put(13, instrumentPool.load(MainActivity.this,R.raw.jre1,1));
				getPrimarySoundIds(MainActivity.this).put(14, instrumentPool.load(MainActivity.this,R.raw.jmi1,1));
				getPrimarySoundIds(MainActivity.this).put(15, instrumentPool.load(MainActivity.this,R.raw.jfa1,1));
				// This tuning puts jla_b files where every other case puts jsol. Keys 16, 23, 4
				// and 11 load jla_b1, jla_b2, jla_b2 and jla_b3, so this layout holds no jsol
				// sample at all.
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
			
			// The chord samples go into the separate accompPool after the string samples, on every
			// run and whatever the tuning. So they are requested again each time the task
			// executes. Keys 0..5 are the _majour chords in the order do, fa, sol, mi, la, re, and
			// key 6 is accord_sol_majour_coron. Keys 7..12 are the _minor chords in the same
			// order, so key 7+n is the minor form of key n for n from 0 to 5. For example, key 1
			// is accord_fa_majour and key 8 is accord_fa_minor.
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
			// Always null. The Void result carries no data, and doInBackground discards it and
			// returns its own null.
			return null;
		}
	}

}
