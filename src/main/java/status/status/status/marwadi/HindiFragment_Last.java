/*
 * Displays a single status from the list returned by Status.getOnScreen(), starting at the index
 * passed in the "data2" extra, and lets the user page through the list, share or copy the text,
 * and toggle the status in a favourites store. currentIndex is the state every handler reads: the
 * left and right buttons change it and then refresh both text views and the favourite icon, which
 * favouriteFlag derives from a lookup on that same index. A banner and an interstitial are loaded
 * in onCreate. Pressing back sets backTarget to 2, so leaving for HindiFragment_2 happens either
 * at once or when the interstitial closes.
 */
package status.status.status.marwadi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

import m.m.b.c.FavouritesDatabase;
import m.m.b.c.Status;

/**
 * Shows one status at a time from statuses, moved with the left and right buttons. Back returns to
 * HindiFragment_2, showing the interstitial first when isLoaded() reports true.
 */
public class HindiFragment_Last extends Activity{

	/**
	 * Replaced in onCreate by Status.getOnScreen(); every handler indexes it with currentIndex, so
	 * it must contain that index or get() throws.
	 */
	public ArrayList<Status> statuses=new ArrayList<Status>();
	/**
	 * Stays within 0..statuses.size()-1 as long as the starting extra does, because the left and
	 * right handlers stop at the ends rather than wrap.
	 */
	public int currentIndex;

	public ImageView leftButton, rightButton, shareButton, whatsAppButton, copyButton, favouriteButton;

	public TextView mainTextView, headerTextView;

	public ClipData clipData;

	public ClipboardManager clipboardManager;

	public FavouritesDatabase favourites;

	public AdView adView;
	public InterstitialAd interstitialAd;
	/**
	 * 1 until back is pressed; onAdClosed leaves the activity only when it reads 2, so an ad
	 * closed in any other state just reloads.
	 */
	public int backTarget=1;

	/**
	 * Requests a fresh interstitial; it is called at start, after every close and on resume when
	 * none is loaded, so another one can be ready for the next back press.
	 */
	public final void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }
	
	@Override
	public void onBackPressed() {
        // Set before the ad is shown so the close listener knows to navigate back.
        backTarget=2;
        // If no interstitial is ready the user goes straight back; otherwise navigation waits for
        // onAdClosed.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            Intent back = new Intent(HindiFragment_Last.this, HindiFragment_2.class);
            // REORDER_TO_FRONT brings an existing HindiFragment_2 forward instead of stacking a
            // new copy, and finish() drops this screen.
            back.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(back);
            finish();
        }
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.last_view);
		statuses=Status.getOnScreen();
		// Defaults to 0 when the extra is absent.
		currentIndex=getIntent().getIntExtra("data2", 0);
		
		favourites = new FavouritesDatabase(getApplicationContext());

		// Adds banner
		 adView = (AdView) findViewById(R.id.adView);
	        AdRequest adRequest = new AdRequest.Builder().build();
	        adView.loadAd(adRequest);
       
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        interstitialAd.setAdListener(new AdListener() {

			@Override
			public void onAdClosed() {
                // Reloads first so a later ad is ready even if this close leads to navigation.
                loadAd();
                if(backTarget==2){
                    Intent front = new Intent(HindiFragment_Last.this, HindiFragment_2.class);
                    front.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(front);
                    finish();
                }

            }
        });
      
        loadAd();
		
        		// Share Functionality
		shareButton = (ImageView) findViewById(R.id.btnshare);
		shareButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Sharing Via various apps
				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setType("text/plain");
				String Text = mainTextView.getText().toString();
				shareIntent.putExtra(Intent.EXTRA_TEXT, Text);
				startActivity(Intent.createChooser(shareIntent, "Share Via"));
			}
		});

		favouriteButton = (ImageView) findViewById(R.id.btnfav);
		// The icon reflects whether the starting status is already stored; favouriteFlag() reads
		// currentIndex, which is set just above.
		if (favouriteFlag() == 1) {
			favouriteButton.setImageResource(R.drawable.fav);
		} else {
			favouriteButton.setImageResource(R.drawable.unfav);
		}
		favouriteButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The flag is read again on each click rather than cached, so the toggle follows
				// the store: a count of 1 means remove, and any other value means add.
				if (favouriteFlag() == 1) {
					// Removal and addition use the same key, id and category as favouriteFlag's
					// count, so the next lookup sees the change.
					favourites.remove("marathi_status", statuses.get(currentIndex).getId(),statuses.get(currentIndex).getCategory());
					favouriteButton.setImageResource(R.drawable.unfav);
					Toast.makeText(getApplicationContext(),
							"Remove From Favourite List..!!", Toast.LENGTH_SHORT).show();
				} else {
					favourites.add("marathi_status", statuses.get(currentIndex).getId(),statuses.get(currentIndex).getCategory());
					favouriteButton.setImageResource(R.drawable.fav);
					Toast.makeText(getApplicationContext(),
							"Add To Fsvourite List..!!", Toast.LENGTH_SHORT).show();
				}
			}
		});

		// Share On Whatsapp
		whatsAppButton = (ImageView) findViewById(R.id.btnwhatsup);
		whatsAppButton.setOnClickListener(new View.OnClickListener() {
			@Override
			
			public void onClick(View v) {
				PackageManager pm = getPackageManager();
				try {
					Intent waIntent = new Intent(Intent.ACTION_SEND);
					waIntent.setType("text/plain");
					String text = mainTextView.getText().toString();
					// Throws NameNotFoundException when the target package isn't installed, which
					// skips to the toast before any intent starts.
					pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
					// Restricting the intent to that package means the chooser offers only that
					// package's activities.
					waIntent.setPackage("com.whatsapp");
					waIntent.putExtra(Intent.EXTRA_TEXT, text);
					startActivity(Intent.createChooser(waIntent, "Share with"));
				} catch (PackageManager.NameNotFoundException e) {
					Toast.makeText(getApplicationContext(),
							"WhatsApp not Installed", Toast.LENGTH_SHORT).show();

				}
			}
		});

		clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		copyButton = (ImageView) findViewById(R.id.btncopy);
		copyButton.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {
				String text = mainTextView.getText().toString();	
				// Copies the displayed text rather than the stored status, so the clipboard
				// matches what is on screen.
				clipData = ClipData.newPlainText("text", text);
				clipboardManager.setPrimaryClip(clipData);
				Toast.makeText(getApplicationContext(), "Text Copied",
						Toast.LENGTH_SHORT).show();
			}
		});

		rightButton = (ImageView) findViewById(R.id.btnright);
		rightButton.setOnClickListener(new View.OnClickListener() {
			// Click Implementation
			@Override
			public void onClick(View v) {
				// The upper bound is size()-1. With 5 statuses at index 4, the click only logs; at
				// index 3 it moves to 4 and refreshes the icon and both texts.
				if (currentIndex < statuses.size()-1) {
					currentIndex++;
					// The icon is refreshed after the index changes because favouriteFlag looks up
					// the new status.
					if (favouriteFlag() == 1) {
						favouriteButton.setImageResource(R.drawable.fav);   
					} else {
						favouriteButton.setImageResource(R.drawable.unfav);
					}
					mainTextView.setText(statuses.get(currentIndex)
							.getText());
					headerTextView.setText(statuses.get(currentIndex)
							.getTitle());
				} else {
					Log.d("TAG", "Reached Last Record");
				}
				
			}
		});
		leftButton = (ImageView) findViewById(R.id.btnleft);
		leftButton.setOnClickListener(new View.OnClickListener() {
			// Click Implementation
			@Override
			public void onClick(View v) {
				// The lower bound mirrors the right button: at index 0 nothing changes.
				if (currentIndex > 0) {
					currentIndex--;
					if (favouriteFlag() == 1) {
						favouriteButton.setImageResource(R.drawable.fav);
					} else {
						favouriteButton.setImageResource(R.drawable.unfav);
					}
					mainTextView.setText(statuses.get(currentIndex)
							.getText());
					headerTextView.setText(statuses.get(currentIndex)
							.getTitle());
				} else {
					Log.d("TAG", "Reach First Record");
				}
			}
		});

		// Set View Item
		mainTextView = (TextView) findViewById(R.id.txt3);
		// The text views are found after the listeners that read them are attached; this works
		// because the listeners run only on clicks, after onCreate returns.
		headerTextView = (TextView) findViewById(R.id.texhead);
		Typeface typeface = Typeface.createFromAsset(getAssets(), "fancyfont.ttf");
		mainTextView.setTypeface(typeface);
		headerTextView.setTypeface(typeface);
		mainTextView.setText(
				statuses.get(currentIndex).getText());
		headerTextView.setText(
				statuses.get(currentIndex).getTitle());
		// Lets long status text scroll inside the text view.
		mainTextView.setMovementMethod(new ScrollingMovementMethod());
	}

	/**
	 * Returns the stored count for the current status; callers treat only 1 as a favourite.
	 */
	public final int favouriteFlag() {
		return favourites.count("marathi_status", 
				statuses.get(currentIndex).getId(),statuses.get(currentIndex).getCategory());
	}
	@Override
	public void onDestroy() {
		// The banner gets destroy, pause and resume calls in step with the activity lifecycle,
		// each guarded by a null check.
		if (adView != null) {
            adView.destroy();
        }
		super.onDestroy();
	}

	@Override
	public void onPause() {
		if (adView != null) {
            adView.pause();
        }
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) {
            adView.resume();
        }
		// Loads a new interstitial on resume unless isLoaded() reports true, the same test
		// onBackPressed uses.
		if(!interstitialAd.isLoaded()){
    		loadAd();
    	}
	}

}
