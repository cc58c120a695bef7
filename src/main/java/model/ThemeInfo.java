package model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One theme of the store's config ("themes" entry) or a theme on the device, as the store's
 * lists, the download screen, "my themes" and the search results read it. It travels in intents
 * as extra "theme_data", so it is Serializable.
 */
public class ThemeInfo implements Serializable {
    // A store entry (theme_name, theme_id, theme_like, zip_size, prime_tag, theme_preview,
    // theme_preview_9-19, category_name, new_hot_tag, zip_url).
    public String name;
    public int id;
    public int likeCount;
    public double zipSize;
    public boolean isPrime;
    public ArrayList<String> previews = new ArrayList<>();
    public ArrayList<String> detailPreviews = new ArrayList<>();
    public String previewUrl;
    public ArrayList<String> categories = new ArrayList<>();
    public String category;
    public int newHotTag;
    public String zipUrl;
    public String savePath;
    public boolean fromNetwork;
    public String packageName;
    public int position;
    public boolean liked;
    /** Its folder is under the store's theme folder (or it is an installed theme). */
    public boolean isDownloaded;
    public boolean isInstalled;

    // The same entry as "my themes" reads it.
    public String path;
    public int themeId;
    public int likeNum;
    public ArrayList<String> previewUrls = new ArrayList<>();
    public ArrayList<String> longPreviewUrls = new ArrayList<>();
    public String coverUrl;
    public ArrayList<String> categoryNames = new ArrayList<>();
    public boolean isZipTheme;
    public boolean isApplied;
    public int themeState;
    public long lastModified;

    // Likes as the download and apply screens keep them: a theme with onlineId counts under its
    // local key, the others under the remote key. The local key and count are the theme's name
    // and like count, the key and count the download screen shows (ThemeUtils.getLikeCount).
    public String onlineId;
    public String remoteKey;
    public int remoteCount;
    public boolean favorited;

    // Search results: favourite mark and tags.
    public boolean favorite;
    public ArrayList<String> tags = new ArrayList<>();

    // "My themes" (MineThemeView): the count the config's third_party_themes gives the theme.
    public int thirdPartyCount;

    public String getLocalKey() {
        return name;
    }

    public int getLocalCount() {
        return likeCount;
    }

    public void setLocalCount(int count) {
        likeCount = count;
    }
}
