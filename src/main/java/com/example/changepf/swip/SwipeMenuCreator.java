/*
 * Callback that fills in the SwipeMenu handed to create with its items.
 */
package com.example.changepf.swip;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu) ;
}
