// Stand-in for Banner 1.4 OnBannerListener: told which image (real index) was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
