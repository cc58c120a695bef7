package pages;

/** Hears the page a pager shows. */
public interface PageListener {
    void onPageSelected(int position);
}
