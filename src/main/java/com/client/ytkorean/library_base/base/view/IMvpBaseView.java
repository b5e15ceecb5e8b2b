package com.client.ytkorean.library_base.base.view;

/**
 * Marker for the view side of an MVP pair.
 */
public interface IMvpBaseView {
}
