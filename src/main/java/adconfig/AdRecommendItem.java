package adconfig;

import java.io.Serializable;

/** An app the in-house ad recommends, handed to the recommendation screen as "extra_data". */
public class AdRecommendItem implements Serializable {
    public String packageName;
    /** The app's name, and the address of its large picture (DispatchTask 2 fetches it into "big_resource"). */
    public String name;
    public String resourceUrl;
}
