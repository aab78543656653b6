/*
 * Stand-in for the recyclerview-fastscroll library's SectionTitleProvider: an adapter that gives
 * the text the FastScroller's bubble shows while dragging.
 */
package com.futuremind.recyclerviewfastscroll;

/** Implemented by adapters whose rows have a bubble title. */
public interface SectionTitleProvider {
    String getSectionTitle(int position);
}
