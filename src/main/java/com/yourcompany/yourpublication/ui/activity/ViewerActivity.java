/*
 * Shows one publication as swipeable web pages. It reads the PublicationInfo from the launching
 * intent and reopens the page last read, which is kept in shared preferences and saved on every
 * page change. A count of page selections triggers a MoPub interstitial load, and this activity,
 * as the interstitial's listener, shows the ad once it is loaded. A Facebook banner is placed
 * under the pager. Menu actions open a sessions dialog that jumps to a session's first page, a
 * thumbnail grid whose chosen page comes back through onActivityResult, or the about screen.
 */
package com.yourcompany.yourpublication.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.revmob.RevMob;
import com.revmob.ads.interstitial.RevMobFullscreen;
import com.yourcompany.yourpublication.App;
import com.yourcompany.yourpublication.R;
import com.yourcompany.yourpublication.model.PublicationInfo;
import com.yourcompany.yourpublication.model.SessionInfo;
import com.yourcompany.yourpublication.ui.adapter.ViewerAdapter;
import com.yourcompany.yourpublication.ui.components.WebViewPager;

public class ViewerActivity extends AppCompatActivity implements MoPubInterstitial.InterstitialAdListener{

    private WebViewPager mViewPager;
    private PublicationInfo mPublicationInfo;

    //paginas a partir de las cuales se muestra un interstitial
    private static Integer mPagesBeforeInterstitial = 25;

    private Boolean mUseAdmobBanner = false;
    private Boolean mUseAdmobInterstitial = false;

    /**
     * Page selections since the last interstitial load. It is not persisted, so it restarts at
     * zero each time the activity is created.
     */
    private Integer mCountPagesViewed = 0;

    private AdView adView;
    private MoPubInterstitial mInterstitial;

    private RevMob revmob;
    private RevMobFullscreen fullscreen;
    private boolean fullscreenIsLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra must be present, because the adapter, the title and the preference keys below
        // all dereference mPublicationInfo.
        mPublicationInfo = (PublicationInfo) getIntent().getSerializableExtra("extra_publication_info");

        setContentView(R.layout.activity_viewer);

        mViewPager = (WebViewPager) findViewById(R.id.viewpager);
        final ViewerAdapter viewerAdapter = new ViewerAdapter(this, mPublicationInfo);
        mViewPager.setAdapter(viewerAdapter);

        getSupportActionBar().setTitle(mPublicationInfo.getPublicationName());

        //Mopub intersticial
        mInterstitial = new MoPubInterstitial(ViewerActivity.this, "YOUR_MOPUB_AD_UNIT_ID");
        // With this activity as listener, a finished load calls back into onInterstitialLoaded,
        // which shows the ad.
        mInterstitial.setInterstitialAdListener(this);

        //Facebook Banner
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        adView = new AdView(this, "YOUR_FACEBOOK_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        adContainer.addView(adView);
        // The banner is loaded once per creation and released in onDestroy.
        adView.loadAd();

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

            @Override
            public void onPageSelected(int position) {
                SharedPreferences.Editor editor = App.getPreferences().edit();
                // The key is the publication's object id plus a suffix, so each publication keeps
                // its own last page. The value is stored 1-based: position 0 is saved as 1, which
                // is what navigateToPage expects.
                editor.putInt(mPublicationInfo.getPublicationObjectId() + "_LAST_PAGE", position + 1);
                // commit writes synchronously on the UI thread on every page change.
                editor.commit();

                mCountPagesViewed++;
                // Only the load starts here. The ad is shown from onInterstitialLoaded, and the
                // counter is reset whether or not the load succeeds.
                if(mCountPagesViewed >= mPagesBeforeInterstitial){
                    mInterstitial.load();
                    mCountPagesViewed = 0;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) { }
        });

        // Defaults to page 1 (item 0) when this publication has never been opened.
        int lastPage = App.getPreferences().getInt(mPublicationInfo.getPublicationObjectId() + "_LAST_PAGE", 1);
        navigateToPage(lastPage);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    //ir a la vista tile de las paginas
    private void pickPage() {
        System.gc();
        Intent gridIntent = new Intent(ViewerActivity.this, ThumbsActivity.class);
        gridIntent.putExtra("extra_publication_info", mPublicationInfo);
        startActivityForResult(gridIntent, 0);
    }

    //ir a una pagina
    private void navigateToPage(int page){
        mViewPager.setCurrentItem(page - 1);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.viewer_menu, menu);

        // The sessions item is added only when the list is non-empty. The sessions branch of
        // onOptionsItemSelected relies on this when it reads the list without a null check.
        if(mPublicationInfo.getSessionInfos() != null && mPublicationInfo.getSessionInfos().size() > 0){
            final MenuItem item = menu.add(0, R.id.sessions, 0, getResources().getString(R.string.sessions));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            }
            item.setIcon(R.drawable.ic_class_white_24dp);
        }
        
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menu_item) {

        // Returns true for the four ids handled below and false for any other id, without passing
        // it to super.
        boolean handled = true;

        if (menu_item.getItemId() == android.R.id.home){
            finish();
            System.gc();
        }
        else if (menu_item.getItemId() == R.id.sessions){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getResources().getString(R.string.sessions));
            // Dialog row i holds the name of session i, so the index the dialog reports can be
            // passed directly to navigateToSession.
            final CharSequence[] items = new CharSequence[mPublicationInfo.getSessionInfos().size()];
            for(int i = 0 ; i < mPublicationInfo.getSessionInfos().size() ; i++){
                SessionInfo sessionInfo = mPublicationInfo.getSessionInfos().get(i);
                items[i] = sessionInfo.getName();
            }
            builder.setItems(items, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int item) {
                    navigateToSession(item);
                }
            });
            AlertDialog alertSessions = builder.create();
            alertSessions.show();
        }
        else if (menu_item.getItemId() == R.id.page_grid){
            pickPage();
        }
        else if (menu_item.getItemId() == R.id.about){
            Intent intent = new Intent(this, AboutActivity.class);
            startActivity(intent);
        }
        else{
            handled = false;
        }

        return handled;
    }

    @Override
    protected void onActivityResult (int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // si se volvio sin seleccionar una pagina
        if (resultCode != RESULT_OK || data.getExtras() == null) {
            return;
        }
        else{
            int page = data.getExtras().getInt("page");
            if (page > 0) {
                navigateToPage(page);
            }
        }
    }


    /**
     * Returns true only when the session exists and has an initial page. The dialog caller ignores
     * the result, so a session without a page simply leaves the view where it is.
     */
    private boolean navigateToSession(int position){
        boolean domover = false;
        SessionInfo sessionInfo = mPublicationInfo.getSessionInfos().get(position);
        if(sessionInfo != null && sessionInfo.getInitialPage() != null){
            navigateToPage(sessionInfo.getInitialPage());
            domover = true;
        }
        return domover;
    }

    @Override
    protected void onDestroy() {
        // Releases both ad objects before the activity is torn down. Each is checked for null
        // before it is destroyed.
        if(mInterstitial != null){
            mInterstitial.destroy();
        }
        if(adView != null){
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {
        // The ad is shown as soon as it is loaded, so it appears right after the threshold page
        // change.
        if (interstitial.isReady()) {
            // The interstitial is ready to be shown.
            mInterstitial.show();
          }
    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {}

    @Override
    public void onInterstitialShown(MoPubInterstitial interstitial) {}

    @Override
    public void onInterstitialClicked(MoPubInterstitial interstitial) {}

    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {}

}
