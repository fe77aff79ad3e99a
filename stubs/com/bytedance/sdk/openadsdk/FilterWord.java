/* Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served here): one dislike reason,
 * which may hold second-level reasons. */
package com.bytedance.sdk.openadsdk;

import java.util.ArrayList;
import java.util.List;

public class FilterWord {

    private final String name;
    private final List<FilterWord> options = new ArrayList<>();

    FilterWord(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<FilterWord> getOptions() {
        return options;
    }

    public boolean hasSecondOptions() {
        return !options.isEmpty();
    }
}
