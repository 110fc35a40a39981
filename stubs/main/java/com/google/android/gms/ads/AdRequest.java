// Stand-in for the Google Mobile Ads SDK's ad request: it carries nothing, and names the
// no-fill error code that the stand-in's failed loads report.
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
