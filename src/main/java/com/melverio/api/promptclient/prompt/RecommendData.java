package com.melverio.api.promptclient.prompt;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The games the prompt data recommends (at most PromptUtil.RECOMMEND_ENTRY_COUNT), how often the
 * recommend dialog has shown them and whether the more-games view has been opened since.
 */
public class RecommendData {

    public static class Entry {
        public String pkg;
        public String title;
        public String desc;
        /** The icon's URL in the prompt data. */
        public String iconUrl;
        /** The downloaded icon. */
        public String icon;

        boolean sameAs(Entry o) {
            return pkg.equals(o.pkg) && title.equals(o.title) && desc.equals(o.desc)
                    && iconUrl.equals(o.iconUrl);
        }
    }

    public int showCount;
    public boolean moreSeen;
    public final List<Entry> entries = new ArrayList<Entry>();

    /** True when there is something to recommend and every icon is at hand. */
    public boolean isValid() {
        for (Entry e : entries) {
            if (!new File(e.icon).isFile()) {
                return false;
            }
        }
        return !entries.isEmpty();
    }

    boolean sameEntries(RecommendData o) {
        if (entries.size() != o.entries.size()) {
            return false;
        }
        for (int i = 0; i < entries.size(); i++) {
            if (!entries.get(i).sameAs(o.entries.get(i))) {
                return false;
            }
        }
        return true;
    }
}
