/*
 * Callback that receives the clicked item, typed as T.
 */
package com.renrevio.ghost_detector_radar;

interface ClickListenerCard<T> {
    public void onItemClick(T item);
}
