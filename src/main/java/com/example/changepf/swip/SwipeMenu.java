package com.example.changepf.swip;

/**
 * The menu a SwipeMenuCreator fills; no items are used by the app.
 */
public class SwipeMenu {
}
