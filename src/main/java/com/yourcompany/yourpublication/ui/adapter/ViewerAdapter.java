/*
 * Gives the viewer pager one WebView page per publication page. instantiateItem builds each page's
 * HTML with HTMLCreator from the publication's slices. It points the #path# placeholders at the
 * local pag folder, sets the initial zoom from the screen width and adds the page to the
 * container. destroyItem removes the page again.
 */
package com.yourcompany.yourpublication.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import com.yourcompany.yourpublication.App;
import com.yourcompany.yourpublication.R;
import com.yourcompany.yourpublication.model.PublicationInfo;
import com.yourcompany.yourpublication.ui.components.ExtendedWebView;
import com.yourcompany.yourpublication.util.HTMLCreator;

import java.io.File;

public class ViewerAdapter extends PagerAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private PublicationInfo mPublicationInfo;

    public ViewerAdapter(Context context, PublicationInfo publicationInfo) {
        this.mContext = context;
        this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mPublicationInfo = publicationInfo;
    }

    public int getCount() {
        return this.mPublicationInfo.getPublicationPagesCount();
    }

    /**
     * instantiateItem returns the page view itself as the key, so a page matches only its own
     * view.
     */
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    public int getDeviceScreenWidth() {
        WindowManager wm = (WindowManager) this.mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        // The width of the default display in pixels, which getScale uses to size the initial
        // zoom.
        return display.getWidth();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without a parent, because the container adds the page itself below.
        View view = this.mInflater.inflate(R.layout.page, null);

        ExtendedWebView webView = (ExtendedWebView) view.findViewById(R.id.webview);

        // Pages are 1-based for HTMLCreator, so position 0 renders page 1.
        String data = HTMLCreator.createHTML(position + 1, mPublicationInfo.getPublicationSlices());

        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setAppCacheEnabled(false);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setInitialScale(getScale());
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);

        // Every #path# in the HTML becomes a file URL to this publication's pag directory. When no
        // HTML is produced, the WebView is left empty but the page is still added, so the pager
        // keeps its count.
        if (data != null) {
            data = data.replaceAll("#path#", "file:///" + App.getPublicationsDir() +
                    File.separator +
                    this.mPublicationInfo.getPublicationObjectId() +
                    File.separator +
                    "pag" +
                    File.separator);
            webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
        }

        // The page is added at index 0 of the container, and the view is returned as the key that
        // isViewFromObject compares against.
        container.addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        View page = (View) view;
        container.removeView(page);
    }

    private int getScale(){
        int width = getDeviceScreenWidth();
        // The initial zoom, in percent, is the screen width over 2560. A 1080-pixel screen gives
        // 1080 / 2560 * 100 = 42.1875, truncated to 42, and a 2560-pixel screen gives 100.
        return (int) (width / 2560d * 100d);
    }
}
