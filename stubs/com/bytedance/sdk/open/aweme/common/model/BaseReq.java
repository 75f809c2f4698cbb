// Stand-in for the Douyin open SDK (the maker's, not served): a request and the content it carries.
package com.bytedance.sdk.open.aweme.common.model;

import java.util.ArrayList;

public abstract class BaseReq {
    public String contentType;
    public String title;
    public String description;
    public String link;
    public ArrayList<String> imagePaths;
    public ArrayList<String> videoPaths;

    public abstract int getType();
}
