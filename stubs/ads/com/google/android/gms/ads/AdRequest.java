// Stand-in for the ad service's AdRequest (the ad service is not rebuilt here): only what the app calls.
package com.google.android.gms.ads;

/**
 * An ad request; it carries only the request agent it was built with.
 */
public class AdRequest {

    final String requestAgent;

    private AdRequest(String requestAgent) {
        this.requestAgent = requestAgent;
    }

    public static class Builder {

        private String requestAgent;

        public Builder setRequestAgent(String requestAgent) {
            this.requestAgent = requestAgent;
            return this;
        }

        /**
         * Only the agent is kept; the library's request carries more.
         */
        public AdRequest build() {
            return new AdRequest(requestAgent);
        }
    }
}
