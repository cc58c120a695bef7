package adconfig;

import java.io.Serializable;

/** An app the in-house ad recommends, handed to the recommendation screen as "extra_data". */
public class AdRecommendItem implements Serializable {
    public String packageName;
}
