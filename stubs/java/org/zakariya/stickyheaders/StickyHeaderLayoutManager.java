/*
 * Stand-in for the sticky-headers library's layout manager: lays the rows of a SectioningAdapter
 * out as a plain vertical list; headers scroll with their rows.
 */
package org.zakariya.stickyheaders;

import android.support.v7.widget.LinearLayoutManager;

public class StickyHeaderLayoutManager extends LinearLayoutManager {
    public StickyHeaderLayoutManager() {
        super(null);
    }
}
