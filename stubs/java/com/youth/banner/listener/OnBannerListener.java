// Replacement for Banner 1.4's OnBannerListener (com.youth.banner), written from the app's calls.
package com.youth.banner.listener;

public interface OnBannerListener {

    /** Called with the index of the tapped image in the list given to setImages. */
    void OnBannerClick(int position);
}
