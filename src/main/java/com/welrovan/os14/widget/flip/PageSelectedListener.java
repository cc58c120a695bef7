package com.welrovan.os14.widget.flip;

/** Told which page a paged view has settled on. */
public interface PageSelectedListener {
    void onPageSelected(int position);
}
