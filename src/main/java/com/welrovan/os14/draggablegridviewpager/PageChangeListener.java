package com.welrovan.os14.draggablegridviewpager;

/** The app-order editor's page listener: a turned page needs nothing more than the pager does. */
public final class PageChangeListener implements DraggableGridViewPager.OnPageChangeListener {
    @Override
    public void onPageSelected(int page) {
    }
}
