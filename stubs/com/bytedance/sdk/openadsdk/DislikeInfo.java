/* Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served here): the reasons a user
 * can give for not wanting an ad. */
package com.bytedance.sdk.openadsdk;

import java.util.List;

public class DislikeInfo {

    private final List<FilterWord> filterWords;

    DislikeInfo(List<FilterWord> filterWords) {
        this.filterWords = filterWords;
    }

    public List<FilterWord> getFilterWords() {
        return filterWords;
    }

    /**
     * The stand-in has no personalised ads, so there is no prompt about them.
     */
    public String getPersonalizationPrompt() {
        return null;
    }
}
