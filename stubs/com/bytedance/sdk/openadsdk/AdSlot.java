/* Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served here): what an ad request
 * asks for. */
package com.bytedance.sdk.openadsdk;

public class AdSlot {

    /**
     * This stub stores codeId without using it; the real SDK requests ads for the placement this
     * id names.
     */
    String codeId;
    float expressViewWidth;
    float expressViewHeight;
    boolean supportDeepLink;
    int orientation;
    int adCount = 1;

    public static class Builder {

        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.expressViewWidth = width;
            slot.expressViewHeight = height;
            return this;
        }

        public Builder setSupportDeepLink(boolean supportDeepLink) {
            slot.supportDeepLink = supportDeepLink;
            return this;
        }

        public Builder setOrientation(int orientation) {
            slot.orientation = orientation;
            return this;
        }

        public Builder setAdCount(int adCount) {
            slot.adCount = adCount;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
