/*
 * Hosts the main screen: a toolbar, a tabbed ViewPager filled by TabPagerAdapter, a navigation
 * drawer, and buttons that open the favourites list or a store page in an external viewer. It also
 * owns a banner ad and a static interstitial whose close listener picks the next screen from
 * backTarget. Back sets backTarget to 2 and then either shows a loaded interstitial or goes
 * straight to add_on_startpage_Activity. Closing an ad while backTarget is still 1 opens
 * HindiFragment_2 instead.
 */
package status.status.status.marwadi;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import m.m.b.c.TabPagerAdapter;


public class SampleActivity extends AppCompatActivity {

	public Toolbar toolbar;
	public ViewPager viewPager;
	public SlidingTabLayout tabLayout;
	public ImageView favouriteStoreButton;
	public DrawerLayout drawerLayout;
	public ImageView moreAppsButton;
	public AdView adView ;
	/**
	 * Static, so the interstitial can be reached without this instance; each onCreate replaces it
	 * with a new one built on the new activity.
	 */
	public static InterstitialAd interstitialAd;
	/**
	 * A single empty title handed to TabPagerAdapter.
	 */
	public String[] tabTitles = new String[]{ ""};
	/**
	 * 1 sends a closed interstitial to HindiFragment_2 while this activity stays; onBackPressed
	 * sets 2, which sends it to the start page and finishes.
	 */
	public int backTarget=1;
	
	public final void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sample);

		   adView = (AdView) findViewById(R.id.adView);
	        AdRequest adRequest = new AdRequest.Builder().build();
	        adView.loadAd(adRequest);
		  interstitialAd = new InterstitialAd(this);
	        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
	        interstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
	                // The reload comes before either branch so a new ad is ready when the user
	                // returns.
	                loadAd();	
	                // This branch does not call finish(), so this screen stays beneath
	                // HindiFragment_2.
	                if(backTarget==1){
	                    Intent front = new Intent(SampleActivity.this, HindiFragment_2.class);
	                    front.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
	                    startActivity(front);
	                }
	                if(backTarget==2){
	                    Intent back = new Intent(SampleActivity.this, add_on_startpage_Activity.class);
	                    back.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
	                    startActivity(back);
	                    finish();
	                }
	            }
	        });
				 
	        loadAd();
		

		toolbar=(Toolbar)findViewById(R.id.toolbar);
		// The action bar and logo are set only when the layout contains a toolbar.
		if(toolbar!=null){
			setSupportActionBar(toolbar);
			toolbar.setLogo(R.drawable.icon70);
		}
		// Initilization
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		tabLayout = (SlidingTabLayout) findViewById(R.id.sliding_tabs);

		// Other Stuff
		viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), tabTitles));
		tabLayout.setViewPager(viewPager);

		tabLayout
				.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
					@Override
					public int getIndicatorColor(int position) {
						return Color.WHITE;
					}
				});

		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		// The toggle ties the drawer to the toolbar's navigation button. Its overrides swap the
		// title and logo while the drawer is open and restore the app name and icon on close, each
		// time asking for the options menu to be rebuilt.
		drawerLayout.addDrawerListener(new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.app_name, R.string.drawer_open){
			@Override
			public void onDrawerOpened(View drawerView) {
				toolbar.setTitle("FAVOURITE APPS");
				toolbar.setLogo(R.drawable.fav70);
				invalidateOptionsMenu();
			}

			@Override
			public void onDrawerClosed(View drawerView) {
				toolbar.setTitle(R.string.app_name);
				toolbar.setLogo(R.drawable.icon70);
				invalidateOptionsMenu();
			}
		});

		favouriteStoreButton=(ImageView)findViewById(R.id.favouritestore);
		favouriteStoreButton.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Intent myIntent = new Intent(SampleActivity.this,HindiFragment_Favourite.class);
				SampleActivity.this.startActivity(myIntent);
			}
		});
		moreAppsButton=(ImageView)findViewById(R.id.moreappbutton);
		moreAppsButton.setOnClickListener(new View.OnClickListener() {

			
			public void onClick(View v) {

				Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio");
				Intent google = new Intent(Intent.ACTION_VIEW, uri);
				// Opened without history, as a new document in its own task, so leaving the viewer
				// doesn't return to it through this app's back stack.
				google.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
						Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
						Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
				try {
					startActivity(google);
				} catch (ActivityNotFoundException e) {
					// If no activity accepts the flagged intent, the same URI is tried again with
					// a plain ACTION_VIEW intent that has no flags.
					startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio")));
				}
			}
		});

	}
	@Override
	public void onDestroy() {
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
		// Loads a new interstitial on resume unless isLoaded() reports true, matching the test
		// in onBackPressed.
		if(!interstitialAd.isLoaded()){
    		loadAd();
    	}
	}

	@Override
	public void onBackPressed() {
		// Marks the exit path before the ad is shown, so onAdClosed finishes into the start page.
		backTarget=2;
        // Without a loaded ad, navigation happens at once.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            Intent back = new Intent(SampleActivity.this, add_on_startpage_Activity.class);
            back.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(back);
            finish();
        }
    }


}
