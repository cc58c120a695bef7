package beans;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One theme of the store's config as the "latest" page, the detail and the preview screens read
 * it (theme_name, theme_id, theme_like, zip_size, prime_tag, theme_preview, theme_preview_9-19,
 * category_name, tag_category, zip_url), plus where it stands on this device.
 */
public class ThemeInfo implements Serializable {
    public String mThemeName;
    public int mThemeId;
    public int mLikeCount;
    public double mZipSize;
    public boolean mIsPrime;
    public ArrayList<String> mPreviewUrls = new ArrayList<>();
    /** The 9:19 previews. */
    public ArrayList<String> mPreviewUrls919 = new ArrayList<>();
    public String mPreviewUrl;
    public ArrayList<String> mCategoryNames = new ArrayList<>();
    public String mCategoryName;
    public ArrayList<String> mTagCategories = new ArrayList<>();
    public String mZipUrl;
    /** The folder the theme is (or will be) unpacked in. */
    public String mImgFilePath;
    public boolean mIsNetTheme;
    public String mThemePackageName;
    public boolean mIsDownloaded;
    public int mPosition;
    public boolean mIsLiked;
    public boolean mIsInstalled;
}
