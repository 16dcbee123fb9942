package app.core;

import i.p_2;

/**
 * Base of the app's screens.
 */
public class BaseActivity extends p_2 {
}
